/*
 * Answers both the app's own API and the outside web services it calls from one local server on
 * 127.0.0.1. The catalogue is read from JSON files at start, and every later change is kept only
 * in memory, so each start begins again from the files. Unlike the public services it imitates
 * (Google's OAuth and YouTube Data API, Bugsnag, Sentry, Spreaker), it reads no API key, client
 * secret or access token on any of their paths. A host or path it does not know answers 404 with
 * this server's own {"error": {code, message}} body rather than the service's error shape.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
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
    private final JsonArray artists, rooms;
    private final Set<String> emsEnabled = new LinkedHashSet<>(), oauthCodes = new LinkedHashSet<>(), oauthTokens = new LinkedHashSet<>();
    private final JsonArray traces = new JsonArray();
    private final JsonObject sysinfo;
    private final Set<String> liked = new LinkedHashSet<>(), subscribedPodcasts = new LinkedHashSet<>(), topics = new LinkedHashSet<>();
    private final JsonArray posts = new JsonArray();
    private final Map<String, JsonArray> comments = new HashMap<>();
    /** Posts' authors (post id -> user id) and reactions (post or comment id -> user id -> mode). */
    private final Map<String, String> postAuthors = new HashMap<>();
    private final Map<String, Map<String, String>> reactions = new HashMap<>();
    private final java.util.List<String> reports = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    /** Pictures the users uploaded (uploadUserImage), by the path the stand-in serves each at. */
    private final Map<String, byte[]> images = new java.util.concurrent.ConcurrentHashMap<>();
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
        artists = read(data, "artists.json").getAsJsonArray();
        rooms = read(data, "rooms.json").getAsJsonArray();
        sysinfo = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("sysinfo.json")), StandardCharsets.UTF_8)
                .replace("{base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    private JsonObject wallet;

    private JsonObject wallet() {
        if (wallet == null) {
            try {
                wallet = read(Paths.get(System.getProperty("stubs.data", "stubs/server/data")), "coins.json").getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return wallet;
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

    /**
     * The crash reports and sessions that reached the stand-in (host, then the report as sent), and the live rooms'
     * reports on a user ("draritra/reportUser", then the report), oldest first.
     */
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
            // crash reporters send their reports gzipped; an uploaded picture (image/...) is passed on as its bytes
            byte[] raw = readBody("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
            boolean image = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("image/");
            String body = image ? "" : new String(raw, StandardCharsets.UTF_8);
            if (image) {
                q.put("image", new String(raw, StandardCharsets.ISO_8859_1));
            }
            if (body.contains("=") && !body.trim().startsWith("{") && !body.trim().startsWith("[")) {
                q.putAll(params(body));
            }
            answer = images.containsKey(path) ? new JsonObject() : path.startsWith("ext/") ? external(path.substring(4), q, body) : api(path, q, body);
        } catch (AuthError e) {
            code = 401;
            answer = e.body;
        } catch (Refused e) {
            code = e.code;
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
        byte[] image = images.get(exchange.getRequestURI().getPath().substring(1));
        byte[] bytes = image != null ? image : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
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

    /** The user whose address this is, or null. */
    private JsonObject userByEmail(String email) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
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

    /**
     * The songs offered on a playlist's add-songs page, none it holds: tab 0 those of the playlists sharing a song with
     * it (any playlist for an empty one), most liked first; tab 2 those of the artists of its songs.
     */
    private JsonArray songsToAdd(String playlistId, int tab) {
        JsonObject target = find(playlists, playlistId);
        JsonArray have = target == null ? new JsonArray() : target.getAsJsonArray("songs");
        java.util.Set<String> artists = new java.util.HashSet<>();
        have.forEach(id -> artists.add(song(id.getAsString()) == null ? "" : str(song(id.getAsString()), "artist")));
        java.util.List<JsonObject> sources = new java.util.ArrayList<>();
        playlists.forEach(e -> sources.add(e.getAsJsonObject()));
        sources.sort((a, b) -> b.get("likes").getAsInt() - a.get("likes").getAsInt());
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject p : sources) {
            JsonArray list = p.getAsJsonArray("songs");
            boolean shares = have.size() == 0;
            for (JsonElement id : list) {
                shares |= have.contains(id);
            }
            for (JsonElement id : list) {
                JsonObject s = song(id.getAsString());
                if (s != null && !have.contains(id) && (tab == 2 ? artists.contains(str(s, "artist")) : shares)) {
                    ids.add(id.getAsString());
                }
            }
        }
        JsonArray out = new JsonArray();
        ids.forEach(id -> out.add(song(id)));
        return out;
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
        // newest first: musicIndex is a song's place in the order it was added
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("musicIndex", list.size() - 1 - i);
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

    // login: the tokens that requestEmailAuthorization mailed (token -> address) and the sessions that authLogin
    // issued (access token -> {"email", "type"}); other tokens are unknown to the server
    private final Map<String, String> emailTokens = new HashMap<>();
    /** Refresh tokens of the login service already traded for a new pair. */
    private final Set<String> usedRefreshTokens = new LinkedHashSet<>();
    /** Mailed sign-in links by message id (the address), and how often each one's delivery was asked about. */
    private final Map<String, String> mailedTo = new HashMap<>();
    private final Map<String, Integer> deliveryAsks = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Merges an account conflict (error 112) offered, by merge token: the signed-in session and the other account's address. */
    private final Map<String, String[]> merges = new HashMap<>();
    /** When each device (uuid) last made its own login (uuid or guest): the session that a login taking its user over needs. */
    private final Map<String, Long> deviceLogins = new HashMap<>();

    private JsonObject me(Map<String, String> q) {
        // the user of the session token the app sends; without one, the first user
        JsonObject session = sessions.get(q.getOrDefault("token", ""));
        if (session == null && !q.getOrDefault("token", "").isEmpty()) {
            throw new AuthError(error(9200, "invalid token"));
        }
        String email = session != null ? str(session, "email") : q.getOrDefault("email", "");
        JsonObject user = users.get(0).getAsJsonObject().deepCopy();
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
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
        // the user's coins (the merge dialog shows them)
        user.add("deposit", wallet().get("deposit"));
        // the liked music is a server playlist of its own (MainPage keeps its id as pageState.playlistId)
        user.addProperty("likedMusicListId", "liked-" + str(user, "id"));
        // the followed DJs and artists (MainPage reads followingUser / followingArtist ids) and the newsletter state
        JsonArray followingUser = new JsonArray(), followingArtist = new JsonArray();
        for (JsonElement id : user.has("following") ? user.getAsJsonArray("following") : new JsonArray()) {
            (find(users, id.getAsString()) != null ? followingUser : followingArtist).add(id);
        }
        user.add("followingUser", followingUser);
        user.add("followingArtist", followingArtist);
        user.addProperty("emsEnabled", emsEnabled.contains(str(user, "email").toLowerCase(Locale.ROOT)));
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
        // the show page's and the podcast rows' names (PodcastShowFragment.parseShowPage, SubscribedPodcastItem)
        out.addProperty("mbId", str(p, "id"));
        out.addProperty("publisher", str(p, "author"));
        out.addProperty("episode_count", all.size());
        JsonArray rows = new JsonArray();
        for (JsonElement e : episodes) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            ep.add("episode_id", ep.get("id"));
            ep.add("playback_url", ep.get("url"));
            ep.addProperty("podcast_id", str(p, "id"));
            ep.addProperty("publisher", str(p, "author"));
            rows.add(ep);
        }
        out.add("items", rows);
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
                if ("djPage".equals(q.get("page"))) {
                    return wrap(name, items(djPage(q.getOrDefault("djId", ""), num(q, "skip", 0))));
                }
                if ("Library".equals(q.get("page"))) {
                    // the library tab: the caller's liked music and own playlists, as folder rows (ref, title)
                    JsonArray rows = new JsonArray();
                    JsonObject likedRow = new JsonObject();
                    likedRow.addProperty("type", "playlist");
                    likedRow.addProperty("ref", str(me(q), "likedMusicListId"));
                    likedRow.addProperty("title", "Liked music");
                    likedRow.addProperty("count", liked.size());
                    rows.add(likedRow);
                    for (JsonElement e : myPlaylists()) {
                        JsonObject row = e.getAsJsonObject().deepCopy();
                        row.addProperty("ref", str(row, "id"));
                        row.addProperty("title", str(row, "name"));
                        rows.add(row);
                    }
                    return wrap(name, items(rows));
                }
                return wrap(name, items(cards(playlistsOn(q.getOrDefault("page", "")))));
            case "getVector": {
                String id = q.containsKey("vectorId") ? q.get("vectorId") : q.getOrDefault("id", "");
                JsonObject p = find(playlists, id);
                for (JsonElement e : playlists) {
                    // a playlist the server also knows by another name (the app's "Default playlist")
                    if (p == null && e.getAsJsonObject().has("aliases") && e.getAsJsonObject().getAsJsonArray("aliases").contains(new com.google.gson.JsonPrimitive(id))) {
                        p = e.getAsJsonObject();
                    }
                }
                if (p == null && id.equals(str(me(q), "likedMusicListId"))) {
                    // the user's liked music
                    p = new JsonObject();
                    p.addProperty("id", id);
                    p.addProperty("name", "Liked music");
                    p.addProperty("ownerId", "me");
                    JsonArray ids = new JsonArray();
                    for (String ytId : liked) {
                        JsonObject s = songByVideo(ytId);
                        ids.add(s != null ? str(s, "id") : ytId);
                    }
                    p.add("songs", ids);
                }
                if (p != null) {
                    return wrap(name, playlist(p));
                }
                if (find(artists, id) != null) {
                    return wrap(name, artistPage(find(artists, id)));
                }
                if (find(users, id) != null) {
                    // a user's page (a user link, type dj): the user as a DJ, no artist (ResponseHandler2 opens the DJ page)
                    return wrap(name, dj(find(users, id), true));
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
                    // in the order asked (the app lists them in the answer's order)
                    mine = new JsonArray();
                    for (JsonElement id : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("ids")) {
                        if (find(playlists, id.getAsString()) != null) {
                            mine.add(playlist(find(playlists, id.getAsString())));
                        }
                    }
                }
                // the page reads each playlist's song count as "size" (PlaylistItem, through ToastController)
                return wrap(name, items(cards(mine)));
            }
            case "myPage":
            case "getMyInfo":
                return wrap(name, me(q));
            case "setUserName": {
                // the nickname from the edit-profile page (MixerBoxUtils.updateNickname)
                users.get(0).getAsJsonObject().addProperty("name", q.getOrDefault("userName", ""));
                return wrap(name, status(true));
            }
            case "setUserSettings": {
                // the notification settings toggled on the personalized page (a JSON body of keys and "true"/"false"),
                // kept on the user: getMyInfo carries them as settings (ApiResponseHandler 22 reads success)
                JsonObject user = find(users, str(me(q), "id"));
                if (!user.has("settings")) {
                    user.add("settings", new JsonObject());
                }
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> user.getAsJsonObject("settings").add(e.getKey(), e.getValue()));
                JsonObject result = new JsonObject();
                result.addProperty("success", true);
                return wrap(name, result);
            }
            case "uploadUserImage": {
                // the user's new picture (the posted image): served at the address answered, which getMyInfo names as imageUrl
                String path = "userImage/" + str(me(q), "id") + "-" + (nextId++) + ".jpg";
                images.put(path, q.getOrDefault("image", "").getBytes(StandardCharsets.ISO_8859_1));
                find(users, str(me(q), "id")).addProperty("imageUrl", base + path);
                return wrap(name, new JsonPrimitive(base + path));
            }
            case "reorderMyPlaylists": {
                // the user's playlists (playlistIds[i]) or subscriptions (subsPlaylistIds[i]) in the posted order, from 0,
                // put in the places they hold in the catalogue: getMyInfo and getPlaylists then list them in that order
                String key = q.containsKey("playlistIds[0]") ? "playlistIds[" : "subsPlaylistIds[";
                java.util.List<JsonElement> moved = new java.util.ArrayList<>();
                for (int i = 0; q.containsKey(key + i + "]"); i++) {
                    if (find(playlists, q.get(key + i + "]")) != null) {
                        moved.add(find(playlists, q.get(key + i + "]")));
                    }
                }
                for (int i = 0, k = 0; i < playlists.size(); i++) {
                    if (moved.contains(playlists.get(i))) {
                        playlists.set(i, moved.get(k++));
                    }
                }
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
                if (q.containsKey("tab")) {
                    return wrap(name, items(songsToAdd(q.getOrDefault("playlistId", ""), num(q, "tab", 0))));
                }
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
                    return wrap(name, status(true));
                }
                // the app reads the submit's answer as a plain boolean (AuthLoginCallback)
                p.getAsJsonArray("pages").add("charts");
                return wrap(name, new JsonPrimitive(true));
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
            case "getVirtualCurrencyInfo": {
                // the signed-in user's coins, what they can be spent on and what was bought (data/coins.json; its
                // gift codes stay on the server)
                JsonObject info = wallet().deepCopy();
                info.remove("redeemCodes");
                info.remove("achievements");
                return wrap(name, info);
            }
            case "getVirtualCurrencyUserPage":
            case "getAchievements": {
                // the coin page (the user's coins, then the achievements that earn more) and the achievements page: rows
                // as addHomeItem reads them (text; achievement: title, subText, reward.amount, achieved)
                JsonArray rows = new JsonArray();
                if (name.equals("getVirtualCurrencyUserPage")) {
                    JsonObject coins = new JsonObject();
                    coins.addProperty("type", "text");
                    coins.addProperty("text", wallet().get("deposit").getAsInt() + " coins");
                    rows.add(coins);
                }
                for (Map.Entry<String, JsonElement> e : wallet().getAsJsonObject("achievements").entrySet()) {
                    JsonObject row = e.getValue().getAsJsonObject().deepCopy();
                    row.addProperty("type", "achievement");
                    rows.add(row);
                }
                return wrap(name, items(rows));
            }
            case "checkAchievement": {
                // an achievement of the wallet reached for the first time adds its reward, and the message says so
                JsonObject achievement = wallet().getAsJsonObject("achievements").getAsJsonObject(q.getOrDefault("achievement", ""));
                JsonObject result = new JsonObject();
                result.addProperty("message", "");
                if (achievement != null && !achievement.get("achieved").getAsBoolean()) {
                    int coins = achievement.getAsJsonObject("reward").get("amount").getAsInt();
                    achievement.addProperty("achieved", true);
                    wallet().addProperty("deposit", wallet().get("deposit").getAsInt() + coins);
                    result.addProperty("message", str(achievement, "title") + ": " + coins + " coins added");
                }
                return wrap(name, result);
            }
            case "redeemVirtualCurrency": {
                // a gift code of the wallet's redeemCodes adds its coins, once; any other code is refused
                JsonObject wallet = wallet();
                JsonObject codes = wallet.getAsJsonObject("redeemCodes");
                String code = q.getOrDefault("code", "");
                JsonObject result = new JsonObject();
                if (codes != null && codes.has(code)) {
                    int coins = codes.remove(code).getAsInt();
                    wallet.addProperty("deposit", wallet.get("deposit").getAsInt() + coins);
                    result.addProperty("success", true);
                    result.addProperty("message", coins + " coins added, " + wallet.get("deposit").getAsInt() + " in all");
                } else {
                    result.addProperty("success", false);
                    result.addProperty("message", "Code " + code + " is not valid or was used");
                }
                return wrap(name, result);
            }
            case "consumeVirtualCurrency": {
                // spends coins on an item of the expenditure list; with too few coins nothing changes
                JsonObject wallet = wallet();
                String type = q.getOrDefault("type", ""), id = q.getOrDefault("id", "");
                JsonObject items = wallet.getAsJsonObject("expenditure").getAsJsonObject(type);
                JsonObject item = items == null ? null : items.getAsJsonObject(id);
                boolean success = item != null && wallet.get("deposit").getAsInt() >= item.get("cost").getAsInt();
                if (success) {
                    wallet.addProperty("deposit", wallet.get("deposit").getAsInt() - item.get("cost").getAsInt());
                    JsonObject bought = item.deepCopy();
                    bought.addProperty("expireTimestamp", System.currentTimeMillis() / 1000 + item.get("days").getAsLong() * 86400);
                    JsonObject purchased = wallet.getAsJsonObject("purchased");
                    if (!purchased.has(type)) {
                        purchased.add(type, new JsonObject());
                    }
                    purchased.getAsJsonObject(type).add(id, bought);
                    if (type.equals("removeBannerAd")) {
                        wallet.addProperty("hasboughtremovead", true);
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("success", success);
                return wrap(name, result);
            }
            case "commentPlaylist": {
                // a comment posted on a playlist's comments page, by the signed-in user (the first user)
                JsonObject comment = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                comment.addProperty("commentId", "cm" + (nextId++));
                comment.add("operator", users.get(0).deepCopy());
                comments.computeIfAbsent(q.getOrDefault("playlistId", ""), k -> new JsonArray()).add(comment);
                JsonObject done = new JsonObject();
                done.addProperty(name, true);
                return done;
            }
            case "DeletePlaylistComments": {
                JsonArray c = comments.getOrDefault(q.getOrDefault("playlistId", ""), new JsonArray());
                java.util.List<String> ids = java.util.Arrays.asList(q.getOrDefault("commentIds", "").split(","));
                int before = c.size();
                for (int i = c.size() - 1; i >= 0; i--) {
                    if (ids.contains(str(c.get(i).getAsJsonObject(), "commentId"))) {
                        c.remove(i);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("success", c.size() < before);
                return wrap("deletePlaylistComments", out);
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
            case "refreshRecommendPodcasts": {
                // the recommended shows: those the user does not follow
                JsonArray shows = new JsonArray();
                for (JsonElement e : podcasts) {
                    if (!subscribedPodcasts.contains(str(e.getAsJsonObject(), "id"))) {
                        shows.add(podcast(e.getAsJsonObject(), 0, 0));
                    }
                }
                return wrap(name, items(shows));
            }
            case "getLatestEpisodes": {
                // the latest episode (the first listed) of each show the user follows, as PodcastItem reads it
                JsonArray latest = new JsonArray();
                for (String id : subscribedPodcasts) {
                    JsonObject show = podcast(find(podcasts, id), 0, 1);
                    for (JsonElement ep : show.getAsJsonArray("items")) {
                        ep.getAsJsonObject().addProperty("mbId", id);
                        ep.getAsJsonObject().add("podcast_title", show.get("title"));
                        latest.add(ep);
                    }
                }
                return wrap(name, latest);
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
                if (name.equals("podcast/getPodcastDiscoverPage")) {
                    // the discover page ends with the recommended shows, which its header refreshes (refreshRecommendPodcasts)
                    JsonObject recommended = api("refreshRecommendPodcasts", q, body).getAsJsonObject().getAsJsonObject("refreshRecommendPodcasts");
                    recommended.addProperty("type", "recommend_podcasts");
                    list.add(recommended);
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
                if (type.equals("email") && !body.trim().startsWith("{") && !q.getOrDefault("email", "").isEmpty()
                        && !emailTokens.containsKey(q.getOrDefault("token", ""))) {
                    // an e-mail login by address alone (the e-mail login form, a returning user's address): the server
                    // mails the authorization link and answers as requestEmailAuthorization does; without an address
                    // (a stored login checked at start) or with a mailed link's token, it is a login like the others
                    return api("requestEmailAuthorization", q, body);
                }
                // the app's logins (LoginTracker) post their credentials in a JSON body: {"emailAuth":{"email":...}} or
                // {"mbIdAuth":{"accessToken":...}}
                String email = q.getOrDefault("email", "");
                String token = q.getOrDefault("token", "");
                // the address an e-mail code confirms (emailAuth)
                String confirmed = "";
                if (body.trim().startsWith("{")) {
                    JsonObject posted = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject auth = posted.getAsJsonObject("emailAuth");
                    JsonObject mbIdAuth = posted.getAsJsonObject("mbIdAuth");
                    email = email.isEmpty() && auth != null ? str(auth, "email") : email;
                    confirmed = auth != null ? str(auth, "email") : "";
                    token = token.isEmpty() && mbIdAuth != null ? str(mbIdAuth, "accessToken") : token;
                }
                // a token is a mailed sign-in link's (the address confirms: an email login) or an issued session's (that
                // user, with the type asked for or else the one it logged in with); any other token is refused, and so is
                // a Facebook login without its token. No token and no login type: the device's own (uuid) login.
                // a login that takes the device's user over (requireTransferUser) needs the device's own session, which
                // lasts the setting stubs.session.seconds (default a day): without one, 401, error 9999
                Long deviceLogin = deviceLogins.get(q.getOrDefault("uuid", ""));
                if (q.containsKey("requireTransferUser")
                        && (deviceLogin == null || System.currentTimeMillis() - deviceLogin > Long.getLong("stubs.session.seconds", 86400) * 1000)) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9999, "session expired").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                String mailed = emailTokens.remove(token);
                JsonObject session = sessions.get(token);
                if (!token.isEmpty() && mailed == null && session == null && !type.equals("facebook")) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9200, "invalid token").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                if (type.equals("facebook") && token.isEmpty()) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9004, "facebook token missing").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                JsonObject other = confirmed.isEmpty() ? null : userByEmail(confirmed);
                if (session != null && other != null && !confirmed.equalsIgnoreCase(str(session, "email"))) {
                    // a signed-in session confirms another account's address: the conflict the merge dialog offers (error 112,
                    // mergeable), with that account (otherUserId, otherUserInfo) and the merge token authMerge takes
                    String mergeToken = "mt-" + (nextId++);
                    merges.put(mergeToken, new String[] {token, str(other, "email")});
                    JsonObject conflict = error(112, "This address belongs to another account").getAsJsonObject("error");
                    conflict.addProperty("mergeable", true);
                    conflict.addProperty("mergeToken", mergeToken);
                    conflict.add("otherUserId", other.get("id"));
                    JsonObject info = new JsonObject();
                    info.add("name", other.get("name"));
                    info.addProperty("imageUrl", str(other, "imageUrl"));
                    int lists = 0;
                    for (JsonElement p : playlists) {
                        lists += str(p.getAsJsonObject(), "ownerId").equals(str(other, "id")) ? 1 : 0;
                    }
                    info.addProperty("playlistsCount", lists);
                    conflict.add("otherUserInfo", info);
                    throw new AuthError(wrap(name, wrap("error", conflict)));
                }
                if (mailed != null || session != null) {
                    email = mailed != null ? mailed : str(session, "email");
                    type = mailed != null ? "email" : type.isEmpty() || type.equals("uuid") ? str(session, "type") : type;
                } else if (token.isEmpty() && (type.isEmpty() || type.equals("uuid"))) {
                    type = "uuid";
                }
                if (type.equals("uuid") || type.equals("guest")) {
                    deviceLogins.put(q.getOrDefault("uuid", ""), System.currentTimeMillis());
                }
                JsonObject user = null;
                for (JsonElement e : users) {
                    if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                        user = e.getAsJsonObject().deepCopy();
                    }
                }
                if (user == null && mailed != null) {
                    // a new address: the confirmed sign-in makes its account
                    user = new JsonObject();
                    user.addProperty("id", "u" + (users.size() + 1));
                    user.addProperty("name", email.substring(0, email.indexOf('@')));
                    user.addProperty("email", email);
                    users.add(user.deepCopy());
                }
                if (user == null && !type.equals("guest") && !type.equals("uuid") && token.isEmpty()) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9200, "no such account").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", "guest-" + q.getOrDefault("uuid", ""));
                }
                user.addProperty("type", type);
                if (user.has("email") && !type.equals("uuid") && !type.equals("guest")) {
                    // the session the app keeps (data.mbIdAuth.accessToken, stored as mbidtoken) and logs in with later
                    String access = session != null ? token : "mb-" + (nextId++);
                    JsonObject owner = new JsonObject();
                    owner.addProperty("email", str(user, "email"));
                    owner.addProperty("type", type);
                    sessions.put(access, owner);
                    user.addProperty("identifier", str(user, "id"));
                    JsonObject mbIdAuth = new JsonObject();
                    mbIdAuth.addProperty("accessToken", access);
                    JsonObject data = new JsonObject();
                    data.add("mbIdAuth", mbIdAuth);
                    data.addProperty("email", str(user, "email"));
                    user.add("data", data);
                }
                return wrap(name, user);
            }
            case "authMerge": {
                // a conflict's merge token, once, from the session it was offered to: the signed-in account is merged into
                // the other one, whose login the session now is (authType, email, mbIdAuth.accessToken: the app keeps it);
                // any other token is refused with its reason
                String[] merge = merges.get(q.getOrDefault("mergeToken", ""));
                if (merge == null || !merge[0].equals(q.getOrDefault("token", ""))) {
                    JsonObject failed = new JsonObject();
                    failed.add("error", error(9200, "No merge is pending for this account").get("error"));
                    throw new AuthError(wrap(name, failed));
                }
                merges.remove(q.get("mergeToken"));
                sessions.get(merge[0]).addProperty("email", merge[1]);
                sessions.get(merge[0]).addProperty("type", "email");
                JsonObject merged = new JsonObject();
                merged.addProperty("authType", "email");
                merged.add("identifier", userByEmail(merge[1]).get("id"));
                merged.addProperty("email", merge[1]);
                merged.add("mbIdAuth", wrap("accessToken", new JsonPrimitive(merge[0])));
                return wrap(name, merged);
            }
            case "checkEmailLogin":
                // the address an account picker picked: the server mails the sign-in link and answers as
                // requestEmailAuthorization does
                return api("requestEmailAuthorization", q, body);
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
                if (name.equals("requestEmailAuthorization") && q.getOrDefault("email", "").contains("@")) {
                    // the sign-in link's token (EmailAuthorizationModel), which the later authLogin confirms
                    String token = "et-" + (nextId++);
                    emailTokens.put(token, q.get("email"));
                    result.addProperty("token", token);
                    result.addProperty("expiresIn", 86400);
                    JsonObject sending = new JsonObject();
                    sending.addProperty("provider", "stand-in");
                    sending.addProperty("messageId", str(result, "messageId"));
                    // the setting stubs.mail.deliveryStatus turns on the delivery-status poll of the mailed link
                    sending.addProperty("deliveryStatusEnabled", Boolean.getBoolean("stubs.mail.deliveryStatus"));
                    mailedTo.put(str(result, "messageId"), q.get("email"));
                    result.add("emailSending", sending);
                }
                return wrap(name, result);
            }
            case "getEmailDeliveryStatus": {
                // a mail to an address of a domain that cannot exist (.invalid) bounces; any other is on its way
                // ("send") when first asked about and delivered after
                String messageId = q.getOrDefault("messageId", "");
                String email = mailedTo.get(messageId);
                if (email == null) {
                    throw new NotFound();
                }
                int asks = deliveryAsks.merge(messageId, 1, Integer::sum);
                JsonObject result = new JsonObject();
                result.addProperty("type", email.toLowerCase(Locale.ROOT).endsWith(".invalid") ? "bounce" : asks == 1 ? "send" : "delivery");
                result.addProperty("email", email);
                result.addProperty("timestamp", System.currentTimeMillis());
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
                // the subscribed topics as the personalized page reads them ({"topics": [{"key": ...}]})
                JsonArray list = new JsonArray();
                topics.forEach(topic -> list.add(wrap("key", new JsonPrimitive(topic))));
                return wrap(name, wrap("topics", list));
            }
            case "getSearchSuggestions": {
                // the search box's suggestions (SearchSuggestionFilter): song titles and artists with the typed word
                String w = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                Set<String> found = new LinkedHashSet<>();
                for (JsonElement e : songs) {
                    for (String text : new String[]{str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "artist")}) {
                        if (!w.isEmpty() && text.toLowerCase(Locale.ROOT).contains(w)) {
                            found.add(text);
                        }
                    }
                }
                JsonArray suggestions = new JsonArray();
                for (String text : found) {
                    JsonObject row = new JsonObject();
                    row.addProperty("suggestion", text);
                    suggestions.add(row);
                }
                JsonObject suggest = new JsonObject();
                suggest.add("suggestions", suggestions);
                return wrap("suggest", suggest);
            }
            case "getUpdateHash": {
                // a hash of each asked page's content (keys page:NAME), so the app can tell that a page changed
                JsonObject hashes = new JsonObject();
                for (String key : q.getOrDefault("keys", "").split(",")) {
                    StringBuilder content = new StringBuilder();
                    for (JsonElement e : playlists) {
                        if (key.startsWith("page:") && e.getAsJsonObject().getAsJsonArray("pages").toString().toLowerCase(Locale.ROOT)
                                .contains("\"" + key.substring(5).toLowerCase(Locale.ROOT) + "\"")) {
                            content.append(playlist(e.getAsJsonObject()));
                        }
                    }
                    hashes.addProperty(key, Integer.toHexString(content.toString().hashCode()));
                }
                return wrap(name, hashes);
            }
            case "getPodcastPopularSearchedTerms": {
                JsonArray terms = new JsonArray();
                for (JsonElement e : podcasts) {
                    terms.add(str(e.getAsJsonObject(), "title"));
                }
                return wrap(name, items(terms));
            }
            case "follow":
            case "unfollow": {
                // a user or artist id (userId), or several from the sync (a JSON body {"userId": [...]})
                JsonArray following = users.get(0).getAsJsonObject().getAsJsonArray("following");
                JsonArray ids = new JsonArray();
                if (q.containsKey("userId")) {
                    ids.add(q.get("userId"));
                } else if (body.trim().startsWith("{")) {
                    ids = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("userId");
                }
                for (JsonElement id : ids) {
                    if (find(users, id.getAsString()) == null && find(artists, id.getAsString()) == null) {
                        return null;
                    }
                    following.remove(id);
                    if (name.equals("follow")) {
                        following.add(id);
                    }
                }
                return wrap(name, status(true));
            }
            case "getMyFollowing": {
                // the "more" page of followed DJs (part user) or artists (part artist): DjListItem rows
                boolean wantUsers = "user".equals(q.get("part"));
                JsonArray rows = new JsonArray();
                for (JsonElement id : users.get(0).getAsJsonObject().getAsJsonArray("following")) {
                    JsonObject dj = find(wantUsers ? users : artists, id.getAsString());
                    if (dj != null) {
                        JsonObject row = dj(dj, wantUsers);
                        row.addProperty("type", "dj");
                        rows.add(row);
                    }
                }
                return wrap(name, items(rows));
            }
            case "getReferralStatus": {
                JsonObject user = users.get(0).getAsJsonObject();
                JsonObject result = new JsonObject();
                result.addProperty("referralCount", user.getAsJsonArray("invited").size());
                result.addProperty("referralBonus", user.get("referralBonus").getAsInt());
                return wrap(name, result);
            }
            case "consumeReferralBonus": {
                // the bonus days of the friends one invited turn into ad-free days once
                JsonObject user = users.get(0).getAsJsonObject();
                JsonObject result = new JsonObject();
                result.addProperty("success", user.get("referralBonus").getAsInt() > 0);
                if (user.get("referralBonus").getAsInt() == 0) {
                    result.addProperty("reason", "no referral bonus left");
                }
                result.addProperty("referralBonus", 0);
                user.addProperty("referralBonus", 0);
                return wrap(name, result);
            }
            case "pointsClub/points/login": {
                // the points club's login (PointsClubResponseTask reads it with Gson, unwrapped)
                JsonObject result = new JsonObject();
                result.addProperty("current_timestamp", System.currentTimeMillis() / 1000);
                result.add("mission_list", new JsonArray());
                result.addProperty("pc_token", "pc-" + q.getOrDefault("uuid", ""));
                result.addProperty("points", users.get(0).getAsJsonObject().get("points").getAsLong());
                result.addProperty("status", "SUCCESS");
                return result;
            }
            case "replaceMusic": {
                // puts the picked video in place of a song of a playlist (ReplaceSongDialog)
                JsonObject p = find(playlists, q.getOrDefault("playlistId", ""));
                JsonObject replacement = songByVideo(q.getOrDefault("videoId", ""));
                if (p == null || replacement == null) {
                    return wrap(name, status(false));
                }
                JsonArray list = p.getAsJsonArray("songs");
                for (int i = 0; i < list.size(); i++) {
                    JsonObject s = song(list.get(i).getAsString());
                    if (list.get(i).getAsString().equals(q.get("musicId")) || (s != null && str(s, "ytId").equals(q.get("musicId")))) {
                        list.set(i, replacement.get("id"));
                    }
                }
                return wrap(name, status(true));
            }
            case "user/emsEnable": {
                // the e-mail newsletter: an address that is not one cannot subscribe (EmailValidator reads code)
                String email = body.trim().startsWith("{") ? str(JsonParser.parseString(body).getAsJsonObject(), "email") : "";
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    JsonObject failed = new JsonObject();
                    failed.addProperty("code", 400);
                    failed.addProperty("message", "invalid email");
                    throw new Refused(400, wrap(name, failed));
                }
                emsEnabled.add(email.toLowerCase(Locale.ROOT));
                return wrap(name, status(true));
            }
            case "checkIaa":
            case "getIaa": {
                // the in-app ads of data/iaa.json: the check answers the first open one, none to an ad-free user
                // (adFree=1); getIaa answers the one of iaaId; no ad: an empty object
                JsonObject ad = new JsonObject();
                try {
                    for (JsonElement e : read(Paths.get(System.getProperty("stubs.data", "stubs/server/data")), "iaa.json").getAsJsonArray()) {
                        JsonObject candidate = e.getAsJsonObject();
                        if (name.equals("getIaa") ? str(candidate, "id").equals(q.getOrDefault("iaaId", ""))
                                : !"1".equals(q.get("adFree")) && candidate.get("open").getAsBoolean()) {
                            ad = candidate;
                            break;
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return wrap(name, ad);
            }
            case "draritra/login":
            case "draritra/feedList":
            case "draritra/createRoom":
            case "draritra/enterRoom":
            case "draritra/leaveRoom":
            case "draritra/userList":
                return rooms(name.substring("draritra/".length()), body);
            case "draritra/userProfile":
            case "draritra/userFollowList":
            case "draritra/userSearch":
            case "draritra/recommendUsers":
            case "draritra/followUser":
            case "draritra/unfollowUser":
            case "draritra/reportUser":
                return roomUsers(name.substring("draritra/".length()), body);
            default:
                if (sysinfo.getAsJsonObject("sysinfo").get("traceWhitelist").toString().contains("\"" + name + "\"")) {
                    // a trace the sysinfo lets through (MixerBoxUtils.sendTrace): kept with its arguments
                    JsonObject trace = new com.google.gson.Gson().toJsonTree(q).getAsJsonObject();
                    trace.addProperty("pathname", name);
                    traces.add(trace);
                    return wrap(name, status(true));
                }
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
                // a library import (PlaylistBatchSync): [{"name":...,"items":[{"foreignId":<video id>}]}]; a
                // video-site import also names each playlist by a createId, which its result in "results" repeats
                JsonArray results = new JsonArray();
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
                    JsonObject result = new JsonObject();
                    result.addProperty("createId", str(e.getAsJsonObject(), "createId"));
                    result.addProperty("playlistId", str(created, "id"));
                    result.addProperty("isNew", true);
                    result.addProperty("success", true);
                    results.add(result);
                }
                JsonObject answer = status(true);
                answer.add("results", results);
                return answer;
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
            case "add":
            case "addmusic":
            case "batchaddmusic":
                for (Map.Entry<String, String> e : q.entrySet()) {
                    // one song (add: music[f]) or several (musics[i][f])
                    if (e.getKey().startsWith("music") && e.getKey().endsWith("[f]")) {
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
        // the user of the token the app sends: who posts, comments and reacts
        JsonObject me = me(q);
        switch (action) {
            case "shareMusic":
            case "sharePlaylist":
            case "sharePodcastEpisode": {
                // a post with a song (music.f, the video id), a playlist (playlistId) or an episode (podcastId, guid)
                // of the catalogue: kept with what it shares and its author (user); an episode post also carries the
                // episode and its show (episode, podcast), which the feed's post row shows
                JsonObject data = request.deepCopy();
                JsonObject author = new JsonObject();
                author.add("id", me.get("id"));
                author.add("name", me.get("name"));
                data.add("user", author);
                if (action.equals("shareMusic") && songByVideo(request.has("music") ? str(request.getAsJsonObject("music"), "f") : "") == null) {
                    throw new NotFound();
                } else if (action.equals("sharePlaylist") && find(playlists, str(request, "playlistId")) == null) {
                    throw new NotFound();
                } else if (action.equals("sharePodcastEpisode")) {
                    JsonObject episode = request.has("episode") ? request.getAsJsonObject("episode") : new JsonObject();
                    JsonObject p = find(podcasts, str(episode, "podcastId"));
                    JsonObject ep = null;
                    for (JsonElement e : p == null ? new JsonArray() : podcast(p, 0, 1000).getAsJsonArray("items")) {
                        ep = str(e.getAsJsonObject(), "guid").equals(str(episode, "guid")) ? e.getAsJsonObject() : ep;
                    }
                    if (ep == null) {
                        throw new NotFound();
                    }
                    data.add("episode", ep);
                    data.add("podcast", podcast(p, 0, 0));
                }
                JsonObject post = new JsonObject();
                post.addProperty("postId", "post" + (nextId++));
                post.addProperty("postType", action);
                JsonArray ids = new JsonArray();
                ids.add(post.get("postId"));
                post.add("postIds", ids);
                post.add("data", data);
                posts.add(post);
                postAuthors.put(str(post, "postId"), str(me, "id"));
                return post;
            }
            case "regularPost": {
                JsonObject post = request.deepCopy();
                post.addProperty("postId", "post" + (nextId++));
                post.addProperty("postType", action);
                post.addProperty("author", str(me, "name"));
                // a feed entry as the app reads it (SocialFeedItem.parsePostInfo): its ids and the post under "data"
                JsonArray ids = new JsonArray();
                ids.add(post.get("postId"));
                post.add("postIds", ids);
                post.add("data", request.deepCopy());
                posts.add(post);
                postAuthors.put(str(post, "postId"), str(me, "id"));
                return post;
            }
            case "comment": {
                JsonObject comment = request.deepCopy();
                comment.addProperty("commentId", "cm" + (nextId++));
                // listed as the comments page reads them (ApiResponseHandler.applySocialFeed, SocialCommentItem)
                comment.addProperty("type", "socialFeedComment");
                comment.add("operator", me);
                comments.computeIfAbsent(q.getOrDefault("objectId", ""), k -> new JsonArray()).add(comment);
                return feedComment(comment, me, q);
            }
            case "queryObjectComments": {
                // ten comments an answer from the cursor; while more remain, next is the call for the following ten
                JsonArray all = comments.getOrDefault(q.getOrDefault("objectId", ""), new JsonArray());
                int cursor = num(q, "cursor", 0);
                JsonArray list = new JsonArray();
                for (int i = cursor; i < all.size() && i < cursor + 10; i++) {
                    list.add(feedComment(all.get(i).getAsJsonObject(), me, q));
                }
                JsonObject page = items(list);
                if (cursor + 10 < all.size()) {
                    JsonObject args = new JsonObject();
                    args.addProperty("action", "queryObjectComments");
                    args.addProperty("objectId", q.getOrDefault("objectId", ""));
                    args.addProperty("type", q.getOrDefault("type", ""));
                    args.addProperty("cursor", String.valueOf(cursor + 10));
                    if (q.containsKey("includeMyReactionMode")) {
                        args.addProperty("includeMyReactionMode", q.get("includeMyReactionMode"));
                    }
                    JsonObject next = new JsonObject();
                    next.addProperty("api", "socialFeed");
                    next.add("args", args);
                    page.add("next", next);
                }
                return page;
            }
            case "editComment": {
                // the user's own comment (commentId) takes the new message of the body
                JsonObject comment = comment(q.getOrDefault("commentId", ""));
                if (comment == null || !str(comment.getAsJsonObject("operator"), "id").equals(str(me, "id"))) {
                    throw new NotFound();
                }
                comment.add("message", request.get("message"));
                return feedComment(comment, me, q);
            }
            case "deleteComments": {
                // the user's own comments (body commentIds) on the object (objectId) are removed with their reactions
                JsonArray c = comments.get(q.getOrDefault("objectId", ""));
                if (c == null) {
                    throw new NotFound();
                }
                String ids = request.has("commentIds") ? request.getAsJsonArray("commentIds").toString() : "[]";
                for (int i = c.size() - 1; i >= 0; i--) {
                    JsonObject comment = c.get(i).getAsJsonObject();
                    if (ids.contains("\"" + str(comment, "commentId") + "\"") && str(comment.getAsJsonObject("operator"), "id").equals(str(me, "id"))) {
                        reactions.remove(str(comment, "commentId"));
                        c.remove(i);
                    }
                }
                return status(true);
            }
            case "editPost":
            case "deletePost": {
                // the user's own post (postId): editPost takes the body's data (message) and topicId, deletePost
                // removes it with its reactions and comments
                String postId = q.getOrDefault("postId", "");
                if (!str(me, "id").equals(postAuthors.get(postId))) {
                    throw new NotFound();
                }
                for (int i = posts.size() - 1; i >= 0; i--) {
                    JsonObject post = posts.get(i).getAsJsonObject();
                    if (!str(post, "postId").equals(postId)) {
                        continue;
                    }
                    if (action.equals("deletePost")) {
                        posts.remove(i);
                        postAuthors.remove(postId);
                        reactions.remove(postId);
                        comments.remove(postId);
                        return status(true);
                    }
                    JsonObject data = post.getAsJsonObject("data");
                    for (Map.Entry<String, JsonElement> field : (request.has("data") ? request.getAsJsonObject("data") : new JsonObject()).entrySet()) {
                        data.add(field.getKey(), field.getValue());
                    }
                    if (request.has("topicId")) {
                        data.add("topicId", request.get("topicId"));
                    }
                    return feedPost(post, me, q);
                }
                throw new NotFound();
            }
            case "queryObjectReactions": {
                // who reacted to a post or a comment (objectId), with their mode
                String objectId = q.getOrDefault("objectId", "");
                if (!postAuthors.containsKey(objectId) && comment(objectId) == null) {
                    throw new NotFound();
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> reaction : reactions.getOrDefault(objectId, new HashMap<>()).entrySet()) {
                    JsonObject user = find(users, reaction.getKey());
                    JsonObject operator = new JsonObject();
                    operator.add("id", user.get("id"));
                    operator.add("name", user.get("name"));
                    JsonObject item = new JsonObject();
                    item.addProperty("operatorType", "user");
                    item.add("operator", operator);
                    item.addProperty("mode", reaction.getValue());
                    list.add(item);
                }
                return items(list);
            }
            case "getPost":
                for (JsonElement e : posts) {
                    if (str(e.getAsJsonObject(), "postId").equals(q.getOrDefault("postId", ""))) {
                        JsonObject post = feedPost(e.getAsJsonObject(), me, q);
                        post.add("comments", comments.getOrDefault(q.get("postId"), new JsonArray()));
                        return post;
                    }
                }
                throw new NotFound();
            case "react":
            case "undoReact": {
                // the user's reaction (mode) on a post or, with type=comment, a comment the stand-in holds (objectId):
                // react sets it, undoReact takes it back
                if (q.getOrDefault("type", "").equals("comment") ? comment(q.getOrDefault("objectId", "")) == null
                        : !postAuthors.containsKey(q.getOrDefault("objectId", ""))) {
                    throw new NotFound();
                }
                Map<String, String> byUser = reactions.computeIfAbsent(q.get("objectId"), k -> new HashMap<>());
                if (action.equals("react")) {
                    byUser.put(str(me, "id"), q.getOrDefault("mode", "like"));
                } else {
                    byUser.remove(str(me, "id"));
                }
                return status(true);
            }
            default: {
                JsonArray feed = new JsonArray();
                for (JsonElement e : posts) {
                    feed.add(feedPost(e.getAsJsonObject(), me, q));
                }
                return items(feed);
            }
        }
    }

    /**
     * A post as the feed reads it for this user (SocialFeedItem.parsePostInfo): what the user may do with it (feature:
     * react and comment on any, delete and edit their own), its reactions counted by mode (reaction), the user's own
     * (myReactionMode, "null" for none, when the app asks for it) and its comments' count (commentCount).
     */
    private JsonObject feedPost(JsonObject post, JsonObject me, Map<String, String> q) {
        JsonObject out = post.deepCopy();
        String postId = str(post, "postId");
        boolean own = str(me, "id").equals(postAuthors.get(postId));
        JsonObject feature = new JsonObject();
        feature.addProperty("reaction", true);
        feature.addProperty("comment", true);
        feature.addProperty("deletable", own);
        feature.addProperty("editable", own);
        out.add("feature", feature);
        Map<String, String> byUser = reactions.getOrDefault(postId, new HashMap<>());
        JsonObject reaction = new JsonObject();
        for (String mode : byUser.values()) {
            reaction.addProperty(mode, (reaction.has(mode) ? reaction.get(mode).getAsLong() : 0) + 1);
        }
        out.add("reaction", reaction);
        if (q.containsKey("includeMyReactionMode")) {
            out.addProperty("myReactionMode", byUser.getOrDefault(str(me, "id"), "null"));
        }
        JsonArray c = comments.get(postId);
        out.addProperty("commentCount", c == null ? 0 : c.size());
        return out;
    }

    /** The stored comment with this id (on a post, a comment or a playlist), or null. */
    private JsonObject comment(String commentId) {
        for (JsonArray list : comments.values()) {
            for (JsonElement e : list) {
                if (str(e.getAsJsonObject(), "commentId").equals(commentId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A comment as the comments page reads it for this user (SocialCommentItem): edit and delete on their own (feature),
     * its reactions counted by mode (reaction), the user's own (myReactionMode, "null" for none, when the app asks for
     * it) and its replies' count (commentCount).
     */
    private JsonObject feedComment(JsonObject comment, JsonObject me, Map<String, String> q) {
        JsonObject out = comment.deepCopy();
        String commentId = str(comment, "commentId");
        boolean own = str(comment.getAsJsonObject("operator"), "id").equals(str(me, "id"));
        JsonObject feature = new JsonObject();
        feature.addProperty("deletable", own);
        feature.addProperty("editable", own);
        out.add("feature", feature);
        Map<String, String> byUser = reactions.getOrDefault(commentId, new HashMap<>());
        JsonObject reaction = new JsonObject();
        for (String mode : byUser.values()) {
            reaction.addProperty(mode, (reaction.has(mode) ? reaction.get(mode).getAsLong() : 0) + 1);
        }
        out.add("reaction", reaction);
        if (q.containsKey("includeMyReactionMode")) {
            out.addProperty("myReactionMode", byUser.getOrDefault(str(me, "id"), "null"));
        }
        JsonArray replies = comments.get(commentId);
        out.addProperty("commentCount", replies == null ? 0 : replies.size());
        return out;
    }

    /** Playlists as the page cards' readers take them (FolderItem, PlaylistItem, DjPageAdapter): ref, title, size. */
    private static JsonArray cards(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject card = e.getAsJsonObject();
            card.add("ref", card.get("id"));
            card.add("title", card.get("name"));
            card.add("size", card.get("count"));
        }
        return list;
    }

    /** A DJ (a user) or an artist as DjData reads it: id, name, its playlist count, isArtist. */
    private JsonObject dj(JsonObject who, boolean isUser) {
        JsonObject row = new JsonObject();
        row.add("id", who.get("id"));
        row.add("name", who.get("name"));
        row.addProperty("thumbnail", "");
        int lists = 0;
        int followers = 0;
        for (JsonElement e : playlists) {
            lists += (isUser ? str(e.getAsJsonObject(), "ownerId").equals(str(who, "id")) : artistPlaylist(e.getAsJsonObject(), who)) ? 1 : 0;
        }
        for (JsonElement u : users) {
            followers += u.getAsJsonObject().getAsJsonArray("following").contains(who.get("id")) ? 1 : 0;
        }
        row.addProperty("listCount", lists);
        row.addProperty("followerCount", followers);
        row.addProperty("followingCount", isUser ? who.getAsJsonArray("following").size() : 0);
        row.addProperty("isArtist", !isUser);
        row.addProperty("isFollowing", users.get(0).getAsJsonObject().getAsJsonArray("following").contains(who.get("id")));
        return row;
    }

    private boolean artistPlaylist(JsonObject p, JsonObject artist) {
        for (JsonElement id : p.getAsJsonArray("songs")) {
            JsonObject s = find(songs, id.getAsString());
            if (s != null && str(s, "artist").equals(str(artist, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** An artist's page (getVector of type dj): the artist's songs, then the playlists that hold them. */
    private JsonObject artistPage(JsonObject artist) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : songs) {
            if (str(e.getAsJsonObject(), "artist").equals(str(artist, "name"))) {
                rows.add(song(str(e.getAsJsonObject(), "id")));
            }
        }
        JsonArray lists = new JsonArray();
        for (JsonElement e : playlists) {
            if (artistPlaylist(e.getAsJsonObject(), artist)) {
                lists.add(playlist(e.getAsJsonObject()));
            }
        }
        rows.addAll(cards(lists));
        JsonObject page = items(rows);
        page.add("id", artist.get("id"));
        page.add("title", artist.get("name"));
        // an artist link (getVector type dj) opens the artist's page, not a DJ's (ResponseHandler2 2)
        page.addProperty("isArtist", true);
        return page;
    }

    /** A DJ's page rows (DjPageAdapter): the profile, then the DJ's playlists; skip counts rows already sent. */
    private JsonArray djPage(String djId, int skip) {
        JsonObject user = find(users, djId);
        JsonArray all = new JsonArray();
        if (user == null) {
            return all;
        }
        JsonObject profile = dj(user, true);
        profile.addProperty("type", "profile");
        all.add(profile);
        for (JsonElement e : playlists) {
            if (str(e.getAsJsonObject(), "ownerId").equals(djId)) {
                JsonArray one = new JsonArray();
                one.add(playlist(e.getAsJsonObject()));
                all.addAll(cards(one));
            }
        }
        JsonArray page = new JsonArray();
        for (int i = skip; i < all.size(); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * The live-room server (app.draritra.vlive ClientProxy, answers {code, message, data}): login with the identity
     * token that auth/generateIdentityToken gave, the room feed, new rooms, entering and leaving a room, its members.
     */
    private JsonObject rooms(String action, String body) {
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        JsonObject answer = new JsonObject();
        JsonObject me = users.get(0).getAsJsonObject();
        switch (action) {
            case "login": {
                if (!str(request, "idToken").startsWith("idt-")) {
                    answer.addProperty("code", 401);
                    answer.addProperty("message", "unknown identity token");
                    return answer;
                }
                JsonObject data = new JsonObject();
                data.addProperty("token", "rt-" + str(request, "idToken"));
                data.add("user", roomUser(me));
                data.addProperty("enableCreateRoom", true);
                data.addProperty("powerUser", false);
                data.add("createRoomAvailableOptions", new JsonArray());
                answer.add("data", data);
                break;
            }
            case "feedList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : rooms) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject room = new JsonObject();
                    room.add("roomId", r.get("roomId"));
                    room.add("roomName", r.get("roomName"));
                    room.addProperty("hostCount", r.getAsJsonArray("hosts").size());
                    room.addProperty("currentUsers", r.getAsJsonArray("hosts").size() + r.getAsJsonArray("audience").size());
                    JsonArray shown = new JsonArray();
                    for (JsonElement id : r.getAsJsonArray("hosts")) {
                        JsonObject u = find(users, id.getAsString());
                        if (u != null) {
                            shown.add(roomUser(u));
                        }
                    }
                    room.add("displayList", shown);
                    JsonObject feed = new JsonObject();
                    feed.addProperty("type", "roomCard");
                    feed.add("title", r.get("roomName"));
                    feed.add("room", room);
                    list.add(feed);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                data.addProperty("next", "");
                answer.add("data", data);
                break;
            }
            case "createRoom": {
                JsonObject room = new JsonObject();
                room.addProperty("roomId", "r" + (rooms.size() + 1));
                room.addProperty("roomName", str(request, "roomName"));
                JsonArray hosts = new JsonArray();
                hosts.add(me.get("id"));
                room.add("hosts", hosts);
                room.add("audience", new JsonArray());
                rooms.add(room);
                answer.add("data", room.get("roomId"));
                break;
            }
            case "enterRoom":
            case "leaveRoom":
            case "userList": {
                // a room's members: its hosts are on the seats (the first owns it), the others listen
                JsonObject room = null;
                for (JsonElement e : rooms) {
                    if (str(e.getAsJsonObject(), "roomId").equals(str(request, "roomId"))) {
                        room = e.getAsJsonObject();
                    }
                }
                if (room == null) {
                    answer.addProperty("code", 404);
                    answer.addProperty("message", "room not found");
                    return answer;
                }
                JsonArray hosts = room.getAsJsonArray("hosts");
                JsonArray audience = room.getAsJsonArray("audience");
                if (action.equals("leaveRoom")) {
                    audience.remove(me.get("id"));
                    if (!hosts.isEmpty() && hosts.get(0).equals(me.get("id")) && request.has("endWhenLeave")
                            && request.get("endWhenLeave").getAsBoolean()) {
                        rooms.remove(room);
                    }
                    break;
                }
                if (action.equals("userList")) {
                    JsonArray list = new JsonArray();
                    if (request.has("group") && request.get("group").getAsInt() == 1) {
                        for (JsonElement id : audience) {
                            JsonObject u = find(users, id.getAsString());
                            if (u != null) {
                                JsonObject member = roomUser(u);
                                member.addProperty("role", 3);
                                list.add(member);
                            }
                        }
                    }
                    JsonObject data = new JsonObject();
                    data.add("list", list);
                    data.addProperty("total", list.size());
                    data.addProperty("anonymousTotal", 0);
                    answer.add("data", data);
                    break;
                }
                if (!hosts.contains(me.get("id")) && !audience.contains(me.get("id"))) {
                    audience.add(me.get("id"));
                }
                JsonArray seats = new JsonArray();
                for (JsonElement id : hosts) {
                    JsonObject u = find(users, id.getAsString());
                    if (u != null) {
                        JsonObject member = roomUser(u);
                        member.addProperty("role", seats.isEmpty() ? 1 : 2);
                        member.addProperty("enableAudio", 1);
                        seats.add(member);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("roomId", room.get("roomId"));
                data.add("roomName", room.get("roomName"));
                if (!seats.isEmpty()) {
                    data.add("owner", seats.get(0));
                }
                data.add("broadcasters", seats);
                data.addProperty("memberCount", hosts.size() + audience.size());
                data.addProperty("rtcAppId", "standin-rtc");
                data.addProperty("rtcToken", "rtc-" + str(room, "roomId") + "-" + str(me, "id"));
                answer.add("data", data);
                break;
            }
            default:
                return null;
        }
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /**
     * The recognition host that the recognition SDK stand-in sends a recording to: a recording that holds a catalogue
     * song's title is that song; the reply is in the shape RecognitionHandler reads (status code 0 and metadata.music
     * with title and artists' names, else code 1001 "No result").
     */
    private JsonObject recognize(String recording) {
        JsonObject status = new JsonObject();
        JsonObject reply = new JsonObject();
        for (JsonElement e : songs) {
            JsonObject s = e.getAsJsonObject();
            if (recording.contains(str(s, "name"))) {
                JsonObject artist = new JsonObject();
                artist.add("name", s.get("artist"));
                JsonArray artistsOf = new JsonArray();
                artistsOf.add(artist);
                JsonObject music = new JsonObject();
                music.add("title", s.get("name"));
                music.add("artists", artistsOf);
                JsonArray found = new JsonArray();
                found.add(music);
                JsonObject metadata = new JsonObject();
                metadata.add("music", found);
                status.addProperty("code", 0);
                status.addProperty("msg", "Success");
                reply.add("status", status);
                reply.add("metadata", metadata);
                return reply;
            }
        }
        status.addProperty("code", 1001);
        status.addProperty("msg", "No result");
        reply.add("status", status);
        return reply;
    }

    /**
     * The live-room server's users (users.json; the first is the one signed in): a profile with its follower and
     * following counts, the users one follows, a search by name, the users to follow, (un)follow, and reports on a
     * user (kept with the crash reports).
     */
    private JsonObject roomUsers(String action, String body) {
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        JsonObject answer = new JsonObject();
        JsonArray myFollowing = users.get(0).getAsJsonObject().getAsJsonArray("following");
        JsonObject target = find(users, str(request, action.endsWith("ollowUser") ? "targetUserId" : "userId"));
        JsonArray list = new JsonArray();
        switch (action) {
            case "userProfile": {
                if (target == null) {
                    answer.addProperty("code", 404);
                    answer.addProperty("message", "user not found");
                    return answer;
                }
                JsonObject data = new JsonObject();
                data.add("user", followInfo(target, myFollowing));
                int following = 0;
                for (JsonElement id : target.getAsJsonArray("following")) {
                    following += find(users, id.getAsString()) != null ? 1 : 0;
                }
                data.addProperty("followingCount", following);
                answer.add("data", data);
                break;
            }
            case "userFollowList":
                for (JsonElement id : target == null ? new JsonArray() : target.getAsJsonArray("following")) {
                    JsonObject u = find(users, id.getAsString());
                    if (u != null) {
                        list.add(followInfo(u, myFollowing));
                    }
                }
                answer.add("data", list);
                break;
            case "userSearch":
            case "recommendUsers":
                for (int i = 1; i < users.size(); i++) {
                    JsonObject u = users.get(i).getAsJsonObject();
                    boolean wanted = action.equals("userSearch")
                            ? str(u, "name").toLowerCase(Locale.ROOT).contains(str(request, "query").toLowerCase(Locale.ROOT))
                            : !myFollowing.contains(u.get("id"));
                    if (wanted) {
                        list.add(followInfo(u, myFollowing));
                    }
                }
                answer.add("data", list);
                break;
            case "followUser":
            case "unfollowUser":
                if (target == null) {
                    answer.addProperty("code", 404);
                    answer.addProperty("message", "user not found");
                    return answer;
                }
                if (action.equals("followUser") && !myFollowing.contains(target.get("id"))) {
                    myFollowing.add(target.get("id"));
                } else if (action.equals("unfollowUser")) {
                    myFollowing.remove(target.get("id"));
                }
                answer.addProperty("data", true);
                break;
            default:
                reports.add("draritra/reportUser " + body);
                answer.addProperty("data", true);
        }
        answer.addProperty("code", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /**
     * A user of the rooms' profiles and follow lists: its followers counted over users.json, whether the signed-in
     * user follows it, and a podcaster's shows.
     */
    private JsonObject followInfo(JsonObject user, JsonArray myFollowing) {
        JsonObject u = roomUser(user);
        int followers = 0;
        for (JsonElement e : users) {
            followers += e.getAsJsonObject().getAsJsonArray("following").contains(user.get("id")) ? 1 : 0;
        }
        u.addProperty("followerCount", followers);
        u.addProperty("following", myFollowing.contains(user.get("id")));
        if (user.has("podcasts")) {
            u.add("podcasts", user.get("podcasts"));
        }
        return u;
    }

    private static JsonObject roomUser(JsonObject user) {
        JsonObject u = new JsonObject();
        u.add("userId", user.get("id"));
        u.add("userName", user.get("name"));
        u.addProperty("avatar", "");
        u.addProperty("uid", Math.abs(str(user, "id").hashCode()) % 100000);
        return u;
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
                // crash reporting: Bugsnag's reports and sessions, Sentry's envelopes (ErrorReporter), kept
                if (host.startsWith("sentry") && !path.endsWith("/envelope/")) {
                    return null;
                }
                reports.add(host + " " + body);
                return new JsonObject();
            }
            case "api.spreaker.com": {
                // /v2/shows/ID, /v2/shows/ID/episodes, /v2/episodes/ID
                JsonObject response = new JsonObject();
                // Spreaker's v2 lists are paged and give a next_url while more remain. Here a
                // show's episodes stop at the first 100 with no next_url, so an app that follows
                // next_url never asks for a second page.
                if (parts.length >= 4 && parts[2].equals("shows") && find(podcasts, parts[3]) != null) {
                    JsonObject show = podcast(find(podcasts, parts[3]), 0, 100);
                    JsonObject author = new JsonObject();
                    author.add("fullname", show.get("author"));
                    show.add("author", author);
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
            // The real YouTube Data API refuses a request for the account's own data without a
            // valid OAuth access token. Here access_token is never compared with the tokens /token
            // issued, and part, mine, maxResults and pageToken are ignored. /playlists lists every
            // catalogue playlist, not the account's own, and no answer carries nextPageToken.
            // pageInfo holds only totalResults, without the resultsPerPage YouTube also sends.
            case "www.googleapis.com": {
                // the video site's Data API: the user's playlists, the account's channel and a playlist's items
                JsonArray list = new JsonArray();
                if (path.endsWith("/channels")) {
                    // the channel's related playlists: its liked videos are the playlist LL
                    JsonObject related = new JsonObject();
                    related.addProperty("likes", "LL");
                    JsonObject details = new JsonObject();
                    details.add("relatedPlaylists", related);
                    JsonObject channel = new JsonObject();
                    channel.add("contentDetails", details);
                    list.add(channel);
                } else if (path.endsWith("/playlists")) {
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
                    JsonArray videos = new JsonArray();
                    // YouTube fills the LL playlist from the account's liked videos. Here it holds
                    // this server's liked set (likeMusic), so a song liked through the app appears
                    // there at once. An id that matches neither a video id nor a song id is left
                    // out.
                    if (q.getOrDefault("playlistId", "").equals("LL")) {
                        // the liked videos: the songs liked (likeMusic), by video id or song id
                        for (String id : liked) {
                            JsonObject s = songByVideo(id) != null ? songByVideo(id) : song(id);
                            if (s != null) {
                                videos.add(s);
                            }
                        }
                    } else if (p == null) {
                        return null;
                    } else {
                        videos = playlist(p).getAsJsonArray("items");
                    }
                    for (JsonElement s : videos) {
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
            case "oauth2.googleapis.com": {
                // the video site's OAuth: /token trades the code of the consent page (redirect ?code=) for an access
                // token, which the Data API calls carry (access_token) and /revoke gives up (token)
                JsonObject answer = new JsonObject();
                // Google's token endpoint also checks grant_type, client_id, the client secret and
                // redirect_uri against the code's request. Here only the code is read: any
                // non-empty code not seen before is taken, and a repeated or missing one gets the
                // same 400 invalid_grant Google gives. The answer never holds a refresh_token or a
                // scope, even for an offline request, so a later refresh has nothing to trade.
                // Example: the first /token?code=abc gets at-N, and a second /token?code=abc is
                // refused.
                if (path.equals("/token")) {
                    if (!q.getOrDefault("code", "").isEmpty() && oauthCodes.add(q.get("code"))) {
                        String token = "at-" + (nextId++);
                        oauthTokens.add(token);
                        answer.addProperty("access_token", token);
                        answer.addProperty("token_type", "Bearer");
                        answer.addProperty("expires_in", 3600);
                        return answer;
                    }
                    answer.addProperty("error", "invalid_grant");
                    throw new Refused(400, answer);
                }
                // Google answers 400 when the token to revoke is unknown or already revoked. Here
                // every /revoke succeeds with {}, whether or not the token was issued.
                if (path.equals("/revoke")) {
                    oauthTokens.remove(q.getOrDefault("token", ""));
                    return answer;
                }
                return null;
            }
            case "static.musicapp.example": {
                // the localized popular-artist lists (artists_XX.json) that the search box matches against
                if (!path.startsWith("/artists/localized_popular/artists_")) {
                    return null;
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : artists) {
                    JsonObject artist = e.getAsJsonObject().deepCopy();
                    artist.addProperty("imageUrl", "");
                    list.add(artist);
                }
                return items(list);
            }
            case "config-api.example":
                // the common lib's config service: the app sends its device info and only closes the answer
                return path.equals("/prod/client/getconfig") ? new JsonObject() : null;
            case "identify-ap-southeast-1.lorvovex.com":
                return path.equals("/identify") ? recognize(body) : null;
            case "www.mbnow.com": {
                // the search "Now" API: POST api/custom with {"query": ...} answers the address of the results page
                // (MBNowResp: message, url) that the search page's web view loads; the page lists the matching songs
                JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                JsonObject answer = new JsonObject();
                if (path.equals("/api/custom")) {
                    String word = request.has("query") ? str(request, "query") : str(request, "q");
                    answer.addProperty("message", "");
                    try {
                        answer.addProperty("url", base + "ext/www.mbnow.com/results?q=" + java.net.URLEncoder.encode(word, "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                    return answer;
                }
                answer.add("items", search(q.getOrDefault("q", ""), 20));
                return path.equals("/results") ? answer : null;
            }
            case "api.id.example":
            case "api.id.dev.example": {
                // the login service
                if (path.equals("/api/sysinfo")) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    return answer;
                }
                if (path.equals("/api/token/refresh")) {
                    // a refresh token is good for one refresh: it is traded for a new pair (of the signed-in user, the
                    // first user); a used or empty one is refused
                    JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                    String refreshToken = request.has("refreshToken") ? str(request, "refreshToken") : "";
                    if (refreshToken.isEmpty() || !usedRefreshTokens.add(refreshToken)) {
                        throw new AuthError(error(9200, "invalid refresh token"));
                    }
                    long now = System.currentTimeMillis() / 1000;
                    JsonObject answer = new JsonObject();
                    answer.addProperty("accessToken", "mbat-" + (nextId++));
                    answer.addProperty("accessTokenExpiresAt", now + 3600);
                    answer.addProperty("refreshToken", "mbrt-" + (nextId++));
                    answer.addProperty("refreshTokenExpiresAt", now + 30 * 86400);
                    JsonObject user = new JsonObject();
                    user.addProperty("uuid", str(users.get(0).getAsJsonObject(), "id"));
                    answer.add("user", user);
                    answer.addProperty("isGeneric", true);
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

    /** A request the server turns down, answered with its status and body. */
    private static final class Refused extends RuntimeException {
        final int code;
        final JsonObject body;

        Refused(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }
}
