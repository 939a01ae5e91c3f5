/*
 * Handles taps on an episode row's controls, with the action chosen by the position index fixed at
 * construction: opening the episode page, showing the reaction list, sharing, toggling a like,
 * fetching or removing a download, toggling the favorite, and by default opening the show. Each
 * branch reads and updates the shared EpisodeItem2, whose page supplies resources, the database
 * helper and navigation. Clicked views carry Boolean tags holding their current state; the like
 * and favorite branches read them and the download and favorite branches rewrite them, so the tags
 * must be set before the first click. Database changes go to SQLite directly or through the
 * helper, and other screens learn of them through EventBus events.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.net.URLEncoder;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.receivers.ShareBroadcastReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class EpisodeActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 7 map to the cases below, and any other value opens the
     * show.
     */
    public final int position;
    /**
     * Episode row whose fields supply every id, title and flag used below, and whose page runs the
     * navigation.
     */
    public final EpisodeItem2 holder;

    public EpisodeActionClickListener(EpisodeItem2 holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        EpisodeItem2 holder = this.holder;
        switch (this.position) {
            case 0:
                // Positions 0 and 1 open the episode page only while showActions is set, and they
                // differ only in the third argument; position 3 opens it unconditionally with
                // false.
                if (holder.showActions) {
                    holder.page.showEpisodePage(holder.getJson(), false, true, "");
                    return;
                }
                return;
            case 1:
                if (holder.showActions) {
                    holder.page.showEpisodePage(holder.getJson(), false, false, "");
                    return;
                }
                return;
            case 2:
                // A negative likeCount suppresses the reaction list; zero still opens it.
                if (holder.likeCount < 0) {
                    return;
                }
                try {
                    new ReactionListDialog(holder.page, holder.postId).show();
                    // The share event is logged only after show() returns; an exception from the
                    // constructor, show() or share is reported and the click ends.
                    holder.share("OpenEpisodeLikeList");
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                    return;
                }
                break;
            case 3:
                holder.page.showEpisodePage(holder.getJson(), false, false, "");
                return;
            case 4:
                MainPage sharePage = holder.page;
                try {
                    // The guid is URL-encoded as UTF-8, so showId "123" with guid "a b" gives a
                    // path ending podcast/123?guid=a+b; an encoding failure or any later exception
                    // is swallowed by the catch below and nothing is shown.
                    String shareUrl = "https://www.player.example/podcast/" + holder.showId + "?guid=" + URLEncoder.encode(holder.guid, "utf-8");
                    // The subject is share_msg_0, share_msg_1, the show title, " - ", the episode
                    // title, then share_msg_2, joined without added spaces.
                    String subjectPrefix = sharePage.getResources().getString(R.string.share_msg_0) + sharePage.getResources().getString(R.string.share_msg_1);
                    String subjectSuffix = sharePage.getResources().getString(R.string.share_msg_2);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, subjectPrefix + holder.showTitle + " - " + holder.title + subjectSuffix);
                    intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                    // On API 22 and above the chooser also gets an IntentSender for a broadcast to
                    // ShareBroadcastReceiver, which the platform fires with the chosen target;
                    // older versions get the plain chooser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(sharePage, PlatformCompat2.createChooserWithSender(intent, PendingIntent.getBroadcast(sharePage, 0, new Intent(sharePage, ShareBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender()));
                        return;
                    } else {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(sharePage, Intent.createChooser(intent, null));
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            case 5:
                holder.getClass();
                // The tapped view's Boolean tag is read as the current liked state; a missing tag
                // throws on unboxing.
                boolean isLiked = ((Boolean) view.getTag()).booleanValue();
                MainPage page = holder.page;
                if (isLiked) {
                    String reactId = holder.postId;
                    String undoUrl = String.format("%s&action=undoReact&objectId=%s&type=post", ApiClient.buildApiUrl("SocialFeed", null), reactId);
                    // The like state changes locally before the request is queued;
                    // ReactionCallback gets mode 0 for an undo and 1 for a new like, together with
                    // the view and page.
                    holder.unlike();
                    ApiClient.enqueueGetWithListener(undoUrl, new ReactionCallback(holder, page, view, 0));
                    return;
                }
                holder.like();
                ApiClient.enqueueGetWithListener(String.format("%s&action=react&objectId=%s&mode=%s&type=post", ApiClient.buildApiUrl("SocialFeed", null), holder.postId, "like"), new ReactionCallback(holder, page, view, 1));
                return;
            case 6:
                holder.getClass();
                // Without the media permission the tap only asks for it, through a confirm dialog
                // wired to PermissionDialogListener with mode 1, and the dialog is shown only
                // while the activity is not finishing.
                if (!PermissionUtils.hasPermission(holder.page, PermissionUtils.mediaPermission)) {
                    MainPage mainPage = holder.page;
                    Dialog permissionDialog = DialogUtils.createConfirmDialog(mainPage, null, mainPage.getResources().getString(R.string.export_import_permission_subtitle), holder.page.getResources().getString(R.string.dialog_ok), holder.page.getResources().getString(R.string.dialog_no), new PermissionDialogListener(holder, 1), null);
                    if (!holder.page.isFinishing()) {
                        permissionDialog.show();
                        return;
                    }
                    return;
                } else if (holder.isDownloading || holder.isCurrentPlayback) {
                    return;
                } else {
                    // The removal path below ends by setting this tag to TRUE, so TRUE selects the
                    // fetch path and FALSE selects removal.
                    if (((Boolean) holder.holder.downloadLayout.getTag()).booleanValue()) {
                        // An episode already favorited, by field or by the save button's tag,
                        // skips saving and goes straight to showLoading.
                        if (holder.isFavorite || ((Boolean) holder.holder.saveLayout.getTag()).booleanValue()) {
                            holder.showLoading();
                            return;
                        } else if (String.valueOf(holder.page.getDatabaseHelper().saveEpisode(holder.episodeId, holder.title, holder.publisher, holder.durationMs, holder.publishedAt, holder.playbackUrl, holder.imageUrl, holder.downloadEnabled, holder.downloadUrl, holder.showId, holder.isFromMb, holder.mbShowId, holder.postId)).equals("-1")) {
                            MixerBoxUtils.showToastMessage(holder.page, holder.page.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                            return;
                        } else {
                            // This is the same drawable as the favorited state in position 7; the
                            // episode is then marked favorite on the page and logged, with a
                            // search-specific event name when selected is set.
                            holder.holder.saveIcon.setImageResource(2131231911);
                            holder.holder.saveLayout.setTag(Boolean.TRUE);
                            holder.page.setPodcastEpisodeFavorite(holder, true);
                            if (holder.selected) {
                                holder.share("FavoriteEpisodeInSearch");
                            } else {
                                holder.share("FavoriteEpisode");
                            }
                            holder.showLoading();
                            return;
                        }
                    }
                    // The local file is deleted first; an empty source means there is no file to
                    // remove.
                    if (!holder.source.isEmpty()) {
                        File file = new File(holder.source);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // Cleared before the database updates below, so they write an empty source.
                    holder.source = "";
                    if (holder.page.getDatabaseHelper().hasDownloadedEpisode(holder.showId, holder.episodeId)) {
                        DatabaseHelper downloadHelper = holder.page.getDatabaseHelper();
                        String downloadShowId = holder.showId;
                        String downloadEpisodeId = holder.episodeId;
                        SQLiteDatabase downloadDb = downloadHelper.database;
                        // The row is matched by episode id and by show id in the MB_ID column; a
                        // closed database skips the write without notice.
                        if (downloadDb.isOpen()) {
                            // Clear the stored file path and mark the download as removed by the user
                            ContentValues downloadValues = new ContentValues();
                            downloadValues.put("EPISODE_SOURCE", "");
                            downloadValues.put("USER_DELETE", Integer.valueOf(1));
                            downloadDb.update("tableDownloadEpisode", downloadValues, "EPISODE_ID=? AND MB_ID=?", new String[]{downloadEpisodeId, downloadShowId});
                        }
                    }
                    // The saved-episode row stays but loses its source, and the listened-list row
                    // does too when the episode was played or recently played.
                    if (holder.page.getDatabaseHelper().hasSavedEpisode(holder.showId, holder.episodeId)) {
                        holder.page.getDatabaseHelper().updateEpisodeSource(holder.episodeId, holder.showId, holder.source);
                        if (holder.isPlayed || holder.isRecentlyPlayed) {
                            holder.page.getDatabaseHelper().updateListedEpisodeSource(holder.episodeId, holder.showId, holder.source);
                        }
                    }
                    holder.holder.downloadIcon.setImageResource(2131231521);
                    holder.holder.downloadLayout.setTag(Boolean.TRUE);
                    holder.share("RemoveEpisode");
                    // Posted last, after the database and views are updated, so subscribers read
                    // the new state.
                    EventBus.getDefault().post(new BusEvent(5));
                    return;
                }
            case 7:
                holder.getClass();
                // The tag holds the current favorited state: the first branch removes the favorite
                // and the others add it.
                boolean isFavorited = ((Boolean) view.getTag()).booleanValue();
                Integer notFavorite = 0;
                MainPage favoritePage = holder.page;
                if (isFavorited) {
                    // Episodes with isFromMb are matched by episode and show id, others by episode
                    // id alone; IS_FAV is set to 0 and the row is kept, and the update is skipped
                    // when the database is closed or the episode id is empty, while the UI changes
                    // below run either way.
                    if (holder.isFromMb) {
                        DatabaseHelper favHelper = favoritePage.getDatabaseHelper();
                        String favEpisodeId = holder.episodeId;
                        String favShowId = holder.showId;
                        SQLiteDatabase favDb = favHelper.database;
                        if (favDb.isOpen() && !favEpisodeId.isEmpty()) {
                            ContentValues favValues = new ContentValues();
                            favValues.put("IS_FAV", notFavorite);
                            favDb.update("tableSavedEpisode", favValues, "EPISODE_ID=? AND EPISODE_SHOW_ID=?", new String[]{favEpisodeId, favShowId});
                        }
                    } else {
                        DatabaseHelper favHelper = favoritePage.getDatabaseHelper();
                        String favEpisodeId = holder.episodeId;
                        SQLiteDatabase favDb = favHelper.database;
                        if (favDb.isOpen() && !favEpisodeId.isEmpty()) {
                            ContentValues favValues = new ContentValues();
                            favValues.put("IS_FAV", notFavorite);
                            favDb.update("tableSavedEpisode", favValues, "EPISODE_ID=?", new String[]{favEpisodeId});
                        }
                    }
                    MixerBoxUtils.showToastMessage(holder.page, favoritePage.getResources().getString(R.string.unliked), Toast.LENGTH_LONG);
                    holder.holder.saveIcon.setImageResource(2131231912);
                    holder.holder.saveText.setText(favoritePage.getResources().getString(R.string.favorite));
                    holder.holder.saveLayout.setTag(Boolean.FALSE);
                    // For an episode already in the saved list only BusEvent(9) is posted;
                    // otherwise the page's favorite state is updated directly, and the add branch
                    // below follows the same rule.
                    if (!holder.saved) {
                        holder.page.setPodcastEpisodeFavorite(holder, false);
                    } else {
                        EventBus.getDefault().post(new BusEvent(9));
                    }
                    holder.share("UnfavoriteEpisode");
                    return;
                } else if (holder.page.getDatabaseHelper().saveEpisode(holder.episodeId, holder.title, holder.publisher, holder.durationMs, holder.publishedAt, holder.playbackUrl, holder.imageUrl, holder.downloadEnabled, holder.downloadUrl, holder.showId, holder.isFromMb, holder.mbShowId, holder.postId) == -1L) {
                    MixerBoxUtils.showToastMessage(holder.page, holder.page.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    return;
                } else {
                    MixerBoxUtils.showToastMessage(holder.page, holder.page.getResources().getString(R.string.following), Toast.LENGTH_LONG);
                    holder.holder.saveIcon.setImageResource(2131231911);
                    holder.holder.saveText.setText(holder.page.getResources().getString(R.string.favorited));
                    holder.holder.saveLayout.setTag(Boolean.TRUE);
                    if (!holder.saved) {
                        holder.page.setPodcastEpisodeFavorite(holder, true);
                    } else {
                        EventBus.getDefault().post(new BusEvent(9));
                    }
                    if (holder.selected) {
                        holder.share("FavoriteEpisodeInSearch");
                    } else {
                        holder.share("FavoriteEpisode");
                    }
                    // The rating dialog check runs only after a successful favorite, with the
                    // SAVE_EPISODE action.
                    MixerBoxUtils.checkRatingDialog(holder.page, PlaylistAction.SAVE_EPISODE);
                    return;
                }
            default:
                // Show lookup order: by MB id; then an episode lookup on the Spreaker API when
                // showId is empty or the text "null"; then an RSS link when showId starts with
                // http; then an iTunes id for isFromMb; otherwise the page's default lookup by
                // showId.
                if (!holder.mbShowId.isEmpty()) {
                    holder.page.openPodcastInfo(holder.mbShowId, IdentifierType.MB_ID, holder.redirectFrom, false, -1);
                } else if (holder.showId.isEmpty() || holder.showId.equals("null")) {
                    String episodeId = holder.episodeId;
                    // ApiResponseHandler with mode 3 receives the reply; no trace event is sent on
                    // this path or on the MB id path.
                    ApiClient.enqueueGetWithListener("https://api.spreaker.com/v2/episodes/" + episodeId, new ApiResponseHandler(holder, holder.page, 3));
                } else {
                    if (holder.showId.startsWith("http") || holder.isFromMb) {
                        if (holder.showId.startsWith("http")) {
                            PodcastShowFragment podcastShowFragment = new PodcastShowFragment();
                            podcastShowFragment.podcastId = holder.showId;
                            podcastShowFragment.sourceType = IdentifierType.RSS_LINK.ordinal();
                            podcastShowFragment.redirectFrom = holder.redirectFrom;
                            holder.page.showPodcastInfoFragment(podcastShowFragment);
                        } else {
                            holder.page.openPodcastInfo(holder.showId, IdentifierType.ITUNES_ID, holder.redirectFrom, false, -1);
                        }
                    } else {
                        holder.page.openPodcastInfo(holder.showId);
                    }
                    // The trace event is sent only for lookups by showId; a JSON error is printed,
                    // and the fields already put are still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("podcast_id", holder.showId);
                        jsonObject.put("mbId", holder.mbShowId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(holder.page, "ClickPodcastFromFav", jsonObject);
                }
                return;
        }
    }

    /**
     * Logs through the imported Logger before starting the activity; a null intent is logged but
     * not started.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
