// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package core

import android.content.Context
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import persistence.PersistenceStrategy
import runtime.defaultLogger
import upload.DataUploader

/**
 * One feature of the web-log SDK: once [initialize]d it keeps its events through its persistence
 * strategy and uploads the oldest finished batch every few seconds, removing the batch once the
 * endpoint took it.
 */
abstract class SdkFeature<T : Any, C : Any> {

    lateinit var persistenceStrategy: PersistenceStrategy<T>
        private set
    private lateinit var configuration: C
    private var uploads: ScheduledFuture<*>? = null

    @Synchronized
    fun initialize(context: Context, configuration: C) {
        this.configuration = configuration
        persistenceStrategy = createPersistenceStrategy(context.applicationContext, configuration)
        uploads?.cancel(false)
        uploads = SdkCore.uploadExecutorService.scheduleWithFixedDelay(
            { runCatching { uploadNextBatch() }.onFailure { defaultLogger.log("Upload failed", it) } },
            UPLOAD_DELAY_MS, UPLOAD_DELAY_MS, TimeUnit.MILLISECONDS
        )
    }

    /** Uploads the oldest finished batch, if any; answers whether one was sent. */
    @Synchronized
    fun uploadNextBatch(): Boolean {
        val strategy = persistenceStrategy
        val batch = strategy.readNextBatch() ?: return false
        val sent = createUploader(configuration).upload(batch.data)
        if (sent) strategy.removeBatch(batch)
        return sent
    }

    abstract fun createPersistenceStrategy(context: Context, configuration: C): PersistenceStrategy<T>

    abstract fun createUploader(configuration: C): DataUploader

    private companion object {
        const val UPLOAD_DELAY_MS = 2000L
    }
}
