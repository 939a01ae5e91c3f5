/*
 * Turns a tap into a follow or unfollow request for the DJ in the JSON, choosing between them by
 * the state given at construction. Once the request's callback runs, it passes the new state to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The follow button of the DJ page's profile row: follows or unfollows the DJ, then tells the
 * listener the new state.
 */
public final class DjFollowClickListener implements View.OnClickListener {
    public final Context context;
    public final JSONObject dj;
    /**
     * Final, so this instance sends the same request on every tap; the opposite action needs a new
     * listener.
     */
    public final boolean following;
    public final FollowStateListener listener;

    public DjFollowClickListener(ProfileViewHolder holder, Context context, JSONObject dj, boolean following,
                                FollowStateListener listener, int kind) {
        this.context = context;
        this.dj = dj;
        this.following = following;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        DjData artist = new DjData(this.dj);
        // A missing isArtist key reads as false, so the DJ is then treated as a user.
        boolean isUser = !this.dj.optBoolean("isArtist");
        if (this.following) {
            MixerBoxUtils.unfollowArtist(this.context, artist, isUser, () -> this.listener.onFollowChanged(false));
        } else {
            MixerBoxUtils.followArtist(this.context, artist, isUser, () -> this.listener.onFollowChanged(true));
        }
    }
}
