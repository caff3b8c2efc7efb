package com.stepstone.base.util

import android.net.Uri

/** Builds a request's URL: the host's base URL, the request's path and its query parameters. */
class UriBuilder(baseUrl: String, path: String) {

    private val builder: Uri.Builder = Uri.parse(baseUrl.trimEnd('/') + "/" + path.trimStart('/')).buildUpon()
    /**
     * Insertion order is kept, so parameters come out in the order they were first added;
     * setQueryParameter replaces a key's values but keeps its position.
     */
    private val params = LinkedHashMap<String, MutableList<String>>()

    /**
     * Drops any values collected for the key so far, unlike appendQueryParameter, which adds one
     * more value.
     */
    fun setQueryParameter(key: String, value: String) {
        params[key] = mutableListOf(value)
    }

    fun appendQueryParameter(key: String, value: String) {
        params.getOrPut(key) { mutableListOf() } += value
    }

    /** Adds [value] unless it is null. */
    fun addParam(key: String, value: Any?) {
        if (value != null) appendQueryParameter(key, value.toString())
    }

    fun addIntParam(key: String, value: Int) = appendQueryParameter(key, value.toString())

    fun addNullableParam(key: String, value: String?) = addParam(key, value)

    fun build(): String {
        // Parameters reach the Uri builder only here; a key with two values is written as two
        // key=value pairs.
        params.forEach { (key, values) -> values.forEach { builder.appendQueryParameter(key, it) } }
        return builder.build().toString()
    }
}
