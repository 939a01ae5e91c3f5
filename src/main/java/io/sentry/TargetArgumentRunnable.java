/*
 * Carries out one of many small UI, database, preference and network tasks for a target object,
 * choosing the task by an integer kind fixed at construction. Each case of run() casts the stored
 * target and argument to the types it needs, so whoever creates the runnable must pair each kind
 * with matching objects. The cases work on the main page's view binding, its SQLite helper, shared
 * preferences, the default event bus and the HTTP helpers. The runnable keeps no state beyond its
 * three final fields, so as a Runnable it can be handed to any handler or executor and run later.
 */
package io.sentry;

import org.greenrobot.eventbus.EventBus;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.model.CustomizeBannerButtonInfo;
import lanmevia.mb32.model.CustomizeBannerModel;
import lanmevia.mb32.model.CustomizeBannerTheme;
import lanmevia.mb32.model.GetPodcast;
import lanmevia.mb32.model.Podcasts;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.AcpsHelper;
import unnamed.ActionEvent;
import unnamed.ApiClient;
import unnamed.ApiResponseHandler;
import unnamed.BannerButtonClickListener;
import unnamed.BusEvent;
import unnamed.CommentFieldViewHolder;
import unnamed.CommentsListener;
import unnamed.DatabaseHelper;
import unnamed.DeepLinkRouter;
import unnamed.EpisodeItem2;
import unnamed.ErrorReporter;
import unnamed.FeedItemAdapter;
import unnamed.HomeGridAdapter;
import unnamed.ImageLoader2;
import unnamed.JsonSerializer;
import unnamed.MediaResponseCallback;
import unnamed.Navigator2;
import unnamed.PageResponseCallback;
import unnamed.PermissionUtils;
import unnamed.PlaylistOpenCallback;
import unnamed.PlaylistType;
import unnamed.PreferenceCache;
import unnamed.PushNotifier;
import unnamed.PushPayload;
import unnamed.ReactionCallback;
import unnamed.RequestCallback;
import unnamed.RequestCallback4;
import unnamed.SysInfoManager;
import unnamed.ThemeManager;

/**
 * Runs one of several deferred tasks; the task is picked by the kind passed at construction.
 */
