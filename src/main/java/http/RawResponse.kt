package http

/** An answer as it came: status, headers and body bytes. */
class RawResponse(val statusCode: Int, val headers: Map<String, String>, val data: ByteArray)
