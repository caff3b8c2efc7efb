// Stand-in for the job-board API server, which can't be had here: a small in-memory HTTP server on 127.0.0.1.
//
// Choices made where the app's request class is missing (the missing request/response classes must match):
// - Login (LoginRequest): POST oauth/token; fields username and password (flow and grant_type=password may be
//   sent too and are ignored), form-urlencoded or JSON. A user is created on its first login; later logins must
//   give the same password. Request bodies are read as JSON when they start with '{', else as form fields.
// - Refresh (SCRefreshOAuthTokensRequest): POST oauth/refresh with refresh_token (or refreshToken; fromMagicLink
//   is ignored); oauth/token with grant_type=refresh_token does the same. Each refresh token works once.
//   Both answer {"access_token","refresh_token","token_type":"Bearer","expires_in":3600,"user_id"};
//   errors are status 400 {"error":"invalid_request"|"invalid_grant","error_description"}.
// - Search (SCBaseSearchRequest / SearchPageRequest): GET search with keywords, rangeMin, rangeMax (km around
//   the locations), categories, locations (ids or names; repeated or comma-separated), offset, limit (50),
//   sortKey (relevance|date), sortOrder (asc|desc), mainSectionOnly and locale (both accepted, no effect).
//   listings/count takes the same criteria parameters.
// - Answer shapes: REST endpoints answer {"code","description","data","error"}; favorites/list answers
//   {"code","description","favourites":[...]}; the PNS alert endpoints and oauth/triggerLoginFlow answer
//   {"data":{...}} or {"errors":[{"message"}]}; graphql answers {"data":{...}} (+ "errors"), keyed by the
//   fields the query names (so the profile queries come back under data.profile, language search under
//   data.languages).
// - The seeded job agents in listings.json belong to whoever logs in with the e-mail they name.
// - E-mail alerts: POST jobagents takes the criteria in the query, name and email in the body, and keeps
//   the alert inactive (until the address is confirmed); POST jobagents/active takes criteria and name in a JSON body
//   and makes an active alert for the signed-in user; POST alerts/job/{id}/update takes criteria as jobagents does.
// - Social login: POST oauth/social with provider (google|facebook) and token; the provider isn't rebuilt,
//   so the token is taken as naming the account. Registration (POST users/register) makes an account without a
//   password and records a login link for it, as oauth/triggerLoginFlow does.
package apiserver;

import static apiserver.Json.obj;

