/*
 * Gets the bytes written so far and the total size as Long values.
 */
package upload

/** Told how much of an upload's body is written. */
fun interface ProgressListener {
    fun onProgress(written: Long, total: Long)
}
