package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The stored login state the pages ask about: the email login keeps its token under "emailtoken",
 * the account (mb_id) login under "mbidtoken", and the device's own id is "uniqueuuidv2".
 */
public abstract class Navigator2 {

    /** The ACPS web player while one is loaded. */
    public static com.synelix.commonlib.init.ACPSWebView webView;
    /** Handles the messages the ACPS page posts. */
    public static JsCallback callback;
    /** Opens the links of the ACPS dialogs; a new ShareHelper is used while none is set. */
    public static ShareHelper shareHelper;

    /** The email-bounce alert while one is up. */
    public static android.app.Dialog currentDialog;

    /** True while the email-bounce alert is showing; deferred start-up steps wait for it. */
    public static boolean isBusy() {
        return currentDialog != null && currentDialog.isShowing();
    }

    public static String getEmailToken(Context context) {
        return PreferenceCache.getStringOrDefault(context, "emailtoken", "");
    }

    /** Logged in with an email sign-in (the flag the login sets), not just a sign-in mail pending. */
    public static boolean isEmailLoggedIn(Context context) {
        return PreferenceCache.getBoolean(context, "isemaillogin", false);
    }

    public static boolean hasLoginSession(Context context) {
        return !PreferenceCache.getStringOrDefault(context, "mbidtoken", "").isEmpty();
    }

    public static String getUuid(Context context) {
        return PreferenceCache.getStringOrDefault(context, "uniqueuuidv2", "");
    }

    /** A guest session: the stored login type is "guest". */
    public static boolean isGuestMode(Context context) {
        return "guest".equals(PreferenceCache.getStringOrDefault(context, "loginType", ""));
    }

    /** The secret of a pending email sign-in: the token the emailed link confirms. */
    public static String getPassword(Context context) {
        return getEmailToken(context);
    }

    /** Stores the pending email sign-in secret; null clears it once the sign-in is confirmed. */
    public static void setCredentials(Context context, String token) {
        PreferenceCache.putString(context, "emailtoken", token == null ? "" : token);
    }

    /** Asks the app's API for the in-app ad iaaId; callback gets the answer. */
    public static void showIaaWithId(Context context, int iaaId, okhttp3.Callback callback) {
        ApiClient.get(ApiClient.buildApiUrl("getIaa") + "&iaaId=" + iaaId, callback);
    }

