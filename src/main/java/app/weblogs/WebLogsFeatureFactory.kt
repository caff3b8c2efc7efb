/*
 * A singleton that builds the two parts of the web-logs feature from shared SdkCore state: a
 * persistence strategy backed by WebLogsFeature, and an uploader that sends to the configured
 * endpoint.
 */
package app.weblogs

import android.content.Context
import com.google.gson.JsonObject
import configuration.Configuration
import core.SdkCore
import core.SdkFeature
import persistence.PersistenceStrategy
import runtime.defaultLogger
import upload.DataUploader
import webview.WebLogsUploader

object WebLogsFeatureFactory : SdkFeature<JsonObject, Configuration.Feature.WebLogs>() {

    /**
     * Only the context comes from the caller. Consent, executor and encryption are read from
     * SdkCore, and the configuration is not used here.
     */
    override fun createPersistenceStrategy(
        context: Context,
        configuration: Configuration.Feature.WebLogs
    ): PersistenceStrategy<JsonObject> {
        val sdkCore = SdkCore
        val consentProvider = sdkCore.consentProvider
        val executorService = sdkCore.persistenceExecutorService
        val internalLogger = defaultLogger
        val localDataEncryption = sdkCore.localDataEncryption
        return WebLogsFeature(consentProvider, context, executorService, internalLogger, localDataEncryption)
    }

    /**
     * The endpoint URL is the only value taken from the configuration. The token, source name, SDK
     * version, HTTP client and device info come from SdkCore.
     */
    override fun createUploader(configuration: Configuration.Feature.WebLogs): DataUploader {
        val sdkCore = SdkCore
        return WebLogsUploader(
            configuration.endpointUrl,
            sdkCore.clientToken,
            sdkCore.sourceName,
            sdkCore.sdkVersion,
            sdkCore.okHttpClient,
            sdkCore.androidInfoProvider,
            defaultLogger
        )
    }
}
