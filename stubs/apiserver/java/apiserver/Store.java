// Stand-in for the job-board API server, which can't be had here: its in-memory state and the logic over it.
package apiserver;

import static apiserver.Json.obj;

import apiserver.Json.ApiError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** All state lives here; every public method holds the store's lock (GraphQl locks it too). */
final class Store {
    static final long ACCESS_TOKEN_SECONDS = 3600;

    record Location(String id, String name, double lat, double lon) { }

    record Listing(String id, String harmonisedId, String title, String companyName, String description,
                   String locationId, String categoryId, String postedDate, List<String> skills,
                   JsonArray questions, JsonObject summary) { }

    /** Search criteria as the search, count and alert requests send them. */
    record Criteria(List<String> keywords, double rangeMin, double rangeMax, Set<String> categories, Set<String> locations) { }

    record Token(String userId, long expiresAtMillis) { }

    /** A refresh token knows the access token issued with it, so a refresh can revoke exactly that one. */
    record Refresh(String userId, String accessToken) { }

    record Attachment(String id, String name, String type, String contentType, byte[] data, String uploadedAt) { }

    static final class User {
        final String id;
        final String email;
        final String passwordHash;
        final String createdAt = now();
        String firstName = "";
        String lastName = "";
        String secretHash;
        boolean activated;
        final Map<String, JsonObject> favourites = new LinkedHashMap<>();   // favourite id -> favourite
        final Set<String> savedJobs = new LinkedHashSet<>();
        final Map<String, Attachment> attachments = new LinkedHashMap<>();
        final Map<String, JsonObject> applications = new LinkedHashMap<>(); // listing id -> application
        final Map<Integer, JsonObject> workExperiences = new TreeMap<>();
        final Map<Integer, String> languages = new LinkedHashMap<>();      // catalogue id -> level
        final Map<Integer, String> jobTitles = new LinkedHashMap<>();
        final Map<Integer, String> jobLocations = new LinkedHashMap<>();
        final Map<Integer, JsonObject> educations = new TreeMap<>();
        final Map<String, String> answers = new LinkedHashMap<>();        // screening question id -> answer

        User(String id, String email, String passwordHash) {
            this.id = id;
            this.email = email;
            this.passwordHash = passwordHash;
        }
    }

