// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package batch

import encryption.LocalDataEncryption
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logger.InternalLogger

/**
 * Writes events to batch files and reads them back: each event is stored with its length, and
 * encrypted first when a local data encryption is given.
 */
class BatchFileHandler private constructor(
    private val internalLogger: InternalLogger,
    private val encryption: LocalDataEncryption?
) {

    fun writeData(file: File, data: ByteArray): Boolean = try {
        val stored = encryption?.encrypt(data) ?: data
        DataOutputStream(FileOutputStream(file, true).buffered()).use {
            it.writeInt(stored.size)
            it.write(stored)
        }
        true
    } catch (e: IOException) {
        internalLogger.log("Could not write to $file", e)
        false
    }

    fun readData(file: File): List<ByteArray> {
        val events = mutableListOf<ByteArray>()
        try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                while (true) {
                    val size = try { input.readInt() } catch (e: EOFException) { break }
                    val stored = ByteArray(size).also { input.readFully(it) }
                    events += encryption?.decrypt(stored) ?: stored
                }
            }
        } catch (e: IOException) {
            internalLogger.log("Could not read $file", e)
        }
        return events
    }

    fun delete(file: File): Boolean = file.delete().also { if (!it) internalLogger.log("Could not delete $file") }

    companion object {
        fun create(internalLogger: InternalLogger, encryption: LocalDataEncryption?) = BatchFileHandler(internalLogger, encryption)
    }
}
