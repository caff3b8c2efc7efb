/*
 * Helpers for building tracking properties from nullable values and URIs.
 */
package extensions

import android.net.Uri

/** Puts [value] under [key] unless it is null. */
fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
    // Null leaves any existing entry under key untouched.
    if (value != null) put(key, value)
}

/** The value of the URI's query parameter [name], or null when it has none. */
fun Uri.queryParam(name: String): String? = getQueryParameter(name)
