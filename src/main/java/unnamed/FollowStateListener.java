package unnamed;

/**
 * Told when following the page's DJ has changed; the profile row is rebound with the new state.
 */
public final class FollowStateListener {
    public final DjPageAdapter adapter;

    public FollowStateListener(DjPageAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onFollowChanged(boolean following) {
        this.adapter.setFollowing(following);
        this.adapter.notifyDataSetChanged();
    }
}
