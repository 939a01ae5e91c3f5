/*
 * Handles the responses for two request kinds, chosen by requestType. Type 0 appends a page of
 * playlist comments from the JSON body to the host fragment's comments list. It moves the trailing
 * load-more row so it stays last, and adds a new one while more comments remain. Any other type
 * reads the commentPlaylist flag and hands it to a TaskRunnable. Every UI change goes through
 * runOnUIThread. Failures either hide the progress bar or show a try-again toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCommentCallback extends ApiCallback {
    public final int requestType;
    public final PlaylistCommentsFragment commentsHost;
    public final MainPage page;

    public PlaylistCommentCallback(PlaylistCommentsFragment playlistCommentsFragment, MainPage superPage, MainPage mainPage, int requestType) {
        super(superPage, false);
        this.requestType = requestType;
        this.commentsHost = playlistCommentsFragment;
        this.page = mainPage;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        switch (this.requestType) {
            case 0:
                // Both branches call the base success handler before doing their own work.
                super.success(body, response, request);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable body becomes an empty object. Then optJSONArray returns null,
                    // and only the dispatch step at the end runs.
                    jsonObject = new JSONObject();
                }

                JSONArray jsonArray = jsonObject.optJSONArray("getPlaylistComments");
                if (jsonArray != null) {
                    // A trailing load-more row is removed so it can be added again after the new
                    // comments. The list must not be empty here, because get(-1) throws.
                    if (commentsHost.comments.get(commentsHost.comments.size() - 1) instanceof LoadMoreItem) {
                        commentsHost.comments.remove(commentsHost.comments.size() - 1);
                    }

                    int arrayLength = jsonArray.length();

                    for (int i = 0; i < arrayLength; i++) {
                        JSONObject commentJson = jsonArray.optJSONObject(i);
                        // Array entries that are not JSON objects are skipped.
                        if (commentJson != null) {
                            commentsHost.comments.add(new PlaylistCommentItem(page, commentJson));
                        }
                    }

                    // Pages hold 100 comments. Example: commentsCount 250 and loadedCount 100 give
                    // 250 > 200, so a "more" row is added and loadedCount becomes 200. On the next
                    // page, 250 > 300 fails and no row is added.
                    if (commentsHost.commentsCount > commentsHost.loadedCount + 100) {
                        try {
                            JSONObject loadMoreJson;
                            loadMoreJson = new JSONObject();
                            loadMoreJson.put("title", "more");
                            commentsHost.comments.add(new LoadMoreItem(page, loadMoreJson, false));
                            // The counter advances only after the row is added. A JSONException
                            // from put leaves both the list and the counter unchanged.
                            commentsHost.loadedCount = commentsHost.loadedCount + 100;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    runOnUIThread(() -> showComments(true));
                }

                // Runs whether or not the array was present, using the list's current size and 10.
                runOnUIThread(new DispatchRunnable(commentsHost.comments.size(), 10, this));
                break;

            default:
                super.success(body, response, request);
                try {
                    // A missing key defaults to false, and the flag is passed with the page and 8
                    // to a TaskRunnable on the UI thread.
                    boolean commentPlaylist_p = new JSONObject(body).optBoolean("commentPlaylist", false);
                    runOnUIThread(new TaskRunnable(this, commentPlaylist_p, page, 8));
                } catch (JSONException e) {
                    // Only a body that is not valid JSON reaches this toast.
                    runOnUIThread(this::showTryAgain);
                }
                break;
        }
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        switch (this.requestType) {
            case 0:
                super.failure(body, response, throwable);
                // A failed load hides the progress bar but does not touch the adapter's items.
                runOnUIThread(() -> showComments(false));
                break;

            default:
                super.failure(body, response, throwable);
                runOnUIThread(this::showTryAgain);
                break;
        }
    }

    /** Hides the progress bar and, after a loaded page, shows the comments list as it now stands. */
    private void showComments(boolean loaded) {
        commentsHost.progressBar.setVisibility(View.GONE);
        if (loaded && commentsHost.commentAdapter != null) {
            commentsHost.commentAdapter.setItems(commentsHost.comments);
        }
    }

    private void showTryAgain() {
        Toast.makeText(page, page.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
    }
}
