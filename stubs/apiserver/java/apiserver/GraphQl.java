// Stand-in for the job-board API server, which can't be had here: the small GraphQL subset the profile requests send.
package apiserver;

import static apiserver.Json.obj;

import apiserver.Json.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Parses a document of one operation (anonymous query, "query" or "mutation"), runs each root field
 * against the store and trims the answer to the selection sets: {"data":{...}} plus "errors" when a
 * field fails. Arguments are literals only (no variables or fragments).
 */
final class GraphQl {
    record Field(String name, Map<String, Object> args, List<Field> selection) { }

    record EnumValue(String name) { }

    /** A document the parser cannot read; ApiServer answers it with status 400. */
    static final class SyntaxError extends RuntimeException {
        SyntaxError(String message) {
            super(message);
        }
    }

    private final Store store;

    GraphQl(Store store) {
        this.store = store;
    }

    JsonObject execute(Store.User user, String document) {
        Parser p = new Parser(document == null ? "" : document);
        boolean mutation = p.operation();
        List<Field> fields = p.selectionSet();
        p.end();
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        synchronized (store) {
            for (Field f : fields) {
                try {
                    data.add(f.name(), project(mutation ? mutate(user, f) : query(user, f), f));
                } catch (ApiError e) {
                    data.add(f.name(), JsonNull.INSTANCE);
                    errors.add(obj("message", e.getMessage(), "path", List.of(f.name())));
                }
            }
        }
        JsonObject out = obj("data", data);
        if (!errors.isEmpty()) out.add("errors", errors);
        return out;
    }

    // ---- resolvers ----

    private JsonElement query(Store.User u, Field f) {
        switch (f.name()) {
            case "profile":
                return obj("id", u.id, "email", u.email,
                        "workExperiences", Json.arr(new ArrayList<>(u.workExperiences.values())),
                        "languages", Json.arr(u.languages.entrySet().stream().map(e -> obj("id", e.getKey(),
                                "name", store.languageCatalogue.get(e.getKey()), "level", e.getValue())).toList()),
                        "workPreferences", obj("jobLocations", valueList(u.jobLocations), "jobTitles", valueList(u.jobTitles)),
                        "educations", Json.arr(new ArrayList<>(u.educations.values())));
            case "languages": {
                Map<String, Object> in = input(f);
                String keyword = text(in, "keyword", false).toLowerCase(Locale.ROOT);
                Set<Integer> excluded = list(in.get("excludedIds")).stream().map(GraphQl::toInt).collect(Collectors.toSet());
                return Json.arr(store.languageCatalogue.entrySet().stream()
                        .filter(e -> !excluded.contains(e.getKey()) && e.getValue().toLowerCase(Locale.ROOT).contains(keyword))
                        .sorted(Comparator.comparing((Map.Entry<Integer, String> e) -> !e.getValue().toLowerCase(Locale.ROOT).startsWith(keyword))
                                .thenComparing(Map.Entry::getValue))
                        .map(e -> obj("id", e.getKey(), "name", e.getValue())).toList());
            }
            default:
                throw new ApiError(400, "Cannot query field '" + f.name() + "' on type 'Query'");
        }
    }

