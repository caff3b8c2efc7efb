// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package webview

import core.AndroidInfoProvider
import java.io.IOException
import logger.InternalLogger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import upload.DataUploader

/**
 * Posts a batch of web-view log events, as a JSON array, to [endpointUrl], naming the client by its
 * token and the events' source and SDK version.
 */
class WebLogsUploader(
    private val endpointUrl: String,
    private val clientToken: String,
    private val source: String,
    private val sdkVersion: String,
    private val callFactory: OkHttpClient,
    private val androidInfoProvider: AndroidInfoProvider,
    private val internalLogger: InternalLogger
) : DataUploader {

    override fun upload(data: ByteArray): Boolean {
        val request = Request.Builder()
            .url(endpointUrl.toHttpUrl().newBuilder().addQueryParameter("ddsource", source).build())
            .post(data.toRequestBody(JSON))
            .header("DD-API-KEY", clientToken)
            .header("DD-EVP-ORIGIN", source)
            .header("DD-EVP-ORIGIN-VERSION", sdkVersion)
            .header("User-Agent", userAgent())
            .build()
        return try {
            callFactory.newCall(request).execute().use { response ->
                if (!response.isSuccessful) internalLogger.log("The web logs endpoint answered ${response.code}")
                response.isSuccessful
            }
        } catch (e: IOException) {
            internalLogger.log("Could not reach the web logs endpoint", e)
            false
        }
    }

    private fun userAgent() = with(androidInfoProvider) {
        "WebLogs/$sdkVersion (Linux; U; Android $osVersion; $deviceModel Build/$deviceBuildId)"
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
