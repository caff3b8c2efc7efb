// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package serialization

/** Turns one event into the text that is stored and uploaded. */
interface Serializer<T : Any> {
    fun serialize(model: T): String
}