    private JsonElement mutate(Store.User u, Field f) {
        Map<String, Object> in = input(f);
        switch (f.name()) {
            case "createWorkExperience": {
                int id = Integer.parseInt(store.newId());
                u.workExperiences.put(id, workExperience(id, in));
                return new JsonPrimitive(id);
            }
            case "updateWorkExperience": {
                int id = toInt(in.get("id"));
                if (!u.workExperiences.containsKey(id)) throw new ApiError(404, "Work experience " + id + " not found");
                u.workExperiences.put(id, workExperience(id, in));
                return new JsonPrimitive(true);
            }
            case "deleteWorkExperience":
                return removed(u.workExperiences, in, "Work experience");
            case "createLanguage": {
                int id = toInt(in.get("id"));
                if (!store.languageCatalogue.containsKey(id)) throw new ApiError(404, "Language " + id + " does not exist");
                if (u.languages.containsKey(id)) throw new ApiError(409, "Language " + id + " is already in the profile");
                u.languages.put(id, text(in, "level", true));
                return new JsonPrimitive(true);
            }
            case "updateLanguage": {
                int id = toInt(in.get("id"));
                if (!u.languages.containsKey(id)) throw new ApiError(404, "Language " + id + " is not in the profile");
                u.languages.put(id, text(in, "level", true));
                return new JsonPrimitive(true);
            }
            case "deleteLanguage":
                return removed(u.languages, in, "Language");
            case "createWorkPreferencesJobLocation":
                return addValue(u.jobLocations, text(in, "name", true), "Job location");
            case "deleteWorkPreferencesJobLocation":
                return removed(u.jobLocations, in, "Job location");
            case "createWorkPreferencesJobTitle":
                return addValue(u.jobTitles, text(in, "name", true), "Job title");
            case "deleteWorkPreferencesJobTitle":
                return removed(u.jobTitles, in, "Job title");
            case "createEducation": {
                int id = Integer.parseInt(store.newId());
                u.educations.put(id, education(id, in));
                return new JsonPrimitive(id);
            }
            case "updateEducation": {
                int id = toInt(in.get("id"));
                if (!u.educations.containsKey(id)) throw new ApiError(404, "Education " + id + " not found");
                u.educations.put(id, education(id, in));
                return new JsonPrimitive(true);
            }
            case "deleteEducation":
                return removed(u.educations, in, "Education");
            case "deleteAllEducations": {
                int count = u.educations.size();
                u.educations.clear();
                return new JsonPrimitive(count);
            }
            default:
                throw new ApiError(400, "Cannot query field '" + f.name() + "' on type 'Mutation'");
        }
    }

    private static JsonObject workExperience(int id, Map<String, Object> in) {
        boolean current = Boolean.TRUE.equals(in.get("isCurrentJob")) || Boolean.TRUE.equals(in.get("isCurrent"));
        String start = text(in, "startDate", true);
        String end = text(in, "endDate", false);
        if (!current && end.isEmpty()) throw new ApiError(400, "endDate is required unless isCurrentJob is true");
        String date = "\\d{4}-\\d{2}(-\\d{2})?";
        if (!current && start.matches(date) && end.matches(date) && start.length() == end.length() && start.compareTo(end) > 0) {
            throw new ApiError(400, "startDate is after endDate");
        }
        return obj("id", id, "position", text(in, "position", true), "companyName", text(in, "companyName", true),
                "startDate", start, "endDate", current || end.isEmpty() ? null : end, "isCurrent", current);
    }

    private static JsonObject education(int id, Map<String, Object> in) {
        String start = text(in, "startDate", true);
        String end = text(in, "endDate", false);
        if (!end.isEmpty() && start.length() == end.length() && start.compareTo(end) > 0) throw new ApiError(400, "startDate is after endDate");
        return obj("id", id, "schoolName", text(in, "schoolName", true), "degree", text(in, "degree", true),
                "startDate", start, "endDate", end.isEmpty() ? null : end);
    }

    private JsonElement addValue(Map<Integer, String> values, String name, String what) {
        if (values.values().stream().anyMatch(name::equalsIgnoreCase)) throw new ApiError(409, what + " '" + name + "' already exists");
        int id = Integer.parseInt(store.newId());
        values.put(id, name);
        return obj("id", id, "value", name);
    }

    private static JsonElement removed(Map<Integer, ?> map, Map<String, Object> in, String what) {
        int id = toInt(in.get("id"));
        if (map.remove(id) == null) throw new ApiError(404, what + " " + id + " not found");
        return new JsonPrimitive(true);
    }

    private static JsonArray valueList(Map<Integer, String> values) {
        return Json.arr(values.entrySet().stream().map(e -> obj("id", e.getKey(), "value", e.getValue())).toList());
    }

