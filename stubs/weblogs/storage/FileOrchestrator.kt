// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package storage

import android.content.Context
import consent.ConsentProvider
import java.io.File
import java.util.concurrent.ExecutorService
import logger.InternalLogger

/**
 * Picks the batch files of one feature's folder under the cache: events go to the newest file while
 * it is recent, and a file is read for upload only once no event can still be going to it. Nothing
 * is written without the user's consent. The folder is made on [executorService], the executor the
 * feature writes on.
 */
class FileOrchestrator(
    private val consentProvider: ConsentProvider,
    context: Context,
    folderName: String,
    executorService: ExecutorService,
    private val internalLogger: InternalLogger
) {
    private val folder = File(context.cacheDir, folderName)

    init {
        executorService.execute { if (!folder.isDirectory && !folder.mkdirs()) internalLogger.log("Could not make $folder") }
    }

    /** The file the next event goes to, or null when the user has not consented. */
    fun getWritableFile(): File? {
        if (!consentProvider.isGranted) return null
        val now = System.currentTimeMillis()
        return batchFiles().lastOrNull()?.takeIf { now - it.name.toLong() < RECENT_DELAY_MS } ?: File(folder, now.toString())
    }

    /** The oldest batch file that no event goes to any more, or null. */
    fun getReadableFile(): File? {
        val now = System.currentTimeMillis()
        return batchFiles().firstOrNull { now - it.name.toLong() >= 2 * RECENT_DELAY_MS }
    }

    private fun batchFiles(): List<File> =
        folder.listFiles().orEmpty().filter { it.isFile && it.name.toLongOrNull() != null }.sortedBy { it.name.toLong() }

    private companion object {
        const val RECENT_DELAY_MS = 1000L
    }
}
