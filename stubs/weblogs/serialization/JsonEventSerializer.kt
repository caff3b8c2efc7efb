// Part of the stand-in for the web-log SDK core (stubs/weblogs), which no registry serves under these
// names: written from the calls of app.weblogs, it stores JSON events as batch files and uploads them.
package serialization

import com.google.gson.JsonObject

/** Stores a JSON event as its JSON text. */
class JsonEventSerializer : Serializer<JsonObject> {
    override fun serialize(model: JsonObject): String = model.toString()
}
