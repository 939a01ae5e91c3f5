package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer to a podcast show page request of PodcastShowFragment (mode 0 by id, mode 1 by RSS link):
 * the page is parsed into the fragment's list; a failed request hides the progress bar.
 */
public final class ShowPageCallback extends ApiCallback {
    public final PodcastShowFragment fragment;
    public final FragmentActivity activity;
    public final int mode;

    public ShowPageCallback(PodcastShowFragment fragment, Context context, FragmentActivity activity, int mode) {
        super(context, false);
        this.fragment = fragment;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        // the page's rows are the list its adapter shows: they are rebuilt on the UI thread
        this.activity.runOnUiThread(() -> {
            if (this.fragment.isAdded()) {
                this.fragment.parseShowPage(body);
            }
        });
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        if (this.fragment.isAdded()) {
            this.activity.runOnUiThread(new ListUpdateTask(this.fragment, 3));
        }
    }
}
