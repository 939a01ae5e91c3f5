package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server and the web APIs it calls (not the real service): a local
 * HTTP server (the JDK's HttpServer) that computes each answer from a small catalogue (songs,
 * playlists, podcasts, radios, users: JSON files under stubs/server/data, or the folder in the
 * system property stubs.data) and from what earlier calls changed (created playlists, likes,
 * subscriptions, comments, posts). The app reaches it through ApiClient with the system
 * property api.base=http://127.0.0.1:PORT/ ; calls for other hosts arrive as ext/HOST/PATH.
 * API "name" answers {"name": ...}; an unknown API or path answers 404.
 * Start: ApiStandIn.start(port) / stop() from a test, or main [port [dnsPort]] from the command line.
 */
public final class ApiStandIn {
    private final HttpServer server;
    private final String base;
    private final JsonArray songs, playlists, podcasts, radios, users;
    private final JsonObject sysinfo;
    private final Set<String> liked = new LinkedHashSet<>(), subscribedPodcasts = new LinkedHashSet<>(), topics = new LinkedHashSet<>();
    private final JsonArray posts = new JsonArray();
    private final Map<String, JsonArray> comments = new HashMap<>();
    private final Set<String> usedCodes = new LinkedHashSet<>();
    private final java.util.List<String> reports = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private int nextId = 1;

