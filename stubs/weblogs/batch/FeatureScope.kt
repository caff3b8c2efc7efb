// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package batch

import java.util.concurrent.ExecutorService
import logger.InternalLogger
import persistence.PayloadFormat
import persistence.PersistenceStrategy
import serialization.Serializer
import storage.FileOrchestrator

/**
 * A feature's persistence: serialises each event and appends it to the orchestrator's current batch
 * file on [executorService]; reads the oldest finished batch as one payload.
 */
open class FeatureScope<T : Any>(
    private val fileOrchestrator: FileOrchestrator,
    private val executorService: ExecutorService,
    private val serializer: Serializer<T>,
    private val payloadFormat: PayloadFormat,
    private val internalLogger: InternalLogger,
    private val fileHandler: BatchFileHandler
) : PersistenceStrategy<T> {

    override fun write(event: T) {
        executorService.execute {
            val file = fileOrchestrator.getWritableFile() ?: return@execute
            val data = serializer.serialize(event).toByteArray(Charsets.UTF_8)
            if (!fileHandler.writeData(file, data)) internalLogger.log("An event was dropped")
        }
    }

    override fun readNextBatch(): PersistenceStrategy.Batch? {
        val file = fileOrchestrator.getReadableFile() ?: return null
        return PersistenceStrategy.Batch(file, payloadFormat.join(fileHandler.readData(file)))
    }

    override fun removeBatch(batch: PersistenceStrategy.Batch) {
        fileHandler.delete(batch.file)
    }
}
