// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package persistence

/** How the events of one batch are joined into the payload that is uploaded. */
class PayloadFormat(private val prefix: String, private val suffix: String, private val separator: String) {

    fun join(events: List<ByteArray>): ByteArray =
        events.joinToString(separator, prefix, suffix) { String(it, Charsets.UTF_8) }.toByteArray(Charsets.UTF_8)

    companion object {
        /** A JSON array of the events. */
        fun standard() = PayloadFormat("[", "]", ",")
    }
}
