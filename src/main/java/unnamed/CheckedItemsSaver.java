package unnamed;

import android.widget.PopupMenu;

/**
 * Closing the post composer's audience menu (ClickActionListener's default action) turns the
 * plans checked in it into the composer's plan keys.
 */
public final class CheckedItemsSaver implements PopupMenu.OnDismissListener {
    public final ClickActionListener owner;

    public CheckedItemsSaver(ClickActionListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        ((FeedItemFactory) this.owner.target).collectPlanKeys();
    }
}
