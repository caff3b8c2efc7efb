/*
 * Bodies sent as ready-made text, such as filled-in format templates.
 */
package com.stepstone.base.network.generic

/** A body sent as its own text rather than as JSON made of its fields. */
interface RawBody : RequestPayload {
    fun content(): String
}

/** A GraphQL body: the request's JSON template with its arguments filled in. */
abstract class QueryBody(private val template: String, private vararg val args: Any?) : RawBody {
    /**
     * Locale.ROOT keeps numbers in dot form, so %.1f of 1.5 gives 1.5 rather than a localized 1,5.
     */
    override fun content(): String = String.format(java.util.Locale.ROOT, template, *args)
}
