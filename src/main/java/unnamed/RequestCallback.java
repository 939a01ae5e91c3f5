/*
 * Network callback whose success and failure handling is picked by callbackType, with four untyped
 * slots whose contents differ per type. Types 2 and 3 hand the outcome to a waiting thread through
 * a boolean[] flag, a String[] holder and a CountDownLatch. Type 0 flags recently updated
 * podcasts, type 1 handles an authLogin response, type 4 reads a likes playlist id, and type 6
 * stores and uses a new playlist id. Other types handle a virtual-currency result. Every handler
 * casts its slots, so a wrong object in a slot fails with ClassCastException.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.Podcasts;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallback extends ApiCallback {

    public final int callbackType;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Slots are stored in the order given, and false is passed to ApiCallback.
     */
    public RequestCallback(Context ctx, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int callbackType) {
        super(ctx, false);
        this.callbackType = callbackType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Argument order rotates here: the first object becomes fourthArg, and the three after ctx
     * become firstArg to thirdArg.
     */
    public RequestCallback(Object fourthArg, Context ctx, Object firstArg, Object secondArg, Object thirdArg, int callbackType) {
        super(ctx, false);
        this.callbackType = callbackType;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds a type 1 callback and is the only constructor that passes true to ApiCallback.
     * firstArg is the login context, secondArg the runnable run after a confirmed login, and
     * thirdArg the bundle read for "from". fourthArg is the runnable run when the check does not
     * complete.
     */
    public RequestCallback(Context context, Context loginContext, Runnable checkLoginRunnable, Bundle bundle, Runnable runnable) {
        super(context, true);
        this.callbackType = 1;
        this.firstArg = loginContext;
        this.secondArg = checkLoginRunnable;
        this.thirdArg = bundle;
        this.fourthArg = runnable;
    }

    /**
     * Linear scan comparing each entry's optString form with id. For ["a","b"] and "b" it returns
     * true at index 1; a null id never matches, so the result is false.
     */
    private static boolean containsId(JSONArray ids, String id) {
        for (int i = 0; i < ids.length(); ++i) {
            if (ids.optString(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void failure(String text, Response response, Throwable thr) {
        // Type 1 skips the base handling and runs the fallback runnable plus a trace event, the
        // same tail as a type 1 success that does not complete. Type 4 has no case here and takes
        // the default.
        switch (this.callbackType) {
            case 0: {
                super.failure(text, response, thr);
                break;
            }
            case 1: {
                runOnUIThread((Runnable) this.fourthArg);
                MixerBoxUtils.sendTraceEvent((Context) this.firstArg, "checkEmailLoginAgain", EmailLoginCallback.parseJson(text));
                break;
            }
            case 2: {
                // The flag is set to false before the latch is counted down. A thread blocked on
                // the latch is therefore released only after the flag is written, and it sees the
                // flag when await returns. Type 3 behaves identically.
                super.failure(text, response, thr);
                ((boolean[]) this.firstArg)[0] = false;
                ((CountDownLatch) this.secondArg).countDown();
                break;
            }
            case 3: {
                super.failure(text, response, thr);
                ((boolean[]) this.firstArg)[0] = false;
                ((CountDownLatch) this.secondArg).countDown();
                break;
            }
            case 5: {
                super.failure(text, response, thr);
                runOnUIThread(new BackgroundTask4(19, (FolderItem) this.fourthArg, (Context) this.firstArg, (PlaylistImportListener) this.secondArg));
                break;
            }
            case 6: {
                super.failure(text, response, thr);
                // Only a MainPage has a creatingQueuePlaylist flag; for other contexts nothing is
                // reset.
                Context mainPageContext = (Context) this.firstArg;
                if (mainPageContext instanceof MainPage) {
                    ((MainPage) mainPageContext).creatingQueuePlaylist = false;
                }
                break;
            }
            case 7: {
                super.failure(text, response, thr);
                // Type 7 only dismisses the loading indicator for the context in thirdArg,
                // matching the default success path.
                AlertHelper.dismissLoading((Context) this.thirdArg);
                break;
            }
            // Type 4 and any other unlisted type only get the base handling.
            default: {
                super.failure(text, response, thr);
            }
        }

    }

    @Override
    public final void success(String text, Response response, Request request) {
        switch (this.callbackType) {
            case 0: {
                super.success(text, response, request);

                try {
                    // The response is parsed twice: once by Gson into Podcasts for work on the
                    // thread pool, and once as raw JSON to read each podcast's lastUpdate.
                    Podcasts checkpodcast = (Podcasts) (new com.google.gson.Gson()).fromJson(text, Podcasts.class);
                    ThreadPools.execute(new io.sentry.TargetArgumentRunnable(18, this, checkpodcast));
                    JSONArray gpc = (new JSONObject(text)).getJSONArray("getPodcasts");

                    long lastUpdate;
                    // firstArg is the reference time and secondArg collects mbIds. Ids are
                    // appended to whatever the array already holds, without removing duplicates.
                    // Because the test is "now minus lastUpdate is at most 86,400,000 ms", a
                    // podcast updated exactly one day earlier is included, and so is any
                    // lastUpdate later than now.
                    for (int i = 0; i < gpc.length(); ++i) {
                        JSONObject podcast = gpc.optJSONObject(i);
                        if (podcast != null && podcast.has("lastUpdate")) {
                            lastUpdate = podcast.optLong("lastUpdate");
                            // Updated within the last day
                            if (((Date) this.firstArg).getTime() - lastUpdate <= 86400000L) {
                                ((JSONArray) this.secondArg).put(podcast.optString("mbId"));
                            }
                        }
                    }

                    // The reference time and the collected ids are stored through the MainPage in
                    // fourthArg. After that, each SubscribedPodcastItem in the fragment's list
                    // gets showBadge set from its membership in that array.
                    PreferenceCache.putLong(((Date) this.firstArg).getTime(), "checkpodcastupdatetime", (MainPage) this.fourthArg);
                    PreferenceCache.putString((MainPage) this.fourthArg, "podcastupdatedtoday", ((JSONArray) this.secondArg).toString());

                    for (ListItem node : (ArrayList<ListItem>) ((IndicatorListFragment) this.thirdArg).items) {
                        if (node instanceof SubscribedPodcastItem) {
                            ((SubscribedPodcastItem) node).showBadge = containsId((JSONArray) this.secondArg, ((SubscribedPodcastItem) node).mbId);
                        }
                    }

                    IndicatorListFragment fragment = (IndicatorListFragment) this.thirdArg;
                    ArrayList items = ((IndicatorListFragment) this.thirdArg).items;
                    // The list refresh is posted to the activity's UI thread. If the fragment has
                    // no activity the call throws; like any failure in this case, the exception is
                    // caught and only printed.
                    fragment.getActivity().runOnUiThread(new SwitchRunnable(fragment, items, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                super.success(text, response, request);

                try {
                    // With a null type, the email is saved first. Then, if the user is not a
                    // guest, a password is stored and the email is non-empty, setCredentials is
                    // called with null and secondArg runs on the UI thread. With type "email", the
                    // same conditions are applied to the identifier.
                    JSONObject jsonObject = (new JSONObject(text)).getJSONObject("authLogin");
                    if (jsonObject.isNull("type")) {
                        String email = jsonObject.getJSONObject("data").getJSONObject("user").optString("email");
                        PreferenceCache.putString((Context) this.firstArg, "useremail", email);
                        if (!Navigator2.isGuestMode((Context) this.firstArg) && !TextUtils.isEmpty(Navigator2.getPassword((Context) this.firstArg)) && !TextUtils.isEmpty(email)) {
                            Navigator2.setCredentials((Context) this.firstArg, null);
                            runOnUIThread((Runnable) this.secondArg);
                            return;
                        }
                    } else if ((jsonObject.optString("type", "")).equals("email")) {
                        String identifier = jsonObject.optString("identifier");
                        if (!Navigator2.isGuestMode((Context) this.firstArg) && !TextUtils.isEmpty(Navigator2.getPassword((Context) this.firstArg)) && !TextUtils.isEmpty(identifier)) {
                            // The email type completes the login with the stored bundle: the confirmed login is stored
                            // (token, type, login flags), then the login runnable runs.
                            Navigator2.setCredentials((Context) this.firstArg, null);
                            // The LoginResultCallback's success is called directly on the current
                            // thread with the same response. The from value is an empty string
                            // when the bundle lacks it.
                            new LoginResultCallback((Context) this.firstArg, (Context) this.firstArg, ((Bundle) this.thirdArg).getString("from", ""), (Runnable) this.secondArg, null, 0).success(text, response, request);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached whenever neither branch returned early: another type, an unmet condition
                // or a JSON error. It runs fourthArg and sends the same trace event as failure
                // type 1.
                runOnUIThread((Runnable) this.fourthArg);
                MixerBoxUtils.sendTraceEvent((Context) this.firstArg, "checkEmailLoginAgain", EmailLoginCallback.parseJson(text));
                break;
            }
            case 2: {
                // The flag and the response text are both written before countDown, so the waiting
                // thread can read both once it is released; type 3 does the same.
                super.success(text, response, request);
                ((boolean[]) this.firstArg)[0] = true;
                ((String[]) this.thirdArg)[0] = text;
                ((CountDownLatch) this.secondArg).countDown();
                break;
            }
            case 3: {
                super.success(text, response, request);
                ((boolean[]) this.firstArg)[0] = true;
                ((String[]) this.thirdArg)[0] = text;
                ((CountDownLatch) this.secondArg).countDown();
                break;
            }
            case 4: {
                super.success(text, response, request);

                try {
                    // Each level from items[0] down to relatedPlaylists.likes is checked with
                    // isNull, and a missing level ends the case silently. An empty items array
                    // makes getJSONObject(0) throw, and that exception is caught and printed.
                    JSONObject jsonObject = new JSONObject(text);
                    if (!jsonObject.isNull("items")) {
                        JSONObject data = jsonObject.getJSONArray("items").getJSONObject(0);
                        if (!data.isNull("contentDetails")) {
                            JSONObject itemContent = data.getJSONObject("contentDetails");
                            if (!itemContent.isNull("relatedPlaylists")) {
                                JSONObject playlists = itemContent.getJSONObject("relatedPlaylists");
                                if (!playlists.isNull("likes")) {
                                    String likesPlaylistId = playlists.getString("likes");
                                    // A fresh empty song list is passed along with the caller's
                                    // secondArg, import listener and batch task.
                                    ArrayList songs = new ArrayList();
                                    AppFlags.fetchPlaylistItems((Context) this.firstArg, likesPlaylistId, (String) this.secondArg, songs, "", (PlaylistImportListener) this.thirdArg, (PlaylistBatchTask) this.fourthArg);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 5: {
                super.success(text, response, request);
                EventBus.getDefault().post(new BusEvent(15));
                runOnUIThread(new BackgroundTask4(20, (Context) this.firstArg, (PlaylistImportListener) this.secondArg, (String) this.thirdArg));
                break;
            }
            case 6: {
                super.success(text, response, request);
                // If the response lacks mChangePlaylist or is not JSON, playlistId stays empty and
                // the steps below still run with it, including storing it as
                // defaultaddedplaylistid.
                String playlistId = "";

                try {
                    playlistId = (new JSONObject(text)).getString("mChangePlaylist");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                PreferenceCache.putString((Context) this.firstArg, "defaultaddedplaylistid", playlistId);
                // Steps that only apply to a MainPage are guarded by this check. Other contexts
                // get only the storage, song adding, achievement and profile steps.
                boolean isMainPage = (Context) this.firstArg instanceof MainPage;
                if (isMainPage) {
                    ((MainPage) this.firstArg).logCreatePlaylist(playlistId, (String) this.secondArg);
                    runOnUIThread(new CopyConfirmListener(5, (Context) this.firstArg, playlistId, (String) this.secondArg));
                }

                // thirdArg holds the songs to add, or null; with null, only the MainPage flag is
                // cleared.
                if (this.thirdArg != null) {
                    // A single song is added directly and clears creatingQueuePlaylist. Several
                    // songs go through the batch call, and the flag is not cleared here.
                    if (((ArrayList) this.thirdArg).size() == 1) {
                        if (isMainPage) {
                            ((MainPage) this.firstArg).trackAddSong(playlistId, ((SongItem) ((ArrayList) this.thirdArg).get(0)).ytId);
                        }

                        MixerBoxUtils.addSongToPlaylist((Context) this.firstArg, playlistId, (SongItem) ((ArrayList) this.thirdArg).get(0), true, (String) this.secondArg, null, false, false);
                        if (isMainPage) {
                            ((MainPage) this.firstArg).creatingQueuePlaylist = false;
                        }
                    } else {
                        // This branch also takes an empty list, since only size 1 is
                        // special-cased.
                        MixerBoxUtils.addSongsToPlaylist((Context) this.firstArg, null, playlistId, (String) this.secondArg, (ArrayList) this.thirdArg);
                    }
                } else if (isMainPage) {
                    ((MainPage) this.firstArg).creatingQueuePlaylist = false;
                }

                // Runs for every type 6 success. After it, a non-null Profile in fourthArg gets a
                // UiCallbackTask of kind 5 on the UI thread.
                AlertHelper.checkAchievement("createPlaylist", (Context) this.firstArg);
                if (this.fourthArg != null) {
                    runOnUIThread(new UiCallbackTask((Profile) this.fourthArg, 5));
                }
                break;
            }
            // Covers type 7 and any other unlisted type, and the base success is not called here.
            // A result is dispatched only when response is non-null and
            // consumeVirtualCurrency.success parses. The loading indicator for thirdArg is
            // dismissed in every case, parse errors included.
            default: {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(text);
                        jsonObject = jsonObject.getJSONObject("consumeVirtualCurrency");
                        boolean success = jsonObject.getBoolean("success");
                        runOnUIThread(new ResultDispatcher(success, (String) this.firstArg, (JSONObject) this.secondArg, (Context) this.thirdArg, jsonObject, (TextView) this.fourthArg, 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                AlertHelper.dismissLoading((Context) this.thirdArg);
            }
        }
    }
}
