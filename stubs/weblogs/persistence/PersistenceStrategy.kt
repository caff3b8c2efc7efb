// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package persistence

import java.io.File

/** Keeps a feature's events in batch files until they are uploaded. */
interface PersistenceStrategy<T : Any> {

    /** Adds [event] to the current batch, off the caller's thread. */
    fun write(event: T)

    /** The oldest batch that is no longer written to, as one payload, or null when there is none. */
    fun readNextBatch(): Batch?

    /** Removes a batch that was sent. */
    fun removeBatch(batch: Batch)

    class Batch(val file: File, val data: ByteArray)
}
