/*
 * Runs one follow-up step chosen by i: subscribing a playlist, opening a DJ page, reloading
 * playlist comments, finishing a list refresh, paging a social wall, or ending a profile action.
 * flag steers each case. The three constructors differ only in argument order, so the (Object,
 * Object, boolean), (Object, boolean, Object) and (boolean, Object, Object) forms can coexist, and
 * all of them fill the same four fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;


import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several actions chosen by i. Each case casts owner and extra to its own types, so
 * the pair must match the case or a ClassCastException follows. Any i outside 6 to 10 falls
 * through to the profile refresh at the end. The library kinds 0 to 5 stand in
 * TaskRunnableInternals.
 */
public final class TaskRunnable implements Runnable {
    public final int i;

    public final Object owner;

    public final boolean flag;

    public final Object extra;

    public TaskRunnable(Object owner, Object extra, boolean flag, int i) {
        this.i = i;
        this.owner = owner;
        this.extra = extra;
        this.flag = flag;
    }

    public TaskRunnable(Object owner, boolean flag, Object extra, int i) {
        this.i = i;
        this.owner = owner;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int action = this.i;
        JSONObject json = null;
        boolean booleanValue = this.flag;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (action) {
            case 6: {
                MainPage mainPage = (MainPage) owner;
                SongFragment songFragment = (SongFragment) extra;
                // getClass() throws NullPointerException when owner is null, before any other
                // work.
                mainPage.getClass();
                // Subscribes only when flag is set and the playlist id is non-empty; otherwise
                // nothing happens.
                if (booleanValue && !songFragment.playlist.id.isEmpty()) {
                    mainPage.subscribePlaylist(songFragment.playlist);
                    return;
                }
                return;
            }
            case 7: {
                ResponseHandler2 responseHandler2 = (ResponseHandler2) owner;
                String djId = (String) extra;
                Object handlerOwner = responseHandler2.owner;
                // flag picks the page: true opens a normal vector page of type "dj" for djId and
                // reloads it if needed, while false opens the plain DJ page.
                if (booleanValue) {
                    ((MainPage) ((DeepLinkRouter) handlerOwner).host).openVectorPage(VectorType.VECTOR_NORMAL.ordinal(), djId, "dj", "").reloadIfNeeded();
                    return;
                }
                ((MainPage) ((DeepLinkRouter) handlerOwner).host).openDjPage(djId);
                return;
            }
            case 8: {
                PlaylistCommentCallback playlistCommentCallback = (PlaylistCommentCallback) owner;
                MainPage mainPage = (MainPage) extra;
                PlaylistCommentsFragment playlistCommentsFragment = playlistCommentCallback.commentsHost;
                if (booleanValue) {
                    // Requests page 0 of this playlist's comments; the progress bar is shown
                    // before the request is queued.
                    String url = ApiClient.buildPlaylistCommentsUrl(0, playlistCommentsFragment.playlistId);
                    playlistCommentsFragment.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.enqueueGetWithListener(url, new PlaylistCommentsCallback(playlistCommentsFragment, mainPage, mainPage));
                    return;
                }
                Toast.makeText(mainPage, playlistCommentsFragment.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                FacebookLoginCallback facebookLoginCallback = (FacebookLoginCallback) owner;
                Context context = (MainPage) extra;
                VectorListFragment vectorListFragment = (VectorListFragment) facebookLoginCallback.extra;
                // Nothing happens once the fragment is detached. Otherwise the refresh finishes
                // with flag and a try-again toast follows.
                if (vectorListFragment.isAdded()) {
                    vectorListFragment.finishRefresh(booleanValue);
                    MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                }
                return;
            }
            case 10: {
                // gotItems stays 1 only when the body parses and holds a non-empty items array;
                // every other path sets it to 0.
                int gotItems = 1;
                SocialFeedPageCallback callback = (SocialFeedPageCallback) owner;
                String body = (String) extra;
                Fragment fragment = callback.fragment;
                if (booleanValue) {
                    ((AbstractSocialWallFragment) fragment).clearItems();
                }
                AbstractSocialWallFragment wallFragment = (AbstractSocialWallFragment) fragment;
                if (!wallFragment.isAdded()) return;
                try {
                    json = new JSONObject(body);
                }
                catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                int initialValue = AbstractSocialWallFragment.INITIAL_VALUE;
                if (json != null) {
                    JSONObject feed = json.optJSONObject("socialFeed");
                    if (feed != null) {
                        wallFragment.requestJson = feed.optJSONObject("next");
                        JSONArray items = feed.optJSONArray("items");
                        if (items != null && items.length() != 0) {
                            // A page with items resets pageIndex to 0, while an empty or
                            // unparsable page increments it. A missing socialFeed object leaves
                            // both pageIndex and requestJson unchanged.
                            wallFragment.pageIndex = 0;
                            int index = 0;
                            while (index < items.length()) {
                                wallFragment.addItem(items.optJSONObject(index));
                                ++index;
                            }
                        } else {
                            wallFragment.pageIndex++;
                            gotItems = 0;
                        }
                    } else {
                        gotItems = 0;
                    }
                } else {
                    wallFragment.pageIndex++;
                    gotItems = 0;
                }
                // A short list (no new items, or fewer than 10 in total) fetches again unless
                // pageIndex has reached 5 or no next request exists. Example: four empty replies
                // in a row leave pageIndex at 4 and fetch again; the fifth reaches 5 and only
                // refreshes.
                if (gotItems == 0 || wallFragment.items.size() < 10) {
                    if (wallFragment.pageIndex >= 5 || wallFragment.requestJson == null) {
                        AbstractSocialWallFragment.refreshList(wallFragment);
                        return;
                    }
                    wallFragment.adapter.setItems(wallFragment.items);
                    wallFragment.fetchPage(false);
                    return;
                }
                AbstractSocialWallFragment.refreshList(wallFragment);
                return;
            }
        }
        // Here owner must be a Context and extra a Profile or null; a null profile only skips
        // onComplete.
        Context context = (Context) owner;
        Profile profile = (Profile) extra;
        if (booleanValue) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
        }
        if (profile != null) {
            profile.onComplete();
            return;
        }
        return;
    }

    public TaskRunnable(boolean flag, Object owner, Object extra, int i) {
        this.i = i;
        this.flag = flag;
        this.owner = owner;
        this.extra = extra;
    }
}
