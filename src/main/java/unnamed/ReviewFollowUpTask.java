package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Runs after the user rated the app in the review row: kind 0 (five stars) opens the app's store
 * page; both kinds then remove the review row from the list.
 */
public final class ReviewFollowUpTask implements Runnable {
    public final ReviewListItem item;
    public final int kind;

    public ReviewFollowUpTask(ReviewListItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReviewListItem item = this.item;
        if (this.kind == 0) {
            String id = item.activity.getPackageName();
            try {
                item.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                item.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        }
        item.detach();
    }
}
