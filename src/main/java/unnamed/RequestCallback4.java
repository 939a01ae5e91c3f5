/*
 * ApiCallback whose behaviour is set by the constructor used. Mode 0 handles a posted comment,
 * mode 1 records a playlist addition, and mode 2 parses a vector playlist and plays it. The Object
 * fields context, target and extra hold different types in each mode, and the handlers cast them
 * back, so each field must be read only as its mode expects. UI work goes through runOnUIThread,
 * and notices go through EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallback4 extends ApiCallback {

    public final int mode;

    public final Object context;
    public final Object target;
    public final Object extra;

    public final String primaryId;
    public final String text;
    public final boolean flag;

    /**
     * Mode 0: page goes to the base class, while hostPage is kept in context and read as the
     * MainPage in both handlers.
     */
    public RequestCallback4(HomeGridAdapter commentPanel, MainPage page, CommentFieldViewHolder holder
            , MainPage hostPage, String primaryId, boolean flag, String text) {
        super(page, false);
        this.mode = 0;
        this.extra = commentPanel;
        this.target = holder;
        this.context = hostPage;

        this.primaryId = primaryId;
        this.flag = flag;
        this.text = text;
    }

    /**
     * Mode 2: target holds the fallback song, primaryId the playlist id, text the song id to start
     * from, and extra the context used on failure. flag decides whether a failure posts anything.
     */
    public RequestCallback4(Context context, SongItem songItem, String playlistId, String songId,
                     ListeningEntry activity, Context uiContext, boolean isSelectAll) {
        super(context, false);
        mode = 2;
        target = songItem;
        primaryId = playlistId;
        text = songId;
        this.context = activity;
        extra = uiContext;
        flag = isSelectAll;
    }

    /**
     * Mode 1: flag is always true. target is the context for preferences and UI, context is the
     * profile, and extra is the song list.
     */
    public RequestCallback4(Context context, String primaryId, Context target, String playlistId
            , Profile profile, ArrayList songs) {
        super(context, false);
        mode = 1;
        this.primaryId = primaryId;
        this.target = target;
        this.text = playlistId;
        this.flag = true;
        this.context = profile;
        this.extra = songs;
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        switch (mode) {
            case 0:
                runOnUIThread(new io.sentry.TargetArgumentRunnable(23, (MainPage) context, (CommentFieldViewHolder) target));
                break;
            case 1:
                runOnUIThread(new ResultRunnable((Context) target, (Profile) context, 0));
                break;

            default:
                // Mode 2 failures post a DeferredAction2 only when flag is set. Otherwise nothing
                // runs beyond the base failure handling.
                if (flag) {
                    runOnUIThread(new DeferredAction2((Context) extra, 21));
                }

                break;
        }

    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        switch(mode) {
            case 0: {
                runOnUIThread(new DispatchRunnable7(this, 22));
                String objectId = null;
                traceEvent: {
                    String commentId;
                    JSONObject traceData;
                    try {
                        JSONObject operator = new JSONObject();
                        operator.put("id", ((MainPage) context).userId);
                        operator.put("name", ((MainPage) context).userName);
                        operator.put("thumbnail", ((MainPage) context).userAvatarUrl);
                        operator.put("isArtist", false);
                        if (flag) {
                            // membership is stored as the string "{}" rather than as a nested
                            // object.
                            operator.put("membership", "{}");
                        }
                        // If the body lacks socialFeed, commentId or objectId, control leaves the
                        // labeled block and skips the feed and the trace. The overlay hide and the
                        // bus event below still run, with a null payload when objectId was never
                        // read.
                        JSONObject socialFeed = new JSONObject(body).getJSONObject("socialFeed");
                        commentId = socialFeed.getString("commentId");
                        objectId = socialFeed.getString("objectId");
                        socialFeed.put("type", "socialFeedComment");
                        socialFeed.put("operator", operator);
                        runOnUIThread(new io.sentry.TargetArgumentRunnable(24, this, socialFeed));
                        traceData = new JSONObject();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break traceEvent;
                    }
                    // Trace failures are swallowed, so they cannot stop the overlay hide or the
                    // bus event.
                    try {
                        traceData.put("comment", text);
                        traceData.put("messageLength", text.length());
                        traceData.put("commentId", commentId);
                        traceData.put("isReply", true);
                        MixerBoxUtils.sendTraceEvent((MainPage) context, "CommentEpisodeFeed", traceData);
                    } catch (Exception ignored) {
                    }
                }
                // Runs on every mode 0 success, whether or not parsing worked.
                runOnUIThread(new OverlayHideTask((CommentFieldViewHolder) target, 2));
                BusEvent event = new BusEvent(13);
                event.payload = objectId;
                EventBus.getDefault().post(event);
                break;
            }
            case 1:
                // The default playlist preference is written only for a non-empty primaryId, and
                // it stores text, the playlist id, not primaryId.
                if (primaryId.length() > 0) {
                    PreferenceCache.putString((Context) target, "defaultaddedplaylistid", text);
                }
                EventBus.getDefault().post(new BusEvent(15));
                runOnUIThread(new ResultDispatcher(flag, (Context) target, (Profile) context, text, primaryId, (ArrayList) extra, 3));
                break;
            default:
                // An empty parse falls back to the single song from target, so the player always
                // gets at least one item.
                ArrayList<SongItem> songs = MixerBoxUtils.parseVectorSongs(body, null);
                if (songs.size() == 0) {
                    songs.add((SongItem) target);
                }
                try {
                    // getJSONObject throws when getVector is missing. The catch then prints the
                    // error, and nothing is played.
                    JSONObject vector = new JSONObject(body).getJSONObject("getVector");
                    // Missing fields become empty strings and a missing isAlbum becomes false, so
                    // partial data still builds a playlist.
                    String name = vector.optString("name", "");
                    String owner = vector.optString("owner", "");
                    String ownerName = vector.optString("ownerName", "");
                    String itemCount = vector.optString("itemCount", "");
                    String thumbnail = vector.optString("thumbnailHQ", "");
                    boolean isAlbum = vector.optBoolean("isAlbum", false);

                    // The playlist id comes from primaryId, and the sixth argument is always
                    // empty.
                    PlaylistItem playlist = new PlaylistItem(primaryId, name, owner, ownerName, itemCount, "", thumbnail, isAlbum);
                    // index of the first song whose id matches; 0 when none does, -1 when no id was given
                    int startIndex = 0;
                    if (!text.equals("")) {
                        int size = songs.size();
                        // Scans from the end and overwrites startIndex on each match, so the lowest
                        // matching index wins: ids [x, y, x] with text x set startIndex to 2, then 0.
                        while (--size >= 0) {
                            if (text.equals(songs.get(size).ytId)) {
                                startIndex = size;
                            }
                        }
                    } else {
                        startIndex = -1;
                    }
                    // startIndex, songs and isAlbum go to the UI thread together with the new
                    // playlist.
                    runOnUIThread(new PlaylistPlayTask(this, playlist, startIndex, songs , isAlbum,  1));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }


    }
}
