/*
 * Social wall fragment that, when topic feeds are enabled, places a topic header after a new-post
 * presenter at the top of the list. On a first fetch it requests pinned-topic feeds before
 * anything else. The request covers either all pinned topics or the header's selected topic, and
 * an ActionRunnable5 is passed along with it. feedItems is re-added after every clear and is the
 * set that addItem checks for duplicate first post ids.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.classes.ObservableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Social feed that defaults to posts from the pinned topics.
 */
public class PinnedFeedFragment extends AbstractSocialWallFragment {

    public static final int DEFAULT_POSITION;

    /**
     * Created in onCreate, so clearItems and addItem must not run before it.
     */
    public ArrayList feedItems;
    /**
     * Created lazily in clearItems and reused afterwards. Its adapter's selected index chooses the
     * topic for both the URL and the request params.
     */
    public TopicContainerProvider topicHeader;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final void fetchPage(boolean first) {
        if (first) {
            ActionRunnable5 runnable = new ActionRunnable5(this, 9);

            // With topic feeds off, the runnable runs synchronously and no pinned request is made.
            if (!Navigator2.isTopicFeedEnabled()) {
                runnable.run();
                return;
            }

            TopicContainerProvider header = topicHeader;
            Topic pinnedTopic;
            // A missing header, a missing adapter and a selection of -1 all mean no topic, which
            // selects the all-pinned-topics query.
            if (header != null && header.adapter != null && header.adapter.selectedIndex != -1) {
                pinnedTopic = (Topic) header.adapter.items.get(header.adapter.selectedIndex);
            }
            else {
                pinnedTopic = null;
            }
            String url;
            if (pinnedTopic == null) {
                String apiPathPrefix = ApiClient.apiPathPrefix;
                url = LayoutUtils.appendJsonField("SocialFeed", null,
                        new StringBuilder(), "&action=queryAllPinnedTopicFeeds&displayable=1&includeMyReactionMode=1");
            }
            else {
                String apiPathPrefix = ApiClient.apiPathPrefix;
                // The topic key is appended to the query string as it stands.
                url = ApiClient.buildUrl("SocialFeed", null) + "&action=queryPinnedTopicFeeds&displayable=1&includeMyReactionMode=1&topicId=" + pinnedTopic.key;
            }
            // The request is enqueued and the method returns at once. The base class fetch is not
            // called on this path.
            ApiClient.enqueueGetWithListener(url, new ResponseHandler2(this, activity, runnable, 15));


            return;
        }
        // Pages after the first go straight to the base class.
        super.fetchPage(false);
    }

    /** Fetches the first page of the regular feed: after the pinned topic feeds, or instead of them. */
    public static void refresh(PinnedFeedFragment fragment) {
        fragment.fetchFeedPage();
    }

    /**
     * Private bridge so the static helper can run the base class fetch and bypass this class's
     * override.
     */
    private void fetchFeedPage() {
        super.fetchPage(true);
    }

    /**
     * Parses a feed item and adds it unless a pinned item with the same first post id is
     * already present.
     *
     * @param object The json object of the feed item.
     */
    @Override
    public final void addItem(JSONObject object) {
        SocialFeedItem socialFeedItem = SocialFeedItemFactory.createItem(activity, object);
        if (socialFeedItem != null) {
            // An item placed directly after the topic header gets no divider.
            if (!items.isEmpty() && (items.get(items.size() - 1) instanceof TopicContainerProvider))
                socialFeedItem.hideDivider = true;
            boolean duplicate = false;
            // Compares only against feedItems, not against items already in the list. Each new
            // item costs one comparison per entry.
            Iterator it = feedItems.iterator();
            while (it.hasNext()) {
                // verify that this item does not already exist in the list
                if ((((SocialFeedItem) it.next()).getFirstPostId().equals(socialFeedItem.getFirstPostId()))) {
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {
                items.add(socialFeedItem);
            }
        }
    }

    @Override
    public final void clearItems() {
        // After a clear the order is: base contents, the new-post presenter, then, when topic
        // feeds are on, the header and all of feedItems.
        super.clearItems();
        items.add(new FeedNewPostPresenter(activity, (ObservableListView) binding.insertAdapter));
        if (Navigator2.isTopicFeedEnabled()) {
            if (topicHeader == null) {
                topicHeader = new TopicContainerProvider(activity, new MultiCallback(this, 17));
            }
            items.add(topicHeader);
            items.addAll(feedItems);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedItems = new ArrayList();
    }

    @Override
    public final JSONObject createRequestParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("api", "socialFeed");
            JSONObject args = new JSONObject();
            TopicContainerProvider header = topicHeader;
            Topic pinnedTopic;
            // Uses the same topic selection as fetchPage. With no topic the action queries all
            // topic feeds; otherwise the topic key is sent as topicId.
            if (header != null && header.adapter != null && header.adapter.selectedIndex != -1) {
                pinnedTopic = (Topic) header.adapter.items.get(header.adapter.selectedIndex);
            }
            else {
                pinnedTopic = null;
            }
            if (pinnedTopic == null) args.put("action", "queryAllTopicFeeds");
            else {
                args.put("action", "queryTopicFeeds");
                args.put("topicId", pinnedTopic.key);
            }
            args.put("includeMyReactionMode", true);
            params.put("args", args);
        } catch (JSONException e) {
            // On a JSON error the partly built params are still returned.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Same effect as refresh: both run the base class first-page fetch through a private bridge.
     */
    public static void fetchFirstPage(PinnedFeedFragment fragment) {
        fragment.superFetchPage(true);
    }

    // Lets the static helper reach the base class implementation.
    private void superFetchPage(boolean first) {
        super.fetchPage(first);
    }
}
