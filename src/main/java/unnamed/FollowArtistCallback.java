/*
 * Handles the server reply to a follow-style request for one artist. On success, mode 0 hands the
 * artist to MainPage.addPendingItem and sends a "FollowArtist" trace event; any other mode calls
 * MainPage.removeEntry instead. Both modes then run onComplete through runOnUIThread. On failure,
 * both modes show the same try-again toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class FollowArtistCallback extends ApiCallback {
    public final /* synthetic */ int mode;

    public final Context context;
    public final DjData artist;
    public final boolean following;
    public final Runnable onComplete;

    /**
     * The context is cast to MainPage on success, so it must be a MainPage or success throws
     * ClassCastException.
     */
    public FollowArtistCallback(Context baseContext, Context context, DjData mediaSummary, boolean following, Runnable runnable, int mode) {
        super(baseContext, false);
        this.mode = mode;
        this.context = context;
        this.artist = mediaSummary;
        this.following = following;
        this.onComplete = runnable;
    }

    @Override
    public final void success(String responseData, Response response, Request request) {
        int mode = this.mode;
        Runnable runnable = this.onComplete;
        DjData mediaSummary = this.artist;
        boolean following = this.following;
        Context context = this.context;
        switch (mode) {
            case 0:
                // The base handling runs first, before the page is updated or the event is sent.
                super.success(responseData, response, request);
                MainPage mainPage = (MainPage) context;
                mainPage.addPendingItem(mediaSummary, following);
                String artistId = mediaSummary.mediaId;
                boolean isPodcast = mediaSummary.selected;
                JSONObject traceProperties = new JSONObject();
                // A failure while filling the properties is swallowed, and the event is still sent
                // with whatever was added; artistype is set only when the artist's selected flag
                // is true.
                try {
                    traceProperties.put("artistId", artistId);
                    if (isPodcast) {
                        traceProperties.put("artistype", "PodcastUser");
                    }
                } catch (Exception e) {
                }
                MixerBoxUtils.sendTraceEvent(mainPage, "FollowArtist", traceProperties);
                // onComplete runs only after the page update and the trace event.
                runOnUIThread(runnable);
                return;
            default:
                super.success(responseData, response, request);
                ((MainPage) context).removeEntry(mediaSummary, following);
                runOnUIThread(runnable);
                return;
        }
    }

    @Override
    public final void failure(String responseData, Response response, Throwable error) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                super.failure(responseData, response, error);
                // The toast is posted through runOnUIThread, as the completion callback is on
                // success.
                runOnUIThread(() -> MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG));
                return;
            // Failure handling is the same in every mode.
            default:
                super.failure(responseData, response, error);
                runOnUIThread(() -> MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG));
        }
    }
}
