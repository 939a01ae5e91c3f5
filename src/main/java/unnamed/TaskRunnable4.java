/*
 * Bundles a task number with up to four untyped arguments so a step can run later through run().
 * run() casts each argument to the type its task expects and dispatches on the number. Several
 * tasks build a JavaScript call string and load it into a web view. Others send a trace event,
 * queue an email authorization request, bind loaded songs to a fragment, or pick a UI-thread
 * runnable by network state. Task numbers without a case do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.synelix.commonlib.init.ACPSWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several deferred tasks, chosen by {@link #taskType}, with up to four arguments. */
public final class TaskRunnable4 implements Runnable {

    public final int taskType;

    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    @Override
    public final void run() {
        // Each case casts the four arguments to its own types, so passing them in the wrong order
        // for the chosen number fails with ClassCastException here, not when the object is built.
        switch (this.taskType) {
            case 1:
                RoomListFragment.handleRoomEntry((RoomListFragment) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (String) this.fourthArg);
                break;
            case 13: {
                WebView webView = (ACPSWebView) this.firstArg;
                String key = (String) this.secondArg;
                JSONArray actions = (JSONArray) this.thirdArg;
                JSONObject info = (JSONObject) this.fourthArg;
                try {
                    // quote() turns the key into a JavaScript string literal, while actions and
                    // info go in through toString() as JSON text. For example, key a with actions
                    // [1] gives checkPerformActionIfNeedByTrigger("a", [1], {...}).
                    webView.loadUrl("javascript:checkPerformActionIfNeedByTrigger(" + JSONObject.quote(key) + ", " + actions + ", " + info + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 14: {
                Object value = this.firstArg;
                WebView webView = (ACPSWebView) this.secondArg;
                String key = (String) this.thirdArg;
                String jsonString = (String) this.fourthArg;
                try {
                    // A String value is quoted so it arrives as a JavaScript string. Other values
                    // go in through toString(), so 5 stays 5 and true stays true. jsonString is
                    // inserted unquoted and must already be valid script text.
                    if (value instanceof String) {
                        webView.loadUrl("javascript:setVariable(" + JSONObject.quote(key) + ", " + JSONObject.quote((String) value) + ", " + jsonString + ")");
                    } else {
                        webView.loadUrl("javascript:setVariable(" + JSONObject.quote(key) + ", " + value + ", " + jsonString + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 15: {
                WebView webView = (ACPSWebView) this.firstArg;
                String key = (String) this.secondArg;
                JSONObject info = (JSONObject) this.thirdArg;
                String cta = (String) this.fourthArg;
                try {
                    // Unlike info, cta is quoted because it is a plain string rather than JSON
                    // text.
                    webView.loadUrl("javascript:didReactOnDialogActionByTrigger(" + JSONObject.quote(key) + ", " + info + ", " + JSONObject.quote(cta) + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 20: {
                MainPage mainPage = (MainPage) this.firstArg;
                String ytId = (String) this.secondArg;
                String alias = (String) this.thirdArg;
                String artist = (String) this.fourthArg;
                JSONObject object = new JSONObject();
                try {
                    object.put("ytId", ytId);
                    // alias and artist are URL-encoded before being stored, so "A B" is stored as
                    // "A+B"; ytId is stored as given.
                    object.put("alias", URLEncoder.encode(alias, "utf-8"));
                    object.put("artist", URLEncoder.encode(artist, "utf-8"));
                } catch (JSONException | UnsupportedEncodingException ex) {}
                // The event is sent even if building the object threw, carrying whatever fields
                // were put before the failure.
                MixerBoxUtils.sendTraceEvent(mainPage, "SetSongAlias", object);
                break;
            }
            case 21: {
                Context context = (Context) this.firstArg;
                String from = (String) this.secondArg;
                EmailAuthorizationModel model = (EmailAuthorizationModel) this.thirdArg;
                AuthResultCallback callback = (AuthResultCallback) this.fourthArg;
                ApiClient.enqueueGetWithListener(ApiClient.buildEmailAuthRequest(model), new EmailDeliveryCallback(context, from, model, callback));
                // Doubled as soon as the request is queued, before any response arrives, and no
                // cap is applied here: 3 s becomes 6 s, then 12 s on the next run.
                LoginTracker.delaySeconds *= 2;
                break;
            }
            case 25: {
                ApiResponseCallback2 task = (ApiResponseCallback2) this.firstArg;
                ArrayList songs = (ArrayList) this.secondArg;
                SongsLoadedCallback callback = (SongsLoadedCallback) this.thirdArg;
                MainPage mainPage = (MainPage) this.fourthArg;
                ((SongFragment) task.data).bindSongs(songs);
                // callback is optional; the songs are bound whether or not it is present.
                if (callback != null) {
                    callback.onLoaded(mainPage);
                }
                break;
            }
            case 26: {
                // thirdArg is used only to post the chosen runnable onto the UI thread.
                final Activity activity = (MainPage) this.thirdArg;
                // With no network, secondArg runs; otherwise fourthArg runs. Either may be null,
                // and then nothing is posted.
                if (!ApiClient.isNetworkAvailable((Context) this.firstArg)) {
                    final Runnable runnable = (Runnable) this.secondArg;
                    if (runnable != null) {
                        activity.runOnUiThread(runnable);
                    }
                    break;
                }
                final Runnable runnable2 = (Runnable) this.fourthArg;
                if (runnable2 != null) {
                    activity.runOnUiThread(runnable2);
                    break;
                }
                break;
            }
        }
    }

    /**
     * taskType comes last, after the four arguments in field order; the number decides how run()
     * reads them.
     */
    public TaskRunnable4(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int taskType) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}

