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

/**
 * The constructor fixes mode, and mode decides how the untyped fields are cast: mode 0 holds a
 * MainPage, a CommentFieldViewHolder and a CommentPanel; mode 1 a Profile, a Context and a list;
 * mode 2 a ListeningEntry, a SongItem and a Context.
 */
public final class RequestCallback4 extends ApiCallback {

    public final int mode;

    public final Object context;
    public final Object target;
    public final Object extra;

    public final String primaryId;
    public final String text;
    public final boolean flag;

    public RequestCallback4(HomeGridAdapter commentPanel, MainPage page, CommentFieldViewHolder holder
            , MainPage mainPage2, String primaryId, boolean flag, String text) {
        super(page, false);
        this.mode = 0;
        this.extra = commentPanel;
        this.target = holder;
        this.context = mainPage2;

        this.primaryId = primaryId;
        this.flag = flag;
        this.text = text;
    }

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

    public RequestCallback4(Context param1, String primaryId, Context target, String vector_id
            , Profile boxMap, ArrayList mAdapter) {
        super(param1, false);
        mode = 1;
        this.primaryId = primaryId;
        this.target = target;
        this.text = vector_id;
        // In this mode flag is always true.
        this.flag = true;
        this.context = boxMap;
        this.extra = mAdapter;
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        switch (mode) {
            case 0:
                runOnUIThread(new io.sentry.TargetArgumentRunnable(23, (MainPage) context, (CommentFieldViewHolder) target));
                break;
            case 1:
                runOnUIThread(new ResultRunnable((Context) target, (Profile) context, 0));
                break;

            default:
                JSONObject jSONObject = new JSONObject();

                // Mode 2 reports a failure on the UI thread only when flag was set.
                if (flag) {
                    runOnUIThread(new DeferredAction2((Context) extra, 21));
                }

                break;
        }

    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        switch(mode) {
            case 0: {
                runOnUIThread(new DispatchRunnable7(this, 22));
                String string2 = null;
                // A JSONException while building or parsing skips the trace event, but the overlay
                // is still hidden and the bus event is still posted.
                traceEvent: {
                    String string;
                    JSONObject jSONObject3;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("id", ((MainPage) context).userId);
                        jSONObject.put("name", ((MainPage) context).currentTitle);
                        jSONObject.put("thumbnail", ((MainPage) context).userAvatarUrl);
                        jSONObject.put("isArtist", false);
                        if (flag) {
                            jSONObject.put("membership", "{}");
                        }
                        JSONObject jSONObject2 = new JSONObject(str).getJSONObject("socialFeed");
                        string = jSONObject2.getString("commentId");
                        string2 = jSONObject2.getString("objectId");
                        jSONObject2.put("type", "socialFeedComment");
                        jSONObject2.put("operator", jSONObject);
                        runOnUIThread(new io.sentry.TargetArgumentRunnable(24, this, jSONObject2));
                        jSONObject3 = new JSONObject();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        break traceEvent;
                    }
                    // Any failure here only drops the trace event.
                    try {
                        jSONObject3.put("comment", text);
                        jSONObject3.put("messageLength", text.length());
                        jSONObject3.put("commentId", string);
                        jSONObject3.put("isReply", true);
                        MixerBoxUtils.sendTraceEvent((MainPage) context, "CommentEpisodeFeed", jSONObject3);
                    } catch (Exception ignored) {
                    }
                }
                runOnUIThread(new OverlayHideTask((CommentFieldViewHolder) target, 2));
                BusEvent event = new BusEvent(13);
                // payload stays null when parsing failed before objectId was read.
                event.payload = string2;
                EventBus.getDefault().post(event);
                break;
            }
            case 1:
                // Stores text, not primaryId, under the default-playlist key, and only when
                // primaryId is non-empty.
                if (primaryId.length() > 0) {
                    PreferenceCache.putString((Context) target, "defaultaddedplaylistid", text);
                }
                EventBus.getDefault().post(new BusEvent(15));
                runOnUIThread(new ResultDispatcher(flag, (Context) target, (Profile) context, text, primaryId, (ArrayList) extra, 3));
                break;
            default:
                ArrayList<SongItem> arrayList = MixerBoxUtils.parseVectorSongs(str, null);
                // An empty parse result falls back to the single song passed in, so the play task
                // always gets at least one item.
                if (arrayList.size() == 0) {
                    arrayList.add((SongItem) target);
                }
                try {
                    JSONObject jSONObject5 = new JSONObject(str).getJSONObject("getVector");
                    String optString = jSONObject5.optString("name", "");
                    String optString2 = jSONObject5.optString("owner", "");
                    String optString3 = jSONObject5.optString("ownerName", "");
                    String optString4 = jSONObject5.optString("itemCount", "");
                    String optString5 = jSONObject5.optString("thumbnailHQ", "");
                    boolean optBoolean3 = jSONObject5.optBoolean("isAlbum", false);

                    PlaylistItem playlist = new PlaylistItem(primaryId, optString, optString2, optString3, optString4, "", optString5, optBoolean3);
                    // index of the first song whose id matches; 0 when none does, -1 when no id was given
                    int n = 0;
                    // text must be non-null here.
                    if (!text.equals("")) {
                        int size = arrayList.size();
                        // Scans from the end and overwrites n on each match, so the lowest
                        // matching index wins: ids [x, y, x] with text x set n to 2, then 0.
                        while (--size >= 0) {
                            if (text.equals(((SongItem) arrayList.get(size)).ytId)) {
                                n = size;
                            }
                        }
                    } else {
                        n = -1;
                    }
                    runOnUIThread(new PlaylistPlayTask(this, playlist, n, arrayList , optBoolean3,  1));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }


    }
}
