/*
 * Wraps an Android Uri.Builder so that each setter replaces one part of the URI: its scheme,
 * authority, path or query.
 */
package oy

import android.net.Uri

/** Sets the parts of a URI on the harmonised host on [builder]. */
class HarmonizeUriBuilder(private val builder: Uri.Builder) {

    fun setProtocol(protocol: String) {
        builder.scheme(protocol)
    }

    /** [host] may carry a port, as "127.0.0.1:8080". */
    fun setHost(host: String) {
        builder.encodedAuthority(host)
    }

    fun setPath(segments: List<String>) {
        // Clears the old path first, so the segments replace it instead of extending it.
        builder.path(null)
        segments.forEach { builder.appendPath(it) }
    }

    fun setQueryParameters(parameters: Map<String, String>) {
        // Clears the query first, so repeated calls don't stack parameters.
        builder.clearQuery()
        parameters.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    }
}