    final Map<String, Location> locations = new LinkedHashMap<>();
    final Map<String, String> categories = new LinkedHashMap<>();
    final Map<String, Listing> listings = new LinkedHashMap<>();
    final Map<Integer, String> languageCatalogue = new LinkedHashMap<>();
    private final Map<String, JsonObject> alerts = new LinkedHashMap<>();
    private final Map<String, JsonObject> installations = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Refresh> refreshTokens = new HashMap<>();
    private final List<String> loginFlowEmails = new ArrayList<>();
    private final Map<String, User> socialUsers = new HashMap<>();     // provider:token -> user
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Store(InputStream seed) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("locations")) {
            JsonObject o = e.getAsJsonObject();
            locations.put(o.get("id").getAsString(), new Location(o.get("id").getAsString(), o.get("name").getAsString(),
                    o.get("lat").getAsDouble(), o.get("lon").getAsDouble()));
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            categories.put(Json.str(e.getAsJsonObject(), "id"), Json.str(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : root.getAsJsonArray("listings")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonArray questions = o.has("questions") ? o.remove("questions").getAsJsonArray() : new JsonArray();
            String loc = Json.str(o, "locationId");
            String cat = Json.str(o, "categoryId");
            o.addProperty("location", locations.get(loc).name());
            o.addProperty("category", categories.get(cat));
            Listing l = new Listing(Json.str(o, "id"), Json.str(o, "harmonisedId"), Json.str(o, "title"),
                    Json.str(o, "companyName"), Json.str(o, "description"), loc, cat, Json.str(o, "postedDate"),
                    Json.strings(Json.array(o, "skills")), questions, o);
            listings.put(l.id(), l);
        }
        for (JsonElement e : root.getAsJsonArray("languages")) {
            languageCatalogue.put(e.getAsJsonObject().get("id").getAsInt(), Json.str(e.getAsJsonObject(), "name"));
        }
        for (JsonElement e : root.getAsJsonArray("jobAgents")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!o.has("active")) o.addProperty("active", true);
            alerts.put(Json.str(o, "id"), o);
        }
    }

    static String now() {
        return Instant.now().toString();
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- accounts and tokens ----

    synchronized JsonObject login(String username, String password) {
        if (blank(username) || blank(password)) throw new OAuthError("invalid_request", "username and password are required");
        String email = username.trim().toLowerCase(Locale.ROOT);
        User u = usersByEmail.get(email);
        if (u == null) {
            u = new User("u" + newId(), email, hash(email, password));
            usersById.put(u.id, u);
            usersByEmail.put(email, u);
        } else if (!u.passwordHash.equals(hash(email, password))) {
            throw new OAuthError("invalid_grant", "Wrong username or password");
        }
        return issueTokens(u);
    }

    synchronized JsonObject refresh(String refreshToken) {
        Refresh r = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (r == null) throw new OAuthError("invalid_grant", "Unknown or used refresh token");
        accessTokens.remove(r.accessToken()); // the old access token stops working
        return issueTokens(usersById.get(r.userId()));
    }

    private JsonObject issueTokens(User u) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new Token(u.id, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, new Refresh(u.id, access));
        return obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer",
                "expires_in", ACCESS_TOKEN_SECONDS, "user_id", u.id);
    }

    synchronized User userForAccessToken(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null) return null;
        if (t.expiresAtMillis() < System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return usersById.get(t.userId());
    }

    synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    synchronized void recordLoginFlow(String email) {
        if (blank(email) || !email.contains("@")) throw new ApiError(400, "A valid email is required");
        loginFlowEmails.add(email.trim().toLowerCase(Locale.ROOT));
    }

    synchronized List<String> loginFlowEmails() {
        return List.copyOf(loginFlowEmails);
    }

    synchronized JsonObject status(String email) {
        if (blank(email) || !email.contains("@")) throw new ApiError(400, "A valid email is required");
        User u = usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
        return obj("email", email.trim(), "exists", u != null, "activated", u != null && u.activated);
    }

    synchronized JsonObject activate(User u, String secretHash) {
        if (blank(secretHash)) throw new ApiError(400, "secretHash is required");
        if (u.activated && !secretHash.equals(u.secretHash)) throw new ApiError(409, "Account is already activated");
        u.activated = true;
        u.secretHash = secretHash;
        return profile(u);
    }

    synchronized JsonObject profile(User u) {
        return obj("id", u.id, "email", u.email, "firstName", u.firstName, "lastName", u.lastName,
                "activated", u.activated, "createdAt", u.createdAt);
    }

    synchronized JsonObject updateProfile(User u, String firstName, String lastName) {
        if (firstName == null || lastName == null) throw new ApiError(400, "firstName and lastName are required");
        u.firstName = firstName.trim();
        u.lastName = lastName.trim();
        return profile(u);
    }

    // ---- favourites and saved jobs ----

    synchronized List<JsonObject> favourites(User u) {
        return u.favourites.values().stream().map(f -> withListing(f, Json.str(f, "listingServerId"))).toList();
    }

    synchronized List<JsonObject> addFavourites(User u, List<String> listingIds) {
        if (listingIds.isEmpty()) throw new ApiError(400, "ids is required");
        List<String> unknown = listingIds.stream().filter(id -> !listings.containsKey(id)).toList();
        if (!unknown.isEmpty()) throw new ApiError(404, "Unknown listing ids: " + String.join(",", unknown));
        List<JsonObject> out = new ArrayList<>();
        for (String id : new LinkedHashSet<>(listingIds)) {
            JsonObject f = u.favourites.values().stream()
                    .filter(x -> id.equals(Json.str(x, "listingServerId"))).findFirst().orElse(null);
            if (f == null) {
                f = obj("id", newId(), "listingServerId", id, "createdAt", now());
                u.favourites.put(Json.str(f, "id"), f);
            }
            out.add(withListing(f, id));
        }
        return out;
    }

    synchronized void deleteFavourite(User u, String favouriteId) {
        if (u.favourites.remove(favouriteId) == null) throw new ApiError(404, "No favourite " + favouriteId);
    }

    private JsonObject withListing(JsonObject favourite, String listingId) {
        JsonObject out = favourite.deepCopy();
        out.add("listing", listings.get(listingId).summary().deepCopy());
        return out;
    }

    synchronized JsonObject savedJobs(User u) {
        return obj("accountId", u.id, "jobs", List.copyOf(u.savedJobs));
    }

    synchronized JsonObject saveJob(User u, String jobId) {
        if (blank(jobId)) throw new ApiError(400, "jobId is required");
        if (listingByAnyId(jobId) == null) throw new ApiError(404, "Unknown job " + jobId);
        u.savedJobs.add(jobId);
        return savedJobs(u);
    }

    synchronized JsonObject unsaveJob(User u, String jobId) {
        if (blank(jobId)) throw new ApiError(400, "jobId is required");
        if (!u.savedJobs.remove(jobId)) throw new ApiError(404, "Job " + jobId + " is not saved");
        return savedJobs(u);
    }

    Listing listingByAnyId(String id) {
        Listing l = listings.get(id);
        return l != null ? l : listings.values().stream().filter(x -> id.equals(x.harmonisedId())).findFirst().orElse(null);
    }

    // ---- alerts and installations ----

    synchronized List<JsonObject> jobAgents(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : alerts.values()) {
            if (!u.email.equalsIgnoreCase(String.valueOf(Json.str(a, "email")))) continue;
            JsonObject copy = a.deepCopy();
            copy.addProperty("matchingListings", search(alertCriteria(a)).size());
            out.add(copy);
        }
        return out;
    }

    private Criteria alertCriteria(JsonObject a) {
        String rangeMin = Json.str(a, "rangeMin"), rangeMax = Json.str(a, "rangeMax");
        return new Criteria(terms(Json.str(a, "keywords")), rangeMin == null ? 0 : Double.parseDouble(rangeMin),
                rangeMax == null ? 0 : Double.parseDouble(rangeMax),
                Set.copyOf(Json.strings(Json.array(a, "categoryIds"))), Set.copyOf(Json.strings(Json.array(a, "locationIds"))));
    }

    /** A new e-mail alert to [email] for the criteria: active at once, or inactive until the address is confirmed. */
    synchronized JsonObject createAlert(String email, boolean active, String name, Criteria c) {
        if (blank(email) || !email.contains("@")) throw new ApiError(400, "A valid email is required");
        String id = "ja-" + newId();
        while (alerts.containsKey(id)) id = "ja-" + newId(); // the seeded job agents hold ids of this form
        JsonObject a = obj("id", id, "email", email.trim().toLowerCase(Locale.ROOT), "name", name, "active", active);
        putCriteria(a, c);
        alerts.put(Json.str(a, "id"), a);
        JsonObject copy = a.deepCopy();
        copy.addProperty("matchingListings", search(c).size());
        return copy;
    }

    /** Gives an alert new criteria, a new name when one is sent, and the locale it was sent in. */
    synchronized JsonObject updateAlert(String id, String name, Criteria c, String locale) {
        JsonObject a = alerts.get(id);
        if (a == null) throw new ApiError(404, "No job alert " + id);
        if (!blank(name)) a.addProperty("name", name);
        if (!blank(locale)) a.addProperty("locale", locale);
        putCriteria(a, c);
        return obj("alertId", id, "matchingListings", search(alertCriteria(a)).size());
    }

    private static void putCriteria(JsonObject a, Criteria c) {
        a.addProperty("keywords", String.join(" ", c.keywords()));
        a.addProperty("rangeMin", c.rangeMin());
        a.addProperty("rangeMax", c.rangeMax());
        a.add("categoryIds", Json.tree(List.copyOf(c.categories())));
        a.add("locationIds", Json.tree(List.copyOf(c.locations())));
    }

    synchronized void deleteJobAgent(User u, String id) {
        JsonObject a = id == null ? null : alerts.get(id);
        if (a == null || !u.email.equalsIgnoreCase(String.valueOf(Json.str(a, "email")))) {
            throw new ApiError(404, "No job agent " + id);
        }
        alerts.remove(id);
    }

    synchronized void deleteAlert(String id) {
        if (alerts.remove(id) == null) throw new ApiError(404, "No job alert " + id);
    }

    synchronized JsonObject touchAlert(String installationId, String alertId) {
        if (blank(installationId) || blank(alertId)) throw new ApiError(400, "installationId and alertId are required");
        if (!installations.containsKey(installationId)) throw new ApiError(404, "Unknown installation " + installationId);
        JsonObject a = alerts.get(alertId);
        if (a == null) throw new ApiError(404, "No job alert " + alertId);
        a.addProperty("installationId", installationId);
        a.addProperty("lastUserInteraction", now());
        return obj("alertId", alertId, "lastUserInteraction", Json.str(a, "lastUserInteraction"));
    }

    synchronized JsonObject upsertInstallation(String installationId, String appName, String token, String platform) {
        if (blank(installationId) || blank(token)) throw new ApiError(400, "installationId and token are required");
        boolean created = !installations.containsKey(installationId);
        installations.put(installationId, obj("installationId", installationId, "appName", appName,
                "token", token, "platform", platform, "updatedAt", now()));
        return obj("installationId", installationId, "created", created);
    }

    // ---- attachments ----

    synchronized JsonObject addAttachment(User u, String name, String type, String contentType, byte[] data, String baseUrl) {
        if (blank(type)) throw new ApiError(400, "type is required");
        if (data.length == 0) throw new ApiError(400, "The uploaded file is empty");
        String id = newId();
        Attachment a = new Attachment(id, blank(name) ? "attachment-" + id : name, type,
                blank(contentType) ? "application/octet-stream" : contentType, data, now());
        u.attachments.put(id, a);
        return attachmentJson(a, baseUrl);
    }

    synchronized List<JsonObject> attachments(User u, String baseUrl) {
        return u.attachments.values().stream().map(a -> attachmentJson(a, baseUrl)).toList();
    }

    synchronized Attachment attachment(User u, String id) {
        Attachment a = u.attachments.get(id);
        if (a == null) throw new ApiError(404, "No attachment " + id);
        return a;
    }

    synchronized void deleteAttachment(User u, String id) {
        if (u.attachments.remove(id) == null) throw new ApiError(404, "No attachment " + id);
    }

    private static JsonObject attachmentJson(Attachment a, String baseUrl) {
        return obj("id", a.id(), "name", a.name(), "type", a.type(), "contentType", a.contentType(),
                "size", a.data().length, "uploadedAt", a.uploadedAt(), "url", baseUrl + "attachments/" + a.id() + "/get");
    }

    // ---- listings: search, count, filters, questions, apply, recommendations, skills ----

    Listing listing(String id) {
        Listing l = listings.get(id);
        if (l == null) throw new ApiError(404, "No listing " + id);
        return l;
    }

    /** Matching listings with their relevance score, in catalogue order. */
    synchronized Map<Listing, Integer> search(Criteria c) {
        Map<Listing, Integer> out = new LinkedHashMap<>();
        for (Listing l : listings.values()) {
            if (!c.categories().isEmpty() && c.categories().stream().noneMatch(x -> matchesId(x, l.categoryId(), categories.get(l.categoryId())))) continue;
            if (!c.locations().isEmpty()) {
                double d = c.locations().stream().map(this::findLocation).filter(x -> x != null)
                        .mapToDouble(x -> distanceKm(x, locations.get(l.locationId()))).min().orElse(Double.MAX_VALUE);
                if (d > Math.max(c.rangeMax(), 0) + 0.001 || d < c.rangeMin()) continue;
            }
            int score = 0;
            for (String k : c.keywords()) {
                int hits = 3 * count(l.title(), k) + count(l.companyName() + " " + l.description() + " " + String.join(" ", l.skills()), k);
                score = hits == 0 || score < 0 ? -1 : score + hits; // every keyword must occur
            }
            if (score >= 0) out.put(l, score);
        }
        return out;
    }

    synchronized JsonObject searchPage(Criteria c, String sortKey, String sortOrder, int offset, int limit) {
        Map<Listing, Integer> hits = search(c);
        Comparator<Listing> cmp = "date".equalsIgnoreCase(sortKey)
                ? Comparator.comparing(Listing::postedDate)
                : Comparator.<Listing>comparingInt(hits::get).thenComparing(Listing::postedDate);
        if (!"asc".equalsIgnoreCase(sortOrder)) cmp = cmp.reversed();
        List<JsonObject> page = hits.keySet().stream().sorted(cmp).skip(offset).limit(limit).map(l -> {
            JsonObject o = l.summary().deepCopy();
            o.addProperty("score", hits.get(l));
            return o;
        }).toList();
        return obj("listings", Json.arr(page), "total", hits.size(), "offset", offset, "limit", limit,
                "sortKey", sortKey, "sortOrder", sortOrder);
    }

    synchronized JsonObject filters() {
        Map<String, Long> byCategory = listings.values().stream().collect(Collectors.groupingBy(Listing::categoryId, Collectors.counting()));
        Map<String, Long> byLocation = listings.values().stream().collect(Collectors.groupingBy(Listing::locationId, Collectors.counting()));
        List<JsonObject> cats = categories.entrySet().stream()
                .map(e -> obj("id", e.getKey(), "name", e.getValue(), "count", byCategory.getOrDefault(e.getKey(), 0L))).toList();
        List<JsonObject> locs = locations.values().stream()
                .map(l -> obj("id", l.id(), "name", l.name(), "count", byLocation.getOrDefault(l.id(), 0L))).toList();
        return obj("categories", Json.arr(cats), "locations", Json.arr(locs), "total", listings.size());
    }

    synchronized JsonObject apply(User u, String listingId, JsonObject body) {
        Listing l = listing(listingId);
        if (u.applications.containsKey(listingId)) throw new ApiError(409, "Already applied to listing " + listingId);
        List<String> attachmentIds = new ArrayList<>();
        for (JsonElement e : Json.array(body, "attachments")) {
            String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "id", "attachmentId", "serverId") : e.getAsString();
            if (id == null || !u.attachments.containsKey(id)) throw new ApiError(400, "Unknown attachment " + id);
            attachmentIds.add(id);
        }
        Map<String, String> answers = new HashMap<>();
        for (JsonElement e : Json.array(body, "screeningAnswers", "answers", "screeningAnswerList")) {
            JsonObject a = e.getAsJsonObject();
            answers.put(Json.str(a, "questionId", "id"), Json.str(a, "answerId", "optionId", "value", "answer", "text"));
        }
        for (JsonElement e : l.questions()) {
            JsonObject q = e.getAsJsonObject();
            String qid = Json.str(q, "id");
            String answer = answers.get(qid);
            boolean required = q.has("required") && q.get("required").getAsBoolean();
            if (blank(answer)) {
                if (required) throw new ApiError(400, "Question " + qid + " must be answered");
                continue;
            }
            String type = Json.str(q, "type");
            if ("boolean".equals(type) && !answer.equals("true") && !answer.equals("false")) {
                throw new ApiError(400, "Question " + qid + " takes true or false");
            }
            if ("choice".equals(type) && Json.array(q, "options").asList().stream()
                    .noneMatch(o -> answer.equals(Json.str(o.getAsJsonObject(), "id")))) {
                throw new ApiError(400, "Question " + qid + " has no option " + answer);
            }
        }
        JsonObject application = obj("applicationId", newId(), "listingId", l.id(), "status", "SUBMITTED",
                "coverLetter", Json.str(body, "coverLetter", "coverLetterContent"), "attachmentIds", attachmentIds,
                "answers", answers, "appliedAt", now());
        u.applications.put(l.id(), application);
        return application;
    }

    synchronized List<JsonObject> recommendForListing(String listingId, int limit, String userId, Set<String> exclude) {
        Listing base = listing(listingId);
        User u = userId == null ? null : usersById.get(userId);
        Set<String> skip = new LinkedHashSet<>(exclude);
        skip.add(base.id());
        if (u != null) skip.addAll(u.applications.keySet());
        return rank(l -> (l.categoryId().equals(base.categoryId()) ? 2 : 0) + (l.locationId().equals(base.locationId()) ? 1 : 0)
                + (int) l.skills().stream().filter(base.skills()::contains).count(), skip, limit, false);
    }

    /** Ranks by what the user saved, favoured, applied to and put into work preferences; newest first without history. */
    synchronized List<JsonObject> recommendForUser(User u, int limit, Set<String> exclude) {
        List<Listing> history = new ArrayList<>();
        u.favourites.values().forEach(f -> history.add(listings.get(Json.str(f, "listingServerId"))));
        u.savedJobs.forEach(id -> history.add(listingByAnyId(id)));
        u.applications.keySet().forEach(id -> history.add(listings.get(id)));
        history.removeIf(l -> l == null);
        Set<String> skip = new LinkedHashSet<>(exclude);
        history.forEach(l -> skip.add(l.id()));
        return rank(l -> {
            int s = 0;
            for (Listing h : history) {
                s += (h.categoryId().equals(l.categoryId()) ? 2 : 0) + (h.locationId().equals(l.locationId()) ? 1 : 0);
            }
            for (String t : u.jobTitles.values()) s += count(l.title(), t) > 0 ? 3 : 0;
            for (String loc : u.jobLocations.values()) s += matchesId(loc, l.locationId(), locations.get(l.locationId()).name()) ? 2 : 0;
            return s;
        }, skip, limit, history.isEmpty() && u.jobTitles.isEmpty() && u.jobLocations.isEmpty());
    }

    private List<JsonObject> rank(java.util.function.ToIntFunction<Listing> score, Set<String> skip, int limit, boolean keepZero) {
        return listings.values().stream().filter(l -> !skip.contains(l.id()) && !skip.contains(l.harmonisedId()))
                .filter(l -> keepZero || score.applyAsInt(l) > 0)
                .sorted(Comparator.<Listing>comparingInt(score).thenComparing(Listing::postedDate).reversed())
                .limit(limit <= 0 ? 10 : limit).map(l -> l.summary().deepCopy()).toList();
    }

    /** Skills of the listings whose title fits, most frequent first; accuracy is the minimum share in percent. */
    synchronized List<String> skillsForTitle(String title, int limit, int accuracy, boolean exactOnly) {
        if (blank(title)) throw new ApiError(400, "title is required");
        List<String> words = terms(title);
        List<Listing> fits = listings.values().stream().filter(l -> exactOnly ? l.title().equalsIgnoreCase(title.trim())
                : words.stream().allMatch(w -> count(l.title(), w) > 0)).toList();
        Map<String, Long> freq = fits.stream().flatMap(l -> l.skills().stream())
                .collect(Collectors.groupingBy(s -> s, LinkedHashMap::new, Collectors.counting()));
        return freq.entrySet().stream().filter(e -> e.getValue() * 100 >= (long) accuracy * fits.size())
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(limit <= 0 ? Long.MAX_VALUE : limit).map(Map.Entry::getKey).toList();
    }

    // ---- registration, social login, session settings, answers, companies, skills, tags, suggestions ----

    synchronized JsonObject register(String email, String firstName, String lastName, String flow) {
        if (blank(email) || !email.contains("@")) throw new ApiError(400, "A valid email is required");
        if (blank(firstName) || blank(lastName)) throw new ApiError(400, "firstName and lastName are required");
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (usersByEmail.containsKey(key)) throw new ApiError(409, "An account exists for " + key);
        User u = new User("u" + newId(), key, ""); // no password: the login link of the flow signs in
        u.firstName = firstName.trim();
        u.lastName = lastName.trim();
        usersById.put(u.id, u);
        usersByEmail.put(key, u);
        loginFlowEmails.add(key);
        return profile(u);
    }

    /** The sign-in provider isn't rebuilt: its token is taken as naming the account, an e-mail address or an id. */
    synchronized JsonObject socialLogin(String provider, String token) {
        String p = provider == null ? "" : provider.trim().toLowerCase(Locale.ROOT);
        if (!Set.of("google", "facebook").contains(p)) throw new OAuthError("invalid_request", "Unknown provider " + provider);
        if (blank(token)) throw new OAuthError("invalid_grant", "token is required");
        String email = token.contains("@") ? token.trim().toLowerCase(Locale.ROOT) : p + "." + token.trim() + "@social.invalid";
        User u = socialUsers.computeIfAbsent(p + ":" + token.trim(), k -> usersByEmail.get(email));
        if (u == null) {
            u = new User("u" + newId(), email, "");
            usersById.put(u.id, u);
            usersByEmail.put(email, u);
            socialUsers.put(p + ":" + token.trim(), u);
        }
        return issueTokens(u);
    }

    synchronized JsonObject sessionSettings(String accessToken, String locale) {
        Token t = accessTokens.get(accessToken);
        return obj("userId", t.userId(), "locale", locale, "expiresIn", Math.max(0, (t.expiresAtMillis() - System.currentTimeMillis()) / 1000));
    }

    synchronized JsonObject saveAnswers(User u, JsonObject body) {
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement e : Json.array(body, "answersWithId")) given.put(Json.str(e.getAsJsonObject(), "questionId"), Json.str(e.getAsJsonObject(), "answerId"));
        for (JsonElement e : Json.array(body, "answersWithText")) given.put(Json.str(e.getAsJsonObject(), "questionId"), Json.str(e.getAsJsonObject(), "text"));
        for (JsonElement e : Json.array(body, "answersWithBoolean")) given.put(Json.str(e.getAsJsonObject(), "questionId"), Json.str(e.getAsJsonObject(), "value"));
        if (given.isEmpty()) throw new ApiError(400, "No answers were sent");
        Set<String> known = listings.values().stream().flatMap(l -> l.questions().asList().stream())
                .map(q -> Json.str(q.getAsJsonObject(), "id")).collect(Collectors.toSet());
        for (Map.Entry<String, String> a : given.entrySet()) {
            if (!known.contains(a.getKey())) throw new ApiError(400, "Unknown question " + a.getKey());
            if (blank(a.getValue())) throw new ApiError(400, "Question " + a.getKey() + " has no answer");
        }
        u.answers.putAll(given);
        return obj("saved", given.size(), "answers", u.answers);
    }

    synchronized JsonObject companies() {
        Map<String, Long> counts = listings.values().stream()
                .collect(Collectors.groupingBy(Listing::companyName, TreeMap::new, Collectors.counting()));
        return obj("companies", Json.arr(counts.entrySet().stream().map(e -> obj("name", e.getKey(), "listings", e.getValue())).toList()));
    }

    synchronized JsonObject newest(int offset, int limit) {
        List<JsonObject> page = listings.values().stream().sorted(Comparator.comparing(Listing::postedDate).reversed())
                .skip(offset).limit(limit).map(l -> l.summary().deepCopy()).toList();
        return obj("listings", Json.arr(page), "total", listings.size(), "offset", offset);
    }

    synchronized JsonObject jobDetails(String id) {
        Listing l = listingByAnyId(id);
        if (l == null) throw new ApiError(404, "No listing " + id);
        return obj("id", l.id(), "title", l.title(), "companyName", l.companyName(), "location", locations.get(l.locationId()).name(),
                "description", l.description(), "skills", l.skills());
    }

    /** Every skill the listings ask for, by id, with how many listings ask for it. */
    private Map<String, JsonObject> skills() {
        Map<String, JsonObject> out = new TreeMap<>();
        for (Listing l : listings.values()) {
            for (String s : l.skills()) {
                JsonObject tag = out.computeIfAbsent(slug(s), k -> obj("id", k, "name", s, "count", 0));
                tag.addProperty("count", tag.get("count").getAsInt() + 1);
            }
        }
        return out;
    }

    synchronized JsonObject tags(String type) {
        return switch (type) {
            case "categories", "locations" -> obj("tags", filters().get(type));
            case "skills" -> obj("tags", Json.arr(new ArrayList<>(skills().values())));
            default -> throw new ApiError(404, "No item type " + type);
        };
    }

    synchronized JsonObject skill(String id) {
        JsonObject tag = skills().get(id);
        if (tag == null) throw new ApiError(404, "No skill " + id);
        return obj("tags", Json.arr(List.of(tag)));
    }

    synchronized List<String> titlesForSkills(Set<String> wanted) {
        if (wanted.isEmpty()) throw new ApiError(400, "skills is required");
        return listings.values().stream().filter(l -> wanted.stream().allMatch(w -> l.skills().stream().anyMatch(w::equalsIgnoreCase)))
                .map(Listing::title).distinct().sorted().toList();
    }

    /** Suggestions of the given types whose names hold [input], at most ten. */
    synchronized JsonObject suggestions(String input, Set<String> types) {
        if (blank(input)) throw new ApiError(400, "input is required");
        if (types.isEmpty()) throw new ApiError(400, "types is required");
        List<JsonObject> all = new ArrayList<>();
        for (String type : types) {
            switch (type) {
                case "jobtitle" -> listings.values().stream().map(Listing::title).distinct().forEach(t -> all.add(obj("id", slug(t), "name", t, "type", type)));
                case "company" -> listings.values().stream().map(Listing::companyName).distinct().forEach(t -> all.add(obj("id", slug(t), "name", t, "type", type)));
                case "location" -> locations.values().forEach(l -> all.add(obj("id", l.id(), "name", l.name(), "type", type)));
                case "category" -> categories.forEach((id, name) -> all.add(obj("id", id, "name", name, "type", type)));
                case "skill" -> skills().values().forEach(t -> all.add(obj("id", Json.str(t, "id"), "name", Json.str(t, "name"), "type", type)));
                default -> throw new ApiError(400, "Unknown type " + type);
            }
        }
        String in = input.trim().toLowerCase(Locale.ROOT);
        return obj("suggestions", Json.arr(all.stream().filter(o -> Json.str(o, "name").toLowerCase(Locale.ROOT).contains(in)).limit(10).toList()));
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    // ---- helpers ----

    private Location findLocation(String idOrName) {
        Location l = locations.get(idOrName);
        return l != null ? l : locations.values().stream().filter(x -> x.name().equalsIgnoreCase(idOrName)).findFirst().orElse(null);
    }

    private static boolean matchesId(String wanted, String id, String name) {
        return wanted.equalsIgnoreCase(id) || wanted.equalsIgnoreCase(name);
    }

    static double distanceKm(Location a, Location b) {
        double dLat = Math.toRadians(b.lat() - a.lat());
        double dLon = Math.toRadians(b.lon() - a.lon());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat())) * Math.cos(Math.toRadians(b.lat())) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static List<String> terms(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String t : s.toLowerCase(Locale.ROOT).split("[\\s,]+")) if (!t.isEmpty()) out.add(t);
        return out;
    }

    private static int count(String text, String term) {
        String t = text.toLowerCase(Locale.ROOT);
        String k = term.toLowerCase(Locale.ROOT);
        int n = 0;
        for (int i = t.indexOf(k); i >= 0; i = t.indexOf(k, i + k.length())) n++;
        return n;
    }

    static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    static Set<String> split(Collection<String> values) {
        Set<String> out = new LinkedHashSet<>();
        for (String v : values) for (String p : v.split("[,;]")) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String hash(String email, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((email + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** OAuth endpoints answer errors as {"error":..., "error_description":...} with status 400. */
    static final class OAuthError extends ApiError {
        final String code;

        OAuthError(String code, String description) {
            super(400, description);
            this.code = code;
        }
    }
}
