/*
 * Routes a click on a room list item to one of the adapter's handlers, chosen by the action index
 * fixed at construction: 0 is the pop-up, 1 the broadcaster icon, 2 the sponsor icon and 3 the
 * creator icon. Any other value, negative ones included, goes to the audience icon. Each handler
 * gets the bound user and the clicked view.
 */
package app.draritra.vlive.ui.components;

import android.view.View;

import app.draritra.vlive.protocol.model.model.User;

public final class RoomItemClickListener implements View.OnClickListener {
    public final RoomRecyclerView.RoomAdapter adapter;
    public final User user;
    public final int actionIndex;

    public RoomItemClickListener(RoomRecyclerView.RoomAdapter adapter, User user, int actionIndex) {
        this.adapter = adapter;
        this.user = user;
        this.actionIndex = actionIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (actionIndex) {
            case 0:
                adapter.handlePopUpClick(user, view);
                break;
            case 1:
                adapter.handleBroadcasterIconClick(user, view);
                break;
            case 2:
                adapter.handleSponsorIconClick(user, view);
                break;
            case 3:
                adapter.handleCreatorIconClick(user, view);
                break;
            default:
                adapter.handleAudienceIconClick(user, view);
                break;
        }
    }
}
