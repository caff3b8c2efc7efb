// Stand-in for the job-board API server, which can't be had here: JSON, query, form and multipart helpers.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() { }

    /** An error answer: HTTP status plus message; ApiServer turns it into the envelope. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Builds an object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The response envelope of the REST endpoints: code, description, data, error. */
    static JsonObject envelope(int code, String description, JsonElement data, String error) {
        return obj("code", code, "description", description, "data", data, "error", error);
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static JsonArray array(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        }
        return new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Reads a JSON object body, or any other body as form-urlencoded fields (all strings). */
    static JsonObject body(byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new ApiError(400, "Malformed JSON body: " + e.getMessage().split("\n")[0]);
            }
        }
        JsonObject o = new JsonObject();
        query(text).forEach((k, v) -> o.addProperty(k, v.get(0)));
        return o;
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String fileName, String contentType, byte[] data) { }

    /** Splits a multipart/form-data body; ISO-8859-1 maps bytes to chars one to one, so file data survives. */
    static List<Part> multipart(byte[] body, String contentType) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) throw new ApiError(400, "Multipart body without boundary");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        List<Part> parts = new ArrayList<>();
        for (int pos = raw.indexOf(delim), next; pos >= 0 && !raw.startsWith("--", pos + delim.length()); pos = next) {
            next = raw.indexOf(delim, pos + delim.length());
            int headEnd = raw.indexOf("\r\n\r\n", pos);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(raw.substring(pos + delim.length(), headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = raw.substring(headEnd + 4, Math.max(headEnd + 4, next - 2)); // drop the CRLF before the delimiter
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            parts.add(new Part(headerParam(head, "name"), headerParam(head, "filename"), type, data.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    static String headerParam(String head, String param) {
        for (String piece : head.split("[;\r\n]")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith(param + "=")) return p.substring(param.length() + 1).replace("\"", "");
        }
        return null;
    }
}