    /**
     * Asks the app's API for the in-app ad page iaaId; when the answer names a page, callback gets
     * its URL (key) and title (value) on the main thread.
     */
    public static void loadPage(Context context, int iaaId, KeyValueCallback callback) {
        ApiClient.get(ApiClient.buildApiUrl("getIaa") + "&iaaId=" + iaaId, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                try {
                    org.json.JSONObject data = PlaylistResponses.data(body);
                    String url = data.optString("url", "");
                    if (!url.isEmpty()) {
                        KeyValue page = new KeyValue(url, data.optString("title", "")) { };
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onEvent(page));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The add-to-playlist hint shows until a song was first added to a playlist. */
    public static boolean hasPlaylistHint(Context context) {
        return PreferenceCache.getStringOrDefault(context, "defaultaddedplaylistid", "").isEmpty();
    }

    /** The post topics the sysinfo's social feed section offers, as key and "#"-tag pairs. */
    public static java.util.ArrayList getTopics() {
        java.util.ArrayList topics = new java.util.ArrayList();
        lanmevia.mb32.model.SocialFeed socialFeed = SysInfoManager.loadSysInfo().getSocialFeed();
        if (socialFeed != null) {
            for (lanmevia.mb32.model.Topic topic : socialFeed.getTopics()) {
                topics.add(new Topic(topic.getId(), topic.getName()));
            }
        }
        return topics;
    }

    /** Billing is a stand-in here: no subscription is ever bought, so the answer is unpaid. */
    public static boolean hasSubscription(Context context) {
        return false;
    }

    /**
     * Opens what a tapped row or link points at, on the MainPage hosting it (any other context does
     * nothing). A link ({"url": ...} or {"link": "..."}) goes to the app-action router for
     * "mbappaction://" addresses and to the app's own deep-link handling otherwise. A row goes by
     * its "type", with its id in "ref" or else "id": music plays the song alone, playlist opens the
     * playlist, podcast the show page, episode the episode page, radio the station, dj and user the
     * user page, artist the artist page, vector and genre a vector page. Other types do nothing.
     * The section and extra JSON and the tapped view are not needed to route.
     */
    public static void openItem(Context context, JSONObject item, JSONObject section, JSONObject extra, View view) {
        if (!(context instanceof MainPage) || item == null) {
            return;
        }
        MainPage page = (MainPage) context;
        String url = item.optString("url", item.optString("link", ""));
        if (!url.isEmpty() && !item.has("type")) {
            if (url.startsWith("mbappaction://")) {
                MixerBoxUtils.handleAppAction(page, url);
            } else {
                page.openTarget(url);
            }
            return;
        }
        String id = item.optString("ref", item.optString("id", ""));
        switch (item.optString("type", "")) {
            case "music": {
                ArrayList<SongItem> songs = new ArrayList<>();
                songs.add(new SongItem(item));
                EventBus.getDefault().post(new PlayRequestEvent(null, 0, songs, true, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false, true));
                return;
            }
            case "playlist":
                page.openPlaylist(id, -1, false, false, null, false, BrowsingPage.BROWSING_PAGE_UNDEFINED);
                return;
            case "podcast":
                page.openPodcastInfo(item.optString("mbId", id), IdentifierType.MB_ID, "item", false, -1);
                return;
            case "episode":
                page.showEpisodePage(item, false, false, "");
                return;
            case "radio":
                page.openRadioStation(id, true);
                return;
            case "dj":
            case "user":
                page.openDjPage(id);
                return;
            case "artist":
                page.openArtistPage(item);
                return;
            case "vector":
            case "genre":
                page.openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), id, item.optString("vectorType", "Music"), item.optString("title"));
                return;
            default:
        }
    }

    /**
     * Tells the ACPS player that the alert it asked for under key is now on screen, with the
     * alert's info; nothing is sent while no player is loaded.
     */
    public static void reportShown(String key, JSONObject info) {
        com.synelix.commonlib.init.ACPSWebView player = webView;
        if (player != null) {
            player.post(new DispatchRunnable6(23, player, key, info));
        }
    }

    /**
     * Trace event for a button (action: "positive", "negative" or "neutral") pressed on the ACPS
     * alert named key; the alert's id goes along.
     */
    public static void logEvent(String key, String action, JSONObject info) {
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            params.put("id", info.optString("id"));
        } catch (Exception e) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(MyApplication.appContext, key, params);
    }

    /** The social feed shows topics (pinned topic feeds) when the sysinfo turns them on. */
    public static boolean isTopicFeedEnabled() {
        lanmevia.mb32.model.SocialFeed socialFeed = SysInfoManager.loadSysInfo().getSocialFeed();
        return socialFeed != null && socialFeed.isTopicEnabled();
    }

