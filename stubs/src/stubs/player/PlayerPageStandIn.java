package stubs.player;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the online player page (not the real page): the page on static.player.example/android/ that the window
 * player loads into its WebView, which plays the video site's videos and talks to the app through the JavaScript bridge
 * the app adds to the WebView ("AndroidFunction", postMessage(name, value)). The host hands it what the app loads into
 * that WebView and the scripts the app runs there. It answers as the page does: when loaded "onPageLoaded" and "onReady";
 * for loadVideoById / cueVideoById / playVideo / pauseVideo / seekTo the player states (-1 unstarted, 3 buffering,
 * 1 playing, 2 paused, 5 cued, 0 ended) through "onStateChanged", the current time each second through "showTime",
 * "playNext" when a video ended; "notifyWatchDogIsWork" every 10 s and on checkPlayerConnection(); the duration for
 * ytPlayer.getDuration(). A video's length comes from the catalogue of the API stand-in (stubs/server/data/songs.json,
 * system property stubs.data); a video the catalogue lacks is reported with "sendError". Volume, captions and quality
 * calls are kept, not played.
 */
public final class PlayerPageStandIn {
    /** The page's address (directly or through the API stand-in's ext/ prefix) and the bridge name its script uses. */
    public static final String PAGE = "static.player.example/android/";
    public static final String BRIDGE = "AndroidFunction";
    private static final Pattern CALL = Pattern.compile("^javascript:\\s*(\\w+)\\((.*)\\)\\s*;?\\s*$", Pattern.DOTALL);

    private final Object bridge;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> settings = new HashMap<>();
    private boolean loaded;
    private String videoId;
    private int state = -1;
    private int position;
    private int end;
    private final Runnable tick = this::tick;
    private final Runnable watchdog = this::watchdog;
    private final Runnable started = this::started;

    public PlayerPageStandIn(Object bridge) {
        this.bridge = bridge;
    }

    /** Whether url is the page this stand-in serves. */
    public static boolean serves(String url) {
        return url != null && url.startsWith("http") && url.contains(PAGE);
    }

    /** What the app loads into the WebView: the page itself, a javascript: call into it, or another page. */
    public void load(String url) {
        Matcher call = CALL.matcher(url);
        if (call.matches()) {
            if (loaded) {
                run(call.group(1), call.group(2));
            }
        } else if (serves(url)) {
            unload();
            loaded = true;
            handler.postDelayed(() -> {
                post("onPageLoaded", null);
                post("onReady", null);
            }, 300);
            handler.postDelayed(watchdog, 10_000);
        } else if (!url.startsWith("javascript:")) {
            unload();
        }
    }

    /** A script the app evaluates in the page; the player's duration query is the one with an answer. */
    public void evaluate(String script, ValueCallback<String> callback) {
        if (callback != null) {
            String answer = loaded && videoId != null && script.contains("getDuration()") ? String.valueOf(end) : "null";
            handler.post(() -> callback.onReceiveValue(answer));
        }
    }

    private void run(String function, String arguments) {
        JSONArray args;
        try {
            args = new JSONArray("[" + arguments + "]");
        } catch (Exception e) {
            return;
        }
        switch (function) {
            case "loadVideoById":
            case "cueVideoById":
                videoId = args.optString(0);
                int length = duration(videoId);
                if (length < 0) {
                    stop();
                    post("sendErrorCode", "100");
                    post("sendError", videoId);
                    videoId = null;
                    return;
                }
                position = args.optInt(1);
                end = args.length() > 2 ? Math.min(args.optInt(2), length) : length;
                stop();
                if (function.equals("cueVideoById")) {
                    changeState(5);
                } else {
                    changeState(-1);
                    play();
                }
                break;
            case "playVideo":
                if (videoId != null && state != 1 && state != 3) {
                    play();
                }
                break;
            case "pauseVideo":
                if (state == 1 || state == 3) {
                    stop();
                    changeState(2);
                }
                break;
            case "seekTo":
                if (videoId != null) {
                    position = Math.max(0, Math.min(args.optInt(0), end));
                    post("showTime", String.valueOf(position));
                }
                break;
            case "checkPlayerConnection":
                post("notifyWatchDogIsWork", null);
                break;
            default:
                // setPlayerVolume, setDefaultVolume, setCCOn, setQualityByLevel: kept as the page's settings
                settings.put(function, args.opt(0));
                break;
        }
    }

    private void play() {
        changeState(3);
        handler.postDelayed(started, 200);
    }

    private void started() {
        changeState(1);
        post("showTime", String.valueOf(position));
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        position++;
        post("showTime", String.valueOf(position));
        if (position >= end) {
            changeState(0);
            post("playNext", null);
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    private void watchdog() {
        post("notifyWatchDogIsWork", null);
        handler.postDelayed(watchdog, 10_000);
    }

    private void changeState(int newState) {
        state = newState;
        post("onStateChanged", String.valueOf(newState));
    }

    private void stop() {
        handler.removeCallbacks(started);
        handler.removeCallbacks(tick);
    }

    private void unload() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        videoId = null;
        state = -1;
    }

    /** The page script's AndroidFunction.postMessage(name, value): a call of the bridge's JavaScript interface method. */
    private void post(String name, String value) {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class) && method.getName().equals("postMessage")) {
                try {
                    method.invoke(bridge, name, value);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The video's length in seconds from the catalogue, -1 for a video the site does not have. */
    private static int duration(String id) {
        try {
            JSONArray songs = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.data", "stubs/server/data"), "songs.json")),
                    StandardCharsets.UTF_8));
            for (int i = 0; i < songs.length(); i++) {
                JSONObject song = songs.getJSONObject(i);
                if (song.optString("ytId").equals(id)) {
                    int seconds = 0;
                    for (String part : song.optString("time").split(":")) {
                        seconds = seconds * 60 + Integer.parseInt(part.trim());
                    }
                    return seconds;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }
}
