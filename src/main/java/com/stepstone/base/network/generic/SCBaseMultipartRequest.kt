/*
 * Builds a one-part multipart upload in memory. The file's bytes, display name and MIME type come
 * from the content resolver when the body is encoded. The random boundary ties the content type
 * header to the body.
 */
package com.stepstone.base.network.generic

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import components.RequestComponentsHolder
import di.ServiceLocator
import java.io.ByteArrayOutputStream
import java.util.UUID
import upload.ProgressListener

/** POSTs the file at [fileUri] as the "file" part of a multipart body; the answer is JSON. */
abstract class SCBaseMultipartRequest<T>(
    requestUri: String,
    private val fileUri: Uri,
    private val progressListener: ProgressListener,
    requestComponentsHolder: RequestComponentsHolder<*, *>,
) : SCResponseJsonRequest<T>(requestUri, ManagedRequest.Method.POST, requestComponentsHolder) {

    private val boundary = UUID.randomUUID().toString()

    override fun contentType() = "multipart/form-data; boundary=$boundary"

    /**
     * An empty marker so the base class calls encodeBody, which ignores it and reads the file
     * instead.
     */
    override fun body(): RequestPayload = object : RequestPayload {}

    override fun encodeBody(body: RequestPayload): ByteArray {
        val resolver = ServiceLocator.getInstance(Application::class.java).contentResolver
        val data = resolver.openInputStream(fileUri)!!.use { it.readBytes() }
        // Falls back to the uri's last path segment when there is no cursor or no row.
        val name = resolver.query(fileUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: fileUri.lastPathSegment
        val type = resolver.getType(fileUri) ?: "application/octet-stream"
        val out = ByteArrayOutputStream()
        out.write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$name\"\r\nContent-Type: $type\r\n\r\n".toByteArray())
        out.write(data)
        out.write("\r\n--$boundary--\r\n".toByteArray())
        // Reports progress once, with done equal to total, after the body is built rather than
        // while it is sent.
        progressListener.onProgress(data.size.toLong(), data.size.toLong())
        return out.toByteArray()
    }
}
