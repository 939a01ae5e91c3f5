/*
 * Reads a getVector response into a PlaylistItem and opens it on the UI thread, then hides the
 * progress bar. The cover comes from a fixed chain of fallbacks, and a localized name is used when
 * localeKey is set. When the metadata marks the vector as TV, a TargetArgumentRunnable is posted
 * instead of PlaylistItemOpenTask. The browsing source is inferred when none was given. failure
 * only hides the bar.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a playlist vector and opens it on the UI thread; afterwards, or on a failure instead, the
 * page's progress bar is hidden.
 */
public final class PlaylistOpenCallback extends ApiCallback {
    public final boolean autoplay;
    public final boolean fromPush;
    public final boolean fromSearch;
    public final String fallbackUrl;
    public final String localeKey;
    public final MainPage page;
    public final int position;
    public final BrowsingPage source;
    /**
     * Becomes the item's id. An id starting with "RD" selects the song-mix source when no source
     * was passed.
     */
    public final String playlistId;

    public PlaylistOpenCallback(MainPage page, Context context, String fallbackUrl, String playlistId, BrowsingPage source, boolean autoplay, int position, boolean fromPush, boolean fromSearch) {
        super(context, false);
        this.page = page;
        this.fallbackUrl = fallbackUrl;
        this.playlistId = playlistId;
        // This constructor leaves it null, so for these objects the names lookup and the
        // recommended-source branch are skipped.
        this.localeKey = null;
        this.source = source;
        this.autoplay = autoplay;
        this.position = position;
        this.fromPush = fromPush;
        this.fromSearch = fromSearch;
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        // Hiding the bar is posted through runOnUiThread rather than called directly.
        this.page.runOnUiThread(() -> this.page.setProgressVisible(false));
    }

    @Override
    public final void success(String body, Response response, Request request) {
        MainPage page = this.page;
        // super.success runs before the null check, so it sees every call, including a null
        // response.
        super.success(body, response, request);
        // A null response does nothing, and the progress bar is left as it is.
        if (response != null) {
            try {
                // A missing getVector object throws JSONException, which the outer catch handles
                // by hiding the bar.
                JSONObject vector = (new JSONObject(body)).getJSONObject("getVector");
                // Null fields become "", except subsCnt, which becomes "0".
                String name = vector.isNull("name") ? "" : vector.getString("name");
                String owner = vector.isNull("owner") ? "" : vector.getString("owner");
                String ownerName = vector.isNull("ownerName") ? "" : vector.getString("ownerName");
                String subsCnt = vector.isNull("subsCnt") ? "0" : vector.getString("subsCnt");
                String total = !vector.isNull("total") ? vector.getString("total") : "";

                BaseBundle savedState = page.savedState;
                JSONObject metadata = null;
                String cover;
                // The cover comes from the saved "url" first, then fallbackUrl, then coverhq, then
                // thumbnailHQ, and is otherwise null.
                if (savedState != null && savedState.getString("url") != null) {
                    // A saved url takes priority even over the fallbackUrl the caller passed in.
                    cover = page.savedState.getString("url");
                } else {
                    cover = this.fallbackUrl;
                    if (cover == null) {
                        // This inner try means a bad coverhq or thumbnailHQ only drops the cover
                        // instead of aborting the open.
                        try {
                            cover = !vector.isNull("coverhq") ? vector.getString("coverhq")
                                    : !vector.isNull("thumbnailHQ") ? vector.getString("thumbnailHQ") : null;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cover = null;
                        }
                    }
                }

                PlaylistItem item = new PlaylistItem(this.playlistId, name, owner, ownerName, total, subsCnt, cover, false);
                String localeKey = this.localeKey;
                // For example, localeKey "en" with names {"en": "Top"} sets displayName to "Top".
                // A missing key leaves displayName as the constructor set it.
                if (localeKey != null && !vector.isNull("names")) {
                    JSONObject names = vector.getJSONObject("names");
                    if (!names.isNull(localeKey)) {
                        item.displayName = names.getString(localeKey);
                    }
                }

                // Pending items are cleared before the playlist opens in either branch.
                page.pageState.songList.clear();
                // metadata stays null when absent, which sends the item down the non-TV branch.
                if (!vector.isNull("metadata")) {
                    metadata = vector.getJSONObject("metadata");
                }

                // isTV must be present and true. A missing or false value opens the item normally.
                if (metadata != null && !metadata.isNull("isTV") && metadata.getBoolean("isTV")) {
                    page.runOnUiThread(new io.sentry.TargetArgumentRunnable(16, this, item));
                } else {
                    BrowsingPage source = this.source;
                    // For example, with source and localeKey both null, id "RDabc" gives SONG_MIX
                    // and id "PL1" gives SONG_GENERAL.
                    if (source == null) {
                        if (localeKey != null) {
                            source = BrowsingPage.BROWSING_PAGE_RECOMMENDED;
                        } else if (item.id.startsWith("RD")) {
                            source = BrowsingPage.BROWSING_PAGE_SONG_MIX;
                        } else {
                            source = BrowsingPage.BROWSING_PAGE_SONG_GENERAL;
                        }
                    }

                    PlaylistItemOpenTask openTask = new PlaylistItemOpenTask(this, item, source, this.localeKey, this.autoplay, this.playlistId, this.position, this.fromPush, this.fromSearch);
                    page.runOnUiThread(openTask);
                }

                // Queued after the open task, so it runs after it on the UI thread. A
                // JSONException skips the open task, and the catch below hides the bar instead.
                page.runOnUiThread(() -> this.page.setProgressVisible(false));
            } catch (JSONException e) {
                e.printStackTrace();
                page.runOnUiThread(() -> this.page.setProgressVisible(false));
            }
        }

    }
}
