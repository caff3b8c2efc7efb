/*
 * Sets up storage for web log events held as JSON objects. A consent-aware file orchestrator under
 * the name "web-logs", a JSON serializer, the standard payload format and a batch file handler are
 * all passed to FeatureScope. The base class and the orchestrator share one executor, and only the
 * batch handler receives the encryption, which may be null.
 */
package app.weblogs

import android.content.Context
import batch.BatchFileHandler
import batch.FeatureScope
import com.google.gson.JsonObject
import consent.ConsentProvider
import encryption.LocalDataEncryption
import java.util.concurrent.ExecutorService
import logger.InternalLogger
import persistence.PayloadFormat
import runtime.defaultLogger
import serialization.JsonEventSerializer
import storage.FileOrchestrator

internal class WebLogsFeature(
    consentProvider: ConsentProvider,
    context: Context,
    executorService: ExecutorService,
    internalLogger: InternalLogger,
    localDataEncryption: LocalDataEncryption?
) : FeatureScope<JsonObject>(
    FileOrchestrator(consentProvider, context, "web-logs", executorService, internalLogger),
    executorService,
    JsonEventSerializer(),
    PayloadFormat.standard(),
    defaultLogger,
    BatchFileHandler.create(internalLogger, localDataEncryption)
)