    /** Keeps only the selected sub-fields, recursively; a selection on a scalar or an unknown sub-field is an error. */
    private static JsonElement project(JsonElement value, Field f) {
        if (f.selection().isEmpty() || value.isJsonNull()) return value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(v -> out.add(project(v, f)));
            return out;
        }
        if (!value.isJsonObject()) throw new ApiError(400, "Field '" + f.name() + "' must not have a selection");
        JsonObject out = new JsonObject();
        for (Field sub : f.selection()) {
            JsonElement v = value.getAsJsonObject().get(sub.name());
            if (v == null) throw new ApiError(400, "Cannot query field '" + sub.name() + "' on '" + f.name() + "'");
            out.add(sub.name(), project(v, sub));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> input(Field f) {
        Object in = f.args().get("input");
        if (in instanceof Map<?, ?> m) return (Map<String, Object>) m;
        if (f.args().isEmpty()) return Map.of();
        throw new ApiError(400, "Field '" + f.name() + "' takes an input object");
    }

    private static String text(Map<String, Object> in, String key, boolean required) {
        Object v = in.get(key);
        String s = v instanceof EnumValue e ? e.name() : v == null ? "" : String.valueOf(v).trim();
        if (required && s.isEmpty()) throw new ApiError(400, key + " is required");
        return s;
    }

    private static List<?> list(Object v) {
        return v == null ? List.of() : v instanceof List<?> l ? l : List.of(v);
    }

    private static int toInt(Object v) {
        if (v instanceof Number n) return n.intValue();
        if (v instanceof String s && s.trim().matches("-?\\d+")) return Integer.parseInt(s.trim());
        throw new ApiError(400, "id must be an integer, got " + v);
    }

    // ---- parser ----

    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        /** Reads the operation keyword (and name); true for a mutation. */
        boolean operation() {
            skip();
            if (peek() == '{') return false;
            String op = name();
            if (!op.equals("query") && !op.equals("mutation")) throw new SyntaxError("Unsupported operation '" + op + "'");
            skip();
            if (peek() != '{') name();
            return op.equals("mutation");
        }

        List<Field> selectionSet() {
            expect('{');
            List<Field> fields = new ArrayList<>();
            for (skip(); peek() != '}'; skip()) fields.add(field());
            i++;
            return fields;
        }

        private Field field() {
            String name = name();
            skip();
            // GraphQL keys each answer by its alias; this stub drops the alias and keys the answer
            // by the field name, so a later field with the same name overwrites an earlier one in
            // the data object.
            if (peek() == ':') { // alias: keep the real field name
                i++;
                name = name();
                skip();
            }
            Map<String, Object> args = Map.of();
            if (peek() == '(') {
                i++;
                args = pairs(')');
            }
            skip();
            // A directive such as @include or @skip after the field makes the next name() call
            // throw a SyntaxError in this stub, where GraphQL accepts and applies it.
            return new Field(name, args, peek() == '{' ? selectionSet() : List.of());
        }

        /** "name: value" pairs up to the closing character, for arguments and input objects. */
        private Map<String, Object> pairs(char close) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (skip(); peek() != close; skip()) {
                String key = name();
                expect(':');
                map.put(key, value());
            }
            i++;
            return map;
        }

        private Object value() {
            skip();
            char c = peek();
            if (c == '"') return string();
            if (c == '{') {
                i++;
                return pairs('}');
            }
            if (c == '[') {
                List<Object> items = new ArrayList<>();
                for (i++, skip(); peek() != ']'; skip()) items.add(value());
                i++;
                return items;
            }
            if (c == '-' || Character.isDigit(c)) {
                int start = i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || ".eE+-".indexOf(s.charAt(i)) >= 0)) i++;
                String num = s.substring(start, i);
                try {
                    return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
                } catch (NumberFormatException e) {
                    throw new SyntaxError("Bad number '" + num + "'");
                }
            }
            String word = name();
            return switch (word) {
                case "true" -> Boolean.TRUE;
                case "false" -> Boolean.FALSE;
                case "null" -> null;
                default -> new EnumValue(word);
            };
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); ) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\' || i >= s.length()) {
                    b.append(c);
                } else if (s.charAt(i) == 'u' && i + 5 <= s.length()) {
                    b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 5;
                } else {
                    char e = s.charAt(i++);
                    // Only \n, \t and \r are translated here, and any other escaped character is
                    // kept as itself, so \b and \f give the letters b and f rather than the
                    // backspace and form feed that GraphQL defines.
                    b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
                }
            }
            throw new SyntaxError("Unterminated string");
        }

        private String name() {
            skip();
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (start == i) throw new SyntaxError("Expected a name at offset " + i);
            return s.substring(start, i);
        }

        private void expect(char c) {
            skip();
            if (peek() != c) throw new SyntaxError("Expected '" + c + "' at offset " + i);
            i++;
        }

        void end() {
            skip();
            if (i < s.length()) throw new SyntaxError("Unexpected text at offset " + i);
        }

        private char peek() {
            if (i >= s.length()) throw new SyntaxError("Unexpected end of document");
            return s.charAt(i);
        }

        /** Whitespace and commas are insignificant in GraphQL; '#' starts a comment. */
        private void skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') {
                    while (i < s.length() && s.charAt(i) != '\n') i++;
                } else if (Character.isWhitespace(c) || c == ',') {
                    i++;
                } else {
                    return;
                }
            }
        }
    }
}