    /**
     * The long-press menu of a comment row in a host's list: delete and edit where the comment
     * allows them, and report; each item is handled by CommentMenuItemListener. Rows that are no
     * comment get no menu.
     */
    public static void populateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo, ActivityHost host) {
        if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo) || !(view instanceof AdapterView)) {
            return;
        }
        Object item = ((AdapterView<?>) view).getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        if (!(item instanceof SocialCommentItem)) {
            return;
        }
        SocialCommentItem comment = (SocialCommentItem) item;
        CommentMenuItemListener listener = new CommentMenuItemListener(host, comment);
        if (comment.deletable) {
            menu.add(0, R.id.delete, 0, R.string.menu_delete).setOnMenuItemClickListener(listener);
        }
        if (comment.editable) {
            menu.add(0, R.id.edit, 0, R.string.menu_edit).setOnMenuItemClickListener(listener);
        }
        menu.add(0, R.id.violate, 0, R.string.report_violation).setOnMenuItemClickListener(listener);
    }

    /** Hands the link to a mail app to share it; without one nothing happens. */
    public static void shareByEmail(MainPage page, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        try {
            page.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The event handler of the last common-lib start (AcpsHelper.start). */
    public static AcpsEventHandler handler;

    /** Triggers AcpsHelper.dispatch was asked to mark (so far only "openApp", from MainPageTask 4). */
    public static final java.util.Set<String> markedTriggers = new java.util.HashSet<>();

    /** Marks trigger as sent at least once in this process. */
    public static void markTrigger(String trigger) {
        markedTriggers.add(trigger);
    }

    /**
     * Runs onLoaded on the activity's UI thread, where the ACPS player's web view must be used
     * (JsBridge gets the page's messages on a background thread). A non-null url is loaded into
     * the player first, with its cache cleared before when clearCache is set.
     */
    public static void loadWebView(Activity activity, boolean clearCache, String url, Runnable onLoaded) {
        activity.runOnUiThread(() -> {
            com.synelix.commonlib.init.ACPSWebView player = webView;
            if (url != null && player != null) {
                if (clearCache) {
                    player.clearCache(true);
                }
                player.loadUrl(url);
            }
            onLoaded.run();
        });
    }

    /** The main-page tab the ACPS in-app ad flow returns to (ActionRunnable4). */
    public static MainTab defaultPage = MainTab.TAB_HOME;

    /**
     * Shows the page of tab on a MainPage (only the home tab is routed; other tabs and activities
     * stay as they are); remember also stores it as the last tab, the one the next start opens.
     */
    public static void switchPage(Activity activity, MainTab tab, boolean remember) {
        if (!(activity instanceof MainPage) || tab != MainTab.TAB_HOME) {
            return;
        }
        ((MainPage) activity).showHome();
        if (remember) {
            PreferenceCache.putInt(tab.ordinal(), activity, "lasttab");
        }
    }

    /**
     * Shows the in-app ad the common library stored (its id, and an image ad's or a web page's
     * settings, in its preferences): nothing while no id is stored, a required setting is blank or
     * the ad leads to an excluded app. delegationListener opens the links of the ad; with showNow
     * unset a web page ad is preloaded first.
     */
    public static void navigate(Activity activity, ShareHelper delegationListener, boolean showNow) {
        // Runs before dispatchWrapper is read.
        IaaManager.initialize();
        DispatchWrapper readyToInjectBannerFactory = IaaManager.dispatchWrapper;
        // An in-app ad is only shown when a non-negative id has been stored
        if (IaaManager.getPreferences(activity).getInt(activity.getString(IaaStrings.pref_key_setting_iaa_id), -1) >= 0) {
            SharedPreferences preferences = IaaManager.getPreferences(activity);
            activity.getPackageName();
            IaaDialog dialog;
            // The dialog stays null if a required preference is missing or blank, or if the
            // target package is excluded.
            resolveDialog: {
                if (preferences.getBoolean(activity.getString(IaaStrings.pref_key_IsImageIaa), false)) {
                    IaaDialogData model;
                    readImageData: {
                        // Every required value must be present and not blank
                        String imageUrl = preferences.getString(activity.getString(IaaStrings.pref_key_imageUrl), null);
                        if (imageUrl == null || imageUrl.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String acceptBtnText = preferences.getString(activity.getString(IaaStrings.pref_key_acceptBtnText), null);
                        if (acceptBtnText == null || acceptBtnText.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String acceptBtnBgColor = preferences.getString(activity.getString(IaaStrings.pref_key_acceptBtnBgColor), null);
                        if (acceptBtnBgColor == null || acceptBtnBgColor.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String acceptBtnTextColor = preferences.getString(activity.getString(IaaStrings.pref_key_acceptBtnTextColor), null);
                        if (acceptBtnTextColor == null || acceptBtnTextColor.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String cancelBtnBgColor = preferences.getString(activity.getString(IaaStrings.pref_key_cancelBtnBgColor), null);
                        if (cancelBtnBgColor == null || cancelBtnBgColor.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String cancelBtnTextColor = preferences.getString(activity.getString(IaaStrings.pref_key_cancelBtnTextColor), null);
                        if (cancelBtnTextColor == null || cancelBtnTextColor.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        String marketUrl = preferences.getString(activity.getString(IaaStrings.pref_key_marketUrl), null);
                        if (marketUrl == null || marketUrl.trim().length() == 0) {
                            model = null;
                            break readImageData;
                        }
                        // These values are optional: textStyle may be null, the text size defaults
                        // to 0 and the duration to -1.
                        String textStyle = preferences.getString(activity.getString(IaaStrings.pref_key_acceptBtnTextStyle), null);
                        int textSize = preferences.getInt(activity.getString(IaaStrings.pref_key_acceptBtnTextSize), 0);
                        int duration = preferences.getInt(activity.getString(IaaStrings.pref_key_iaa_minDisplayDuration), -1);
                        boolean autoRedirect = preferences.getBoolean(activity.getString(IaaStrings.pref_key_iaa_autoRedirect), false);
                        ConvertFlags playlistHelper = new ConvertFlags(activity, preferences);
                        model = new IaaDialogData(imageUrl, acceptBtnText, acceptBtnTextColor, acceptBtnBgColor, cancelBtnTextColor, cancelBtnBgColor, marketUrl, textStyle, textSize, duration, autoRedirect, playlistHelper);
                    }

                    if (model != null) {
                        // The exclusion check only runs when DeviceInfo3 is enabled. A URL with no
                        // parsable package never blocks the dialog.
                        if (DeviceInfo3.enabled) {
                            String targetPackage = DefaultFlag.parsePackageName(model.marketUrl);
                            if (targetPackage != null) {
                                ArrayList packages = DeviceInfo3.packages;
                                String packageName = activity.getPackageName();
                                if (DefaultFlag.getExcludedPackages(packageName, packages).contains(targetPackage)) {
                                    dialog = null;
                                    break resolveDialog;
                                }
                            }
                        }

                        dialog = new IaaImageDialog(model);
                    } else {
                        dialog = null;
                    }
                } else {
                    // Only the title and url are required. The header colours may be null.
                    InAppWebData webData;
                    readWebData: {
                        String title = preferences.getString(activity.getString(IaaStrings.pref_key_setting_iaa_title), null);
                        if (title == null || title.trim().length() == 0) {
                            webData = null;
                            break readWebData;
                        }
                        String url = preferences.getString(activity.getString(IaaStrings.pref_key_setting_iaa_url), null);
                        if (url == null || url.trim().length() == 0) {
                            webData = null;
                            break readWebData;
                        }
                        String headerTextColor = preferences.getString(activity.getString(IaaStrings.pref_key_headerTextColor), null);
                        String headerBgColor = preferences.getString(activity.getString(IaaStrings.pref_key_headerBgColor), null);
                        String headerCloseBtnColor = preferences.getString(activity.getString(IaaStrings.pref_key_headerCloseBtnColor), null);
                        webData = new InAppWebData(url, title, headerTextColor, headerBgColor, headerCloseBtnColor);
                    }

                    if (webData != null) {
                        if (DeviceInfo3.enabled) {
                            String targetPackage = DefaultFlag.parsePackageName(webData.url);
                            if (targetPackage != null) {
                                ArrayList packages = DeviceInfo3.packages;
                                String packageName = activity.getPackageName();
                                if (DefaultFlag.getExcludedPackages(packageName, packages).contains(targetPackage)) {
                                    dialog = null;
                                    break resolveDialog;
                                }
                            }
                        }

                        dialog = new InAppWebDialog(webData);
                    } else {
                        dialog = null;
                    }
                }
            }

            if (dialog != null) {
                // Set before show, so it is stored even when show throws.
                readyToInjectBannerFactory.payload = dialog;

                // An exception from show is logged and the dialog is dismissed, so it does not
                // leave the click handler.
                try {
                    dialog.show(activity, new DialogStateHolder(delegationListener, showNow));
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }
        }
    }
}