public final class TargetArgumentRunnable implements Runnable {
    /**
     * Values 12 through 28, other than 19, have their own case; read once each time run() is
     * called.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
        case 12: {
            MainPage mainPage = (MainPage) target;
            ConnectivityManager connectivityManager = (ConnectivityManager) argument;
            mainPage.getClass();
            // Scans every network the manager knows about, not just the active one, so Wi-Fi
            // counts even when another network is the default route; networks whose capabilities
            // come back null are skipped.
            Network[] networks = connectivityManager.getAllNetworks();
            boolean hasWifi = false;
            for (Network network : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    hasWifi = true;
                }
            }

            // Auto-download needs all three at once: a Wi-Fi transport, the flag from the loaded
            // system info, and the user preference, which counts as false when it was never set.
            if (hasWifi && SysInfoManager.loadSysInfo().getAutoDownloadPodcast() && PreferenceCache.getBoolean(mainPage, "enablepodcastautodownload", false)) {
                // Without storage write permission the fetch is skipped silently; nothing here
                // asks for the permission.
                if (PermissionUtils.hasPermission(mainPage, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    String url = ApiClient.buildApiUrl("getLatestEpisodes");
                    // The request is queued, and its result goes to a PageResponseCallback bound
                    // to this page, not back to this runnable.
                    ApiClient.enqueueGetWithListener(url, new PageResponseCallback(mainPage, mainPage));
                }
            }
        }
            break;
        case 13: {
            MainPage mainPage = (MainPage) target;
            Intent intent = (Intent) argument;
            mainPage.getClass();
            // The restore reminder is switched off before the service starts, so it stays off even
            // if starting the service or logging the dialog throws.
            PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);
            mainPage.startService(intent);
            mainPage.logDataTransferDialog(true);
        }
            break;
        case 14: {
            MainPage mainPage = (MainPage) target;
            ActionEvent event = (ActionEvent) argument;
            mainPage.getClass();
            // A missing or empty customizeBannerInfo object only clears currentBannerType; the
            // banner views keep whatever they showed before and no bus event is posted.
            JSONObject customizeBannerInfo = event.data.optJSONObject("customizeBannerInfo");
            boolean isVisible = false;
            if (customizeBannerInfo != null && customizeBannerInfo.length() != 0) {
                // The JSON object is turned back into a string so the serializer can map it onto
                // CustomizeBannerModel.
                CustomizeBannerModel customizeBannerModel = (CustomizeBannerModel) JsonSerializer.instance.fromJson(CustomizeBannerModel.class, customizeBannerInfo.toString());

                if (customizeBannerModel.getEnable()) {

                    // One router instance is shared by the listeners of both buttons.
                    DeepLinkRouter deepLinkRouter = new DeepLinkRouter(mainPage);

                    mainPage.binding.bannerTitle.setText(customizeBannerModel.getTitle());
                    mainPage.binding.bannerMessage.setText(customizeBannerModel.getMessage());

                    CustomizeBannerButtonInfo continueButton = customizeBannerModel.getContinueButton();
                    if (continueButton.getEnable()) {
                        mainPage.binding.bannerContinueButton.setText(continueButton.getTitle());
                        mainPage.binding.bannerContinueButton.setOnClickListener(new BannerButtonClickListener(mainPage, continueButton, deepLinkRouter, 0));
                    } else {
                        // A disabled button becomes INVISIBLE rather than GONE, so it keeps its
                        // layout space; an enabled button only gets text and a listener, so its
                        // visibility stays as the layout last left it.
                        mainPage.binding.bannerContinueButton.setVisibility(View.INVISIBLE);
                    }

                    CustomizeBannerButtonInfo otherButton = customizeBannerModel.getOtherButton();
                    if (otherButton.getEnable()) {
                        mainPage.binding.bannerOtherButton.setText(otherButton.getTitle());
                        mainPage.binding.bannerOtherButton.setOnClickListener(new BannerButtonClickListener(mainPage, otherButton, deepLinkRouter, 1));
                    } else {
                        mainPage.binding.bannerOtherButton.setVisibility(View.INVISIBLE);
                    }

                    CustomizeBannerTheme theme = customizeBannerModel.getTheme();

                    // A bg starting with '#' is a color: a plain fill when bgType equals the
                    // SQUARE type string, otherwise a tint over the current image. Any other
                    // non-empty bg is passed to the image loader, but only when bgType is
                    // non-empty. An empty bg falls back to the action bar color. Example: bg
                    // "#FF0000" with the SQUARE bgType clears the image and fills the view red.
                    if (!TextUtils.isEmpty(theme.getBg())) {
                        if (theme.getBg().startsWith("#")) {
                            if (!TextUtils.isEmpty(theme.getBgType()) && BannerType.SQUARE.getTypeStr().equals(theme.getBgType())) {
                                // The image is cleared first so a stale drawable does not cover
                                // the solid background color.
                                mainPage.binding.bannerBackground.setImageResource(0);
                                mainPage.binding.bannerBackground.setBackgroundColor(Color.parseColor(theme.getBg()));
                            } else {
                                mainPage.binding.bannerBackground.setColorFilter(Color.parseColor(theme.getBg()));
                            }
                        } else if (!theme.getBgType().isEmpty()) {
                            ImageLoader2.loadImage( mainPage, theme.getBg(), mainPage.binding.bannerBackground, 0, true);
                        }
                    } else {
                        mainPage.binding.bannerBackground.setImageResource(0);
                        mainPage.binding.bannerBackground.setBackgroundColor(ThemeManager.getActionBarColor(mainPage));
                    }

                    // Each text and button color is applied only when its theme entry is
                    // non-empty; Color.parseColor throws IllegalArgumentException for a string it
                    // cannot parse, and nothing here catches it.
                    if (!TextUtils.isEmpty(theme.getTitle())) {
                        mainPage.binding.bannerTitle.setTextColor(Color.parseColor(theme.getTitle()));
                    }
                    if (!TextUtils.isEmpty(theme.getMessage())) {
                        mainPage.binding.bannerMessage.setTextColor(Color.parseColor(theme.getMessage()));
                    }
                    if (!TextUtils.isEmpty(theme.getContinueButtonBg())) {
                        mainPage.binding.bannerContinueButton.setBackgroundColor(Color.parseColor(theme.getContinueButtonBg()));
                    }
                    if (!TextUtils.isEmpty(theme.getContinueButtonText())) {
                        mainPage.binding.bannerContinueButton.setTextColor(Color.parseColor(theme.getContinueButtonText()));
                    }
                    if (!TextUtils.isEmpty(theme.getOtherButtonBg())) {
                        mainPage.binding.bannerOtherButton.setBackgroundColor(Color.parseColor(theme.getOtherButtonBg()));
                    }
                    if (!TextUtils.isEmpty(theme.getOtherButtonText())) {
                        mainPage.binding.bannerOtherButton.setTextColor(Color.parseColor(theme.getOtherButtonText()));
                    }

                    isVisible = true;
                } else {
                    // A disabled banner clears currentBannerType, the same as a missing one.
                    mainPage.currentBannerType = "";
                }
                // The bus hears about the banner only after setup has finished: BusEvent 36 with
                // isShown true goes to the default bus, and disabled banners post nothing.
                if (isVisible) {
                    BusEvent busEvent = new BusEvent(36);
                    busEvent.isShown = true;
                    EventBus.getDefault().post(busEvent);
                }
            } else {
                mainPage.currentBannerType = "";
            }
        }
            break;
        case 15: {
            MainPage mainPage = (MainPage) target;
            PlaylistItem playlistItem = (PlaylistItem) argument;
            DatabaseHelper db = mainPage.getDatabaseHelper();
            String playlistId = playlistItem.id;
            String playlistName = playlistItem.name;
            String subsCount = playlistItem.subsCount;
            String itemCount = playlistItem.itemCount;
            // Rows are tagged with the ordinal of PLAYLIST_TYPE_MY_SUBS, so reordering that enum
            // changes which rows later queries see as subscriptions.
            int playlistType = PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal();
            SQLiteDatabase database = db.database;
            // On a closed database nothing is written and no error is raised.
            if (database.isOpen()) {
                String query = "SELECT * FROM tablePlaylist WHERE MB_ID=?";
                Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(playlistId)});
                int res = cursor.getCount();
                cursor.close();
                // Inserts only when no row already has this MB_ID, so subscribing to the same
                // playlist again changes nothing.
                if (res == 0) {
                    // The new row's ORDERS is the row count taken before the insert, which puts it
                    // last: with 3 rows stored, it gets ORDERS 3.
                    query = "SELECT * FROM tablePlaylist";
                    cursor = database.rawQuery(query, null);
                    int playlistLength = cursor.getCount();
                    cursor.close();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("MB_ID", playlistId);
                    contentValues.put("NAME", playlistName);
                    contentValues.put("OWNER_ID", playlistItem.ownerId);
                    contentValues.put("OWNER_NAME", playlistItem.ownerName);
                    contentValues.put("ITEM_COUNT", itemCount);
                    contentValues.put("SUBS_COUNT", subsCount);
                    contentValues.put("COVER", playlistItem.cover);
                    contentValues.put("TYPE", playlistType);
                    // The boolean is stored as 1 or 0 because SQLite has no boolean column type.
                    contentValues.put("ISALBUM", playlistItem.isAlbum ? 1 : 0);
                    contentValues.put("ORDERS", playlistLength);
                    database.insert("tablePlaylist", null, contentValues);
                }

            }
        }
            break;
        case 16: {
            PlaylistOpenCallback callback = (PlaylistOpenCallback) target;
            PlaylistItem playlistItem = (PlaylistItem) argument;
            callback.getClass();
            String playlistId = playlistItem.id;
            // The fragment found through the callback's page is used without a null check, so this
            // case requires that fragment to exist. It receives the playlist before loading
            // starts.
            SongFragment songFragment = callback.page.findSongFragment();
            songFragment.playlist = playlistItem;
            songFragment.loadSongsPage(playlistItem.id, -1, -1, false);
        }
            break;
        case 17: {
            MediaResponseCallback callback = (MediaResponseCallback) target;
            JSONObject response = (JSONObject) argument;
            MainPage mainPage = (MainPage) callback.target;
            // The progress indicator is hidden before navigation so it does not stay on screen
            // over the opened item.
            mainPage.setProgressVisible(false);
            Navigator2.openItem(mainPage, response, null, null, null);
        }
            break;
        case 18: {
            RequestCallback callback = (RequestCallback) target;
            Podcasts podcasts = (Podcasts) argument;
            callback.getClass();
            // Every podcast in the list becomes a new row flagged IS_FROM_MB 1, with getMbId
            // written to both PODCAST_ID and MB_ID, and no lookup for an existing row. The row
            // count is read again on each pass, so ORDERS grows by one for each successful insert:
            // starting from 2 saved rows, three podcasts get 2, 3 and 4.
            Iterator iterator = podcasts.getGetPodcasts().iterator();

            while(iterator.hasNext()) {
                GetPodcast podcast = (GetPodcast) iterator.next();
                // The page comes from the callback's fourthArg, which must be a MainPage.
                MainPage mainPage = (MainPage) callback.fourthArg;
                DatabaseHelper db = mainPage.getDatabaseHelper();
                String podcastId = podcast.getMbId();
                String title = podcast.getTitle();
                String imageUrl = podcast.getImageUrl();
                String publisher = podcast.getPublisher();
                String mbId = podcast.getMbId();
                String query = "SELECT * FROM tableSavedPODCAST";
                Cursor cursor = db.database.rawQuery(query, null);
                int count = cursor.getCount();
                cursor.close();
                ContentValues contentValues = new ContentValues();
                contentValues.put("PODCAST_ID", podcastId);
                contentValues.put("PODCAST_TITLE", title);
                contentValues.put("PODCAST_COVER", imageUrl);
                contentValues.put("IS_FROM_MB", 1);
                contentValues.put("PUBLISHER", publisher);
                contentValues.put("ORDERS", count);
                contentValues.put("MB_ID", mbId);
                db.database.insert("tableSavedPODCAST", null, contentValues);
            }
        }
            break;
        case 20: {
            MainPage mainPage = (MainPage) target;
            Message message = (Message) argument;
            try {
                // message.obj must be a String. When getAcpsv2Enable is on, the ad is not shown
                // directly; the id picked from message.obj is sent as iaaId with a "Listening"
                // trigger. Otherwise the page shows the close-podcast ad itself.
                if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                    int adId = mainPage.pickCloseAdId((String) message.obj, false);
                    JSONObject event = new JSONObject();
                    event.put("iaaId", adId);
                    AcpsHelper.sendTrigger("Listening", event);
                } else {
                    mainPage.showClosePodcastAd((String) message.obj, true);
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }
            break;
        case 21: {
            Context context = (Context) target;
            Bundle extras = (Bundle) argument;
            MixerBoxUtils.startLoginWithExtras(context, extras);
        }
            break;
        case 22: {
            TextView loadingTextView = (TextView) target;
            ProgressBar loadingProgressBar = (ProgressBar) argument;

            // Swaps the spinner for the text; the bar becomes GONE, so its space is freed as well.
            loadingTextView.setVisibility(TextView.VISIBLE);
            loadingProgressBar.setVisibility(ProgressBar.GONE);
        }
            break;
        case 23: {
            MainPage mainPage = (MainPage) target;
            CommentFieldViewHolder holder = (CommentFieldViewHolder) argument;
            // A toast asks the user to try again later; then the send button comes back and the
            // sending spinner hides, so the comment can be sent again.
            MixerBoxUtils.showToast(mainPage, mainPage.getString(R.string.try_again_later), 1);

            holder.sendButton.setVisibility(View.VISIBLE);
            holder.sendingProgressBar.setVisibility(View.INVISIBLE);
        }
            break;
        case 24: {
            RequestCallback4 callback = (RequestCallback4) target;
            JSONObject item = (JSONObject) argument;
            HomeGridAdapter adapter = (HomeGridAdapter) callback.extra;
            // The new item goes in at index 0 so it shows first; notifyDataSetChanged redraws the
            // whole grid.
            adapter.items.add(0, item);
            adapter.notifyDataSetChanged();
        }
            break;
        case 25: {
            Context context = (Context) target;
            PushPayload request = (PushPayload) argument;
           // The push is handled only when a notifier instance exists for this context.
           if(PushNotifier.getInstance(context) != null){
               PushNotifier.getInstance(context).handlePush(request, "Draritra");
           }
        }
            break;
        case 26: {
            MainPage mainPage = (MainPage) target;
            EpisodeItem2 episode = (EpisodeItem2) argument;
            // Stores the episode's current like state under its post id.
            mainPage.getDatabaseHelper().setPostLiked(episode.postId, episode.isLiked);
        }
            break;
        case 27: {
            ReactionCallback fragment = (ReactionCallback) target;
            View likeView = (View) argument;
            EpisodeItem2 build;
                build = fragment.item;
                // The item model, the view tag, the count and the icon all change here together.
                // Example: likeCount 4 becomes 5, and the label shows "5".
                build.isLiked = true;
                likeView.setTag(true);
                build.likeCount = (build.likeCount + 1);
                build.holder.likeIcon.setImageDrawable(build.page.getResources().getDrawable(R.drawable.ic_feed_like2));
                build.holder.likeCountText.setText(build.likeCount + "");

        } break;
        case 28: {
            ApiResponseHandler handler = (ApiResponseHandler) target;
            JSONObject response = (JSONObject) argument;
            FeedItemAdapter adapter = (FeedItemAdapter) handler.owner;
            // The listener comes from the adapter's extra field; when it is null, the response is
            // dropped.
            final CommentsListener listener = (CommentsListener) adapter.extra;
            if (null != listener) {
                listener.onResponse(response);
            }
        } break;
        default:{
            JSONObject item = (JSONObject) target;
            Context context = (Context) argument;
            try {
                // Reads item.trace.onClick and passes that array on; if trace or onClick is
                // missing or JSON null, nothing happens.
                if(!item.isNull("trace")){
                    final JSONObject trace =  item.getJSONObject("trace");
                    if (!trace.isNull("onClick")) {
                        MixerBoxUtils.addSocialSectionItems(context, trace.getJSONArray("onClick"));
                    }
                }
            } catch (Exception e) {
                // Any exception, such as trace not being an object, ends the task quietly, and the
                // result of getMessage is thrown away.
                e.getMessage();
            }
        }
        }
    }

    /**
     * kind selects the branch in run(). target and argument must have the types that branch casts
     * to, or run() throws ClassCastException. A kind without its own case here reaches the default
     * branch, which expects a JSONObject and a Context.
     */
    public TargetArgumentRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
