/*
 * Routes a long press on a room list item to one of the adapter's long-click handlers by a fixed
 * action index and returns that handler's result. Android reads that result as whether the long
 * press was consumed. The mapping differs from the click listener's: 0 is broadcaster, 1 sponsor,
 * 2 creator and anything else audience, and there is no pop-up case.
 */
package app.draritra.vlive.ui.components;

import android.view.View;

import app.draritra.vlive.protocol.model.model.User;

public final class RoomItemLongClickListener implements View.OnLongClickListener {
    public final RoomRecyclerView.RoomAdapter adapter;
    public final User user;
    public final int actionIndex;

    public RoomItemLongClickListener(RoomRecyclerView.RoomAdapter adapter, User user, int actionIndex) {
        this.adapter = adapter;
        this.user = user;
        this.actionIndex = actionIndex;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean ret;
        switch (actionIndex) {
            case 0:
                ret =
                        adapter.handleBroadcasterIconLongClick(user, view);
                break;
            case 1:
                ret = adapter.handleSponsorIconLongClick(user, view);
                break;
            case 2:
                ret = adapter.handleCreatorIconLongClick(user, view);
                break;
            default:
                ret =
                        adapter.handleAudienceIconLongClick(user, view);
                break;
        }
        return ret;
    }
}
