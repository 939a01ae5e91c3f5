/*
 * Shared click listener for several feed item types. The action code decides which subclass the
 * item is cast to, and then the item's user is opened with onDjClicked. Any code not listed,
 * including 2, treats the item as a SocialCommentItem and opens its operator instead. A code
 * paired with the wrong item type throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ItemClickHandler
extends AbstractClickListener {
    public final int action;
    public final ListItem item;


    @Override
    public final void onClick(View view) {
        int n = this.action;
        ListItem listItem = this.item;
        // Codes 0, 1, 3 and 6 expect a PlaylistFeedItem, 4 expects a FollowItem and 5 expects a
        // FollowPodcastPrompt.
        switch (n) {
            case 0: {
                SocialFeedItem feedItem = (PlaylistFeedItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            case 1: {
                SocialFeedItem feedItem = (PlaylistFeedItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            case 3: {
                SocialFeedItem feedItem = (PlaylistFeedItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            case 4: {
                SocialFeedItem feedItem = (FollowItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            case 5: {
                SocialFeedItem feedItem = (FollowPodcastPrompt)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            case 6: {
                SocialFeedItem feedItem = (PlaylistFeedItem)listItem;
                feedItem.onDjClicked(feedItem.user, "text");
                return;
            }
            default: {
                SocialCommentItem commentItem = (SocialCommentItem)listItem;
                commentItem.onUserClick(commentItem.operator, "text");
                return;
            }
        }
    }

    public ItemClickHandler(ListItem listItem, int n) {
        super(0);
        this.action = n;
        this.item = listItem;
    }
}