import apiserver.Json.ApiError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private enum Style { REST, MUTATION, OAUTH, GRAPHQL }

    private record Reply(int status, byte[] body, String contentType, Map<String, String> headers) { }

    private interface Handler {
        Reply handle(Call c);
    }

    private record Route(String method, Pattern pattern, boolean auth, Style style, Handler handler) { }

    private record Call(HttpExchange exchange, Matcher path, Map<String, List<String>> query, byte[] body, Store.User user) {
        String path(int group) {
            return path.group(group);
        }

        JsonObject json() {
            return Json.body(body);
        }

        /** First value among the names, looked up in the body (JSON or form) and then in the query. */
        String field(String... names) {
            String v = body.length == 0 ? null : Json.str(json(), names);
            return v != null ? v : param(names);
        }

        String param(String... names) {
            for (String n : names) if (query.containsKey(n)) return query.get(n).get(0);
            return null;
        }

        List<String> params(String... names) {
            List<String> out = new ArrayList<>();
            for (String n : names) out.addAll(query.getOrDefault(n, List.of()));
            return out;
        }

        int intParam(int fallback, String... names) {
            String v = param(names);
            try {
                return Store.blank(v) ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, names[0] + " must be an integer");
            }
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Store store;
    private final GraphQl graphQl;
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(int port) throws IOException {
        try (InputStream seed = ApiServer.class.getResourceAsStream("listings.json")) {
            if (seed == null) throw new IOException("listings.json is not on the class path next to ApiServer");
            store = new Store(seed);
        }
        graphQl = new GraphQl(store);
        defineRoutes();
        defineWebRoutes();
        defineResultListRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Invalidates every access token issued so far; refresh tokens stay valid. */
    public void expireTokens() {
        store.expireAccessTokens();
    }

    /** The e-mail addresses that oauth/triggerLoginFlow was asked to send a login link to, oldest first. */
    public List<String> loginFlowEmails() {
        return store.loginFlowEmails();
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routes ----

    private void route(String method, String path, boolean auth, Style style, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "([^/]+)")), auth, style, h));
    }

    private void defineRoutes() {
        route("POST", "oauth/token", false, Style.OAUTH, c -> "refresh_token".equals(c.field("grant_type"))
                ? json(200, store.refresh(c.field("refresh_token", "refreshToken")))
                : json(200, store.login(c.field("username", "email"), c.field("password"))));
        route("POST", "oauth/refresh", false, Style.OAUTH, c -> json(200, store.refresh(c.field("refresh_token", "refreshToken"))));
        route("POST", "oauth/triggerLoginFlow", false, Style.MUTATION, c -> {
            String email = c.field("email");
            if (email != null && !email.contains("@") && email.contains("%40")) email = Json.decode(email); // sent encoded twice
            store.recordLoginFlow(email);
            return mutation(obj("success", true, "email", email));
        });
        route("POST", "users/status", false, Style.REST, c -> ok(store.status(c.field("email"))));
        route("POST", "users/activate", true, Style.REST, c -> ok(store.activate(c.user(), c.field("secretHash"))));
        route("GET", "users/profile", true, Style.REST, c -> ok(store.profile(c.user())));
        route("PUT", "users/profile", true, Style.REST, c -> ok(store.updateProfile(c.user(), c.field("firstName"), c.field("lastName"))));

        route("GET", "savedjobs/web", true, Style.REST, c -> ok(store.savedJobs(c.user())));
        route("PUT", "savedjobs/web", true, Style.REST, c -> ok(store.saveJob(c.user(), c.param("jobId"))));
        route("DELETE", "savedjobs/web", true, Style.REST, c -> ok(store.unsaveJob(c.user(), c.param("jobId"))));
        route("GET", "favorites/list", true, Style.REST, c -> {
            JsonObject o = Json.envelope(200, "OK", null, null);
            o.remove("data");
            o.add("favourites", Json.arr(store.favourites(c.user())));
            return json(200, o);
        });
        route("POST", "favorites/create", true, Style.REST, c ->
                ok(obj("favourites", Json.arr(store.addFavourites(c.user(), new ArrayList<>(Store.split(c.params("ids"))))))));
        route("POST", "favorites/{id}/delete", true, Style.REST, c -> {
            store.deleteFavourite(c.user(), c.path(1));
            return ok(obj("id", c.path(1), "deleted", true));
        });

        route("GET", "jobagents", true, Style.REST, c -> ok(obj("jobAgents", Json.arr(store.jobAgents(c.user())))));
        route("DELETE", "jobagents", true, Style.REST, c -> {
            store.deleteJobAgent(c.user(), c.param("jobAgentId"));
            return ok(obj("id", c.param("jobAgentId"), "deleted", true));
        });
        route("POST", "alerts/job/updateLastUserInteraction", false, Style.MUTATION,
                c -> mutation(store.touchAlert(c.field("installationId"), c.field("alertId", "jobAlertId"))));
        route("POST", "alerts/job/{id}/delete", false, Style.MUTATION, c -> {
            store.deleteAlert(c.path(1));
            return mutation(obj("success", true, "alertId", c.path(1)));
        });
        route("POST", "installation/createOrUpdate", false, Style.REST, c -> ok(store.upsertInstallation(
                c.field("installationId", "id"), c.field("appName"), c.field("token"), c.field("platform"))));

        route("POST", "attachments/upload", true, Style.REST, this::upload);
        route("GET", "attachments/list", true, Style.REST, c -> ok(obj("attachments", Json.arr(store.attachments(c.user(), baseUrl())))));
        route("GET", "attachments/{id}/get", true, Style.REST, c -> {
            Store.Attachment a = store.attachment(c.user(), c.path(1));
            return new Reply(200, a.data(), a.contentType(),
                    Map.of("Content-Disposition", "attachment; filename=\"" + a.name().replace("\"", "") + "\""));
        });
        route("DELETE", "attachments/{id}", true, Style.REST, c -> {
            store.deleteAttachment(c.user(), c.path(1));
            return ok(obj("id", c.path(1), "deleted", true));
        });

        route("GET", "search", false, Style.REST, c -> {
            int limit = c.intParam(50, "limit");
            if (limit < 1 || limit > 100) throw new ApiError(400, "limit must be between 1 and 100");
            int offset = c.intParam(0, "offset");
            if (offset < 0) throw new ApiError(400, "offset must not be negative");
            String sortKey = c.param("sortKey", "sort");
            return ok(store.searchPage(criteria(c), Store.blank(sortKey) ? "relevance" : sortKey,
                    c.param("sortOrder", "order"), offset, limit));
        });
        route("GET", "listings/count", false, Style.REST, c -> ok(obj("count", store.search(criteria(c)).size())));
        route("GET", "filters", false, Style.REST, c -> ok(store.filters()));
        route("GET", "listings/{id}", false, Style.REST, c -> ok(store.listing(c.path(1)).summary().deepCopy()));
        route("GET", "listings/{id}/questions", false, Style.REST, c ->
                ok(obj("listingId", c.path(1), "questions", store.listing(c.path(1)).questions().deepCopy())));
        route("POST", "listings/{id}/apply", true, Style.REST, c -> ok(store.apply(c.user(), c.path(1), c.json())));
        route("GET", "translate/{id}", false, Style.REST, c -> ok(Json.tree(store.listing(c.path(1)).harmonisedId())));
        route("GET", "recommendations/listing/{id}", true, Style.REST, c -> {
            String userId = c.param("userId");
            if (!Store.blank(userId) && !userId.equals(c.user().id)) throw new ApiError(403, "userId does not match the token");
            return ok(obj("listings", Json.arr(store.recommendForListing(c.path(1), c.intParam(10, "limit"),
                    Store.blank(userId) ? null : userId, Store.split(c.params("exclude"))))));
        });
        route("GET", "recommendations/user/{id}", true, Style.REST, c -> {
            if (!c.path(1).equals(c.user().id)) throw new ApiError(403, "userId does not match the token");
            return ok(obj("listings", Json.arr(store.recommendForUser(c.user(), c.intParam(10, "limit"),
                    Store.split(c.params("exclude"))))));
        });
        route("GET", "skills/jdToSkill", true, Style.REST, c -> ok(Json.tree(store.skillsForTitle(c.param("title"),
                c.intParam(0, "limit"), c.intParam(0, "accuracy"), "true".equalsIgnoreCase(c.param("exactMatchOnly"))))));

        route("POST", "graphql", true, Style.GRAPHQL, c -> {
            String query = c.field("query");
            if (Store.blank(query)) throw new GraphQl.SyntaxError("The body has no query");
            return json(200, graphQl.execute(c.user(), query));
        });

        // E-mail alerts (inactive until confirmed, or active for the signed-in user) and alert updates
        route("POST", "jobagents", false, Style.REST, c -> ok(obj("jobAgents", Json.arr(List.of(
                store.createAlert(c.field("email"), false, c.field("name"), criteria(c)))))));
        route("POST", "jobagents/active", true, Style.REST, c -> {
            JsonObject b = c.json();
            Store.Criteria criteria = new Store.Criteria(Store.terms(Json.str(b, "keywords")), number(Json.str(b, "rangeMin")),
                    number(Json.str(b, "rangeMax")), Store.split(Json.strings(Json.array(b, "categoryIds"))),
                    Store.split(Json.strings(Json.array(b, "locationIds"))));
            return ok(obj("jobAgents", Json.arr(List.of(store.createAlert(c.user().email, true, Json.str(b, "name"), criteria)))));
        });
        route("POST", "alerts/job/{id}/update", false, Style.MUTATION,
                c -> mutation(store.updateAlert(c.path(1), c.field("name"), criteria(c), c.param("locale"))));
        // Registration, social login, session settings, screening answers, companies, locations, newest
        // listings, job details, tags by type, skills, suggestions and the version (PNS host)
        route("POST", "users/register", false, Style.REST, c -> ok(store.register(c.field("email"), c.field("firstName"),
                c.field("lastName"), c.field("flow"))));
        route("POST", "oauth/social", false, Style.OAUTH, c -> json(200, store.socialLogin(c.field("provider"), c.field("token"))));
        route("GET", "session/settings", true, Style.REST, c -> ok(store.sessionSettings(
                bearer(c.exchange().getRequestHeaders().getFirst("Authorization")), c.param("locale"))));
        route("POST", "listings/answers", true, Style.REST, c -> ok(store.saveAnswers(c.user(), c.json())));
        route("GET", "companies", false, Style.REST, c -> ok(store.companies()));
        route("GET", "locations", false, Style.REST, c -> ok(obj("locations", store.filters().get("locations"))));
        route("GET", "listings", false, Style.REST, c -> ok(store.newest(Math.max(0, c.intParam(0, "offset")), c.intParam(20, "limit"))));
        route("GET", "jobs/{id}", false, Style.REST, c -> ok(store.jobDetails(c.path(1))));
        route("GET", "tags/{id}", false, Style.REST, c -> ok(store.tags(c.path(1))));
        route("GET", "skills/skillToJd", true, Style.REST, c -> ok(Json.tree(store.titlesForSkills(Store.split(c.params("skills"))))));
        route("GET", "skills", false, Style.REST, c -> ok(store.suggestions(c.param("name"), java.util.Set.of("skill"))));
        route("GET", "skills/{id}", false, Style.REST, c -> ok(store.skill(c.path(1))));
        route("GET", "autocomplete", false, Style.REST, c -> ok(store.suggestions(c.param("input"), Store.split(c.params("types")))));
        route("GET", "version", false, Style.REST, c -> ok(obj("apiVersion", "1", "serverTime", Store.now())));
        // Web-view log batches (WebLogsUploader): a JSON array of events, kept with the client token,
        // source and SDK version they came with; a batch without a client token is refused.
        route("POST", "api/v2/logs", false, Style.REST, c -> {
            String token = c.exchange().getRequestHeaders().getFirst("DD-API-KEY");
            if (Store.blank(token)) throw new ApiError(403, "The client token is missing");
            com.google.gson.JsonArray events;
            try {
                events = com.google.gson.JsonParser.parseString(new String(c.body(), StandardCharsets.UTF_8)).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new ApiError(400, "The body is not a JSON array of events");
            }
            logBatches.add(new LogBatch(token, c.param("ddsource"),
                    c.exchange().getRequestHeaders().getFirst("DD-EVP-ORIGIN-VERSION"), events));
            return json(202, obj("accepted", events.size()));
        });
    }

    // The job ad page the app's web view loads, made from the listing (by id or harmonised id); the page
    // talks to the app through window.WebViewBridge.postMessage({"eventName", "data"}). partialView=true shows the
    // description alone; without consentGiven=true the page asks for consent; source=mobile-app leaves out the
    // site's header. The legacy session's logout (oauth/logout) is recorded with the page it was made for.
    private void defineWebRoutes() {
        route("GET", "job-ad/{id}", false, Style.REST, c -> {
            Store.Listing l = store.listingByAnyId(c.path(1));
            if (l == null) throw new ApiError(404, "No listing " + c.path(1));
            boolean partial = "true".equals(c.param("partialView"));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"" + esc(c.param("locale")) + "\"><head><title>")
                    .append(esc(l.title())).append("</title><script>function send(e, d) { window.WebViewBridge.postMessage("
                            + "JSON.stringify({eventName: e, data: d})); }</script></head>"
                            + "<body onload=\"send('jobAdContentLoaded', {url: location.href})\">");
            if (!"mobile-app".equals(c.param("source"))) html.append("<header>Job board</header>");
            if (!"true".equals(c.param("consentGiven"))) html.append("<div id=\"consent\">May we use cookies?</div>");
            if (!partial) html.append("<h1>").append(esc(l.title())).append("</h1><p>").append(esc(l.companyName())).append("</p>");
            html.append("<div id=\"description\">").append(esc(l.description())).append("</div>");
            if (!partial) {
                String url = Json.str(l.summary(), "url");
                html.append("<button onclick=\"send('jobAdOpenLogin', {})\">Save job</button>")
                        .append("<button onclick=\"send('jobAdOpenJobClicked', {url: '").append(esc(url)).append("'})\">Apply</button>");
            }
            return new Reply(200, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", Map.of());
        });
        route("POST", "oauth/logout", false, Style.OAUTH, c -> {
            logouts.add(String.valueOf(c.field("journeyPoint")));
            return json(200, obj("loggedOut", true));
        });
    }

    private final List<String> logouts = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The pages that the legacy session was logged out for, oldest first. */
    public List<String> logouts() {
        return List.copyOf(logouts);
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    // The result-list page that the search tab loads, "jobs/<what>/in-<where>": the listings that match
    // the keyword within the radius around the place, each reporting its impression and its click, and a login
    // banner, through window.WebViewBridge.postMessage({"eventName", "data"}); without consentGiven=true the page
    // asks for consent.
    private void defineResultListRoutes() {
        route("GET", "jobs/([^/]+)/in-([^/]+)", false, Style.REST, c -> {
            String what = c.path(1), where = c.path(2);
            Map<Store.Listing, Integer> hits = store.search(new Store.Criteria(Store.terms(what), 0,
                    number(c.param("radius")), java.util.Set.of(), java.util.Set.of(where)));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"" + esc(c.param("locale")) + "\"><head><title>")
                    .append(esc(what)).append(" in ").append(esc(where)).append("</title><script>function send(e, d) { "
                            + "window.WebViewBridge.postMessage(JSON.stringify({eventName: e, data: d})); }</script></head><body>");
            if (!"true".equals(c.param("consentGiven"))) html.append("<div id=\"consent\">May we use cookies?</div>");
            html.append("<h1>").append(hits.size()).append(" jobs</h1>");
            StringBuilder seen = new StringBuilder();
            for (Store.Listing l : hits.keySet()) {
                String data = "{jobAdID: '" + esc(l.id()) + "', whatText: '" + esc(what) + "', whereText: '" + esc(where) + "'}";
                html.append("<div class=\"job\" onclick=\"send('resultListJobClick', ").append(data).append(")\"><h2>")
                        .append(esc(l.title())).append("</h2><p>").append(esc(l.companyName())).append("</p></div>");
                seen.append("send('resultListImpression', ").append(data).append(");");
            }
            html.append("<button onclick=\"send('resultListLoginBannerClick', {})\">Log in</button><script>")
                    .append(seen).append("</script></body></html>");
            return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", Map.of());
        });
    }

    // The web-view log batches received, oldest first
    public record LogBatch(String clientToken, String source, String sdkVersion, com.google.gson.JsonArray events) { }

    private final List<LogBatch> logBatches = new java.util.concurrent.CopyOnWriteArrayList<>();

    public List<LogBatch> logBatches() {
        return List.copyOf(logBatches);
    }

    private Store.Criteria criteria(Call c) {
        return new Store.Criteria(Store.terms(c.param("keywords", "keyword", "what")), number(c.param("rangeMin")),
                number(c.param("rangeMax", "radius")), Store.split(c.params("categories", "categoryIds")),
                Store.split(c.params("locations", "locationIds", "where")));
    }

    private static double number(String v) {
        try {
            return Store.blank(v) ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Not a number: " + v);
        }
    }

    private Reply upload(Call c) {
        String contentType = c.exchange().getRequestHeaders().getFirst("Content-Type");
        String type = c.param("type");
        String name = c.param("name", "fileName");
        String fileType = contentType;
        byte[] data = c.body();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            List<Json.Part> parts = Json.multipart(c.body(), contentType);
            Json.Part file = parts.stream().filter(p -> p.fileName() != null).findFirst()
                    .orElse(parts.stream().filter(p -> "file".equals(p.name())).findFirst().orElse(null));
            if (file == null) throw new ApiError(400, "The multipart body has no file part");
            for (Json.Part p : parts) {
                if ("type".equals(p.name()) && Store.blank(type)) type = new String(p.data(), StandardCharsets.UTF_8).trim();
            }
            name = Store.blank(name) ? file.fileName() : name;
            fileType = file.contentType();
            data = file.data();
        } else if (Store.blank(name)) {
            String disposition = c.exchange().getRequestHeaders().getFirst("Content-Disposition");
            name = disposition != null ? Json.headerParam(disposition, "filename")
                    : c.exchange().getRequestHeaders().getFirst("X-File-Name");
        }
        return ok(store.addAttachment(c.user(), name, type, fileType, data, baseUrl()));
    }

    // ---- dispatch and replies ----

    private void dispatch(HttpExchange ex) {
        Reply reply;
        Style style = Style.REST;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod().toUpperCase();
            Route route = null;
            Matcher matcher = null;
            List<String> allowed = new ArrayList<>();
            for (Route r : routes) {
                Matcher m = r.pattern().matcher(path);
                if (!m.matches()) continue;
                allowed.add(r.method());
                if (r.method().equals(method)) {
                    route = r;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                reply = allowed.isEmpty() ? error(Style.REST, 404, "No endpoint " + method + " /" + path)
                        : withHeader(error(Style.REST, 405, "Method " + method + " not allowed"), "Allow", String.join(", ", allowed));
            } else {
                style = route.style();
                byte[] body = ex.getRequestBody().readAllBytes();
                Store.User user = null;
                if (route.auth()) {
                    user = store.userForAccessToken(bearer(ex.getRequestHeaders().getFirst("Authorization")));
                }
                if (route.auth() && user == null) {
                    reply = withHeader(error(style, 401, "Missing, invalid or expired bearer token"),
                            "WWW-Authenticate", "Bearer error=\"invalid_token\"");
                } else {
                    reply = route.handler().handle(new Call(ex, matcher, Json.query(ex.getRequestURI().getRawQuery()), body, user));
                }
            }
        } catch (Store.OAuthError e) {
            reply = json(e.status, obj("error", e.code, "error_description", e.getMessage()));
        } catch (ApiError e) {
            reply = error(style, e.status, e.getMessage());
        } catch (GraphQl.SyntaxError e) {
            reply = error(Style.GRAPHQL, 400, "Syntax error: " + e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = error(style, 500, "Internal error: " + e);
        }
        try {
            reply.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static String bearer(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return header.substring(7).trim();
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8", Map.of());
    }

    private static Reply ok(JsonElement data) {
        return json(200, Json.envelope(200, "OK", data, null));
    }

    private static Reply mutation(JsonElement data) {
        return json(200, obj("data", data));
    }

    private static Reply error(Style style, int status, String message) {
        return switch (style) {
            case REST -> json(status, Json.envelope(status, reason(status), null, message));
            case OAUTH -> json(status, obj("error", status == 401 ? "invalid_token" : "invalid_request", "error_description", message));
            case MUTATION, GRAPHQL -> json(status, obj("errors", List.of(obj("message", message))));
        };
    }

    private static Reply withHeader(Reply r, String name, String value) {
        Map<String, String> headers = new LinkedHashMap<>(r.headers());
        headers.put(name, value);
        return new Reply(r.status(), r.body(), r.contentType(), headers);
    }

    private static String reason(int status) {
        return Map.of(400, "Bad Request", 401, "Unauthorized", 403, "Forbidden", 404, "Not Found", 405, "Method Not Allowed",
                409, "Conflict").getOrDefault(status, status >= 500 ? "Internal Server Error" : "Error");
    }
}
