/*
 * Handles a search-video response for a SelectSongDialogFragment, in one of two modes fixed at
 * construction. Both modes call the base success first, then act only if a response exists and the
 * fragment's dialog is showing. In that case they parse searchVideo.items, store searchVideo.next
 * in fragment.lastResponse, rename each "episode" item's type to "selectable_episode" and hand it
 * to addHomeItem for fragment.songs. Mode 0 appends and posts an OverlayHideTask. Any other mode
 * clears the list first, marks the first EpisodeItem selected and posts a DelayedDialogAction.
 * Failures call the base failure and then post a mode-specific task.
 */
package unnamed;

import android.app.Dialog;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchVideoCallback extends ApiCallback {

    /**
     * 0 picks the appending path; every other value takes the replacing path with first-episode
     * selection.
     */
    public final int mode;
    public final SelectSongDialogFragment fragment;

    public SearchVideoCallback(SelectSongDialogFragment fragment, MainPage mainPageActivity, int mode) {
        super(mainPageActivity, false);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void success(String json, Response response, Request request) {
        JSONArray array = null;
        JSONObject object = null;
        JSONObject searchVideoItem;

        int n = 0;
        int i;
        switch (this.mode) {
            case 0: {
                super.success(json, response, request);

                SelectSongDialogFragment fragment = this.fragment;
                Dialog dialog = this.fragment.getDialog();
                // A response arriving after the dialog closed, or while it is hidden, changes
                // nothing in the fragment.
                if (response != null && dialog != null && dialog.isShowing()) {
                    try {
                        // An exception here, such as a missing searchVideo or items key, leaves
                        // array null. Nothing is then added and no UI task is posted, and when
                        // items is missing lastResponse also keeps its old value.
                        searchVideoItem = new JSONObject(json).getJSONObject("searchVideo");
                        array = searchVideoItem.getJSONArray("items");
                        if (searchVideoItem.has("next")) {
                            // optJSONObject returns null when next is present but not an object,
                            // so lastResponse can be set to null.
                            fragment.lastResponse = searchVideoItem.optJSONObject("next");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (array != null) {
                        for (i = 0; i < array.length(); i += 1) {
                            object = array.optJSONObject(i);
                            // Only items typed exactly "episode" are passed on. For example,
                            // {"type":"episode"} becomes {"type":"selectable_episode"} before
                            // addHomeItem, while {"type":"video"} is skipped.
                            if (object != null && object.optString("type").equals("episode")) {
                                try {
                                    object.put("type", "selectable_episode");
                                } catch (Exception ignored) {
                                }
                                // The list is not cleared, so results add onto earlier ones. i is
                                // the item's index in this response, and n stays 0.
                                MixerBoxUtils.addHomeItem(fragment.songs, object, fragment.activity, i, n);
                            }
                        }

                        this.runOnUIThread(new OverlayHideTask(this, 11));
                    }
                }
                return;
            }
            default: {
                super.success(json, response, request);

                SelectSongDialogFragment fragment = this.fragment;
                Dialog dialog = this.fragment.getDialog();
                if (response != null && dialog != null && dialog.isShowing()) {
                    // Unlike mode 0, only JSONException is caught here.
                    try {
                        searchVideoItem = new JSONObject(json).getJSONObject("searchVideo");
                        array = searchVideoItem.getJSONArray("items");
                        if (searchVideoItem.has("next")) {
                            fragment.lastResponse = searchVideoItem.optJSONObject("next");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (array != null) {
                        ArrayList songs = fragment.songs;
                        // On the replacing path, earlier results are dropped before the new batch
                        // is added.
                        songs.clear();

                        for (i = 0; i < array.length(); i += 1) {
                            object = array.optJSONObject(i);
                            if (object != null && object.optString("type").equals("episode")) {
                                try {
                                    object.put("type", "selectable_episode");
                                } catch (Exception ignored) {
                                }

                                MixerBoxUtils.addHomeItem(songs, object, fragment.activity, i, n);
                            }
                        }

                        // Reset before the scan, so selectedIndex stays -1 when no EpisodeItem was
                        // added.
                        fragment.selectedIndex = -1;

                        // Select the first episode in the list
                        for (i = 0; i < songs.size(); i += 1) {
                            if (songs.get(i) instanceof EpisodeItem) {
                                EpisodeItem episodeItem = (EpisodeItem)songs.get(i);
                                // Only the first EpisodeItem is marked, and selectedIndex records
                                // its position in songs; later ones keep whatever selected flag
                                // they already had.
                                if (fragment.selectedIndex == -1) {
                                    episodeItem.selected = true;
                                    fragment.selectedIndex = i;
                                }
                            }
                        }

                        this.runOnUIThread(new DelayedDialogAction(this, 1));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void failure(String json, Response response, Throwable e) {
        switch (this.mode) {
            case 0:
                super.failure(json, response, e);
                // Mode 0 posts TaskRunnable3, while other modes post a DelayedDialogAction with 0
                // instead of the 1 used on success.
                this.runOnUIThread(new TaskRunnable3(this, 8));
                return;
            default:
                super.failure(json, response, e);
                this.runOnUIThread(new DelayedDialogAction(this, 0));
        }
    }
}
