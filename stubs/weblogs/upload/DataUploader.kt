// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package upload

/** Sends one batch's payload; answers whether the endpoint took it. */
interface DataUploader {
    fun upload(data: ByteArray): Boolean
}
