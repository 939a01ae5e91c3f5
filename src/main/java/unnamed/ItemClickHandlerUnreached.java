package unnamed;

import android.view.View;

/**
 * Action code 2 of ItemClickHandler, moved here verbatim: nothing in this version constructs an
 * ItemClickHandler with code 2, and TagFeedItem exists nowhere in this version.
 */
public final class ItemClickHandlerUnreached {
    public static void onClick(ListItem listItem, int n) {
        switch (n) {
            case 2: {
                SocialFeedItem feedItem = (TagFeedItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
        }
    }
}
