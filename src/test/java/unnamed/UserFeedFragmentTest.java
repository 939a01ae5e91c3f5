package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Social feed: the feed tab loads the user's feed from the server, draws a post made earlier, and opens it; a song
 * posted from the composer's picker is listed, and one picked from the new-post row's shortcut, and a playlist from the
 * composer's playlist sheet; a post is liked, unliked and commented on from its row; the user's own
 * post is edited and deleted from its menu; a comment is liked, edited and deleted, and its likes list the user; a post
 * opened from a link slides the toolbar away when its comments are scrolled.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedFragmentTest {
    @Test
    public void theSocialFeedListsAPostedMessage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a post made earlier, sent as the post composer sends a text post
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost"),
                "{\"message\": \"Anyone up for a road trip playlist?\"}").close();

        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // the list draws the post's row on the screen; the row's reaction count opens the post (the stand-in's new
        // post has no reactions, so its count area is hidden and is tapped directly)
        View row = row(page, feed, "Anyone up for a road trip playlist?");
        row.findViewById(R.id.reaction_count_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SocialPostFragment) page.pageState.getCurrentFragment()).listView.isShown());
    }

    /** A song posted from the composer: its song button's picker, a search, the found song picked, OK, then Post. */
    @Test
    public void aSongPostedFromTheComposerIsListed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();
        ((View) waitForText(page, page.getString(R.string.feed_post_button)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        composer.rootView.findViewById(R.id.select_song).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickSong(page, "Golden Hour");
        composer.editText.setText("For the drive home");
        composer.rootView.findViewById(R.id.post_button).performClick();
        reload(page, feed, "For the drive home");
        assertEquals("yt0000004", post(feed, "For the drive home").data.getJSONObject("data").getJSONObject("music").getString("f"));
    }

    /** The new-post row's song shortcut: the picker, the found song, OK, and the composer that opens with it posts it. */
    @Test
    public void aSongPickedFromTheRowsShortcutIsPosted() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();
        waitForText(page, page.getString(R.string.post_a_song)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickSong(page, "Paper Boats");
        shadowOf(Looper.getMainLooper()).idle();
        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        composer.editText.setText("Folded from old maps");
        composer.rootView.findViewById(R.id.post_button).performClick();
        reload(page, feed, "Folded from old maps");
        assertEquals("yt0000005", post(feed, "Folded from old maps").data.getJSONObject("data").getJSONObject("music").getString("f"));
    }

    /** A playlist posted from the composer: its playlist button's sheet, the user's playlist, OK, then Post. */
    @Test
    public void aPlaylistPostedFromTheComposerIsListed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a playlist the user made earlier, which the account info lists
        new URL(ApiClient.buildCreatePlaylistUrl("Ferry Songs")).openStream().close();
        MixerBoxUtils.loadMyPage(page);
        for (long deadline = System.currentTimeMillis() + 10_000; page.itemList.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();
        ((View) waitForText(page, page.getString(R.string.feed_post_button)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        composer.rootView.findViewById(R.id.select_playlist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistPickerSheet picker = (PlaylistPickerSheet) page.getSupportFragmentManager().findFragmentByTag("SelectPlaylistDialogFragment");
        assertTrue(picker.playlistList.isShown());
        PlaylistItem playlist = (PlaylistItem) picker.playlistByPosition.valueAt(0);
        assertEquals("Ferry Songs", playlist.name);
        picker.playlistList.performItemClick(null, picker.playlistByPosition.keyAt(0), 0);
        picker.okButton.performClick();
        composer.editText.setText("For the ferry ride");
        composer.rootView.findViewById(R.id.post_button).performClick();
        reload(page, feed, "For the ferry ride");
        assertEquals("sharePlaylist", post(feed, "For the ferry ride").data.getString("postType"));
        assertEquals(playlist.id, post(feed, "For the ferry ride").data.getJSONObject("data").getString("playlistId"));
    }

    /** In the open song picker: a search, the first song found picked, OK. */
    static void pickSong(MainPage page, String query) throws Exception {
        SongSelectDialog picker = (SongSelectDialog) page.getSupportFragmentManager().findFragmentByTag("SelectSongDialogFragment");
        picker.searchField.setText(query);
        picker.searchButton.performClick();
        for (long deadline = System.currentTimeMillis() + 10_000; !picker.okButton.isEnabled() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        picker.songList.performItemClick(null, picker.itemCache.keyAt(0), 0);
        picker.okButton.performClick();
    }

    private static final String MESSAGE = "Songs for a rainy Sunday?";

    @Test
    public void aPostIsLikedUnlikedAndCommentedOnFromTheFeed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost"),
                "{\"message\": \"" + MESSAGE + "\"}").close();
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // a tap on the like button likes the post; the reloaded feed still shows it liked, with its count
        View row = row(page, feed, MESSAGE);
        assertTrue(row.findViewById(R.id.reaction_button).isShown());
        row.findViewById(R.id.reaction_button).performClick();
        assertEquals("like", post(feed, MESSAGE).reactionState.secondary);
        assertEquals(1L, post(feed, MESSAGE).countState.secondary);
        row = reload(page, feed, MESSAGE);
        assertEquals("like", post(feed, MESSAGE).reactionState.secondary);
        assertEquals("1", ((TextView) row.findViewById(R.id.reaction_count_text)).getText().toString());

        // a second tap undoes it, on the server too
        row.findViewById(R.id.reaction_button).performClick();
        row = reload(page, feed, MESSAGE);
        assertEquals("null", post(feed, MESSAGE).reactionState.secondary);
        assertFalse(row.findViewById(R.id.reaction_count_container).isShown());

        // the comment button opens the post's comments; a comment sent there is listed, and the row counts it
        assertTrue(row.findViewById(R.id.comment_button).isShown());
        row.findViewById(R.id.comment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentFragment comments = (CommentFragment) page.fragmentManager.findFragmentByTag("SocialCommentDialogFragment");
        ((TextView) comments.rootView.findViewById(R.id.comment_field_edit_text)).setText("Anything slow and acoustic");
        comments.rootView.findViewById(R.id.comment_field_send_button).performClick();
        for (long deadline = System.currentTimeMillis() + 10_000; comments.mComments.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Anything slow and acoustic", comments.mComments.get(0).message);
        assertTrue(shows(comments.getDialog().getWindow().getDecorView(), "Anything slow and acoustic"));
        TextView count = row.findViewById(R.id.comment_count_text);
        assertTrue(count.isShown());
        assertEquals(page.getString(R.string.feed_comment_count_singular, 1), count.getText().toString());
        reload(page, feed, MESSAGE);
        assertEquals(1, post(feed, MESSAGE).commentCount);
    }

    @Test
    public void theUsersOwnPostIsEditedAndDeletedFromItsMenu() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(), "&action=regularPost"),
                "{\"message\": \"Best road trip songs?\"}").close();
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // the row's menu, Edit: the composer opens on the post's text; Done sends the new text and the composer closes;
        // the wall, pulled again, shows it
        row(page, feed, "Best road trip songs?").findViewById(R.id.options_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        FeedItemFactory composer = (FeedItemFactory) page.pageState.getCurrentFragment();
        assertEquals("Best road trip songs?", composer.editText.getText().toString());
        composer.editText.setText("Best road trip songs from the 90s?");
        composer.rootView.findViewById(R.id.post_button).performClick();
        View row = reload(page, feed, "Best road trip songs from the 90s?");
        assertTrue(page.pageState.getCurrentFragment() instanceof UserFeedFragment);
        assertNull(post(feed, "Best road trip songs?"));

        // the menu's Delete asks first; yes deletes the post: its row hides, and the reloaded wall no longer has it
        row.findViewById(R.id.options_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(row.isShown());
        pull(feed);
        settle();
        assertNull(post(feed, "Best road trip songs from the 90s?"));
    }

    @Test
    public void aCommentIsLikedEditedAndDeletedAndItsLikesListTheUser() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        String postId;
        try (okhttp3.Response posted = ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(),
                "&action=regularPost"), "{\"message\": \"Which album got you through winter?\"}")) {
            postId = new org.json.JSONObject(posted.body().string()).getJSONObject("socialFeed").getString("postId");
        }
        ApiClient.executePost(ApiClient.buildCommentUrl(postId), "{\"message\": \"Blue by Joni\"}").close();
        page.showSocialFeed();
        shadowOf(Looper.getMainLooper()).idle();
        UserFeedFragment feed = (UserFeedFragment) page.pageState.getCurrentFragment();

        // the comments page: a tap on the comment's like likes it
        View button = row(page, feed, "Which album got you through winter?").findViewById(R.id.comment_button);
        CommentFragment comments = openComments(page, button);
        commentRow(comments).findViewById(R.id.tv_like).performClick();
        assertEquals(1, comments.mComments.get(0).likeCount);

        // a long press offers delete, edit and report; edit, a new text and OK change it
        commentRow(comments).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_bottom_sheet_edittext);
        assertEquals("Blue by Joni", field.getText().toString());
        field.setText("Blue by Joni Mitchell");
        ViewGroup buttons = (ViewGroup) ((ViewGroup) field.getParent()).getChildAt(((ViewGroup) field.getParent()).getChildCount() - 1);
        buttons.getChildAt(1).performClick();
        settle();

        // opened again, the page shows the edited comment with its like; the like count lists who liked it
        comments.dismiss();
        comments = openComments(page, button);
        assertTrue(shows(commentRow(comments), "Blue by Joni Mitchell"));
        assertEquals("1", ((TextView) commentRow(comments).findViewById(R.id.tv_like_cnt)).getText().toString());
        commentRow(comments).findViewById(R.id.like_cnt_container).performClick();
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Guest One"));
        ShadowDialog.getLatestDialog().dismiss();

        // delete from the long-press menu takes the comment off the page and off the post
        commentRow(comments).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertTrue(comments.mComments.isEmpty());
        comments.dismiss();
        button = reload(page, feed, "Which album got you through winter?").findViewById(R.id.comment_button);
        assertEquals(0, post(feed, "Which album got you through winter?").commentCount);

        // with 12 comments the page lists ten and the load-more row; a tap on it lists the other two in order, row gone
        ArrayList<String> sent = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            sent.add("Pick " + i);
            ApiClient.executePost(ApiClient.buildCommentUrl(postId), "{\"message\": \"Pick " + i + "\"}").close();
        }
        comments = openComments(page, button);
        assertTrue(new ArrayList<Object>(comments.mComments).get(10) instanceof ItemBinder);
        comments.commentList.setSelection(comments.commentList.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(comments.getDialog().getWindow().getDecorView(), page.getString(R.string.feed_comment_load_more)).getParent()).performClick();
        settle();
        ArrayList<Object> listed = new ArrayList<>();
        for (Object item : new ArrayList<Object>(comments.mComments)) {
            listed.add(item instanceof SocialCommentItem ? ((SocialCommentItem) item).message : item);
        }
        assertEquals(sent, listed);
    }

    /** A post opened from a link outside the app: scrolling down its comments slides the toolbar away, as on other pages. */
    @Test
    public void aPostOpenedFromALinkSlidesTheToolbarAwayWhenScrolled() throws Exception {
        StartHost.start(true);
        String postId;
        try (okhttp3.Response posted = ApiClient.executePost(LayoutUtils.appendJsonField("SocialFeed", null, new StringBuilder(),
                "&action=regularPost"), "{\"message\": \"Songs for a long train ride?\"}")) {
            postId = new org.json.JSONObject(posted.body().string()).getJSONObject("socialFeed").getString("postId");
        }
        for (int i = 1; i <= 12; i++) {
            ApiClient.executePost(ApiClient.buildCommentUrl(postId), "{\"message\": \"Pick " + i + "\"}").close();
        }
        MainPage page = (MainPage) StartHost.start(true, Uri.parse("https://www.app-site.example/social-feed/post/" + postId));
        SocialPostFragment post = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (post == null || post.items == null || post.items.size() < 10)
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (page.pageState.getCurrentFragment() instanceof SocialPostFragment) {
                post = (SocialPostFragment) page.pageState.getCurrentFragment();
            }
        }
        settle();
        assertTrue(post.listView.isShown());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) page.toolbar.getLayoutParams()).topMargin);
        // the user drags the comments up: the toolbar slides away with them
        long down = SystemClock.uptimeMillis();
        post.listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int y = 140; y >= 20; y -= 10) {
            post.listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 160 - y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        post.listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 50, 20, 0));
        assertTrue(((ViewGroup.MarginLayoutParams) page.toolbar.getLayoutParams()).topMargin < 0);
    }

    /** Taps the post's comment button and answers its comments page once the comments are listed. */
    private static CommentFragment openComments(MainPage page, View commentButton) throws Exception {
        commentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentFragment comments = (CommentFragment) page.fragmentManager.findFragmentByTag("SocialCommentDialogFragment");
        for (long deadline = System.currentTimeMillis() + 10_000; comments.mComments.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return comments;
    }

    /** The shown row of the page's first comment (the list's child after its spacer). */
    private static View commentRow(CommentFragment comments) {
        shadowOf(Looper.getMainLooper()).idle();
        return comments.commentList.getChildAt(comments.commentList.getHeaderViewsCount() - comments.commentList.getFirstVisiblePosition());
    }

    /** Whether a shown TextView under view ends with this text (a comment's row puts its time before it). */
    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found |= shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The row (the list's child) of the post with this message, once it is loaded, scrolled to as the user does. */
    private static View row(MainPage page, UserFeedFragment feed, String message) throws Exception {
        for (long deadline = System.currentTimeMillis() + 10_000; post(feed, message) == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = (ListView) feed.binding.insertAdapter;
        list.setSelection(list.getHeaderViewsCount() + feed.items.indexOf(post(feed, message)));
        View row = waitForText(page, message);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Pulls the feed again once the app's calls have reached the server, and answers the row of its post. */
    private static View reload(MainPage page, UserFeedFragment feed, String message) throws Exception {
        settle();
        SocialFeedItem before = post(feed, message);
        pull(feed);
        for (long deadline = System.currentTimeMillis() + 10_000; (post(feed, message) == null || post(feed, message) == before)
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row(page, feed, message);
    }

    /** The user's pull on the wall: its swipe-refresh layout hands the pull to the layout's refresh listener. */
    private static void pull(UserFeedFragment feed) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.binding.deleteAdapter)).onRefresh();
    }

    /** Waits until the app's calls have been answered and their results applied on the main thread. */
    private static void settle() throws Exception {
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (ApiClient.httpClient.dispatcher().queuedCallsCount() + ApiClient.httpClient.dispatcher().runningCallsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with this text, once the screen draws it (the feed loads from the server). */
    static TextView waitForText(MainPage page, String text) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        TextView found = null;
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            found = find(page.getWindow().getDecorView(), text);
        }
        assertNotNull(text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feed's post with this message (the list also holds the new-post row), or null. */
    private static SocialFeedItem post(UserFeedFragment feed, String message) {
        for (Object item : new ArrayList<>(feed.items)) {
            if (item instanceof SocialFeedItem && message.equals(((SocialFeedItem) item).message)) {
                return (SocialFeedItem) item;
            }
        }
        return null;
    }
}