    private ApiStandIn(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/server/data"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        songs = read(data, "songs.json").getAsJsonArray();
        playlists = read(data, "playlists.json").getAsJsonArray();
        podcasts = read(data, "podcasts.json").getAsJsonArray();
        radios = read(data, "radios.json").getAsJsonArray();
        users = read(data, "users.json").getAsJsonArray();
        sysinfo = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("sysinfo.json")), StandardCharsets.UTF_8)
                .replace("{base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    private static JsonElement read(Path data, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    public static ApiStandIn start(int port) throws IOException {
        ApiStandIn standIn = new ApiStandIn(port);
        standIn.server.start();
        return standIn;
    }

    /** The root URL to give ApiClient as api.base. */
    public String baseUrl() {
        return base;
    }

    /** The crash reports and sessions that reached the stand-in (host, then the report as sent), oldest first. */
    public java.util.List<String> reports() {
        synchronized (reports) {
            return new java.util.ArrayList<>(reports);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String playerUrl = new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.data", "stubs/server/data"), "playerurl.txt")),
                StandardCharsets.UTF_8).trim().replace("{base}", api.baseUrl());
        DnsStandIn dns = DnsStandIn.start(args.length > 1 ? Integer.parseInt(args[1]) : 5353, "config.app.example.", playerUrl);
        System.out.println("API stand-in at " + api.baseUrl() + " ; DNS TXT stand-in at 127.0.0.1:" + dns.port());
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
            // crash reporters send their reports gzipped
            String body = readBody("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
            if (body.contains("=") && !body.trim().startsWith("{") && !body.trim().startsWith("[")) {
                q.putAll(params(body));
            }
            answer = path.startsWith("ext/") ? external(path.substring(4), q, body) : api(path, q, body);
        } catch (AuthError e) {
            code = 401;
            answer = e.body;
        } catch (NotFound e) {
            answer = null;
        } catch (RuntimeException e) {
            code = 500;
            answer = error(500, String.valueOf(e));
        }
        if (answer == null) {
            code = 404;
            answer = error(404, "unknown endpoint " + exchange.getRequestURI().getPath());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject root = new JsonObject();
        root.add(name, value);
        return root;
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        return o;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    // ---- catalogue

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonObject song(String id) {
        JsonObject s = find(songs, id);
        if (s == null) {
            return null;
        }
        JsonObject copy = s.deepCopy();
        copy.addProperty("type", "music");
        return copy;
    }

    private JsonObject songByVideo(String ytId) {
        for (JsonElement e : songs) {
            if (str(e.getAsJsonObject(), "ytId").equals(ytId)) {
                return song(str(e.getAsJsonObject(), "id"));
            }
        }
        return null;
    }

    /** A playlist as the app reads it: its fields and its songs as items. */
    private JsonObject playlist(JsonObject p) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "ownerId", "ownerName", "likes", "private", "subscribed"}) {
            if (p.has(key)) {
                out.add(key, p.get(key));
            }
        }
        out.addProperty("type", "playlist");
        out.addProperty("owner", str(p, "ownerId"));
        JsonArray list = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("songs")) {
            JsonObject s = song(id.getAsString());
            if (s != null) {
                list.add(s);
            }
        }
        out.addProperty("count", list.size());
        out.add("items", list);
        JsonArray c = comments.get(str(p, "id"));
        out.addProperty("commentCount", String.valueOf(c == null ? 0 : c.size()));
        return out;
    }

    private JsonArray playlistsOn(String page) {
        JsonArray out = new JsonArray();
        for (JsonElement e : playlists) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("pages") && p.getAsJsonArray("pages").toString().contains("\"" + page + "\"")) {
                out.add(playlist(p));
            }
        }
        return out;
    }

    /** The caller's own playlists: those it created or subscribed to. */
    private JsonArray myPlaylists() {
        JsonArray out = new JsonArray();
        for (JsonElement e : playlists) {
            JsonObject p = e.getAsJsonObject();
            if ("me".equals(str(p, "ownerId")) || (p.has("subscribed") && p.get("subscribed").getAsBoolean())) {
                out.add(playlist(p));
            }
        }
        return out;
    }

    private JsonObject me(Map<String, String> q) {
        JsonObject user = users.get(0).getAsJsonObject().deepCopy();
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(q.getOrDefault("email", ""))) {
                user = e.getAsJsonObject().deepCopy();
            }
        }
        // the app reads the user's playlists here by id (MainPage.parseUserData), then asks getPlaylists for them
        JsonArray playlistIds = new JsonArray();
        for (JsonElement p : myPlaylists()) {
            playlistIds.add(str(p.getAsJsonObject(), "id"));
        }
        user.add("playlists", playlistIds);
        JsonArray likedSongs = new JsonArray();
        for (String id : liked) {
            JsonObject s = songByVideo(id);
            likedSongs.add(s != null ? s : song(id));
        }
        user.add("likedMusic", likedSongs);
        return user;
    }

    private JsonArray search(String word, int limit) {
        JsonArray out = new JsonArray();
        String w = word.toLowerCase(Locale.ROOT);
        for (JsonElement e : songs) {
            JsonObject s = e.getAsJsonObject();
            if (out.size() < limit && (str(s, "name").toLowerCase(Locale.ROOT).contains(w) || str(s, "artist").toLowerCase(Locale.ROOT).contains(w))) {
                out.add(song(str(s, "id")));
            }
        }
        return out;
    }

    private JsonObject podcast(JsonObject p, int skip, int limit) {
        JsonObject out = p.deepCopy();
        JsonArray episodes = new JsonArray();
        JsonArray all = p.getAsJsonArray("episodes");
        for (int i = skip; i < all.size() && i < skip + limit; i++) {
            JsonObject ep = all.get(i).getAsJsonObject().deepCopy();
            ep.addProperty("url", ep.get("url").getAsString().startsWith("ext/") ? base + ep.get("url").getAsString() : ep.get("url").getAsString());
            ep.addProperty("podcastId", str(p, "id"));
            episodes.add(ep);
        }
        out.add("episodes", episodes);
        out.addProperty("episodeCount", all.size());
        out.addProperty("subscribed", subscribedPodcasts.contains(str(p, "id")));
        out.addProperty("type", "podcast");
        return out;
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- the app's API

    private synchronized JsonElement api(String name, Map<String, String> q, String body) {
        switch (name) {
            case "getSysInfo":
            case "sysinfo":
                return sysinfo;
            case "auth/generateIdentityToken": {
                // the live-room module's identity token (IdentityTokenCallback reads token and expiresIn seconds)
                JsonObject token = new JsonObject();
                token.addProperty("token", "idt-" + (nextId++));
                token.addProperty("expiresIn", 3600);
                return wrap(name, token);
            }
            case "searchVideo": {
                String word = q.get("q");
                if (word == null && body.trim().startsWith("{")) {
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    word = request.has("q") ? str(request, "q") : str(request, "query");
                }
                return wrap(name, items(search(word == null ? "" : word, num(q, "limit", 50))));
            }
            case "searchDisplacingVideo": {
                // other videos to put in a song's place (ReplaceSongDialog): the query's matches and the
                // same artist's songs, less the song itself
                String videoId = q.getOrDefault("videoId", "");
                String word = q.getOrDefault("", "").toLowerCase(Locale.ROOT);
                JsonObject original = songByVideo(videoId);
                String artist = original == null ? "" : str(original, "artist");
                JsonArray out = new JsonArray();
                for (JsonElement e : songs) {
                    JsonObject s = e.getAsJsonObject();
                    boolean match = (!word.isEmpty() && str(s, "name").toLowerCase(Locale.ROOT).contains(word))
                            || (!artist.isEmpty() && str(s, "artist").equals(artist));
                    if (match && !str(s, "ytId").equals(videoId) && out.size() < num(q, "limit", 20)) {
                        out.add(song(str(s, "id")));
                    }
                }
                return wrap(name, items(out));
            }
            case "getPopularSearchedTerms": {
                JsonArray terms = new JsonArray();
                for (JsonElement e : songs) {
                    terms.add(str(e.getAsJsonObject(), "artist"));
                }
                return wrap(name, items(terms));
            }
            case "getPage":
                return wrap(name, items(playlistsOn(q.getOrDefault("page", ""))));
            case "getVector": {
                String id = q.containsKey("vectorId") ? q.get("vectorId") : q.getOrDefault("id", "");
                JsonObject p = find(playlists, id);
                if (p != null) {
                    return wrap(name, playlist(p));
                }
                JsonArray list = playlistsOn(id);
                if (list.size() == 0) {
                    return null;
                }
                JsonObject vector = items(list);
                vector.addProperty("id", id);
                return wrap(name, vector);
            }
            case "getPlaylists": {
                JsonArray mine = myPlaylists();
                if (body.trim().startsWith("{") && JsonParser.parseString(body).getAsJsonObject().has("ids")) {
                    String ids = JsonParser.parseString(body).getAsJsonObject().get("ids").toString();
                    mine = new JsonArray();
                    for (JsonElement e : playlists) {
                        if (ids.contains("\"" + str(e.getAsJsonObject(), "id") + "\"")) {
                            mine.add(playlist(e.getAsJsonObject()));
                        }
                    }
                }
                return wrap(name, items(mine));
            }
            case "myPage":
            case "getMyInfo":
                return wrap(name, me(q));
            case "setUserName": {
                // the nickname from the edit-profile page (MixerBoxUtils.updateNickname)
                users.get(0).getAsJsonObject().addProperty("name", q.getOrDefault("userName", ""));
                return wrap(name, status(true));
            }
            case "getRelatedUsers": {
                JsonArray others = new JsonArray();
                for (int i = 1; i < users.size() && i <= num(q, "limit", 5); i++) {
                    others.add(users.get(i));
                }
                return wrap(name, others);
            }
            case "mChangePlaylist":
                return wrap(name, changePlaylist(q, body));
            case "likeMusic":
            case "unlikeMusic": {
                for (Map.Entry<String, String> e : q.entrySet()) {
                    if (e.getKey().startsWith("musics[") && (e.getKey().endsWith("[f]") || e.getKey().endsWith("[_id]"))) {
                        if (name.equals("likeMusic")) {
                            liked.add(e.getValue());
                        } else {
                            liked.remove(e.getValue());
                        }
                    }
                }
                JsonObject result = status(true);
                result.addProperty("count", liked.size());
                // the app's like calls read the outcome at the top (MixerBoxUtils.likeSongs, PlaylistBatchSync)
                JsonObject answer = wrap(name, result);
                answer.addProperty("like", name.equals("likeMusic"));
                return answer;
            }
            case "getRecommendItems":
            case "getRecommendPlaylists": {
                JsonArray list = new JsonArray();
                for (JsonElement e : playlists) {
                    if (e.getAsJsonObject().getAsJsonArray("songs").toString().contains("\"" + q.getOrDefault("musicId", "") + "\"")) {
                        list.add(playlist(e.getAsJsonObject()));
                    }
                }
                return wrap(name, items(list));
            }
            case "getMusicByYoutubeId": {
                JsonObject s = songByVideo(q.getOrDefault("youtubeId", ""));
                return s == null ? null : wrap(name, s);
            }
            case "getLeaderboard": {
                JsonArray ranked = new JsonArray();
                playlists.forEach(e -> ranked.add(playlist(e.getAsJsonObject())));
                java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                ranked.forEach(sorted::add);
                sorted.sort((a, b) -> b.getAsJsonObject().get("likes").getAsInt() - a.getAsJsonObject().get("likes").getAsInt());
                JsonArray out = new JsonArray();
                sorted.forEach(out::add);
                return wrap(name, out);
            }
            case "addPlaylistToLeaderboard":
            case "voteLeaderboard": {
                JsonObject p = find(playlists, q.getOrDefault("playlistId", ""));
                if (p == null) {
                    return null;
                }
                if (name.equals("voteLeaderboard")) {
                    p.addProperty("likes", p.get("likes").getAsInt() + 1);
                } else {
                    p.getAsJsonArray("pages").add("charts");
                }
                return wrap(name, status(true));
            }
            case "getPlaylistComments": {
                JsonArray c = comments.getOrDefault(q.getOrDefault("playlistId", ""), new JsonArray());
                JsonArray page = new JsonArray();
                for (int i = num(q, "skip", 0); i < c.size(); i++) {
                    page.add(c.get(i));
                }
                // the app reads the page as the array itself (PlaylistCommentsCallback, PlaylistCommentCallback)
                return wrap(name, page);
            }
            case "SocialFeed":
            case "socialFeed":
                return wrap("socialFeed", socialFeed(q, body));
            case "getPodcasts": {
                JsonArray list = new JsonArray();
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    JsonObject p = find(podcasts, id);
                    if (p != null) {
                        list.add(podcast(p, num(q, "episodeSkip", 0), num(q, "episodeLimit", 10)));
                    }
                }
                return wrap(name, list);
            }
            case "GetPodcastShowPage":
            case "getPodcastEpisodes": {
                String id = q.containsKey("podcastId") ? q.get("podcastId") : q.getOrDefault("id", "");
                JsonObject p = find(podcasts, id);
                if (p == null && body.contains("guid")) {
                    JsonArray found = new JsonArray();
                    for (JsonElement e : podcasts) {
                        for (JsonElement ep : e.getAsJsonObject().getAsJsonArray("episodes")) {
                            if (body.contains("\"" + str(ep.getAsJsonObject(), "guid") + "\"")) {
                                found.add(ep);
                            }
                        }
                    }
                    return wrap(name, items(found));
                }
                if (p == null) {
                    return null;
                }
                JsonObject show = podcast(p, num(q, "skip", num(q, "episodeSkip", 0)), num(q, "limit", num(q, "episodeLimit", 10)));
                return name.equals("GetPodcastShowPage") ? wrap("getPodcastShowPage", show) : wrap(name, items(show.getAsJsonArray("episodes")));
            }
            case "podcast/getPodcastDiscoverPage":
            case "getItunesPopularPodcasts": {
                JsonArray list = new JsonArray();
                for (JsonElement e : podcasts) {
                    String genre = q.getOrDefault("genre", "");
                    if (genre.isEmpty() || genre.equalsIgnoreCase(str(e.getAsJsonObject(), "genre"))) {
                        list.add(podcast(e.getAsJsonObject(), 0, 1));
                    }
                }
                return wrap(name, items(list));
            }
            case "subscribePodcasts":
            case "unsubscribePodcasts":
            case "dislikePodcasts": {
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    if (find(podcasts, id) == null) {
                        return null;
                    }
                    if (name.equals("subscribePodcasts")) {
                        subscribedPodcasts.add(id);
                    } else {
                        subscribedPodcasts.remove(id);
                    }
                }
                JsonObject result = status(true);
                result.add("subscribedPodcasts", new com.google.gson.Gson().toJsonTree(subscribedPodcasts));
                return wrap(name, result);
            }
            case "radio/getRadioPage": {
                JsonArray list = new JsonArray();
                for (int i = num(q, "skip", 0); i < radios.size(); i++) {
                    JsonObject r = radios.get(i).getAsJsonObject().deepCopy();
                    r.addProperty("streamUrl", base + str(r, "streamUrl"));
                    r.addProperty("type", "radio");
                    list.add(r);
                }
                return wrap(name, items(list));
            }
            case "radio/getRadioInfo":
            case "getRadioPlaylist": {
                JsonObject r = find(radios, q.containsKey("radioId") ? q.get("radioId") : q.getOrDefault("id", ""));
                if (r == null) {
                    return null;
                }
                JsonObject out = playlist(r);
                out.addProperty("streamUrl", base + str(r, "streamUrl"));
                out.addProperty("type", "radio");
                return wrap(name, out);
            }
            case "authLogin":
            case "authConnect": {
                String type = q.getOrDefault("loginType", "email");
                // the app's logins (LoginTracker) post their credentials in a JSON body: {"emailAuth":{"email":...}} or
                // {"mbIdAuth":{"accessToken":...}}
                String email = q.getOrDefault("email", "");
                String token = q.getOrDefault("token", "");
                if (body.trim().startsWith("{")) {
                    JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject auth = posted.getAsJsonObject("emailAuth");
                    JsonObject mbIdAuth = posted.getAsJsonObject("mbIdAuth");
                    email = email.isEmpty() && auth != null ? str(auth, "email") : email;
                    token = token.isEmpty() && mbIdAuth != null ? str(mbIdAuth, "accessToken") : token;
                }
                JsonObject user = null;
                for (JsonElement e : users) {
                    if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                        user = e.getAsJsonObject().deepCopy();
                    }
                }
                if (user == null && !type.equals("guest") && token.isEmpty()) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9200, "no such account").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", "guest-" + q.getOrDefault("uuid", ""));
                }
                user.addProperty("type", type);
                return wrap(name, user);
            }
            case "checkEmailLogin": {
                boolean known = false;
                for (JsonElement e : users) {
                    known |= str(e.getAsJsonObject(), "email").equalsIgnoreCase(q.getOrDefault("email", ""));
                }
                JsonObject result = status(true);
                result.addProperty("email", q.getOrDefault("email", ""));
                result.addProperty("registered", known);
                return wrap(name, result);
            }
            case "requestMbIdCode": {
                String email = q.getOrDefault("email", "");
                if (!email.contains("@")) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9100, "invalid email").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                boolean known = false;
                for (JsonElement e : users) {
                    known |= str(e.getAsJsonObject(), "email").equalsIgnoreCase(email);
                }
                JsonObject result = status(true);
                result.addProperty("email", email);
                result.addProperty("from", q.getOrDefault("from", ""));
                result.addProperty("isNew", !known);
                result.addProperty("verifyToken", "vt-" + (nextId++));
                return wrap(name, result);
            }
            case "requestEmailAuthorization":
            case "emailSending": {
                JsonObject result = status(q.getOrDefault("email", "").contains("@"));
                result.addProperty("messageId", "msg-" + (nextId++));
                return wrap(name, result);
            }
            case "fcm/updateToken":
                return wrap(name, status(true));
            case "fcm/listTopics":
            case "fcm/subscribeTopic":
            case "fcm/unsubscribeTopic": {
                if (body.trim().startsWith("{")) {
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    String topic = request.has("topic") ? str(request, "topic") : request.toString();
                    if (name.endsWith("/subscribeTopic")) {
                        topics.add(topic);
                    } else if (name.endsWith("unsubscribeTopic")) {
                        topics.remove(topic);
                    }
                }
                return wrap(name, new com.google.gson.Gson().toJsonTree(topics));
            }
            default:
                return null;
        }
    }

    /** mChangePlaylist: create answers the new id; the other actions answer a status. */
    private JsonElement changePlaylist(Map<String, String> q, String body) {
        String action = q.getOrDefault("action", "");
        JsonObject p = find(playlists, q.getOrDefault("id", ""));
        switch (action.toLowerCase(Locale.ROOT)) {
            case "create": {
                JsonObject created = new JsonObject();
                created.addProperty("id", "c" + (nextId++));
                created.addProperty("name", q.getOrDefault("name", ""));
                created.addProperty("ownerId", "me");
                created.addProperty("ownerName", "me");
                created.addProperty("likes", 0);
                created.add("songs", new JsonArray());
                created.add("pages", new JsonArray());
                playlists.add(created);
                return created.get("id");
            }
            case "batchcreate": {
                // a library import (PlaylistBatchSync): [{"name":...,"items":[{"foreignId":<video id>}]}]
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject created = new JsonObject();
                    created.addProperty("id", "c" + (nextId++));
                    created.addProperty("name", str(e.getAsJsonObject(), "name"));
                    created.addProperty("ownerId", "me");
                    created.addProperty("ownerName", "me");
                    created.addProperty("likes", 0);
                    JsonArray list = new JsonArray();
                    for (JsonElement item : e.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject s = songByVideo(str(item.getAsJsonObject(), "foreignId"));
                        list.add(s != null ? str(s, "id") : str(item.getAsJsonObject(), "foreignId"));
                    }
                    created.add("songs", list);
                    created.add("pages", new JsonArray());
                    playlists.add(created);
                }
                return status(true);
            }
            case "batchrm":
                for (String id : q.getOrDefault("ids", "").split(",")) {
                    JsonObject gone = find(playlists, id);
                    if (gone != null) {
                        playlists.remove(gone);
                    }
                }
                return status(true);
            default:
                break;
        }
        if (p == null) {
            return status(false);
        }
        switch (action.toLowerCase(Locale.ROOT)) {
            case "remove":
                playlists.remove(p);
                break;
            case "subscribe":
                p.addProperty("subscribed", true);
                break;
            case "unsubs":
                p.addProperty("subscribed", false);
                break;
            case "rename":
                p.addProperty("name", q.getOrDefault("name", ""));
                break;
            case "setprivate":
                p.addProperty("private", "1".equals(q.get("private")));
                break;
            case "addmusic":
            case "batchaddmusic":
                for (Map.Entry<String, String> e : q.entrySet()) {
                    if (e.getKey().startsWith("musics[") && e.getKey().endsWith("[f]")) {
                        JsonObject s = songByVideo(e.getValue());
                        p.getAsJsonArray("songs").add(s != null ? str(s, "id") : e.getValue());
                    }
                }
                if (body.trim().startsWith("[") || body.trim().startsWith("{")) {
                    for (JsonElement e : songs) {
                        if (body.contains("\"" + str(e.getAsJsonObject(), "ytId") + "\"")) {
                            p.getAsJsonArray("songs").add(str(e.getAsJsonObject(), "id"));
                        }
                    }
                }
                break;
            case "batchrmmusic": {
                JsonArray keep = new JsonArray();
                for (JsonElement id : p.getAsJsonArray("songs")) {
                    if (!q.containsValue(id.getAsString())) {
                        keep.add(id);
                    }
                }
                p.add("songs", keep);
                break;
            }
            default:
                return status(false);
        }
        return status(true);
    }

    private JsonObject socialFeed(Map<String, String> q, String body) {
        String action = q.getOrDefault("action", "");
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (action) {
            case "regularPost": {
                JsonObject post = request.deepCopy();
                post.addProperty("postId", "post" + (nextId++));
                post.addProperty("author", users.get(0).getAsJsonObject().get("name").getAsString());
                // a feed entry as the app reads it (SocialFeedItem.parsePostInfo): its ids and the post under "data"
                JsonArray ids = new JsonArray();
                ids.add(post.get("postId"));
                post.add("postIds", ids);
                post.add("data", request.deepCopy());
                posts.add(post);
                return post;
            }
            case "comment": {
                JsonObject comment = request.deepCopy();
                comment.addProperty("commentId", "cm" + (nextId++));
                comments.computeIfAbsent(q.getOrDefault("objectId", ""), k -> new JsonArray()).add(comment);
                return comment;
            }
            case "queryObjectComments":
                return items(comments.getOrDefault(q.getOrDefault("objectId", ""), new JsonArray()));
            case "getPost":
                for (JsonElement e : posts) {
                    if (str(e.getAsJsonObject(), "postId").equals(q.getOrDefault("postId", ""))) {
                        JsonObject post = e.getAsJsonObject().deepCopy();
                        post.add("comments", comments.getOrDefault(q.get("postId"), new JsonArray()));
                        return post;
                    }
                }
                throw new NotFound();
            case "react":
            case "undoReact":
                return status(true);
            default:
                return items(posts);
        }
    }

    private JsonElement external(String hostPath, Map<String, String> q, String body) {
        int slash = hostPath.indexOf('/');
        String host = slash < 0 ? hostPath : hostPath.substring(0, slash);
        String path = slash < 0 ? "/" : hostPath.substring(slash);
        String[] parts = path.split("/");
        switch (host) {
            case "notify.bugsnag.com":
            case "sessions.bugsnag.com":
            case "sentry.app.example": {
                // crash reporting (job 37): Bugsnag's reports and sessions, Sentry's envelopes (ErrorReporter), kept
                if (host.startsWith("sentry") && !path.endsWith("/envelope/")) {
                    return null;
                }
                reports.add(host + " " + body);
                return new JsonObject();
            }
            case "api.spreaker.com": {
                // /v2/shows/ID, /v2/shows/ID/episodes, /v2/episodes/ID
                JsonObject response = new JsonObject();
                if (parts.length >= 4 && parts[2].equals("shows") && find(podcasts, parts[3]) != null) {
                    JsonObject show = podcast(find(podcasts, parts[3]), 0, 100);
                    if (parts.length == 5) {
                        response.add("items", show.get("episodes"));
                    } else {
                        response.add("show", show);
                    }
                    return wrap("response", response);
                }
                if (parts.length == 4 && parts[2].equals("episodes")) {
                    for (JsonElement p : podcasts) {
                        JsonObject ep = find(podcast(p.getAsJsonObject(), 0, 100).getAsJsonArray("episodes"), parts[3]);
                        if (ep != null) {
                            response.add("episode", ep);
                            return wrap("response", response);
                        }
                    }
                }
                return null;
            }
            case "www.googleapis.com": {
                // the video site's Data API: the user's playlists and a playlist's items
                JsonArray list = new JsonArray();
                if (path.endsWith("/playlists")) {
                    for (JsonElement e : playlists) {
                        JsonObject item = new JsonObject();
                        JsonObject snippet = new JsonObject();
                        snippet.addProperty("title", str(e.getAsJsonObject(), "name"));
                        item.addProperty("id", str(e.getAsJsonObject(), "id"));
                        item.add("snippet", snippet);
                        list.add(item);
                    }
                } else if (path.endsWith("/playlistItems")) {
                    JsonObject p = find(playlists, q.getOrDefault("playlistId", ""));
                    if (p == null) {
                        return null;
                    }
                    for (JsonElement s : playlist(p).getAsJsonArray("items")) {
                        JsonObject snippet = new JsonObject();
                        JsonObject resource = new JsonObject();
                        resource.addProperty("videoId", str(s.getAsJsonObject(), "ytId"));
                        snippet.addProperty("title", str(s.getAsJsonObject(), "name"));
                        snippet.add("resourceId", resource);
                        JsonObject item = new JsonObject();
                        item.add("snippet", snippet);
                        list.add(item);
                    }
                } else {
                    return null;
                }
                JsonObject answer = items(list);
                JsonObject pageInfo = new JsonObject();
                pageInfo.addProperty("totalResults", list.size());
                answer.add("pageInfo", pageInfo);
                return answer;
            }
            case "oauth2.googleapis.com":
                if (path.equals("/token")) {
                    // the sign-in's authorization code, good once, for an access token (video site import, job 26)
                    String code = q.getOrDefault("code", "");
                    if (!"authorization_code".equals(q.get("grant_type")) || code.isEmpty() || !usedCodes.add(code)) {
                        JsonObject refused = new JsonObject();
                        refused.addProperty("error", "invalid_grant");
                        throw new AuthError(refused);
                    }
                    JsonObject token = new JsonObject();
                    token.addProperty("access_token", "at-" + (nextId++));
                    token.addProperty("token_type", "Bearer");
                    token.addProperty("expires_in", 3599);
                    return token;
                }
                return path.equals("/revoke") ? new JsonObject() : null;
            case "www.mbnow.com": {
                // the search "Now" API: POST api/custom with {"query": ...}
                JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                JsonObject answer = new JsonObject();
                answer.add("items", search(request.has("query") ? str(request, "query") : str(request, "q"), 20));
                return path.equals("/api/custom") ? answer : null;
            }
            case "api.id.example":
            case "api.id.dev.example": {
                // the login service
                if (path.equals("/api/sysinfo")) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    return answer;
                }
                if (path.startsWith("/api/token/")) {
                    return status(true);
                }
                if (path.equals("/api/ses/email_delivery_status")) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("messageId", q.getOrDefault("messageId", ""));
                    answer.addProperty("status", "delivered");
                    return answer;
                }
                return null;
            }
            default:
                return null;
        }
    }

    /** An error answered with status 401 and its body. */
    private static final class AuthError extends RuntimeException {
        final JsonObject body;

        AuthError(JsonObject body) {
            this.body = body;
        }
    }

    private static final class NotFound extends RuntimeException {
    }
}
