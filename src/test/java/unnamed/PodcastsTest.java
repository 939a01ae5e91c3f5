/*
 * Robolectric tests cover the podcast tab, a show's page, a podcast feed opened from a link,
 * episode rows, the search results bridge and the recently played carousel. Each test starts the
 * app through StartHost, sometimes with a link, and waits in polling loops. The loops sleep and
 * then advance the main looper with idleFor, so work that background loads post, including delayed
 * work, gets to run. Assertions then read adapters, drawn child views, the database helper and the
 * OkHttp dispatcher of ApiClient. PreferenceCache.instance is static, so it is reset before every
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Podcasts: the podcast tab lists the discover page's shows, and following one stores it in the library; a podcast's
 * feed lists its episodes and a pull reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        // Without clearing the static instance, preferences held in memory by an earlier test's
        // start would carry into this one.
        PreferenceCache.instance = null;
    }

    @Test
    public void thePodcastTabListsTheShowsAndFollowingOneStoresIt() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        page.openPodcastGenres();
        MyPodcastFragment tab = page.myPodcastFragment;
        // The adapter can still be null until the fragment has built its view, so both null and
        // empty keep the loop waiting.
        for (long deadline = System.currentTimeMillis() + 10_000; (tab.adapter == null || tab.adapter.getCount() == 0) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertSame(tab, page.pageState.getCurrentFragment());
        // Three rows for this data; the child at list position 2 is the recommendations section
        // read below.
        assertEquals(3, tab.adapter.getCount());

        // the recommended shows are drawn as their grid's cells, below the section's header
        Supplier<String> cells = () -> {
            // The section at position 2 is a ViewGroup whose child 0 is the header and child 1 the
            // grid. Only the grid's laid-out children are read, so this lists drawn cells, not
            // adapter items.
            RecyclerView grid = (RecyclerView) ((ViewGroup) tab.listView.getChildAt(2)).getChildAt(1);
            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_video_name)).getText().toString());
            }
            return titles.toString();
        };
        assertEquals("[Sound Stories, Daily Beats]", cells.get());

        View row = tab.adapter.getView(0, null, tab.listView);
        assertEquals("Sound Stories", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The same button serves both states; its text switches from follow to following.
        TextView follow = row.findViewById(R.id.unfollow_btn);
        assertEquals(page.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        // The follow may not be written when performClick returns, so the loop polls the database.
        // It does not idle the looper, because the check does not need the main thread.
        for (long deadline = System.currentTimeMillis() + 5_000; !page.getDatabaseHelper().isShowFollowed("pc1") && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        assertTrue(page.getDatabaseHelper().isShowFollowed("pc1"));
        assertEquals(page.getString(R.string.following), follow.getText().toString());

        // once the follow is answered and the tab read again, the header refreshes the recommendations: the grid is
        // drawn again with the shows not followed
        for (long deadline = System.currentTimeMillis() + 5_000; ApiClient.httpClient.dispatcher().queuedCallsCount() + ApiClient.httpClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        // The loop above ends once the dispatcher has no queued or running calls, meaning the
        // follow request was answered. This idle then delivers the callbacks before the header is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The drawn section is kept so that the loop can tell when the list has replaced it with a
        // new view.
        View drawn = tab.listView.getChildAt(2);
        ((ViewGroup) drawn).getChildAt(0).performClick();
        for (long deadline = System.currentTimeMillis() + 10_000; tab.listView.getChildAt(2) == drawn && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotSame(drawn, tab.listView.getChildAt(2));
        // pc1, Sound Stories, is now followed, so only Daily Beats stays among the
        // recommendations.
        assertEquals("[Daily Beats]", cells.get());

        // a tapped cell opens its show's page
        ((RecyclerView) ((ViewGroup) tab.listView.getChildAt(2)).getChildAt(1)).getChildAt(0).performClick();
        // The title is filled in after the fragment switch, so the loop waits for both the
        // fragment type and a non-null title.
        for (long deadline = System.currentTimeMillis() + 10_000; !(page.pageState.getCurrentFragment() instanceof PodcastShowFragment && ((PodcastShowFragment) page.pageState.getCurrentFragment()).title != null) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Daily Beats", ((PodcastShowFragment) page.pageState.getCurrentFragment()).title);
    }

    @Test
    public void tappingAPodcastRowOpensItsShowPageWithItsEpisodes() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        page.openPodcastGenres();
        MyPodcastFragment tab = page.myPodcastFragment;
        for (long deadline = System.currentTimeMillis() + 10_000; (tab.adapter == null || tab.adapter.getCount() == 0) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // performItemClick with the built row, position 0 and id 0 calls the list's item click
        // listener as a tap would.
        tab.listView.performItemClick(tab.adapter.getView(0, null, tab.listView), 0, 0);

        PodcastShowFragment show = null;
        for (long deadline = System.currentTimeMillis() + 10_000; show == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The page only counts as ready once its items hold an EpisodeItem2; the items may
            // hold other kinds too, or none yet.
            if (page.pageState.getCurrentFragment() instanceof PodcastShowFragment
                    && ((PodcastShowFragment) page.pageState.getCurrentFragment()).items.stream().anyMatch(item -> item instanceof EpisodeItem2)) {
                show = (PodcastShowFragment) page.pageState.getCurrentFragment();
            }
        }
        assertTrue("the show page lists episodes", show != null);
        assertEquals("Sound Stories", show.title);
        // the first episode's 30 minutes, in the milliseconds the row reads
        assertEquals(1_800_000, show.items.stream().filter(item -> item instanceof EpisodeItem2).mapToInt(item -> ((EpisodeItem2) item).durationMs).findFirst().getAsInt());
    }
    @Test
    public void aPodcastFeedLinkListsItsEpisodesAndAPullReloadsThem() throws Exception {
        // The feed page is opened and filled by the helper at the end of the class.
        FavoriteFragment feed = openThePodcastFeedFromItsLink();
        int rows = feed.adapter.getCount();
        assertTrue(rows > 0);
        assertTrue(feed.adapter.getItem(0) instanceof EpisodeItem2);
        assertFalse(feed.swipeRefreshLayout.isRefreshing());

        // a pull: the spinner shows while the feed is read again, then the list shows what was read
        ArrayList loaded = feed.songs;
        // SwipeRefreshLayout has no public way to fire its listener, so reflection reads the
        // private mListener and calls onRefresh, the same call a pull makes. The list kept in
        // loaded lets assertNotSame show that the reload replaced it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.swipeRefreshLayout)).onRefresh();
        // The spinner is already on when onRefresh returns, before any reload result has arrived.
        assertTrue(feed.swipeRefreshLayout.isRefreshing());
        for (long deadline = System.currentTimeMillis() + 10_000; feed.swipeRefreshLayout.isRefreshing() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(feed.swipeRefreshLayout.isRefreshing());
        // The reload builds a new list and gives that same object to the adapter. The row count is
        // unchanged because the same feed is read again.
        assertNotSame(loaded, feed.songs);
        assertSame(feed.songs, feed.adapter.items);
        assertEquals(rows, feed.adapter.getCount());
    }

    @Test
    public void aFeedRowReusedForAnEpisodeWithLikesShowsItsLikeControl() throws Exception {
        FavoriteFragment feed = openThePodcastFeedFromItsLink();

        // a row shows an episode without a post, then the list reuses it for an episode with a post and 3 likes
        MainPage page = (MainPage) feed.getActivity();
        LayoutInflater inflater = LayoutInflater.from(page);
        // fromJson gets only an id and a title. postId and likeCount are set directly afterwards,
        // giving the second episode a post and 3 likes.
        EpisodeItem2 withoutPost = EpisodeItem2.fromJson(page, new org.json.JSONObject().put("episode_id", "e8").put("title", "No post"));
        EpisodeItem2 withLikes = EpisodeItem2.fromJson(page, new org.json.JSONObject().put("episode_id", "e9").put("title", "Liked"));
        withLikes.postId = "post9";
        withLikes.likeCount = 3;
        // A null convertView makes getView inflate a new row, and the row's tag carries its
        // EpisodeViewHolder.
        View row = withoutPost.getView(inflater, null, withoutPost.getViewType());
        EpisodeViewHolder holder = (EpisodeViewHolder) row.getTag();
        assertEquals(View.GONE, holder.likeLayout.getVisibility());
        // The row passed back as convertView must be reused. The same holder must then show the
        // like layout, so getView has to set its visibility each way, not only hide it.
        assertSame(row, withLikes.getView(inflater, row, withLikes.getViewType()));
        assertEquals(View.VISIBLE, holder.likeLayout.getVisibility());
        assertEquals("3", holder.likeCountText.getText().toString());
    }

    @Test
    public void anEpisodeTappedOnTheSearchResultsOpensItsChannelPageWithItsDescription() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.searchEditText.setText("rain");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (long deadline = System.currentTimeMillis() + 10_000; !(page.pageState.getCurrentFragment() instanceof SearchFragment) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // what the results page's script hands to its bridge when an episode is tapped
        ((SearchFragment) page.pageState.getCurrentFragment()).jsBridge.postMessage("{\"clickItem\":{\"type\":\"episode\",\"podcastId\":\"pc1\",\"guid\":\"g-e1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        // A single idle is enough before the cast, since the bridge call switches the page on the
        // main thread.
        PodcastInfoFragment channel = (PodcastInfoFragment) page.pageState.getCurrentFragment();
        // The pager gets its adapter only once the show's data has loaded, so a null adapter means
        // the loading is still under way.
        for (long deadline = System.currentTimeMillis() + 10_000; channel.viewPager.getAdapter() == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("Sound Stories", channel.titleView.getText().toString());
        // Tab 2 shows the about page and tab 1 the episodes, as the pager adapter fields read
        // after each select show.
        channel.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        IndicatorListFragment about = ((PodcastInfoPagerAdapter) channel.viewPager.getAdapter()).aboutPage;
        // The first about item, drawn with view type 0, has the description text as its first
        // child.
        View row = ((ListItem) about.items.get(0)).getView(LayoutInflater.from(page), null, 0);
        assertEquals("How songs are made, told by the people who make them.", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());

        // the episodes tab lists the show's episodes, and its list has room to show their rows
        channel.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView episodes = ((PodcastInfoPagerAdapter) channel.viewPager.getAdapter()).feedFragment.listView;
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < episodes.getCount(); i++) {
            if (episodes.getItemAtPosition(i) instanceof EpisodeItem2) {
                titles.add(((EpisodeItem2) episodes.getItemAtPosition(i)).title);
            }
        }
        assertEquals("[Where songs come from, Recording at home]", titles.toString());
        // getCount counts adapter items even when nothing is drawn. A child count above zero shows
        // that the list had room to lay out rows.
        assertTrue("the list shows rows", episodes.getChildCount() > 0);
        assertEquals("Where songs come from", ((TextView) episodes.getChildAt(0).findViewById(R.id.podcast_title)).getText().toString());
    }

    @Test
    public void theRecentlyPlayedPodcastsCarouselKeepsTheNewest25Episodes() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // Thirty episodes e1 to e30 are inserted in order, all with the same date.
        for (int i = 1; i <= 30; i++) {
            page.getDatabaseHelper().insertEpisodeHistory("e" + i, "Episode " + i, "Sound Stories", "mb", 60, "2024-01-01",
                    "https://example.invalid/e" + i + ".mp3", "", false, "", "pc1", true, "pc1", "Sound Stories", "");
        }

        CarouselItem2 carousel = RecentlyPlayedHelper.buildRecentPodcastsCarousel(page);
        org.json.JSONArray items = carousel.data.optJSONArray("items");
        // The carousel keeps 25 entries with the last inserted first: e30 at index 0 down to e6 at
        // index 24 (30 − 24 = 6), so e1 to e5 are dropped.
        assertEquals(25, items.length());
        assertEquals("e30", items.getJSONObject(0).getString("episode_id"));
        assertEquals("e6", items.getJSONObject(24).getString("episode_id"));
    }

    /** Starts from a podcast feed link and waits until its page lists rows. */
    private static FavoriteFragment openThePodcastFeedFromItsLink() throws Exception {
        // The app starts as if opened from this link, with the podcast id in the query.
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/social-feed/channel/ch1?podcastId=pc1"));
        FavoriteFragment feed = null;
        // feed is assigned again on every pass while the current page is a FavoriteFragment. The
        // loop ends once that page has rows or 10 seconds pass.
        for (long deadline = System.currentTimeMillis() + 10_000; (feed == null || feed.adapter.getCount() == 0) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (page.pageState.getCurrentFragment() instanceof FavoriteFragment) {
                feed = (FavoriteFragment) page.pageState.getCurrentFragment();
            }
        }
        // On a timeout feed can still be null, and this assertion fails with its message instead
        // of a later NullPointerException.
        assertTrue("the feed page shows", feed != null);
        return feed;
    }
}
