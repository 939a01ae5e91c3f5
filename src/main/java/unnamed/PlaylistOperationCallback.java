package unnamed;

import java.util.ArrayList;

/**
 * Counts down one batch edit of PlaylistEditDialog. Kind 0 (a playlist unsubscribed) and kind 1 (a
 * playlist made private) each take their playlist off the remaining list that all callbacks of the
 * batch share, and the dialog action runs once that list is empty. Kind 2 is a single batch
 * removal, so its one answer runs the action.
 */
public final class PlaylistOperationCallback implements UnsubscribeListener {
    public final ArrayList remaining;
    public final Object item;
    public final DismissDialogAction action;
    public final int kind;

    public PlaylistOperationCallback(ArrayList remaining, Object item, DismissDialogAction action, int kind) {
        this.remaining = remaining;
        this.item = item;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onUnsubscribed(String playlistId) {
        if (kind != 2) {
            remaining.remove(item);
            if (!remaining.isEmpty()) {
                return;
            }
        }
        action.onComplete();
    }
}
