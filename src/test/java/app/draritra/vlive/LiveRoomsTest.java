/*
 * Robolectric tests that reach the live rooms module through DeepLinkRouter links. Each test
 * starts MainPage with StartHost, follows a join or create link, then drives the rooms, profiles,
 * search and reporting by clicking views and reading their visible texts. newProcess clears static
 * caches and the module's singletons first, so nothing carries over between tests. Asynchronous
 * results are awaited by polling: waitFor sleeps and runs main-looper time until its condition
 * holds. find and texts look only at visible views.
 */
package app.draritra.vlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.UserProfileDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StandIns;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.DeepLinkRouter;
import unnamed.DraritraManager2;
import unnamed.PreferenceCache;

/** Live audio rooms: a room link gets the module its identity token, then opens the room list over the main page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() throws Exception {
        // Cleared so the first PreferenceCache use in a test does not reuse an instance built by
        // an earlier test.
        PreferenceCache.instance = null;
        // and none of the room module's state: its singletons, the identity token, the login
        for (Class<?> single : new Class<?>[] {DraritraManager.class, DraritraSDK.class, DraritraManager2.class}) {
            // The field is static, so set ignores the null target object. setAccessible lets the
            // write go through even if sInstance is not public.
            java.lang.reflect.Field instance = single.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Clearing the cached token and its expiry together means a non-empty cachedId after a
        // link proves a token was obtained in that test.
        DraritraManager2.cachedId = "";
        DraritraManager2.expiryTime = 0;
        app.draritra.vlive.utils.Global.isLogin = false;
    }

    @Test
    public void aJoinRoomLinkOpensTheRoomList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        // handleUri returning true only means the link was accepted; the module opens later, hence
        // the polling below.
        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        Fragment rooms = null;
        // Polls for up to 10 seconds. Each pass sleeps 100 ms of real time for background work,
        // then runs 200 ms of queued main-looper tasks.
        for (long deadline = System.currentTimeMillis() + 10_000; rooms == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            rooms = DraritraManager.getInstance().mainFragment();
        }

        // newProcess emptied cachedId, so a value here was fetched for this link.
        assertFalse(DraritraManager2.cachedId.isEmpty());
        assertNotNull(rooms);
        assertTrue(rooms instanceof RoomListFragment);
        // isResumed shows the list fragment reached the foreground, not merely that it was
        // created.
        assertTrue(rooms.isResumed());
        assertTrue(DraritraSDK.getInstance().canGoBack());

        // logged in to the rooms server with the identity token, the list shows the server's rooms
        List<String> texts = StartHost.visibleTexts(page);
        // The update clause reads the texts again after each pass, so the condition always sees
        // the latest screen.
        for (long deadline = System.currentTimeMillis() + 10_000; !texts.contains("Evening Jam") && System.currentTimeMillis() < deadline;
                texts = StartHost.visibleTexts(page)) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // texts.toString() is the failure message, so a failing run prints every visible text.
        assertTrue(texts.toString(), texts.contains("Evening Jam"));
        assertTrue(texts.toString(), texts.contains("Podcast Corner"));
    }

    @Test
    public void aFeedLostOnTheNetworkShowsTheNetworkErrorAndTheRoomsOnceItAnswers() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // the room feed's calls fail on the network until the test lets them through
        AtomicBoolean down = new AtomicBoolean(true);
        // newBuilder copies the shared client's settings; only calls made through the new client,
        // now stored in ApiClient.httpClient, pass this interceptor.
        ApiClient.httpClient = ApiClient.httpClient.newBuilder().addInterceptor(chain -> {
            // While down is true, feed requests fail with IOException before reaching the network;
            // every other request goes through unchanged.
            if (down.get() && chain.request().url().encodedPath().endsWith("/feedList")) {
                throw new IOException("network is unreachable");
            }
            return chain.proceed(chain.request());
        }).build();

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        // Waits for the list fragment, its view and the visible network-error background, in that
        // order, so each later check cannot hit a null.
        waitFor(() -> DraritraManager.getInstance().mainFragment() instanceof RoomListFragment
                && DraritraManager.getInstance().mainFragment().getView() != null
                && DraritraManager.getInstance().mainFragment().getView()
                        .findViewById(app.draritra.R.id.cr_network_error_bg).getVisibility() == View.VISIBLE);

        // Feed requests succeed from here on; no new link is followed, so the list must load again
        // on its own.
        down.set(false);
        View list = DraritraManager.getInstance().mainFragment().getView();
        // The same list view is kept, so finding the room in it shows this list recovered rather
        // than a new one being opened.
        waitFor(() -> find(list, "Evening Jam") != null);
        assertEquals(View.GONE, list.findViewById(app.draritra.R.id.cr_network_error_bg).getVisibility());
        assertFalse(((SwipeRefreshLayout) list.findViewById(app.draritra.R.id.cr_host_in_swipe)).isRefreshing());
    }

    @Test
    public void aRoomOpensWithItsSeatsIsLeftAndAnotherOpensFromTheList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        // a room link opens the live rooms and the room: its title, the owner on a seat, the audience with the user
        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        // Waiting for Leo as well as the fragment type ensures the room's data has been drawn, not
        // only its fragment added.
        waitFor(() -> DraritraManager.getInstance().topFragment() instanceof RoomFragment
                && texts(DraritraManager.getInstance().topFragment().getView()).contains("Leo"));
        RoomFragment room = (RoomFragment) DraritraManager.getInstance().topFragment();
        List<String> texts = texts(room.getView());
        assertTrue(texts.toString(), texts.contains("Evening Jam"));
        assertTrue(texts.toString(), texts.contains("Mira"));
        assertTrue(texts.toString(), texts.contains("Guest One"));
        assertTrue(texts.toString(), texts.contains("3"));
        assertTrue(DraritraManager.getInstance().inRoom);
        assertEquals("Evening Jam", DraritraSDK.getInstance().getCurrentRoomName());

        // a listener raises the hand through the seat application; only the owner may invite
        assertEquals(View.GONE, room.getView().findViewById(app.draritra.R.id.cr_room_invite_button).getVisibility());
        // The hand raise asks for confirmation in a child fragment of the room, and its positive
        // button sends the seat application.
        room.getView().findViewById(app.draritra.R.id.cr_room_hand_raise_button).performClick();
        // Exactly one child fragment means the confirmation was added and no other dialog is open.
        waitFor(() -> room.getChildFragmentManager().getFragments().size() == 1);
        room.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(app.draritra.R.id.cr_dialog_positive_button).performClick();
        waitFor(() -> texts(room.getView()).contains("Cr room hand raised"));

        // leaving closes the page: back on the room list
        room.getView().findViewById(app.draritra.R.id.cr_room_leave_button).performClick();
        // isAdded false means the room fragment was removed, not just hidden.
        waitFor(() -> !room.isAdded());
        assertFalse(DraritraManager.getInstance().inRoom);
        assertTrue(DraritraManager.getInstance().topFragment() instanceof RoomListFragment);

        // the user taps another room of the list
        View list = DraritraManager.getInstance().mainFragment().getView();
        waitFor(() -> find(list, "Podcast Corner") != null);
        View card = find(list, "Podcast Corner");
        // Climbs from the title text to the RecyclerView's direct child, the item view that takes
        // the click.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        // Guest One is the user's own audience entry, so waiting for it shows the second room was
        // joined and drawn.
        waitFor(() -> DraritraManager.getInstance().topFragment() instanceof RoomFragment
                && texts(DraritraManager.getInstance().topFragment().getView()).contains("Guest One"));
        texts = texts(DraritraManager.getInstance().topFragment().getView());
        assertTrue(texts.toString(), texts.contains("Podcast Corner"));
        assertTrue(texts.toString(), texts.contains("Leo"));
        assertEquals("Podcast Corner", DraritraSDK.getInstance().getCurrentRoomName());
    }

    @Test
    public void aCreatedRoomOpensWithItsOwnerOnTheSeatWhoInvites() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=create"));
        waitFor(() -> DraritraManager.getInstance().topFragment() instanceof app.draritra.vlive.ui.dialogs.fragments.CreateRoomDialogFragment);
        // The create screen is a DialogFragment whose content lives in its dialog's window, so its
        // views are found from the decor view.
        View create = ((androidx.fragment.app.DialogFragment) DraritraManager.getInstance().topFragment()).getDialog().getWindow().getDecorView();
        ((TextView) create.findViewById(app.draritra.R.id.cr_dialog_create_room_et)).setText("Night Talk");
        create.findViewById(app.draritra.R.id.cr_dialog_create_room_action_tv).performClick();

        // Only the owner gets the invite control, so its text shows the new room opened with the
        // user as owner.
        waitFor(() -> DraritraManager.getInstance().topFragment() instanceof RoomFragment
                && texts(DraritraManager.getInstance().topFragment().getView()).contains("Cr room invite"));
        RoomFragment room = (RoomFragment) DraritraManager.getInstance().topFragment();
        List<String> texts = texts(room.getView());
        assertTrue(texts.toString(), texts.contains("Night Talk"));
        assertTrue(texts.toString(), texts.contains("Guest One"));
        // The owner sits on a seat, so no hand-raise control is shown.
        assertFalse(texts.toString(), texts.contains("Cr room hand raise"));

        // the owner's invitation list of the room's audience (none yet)
        room.getView().findViewById(app.draritra.R.id.cr_room_invite_button).performClick();
        waitFor(() -> room.getChildFragmentManager().getFragments().size() == 1);
        assertTrue(room.getChildFragmentManager().getFragments().get(0)
                instanceof app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment);
    }

    @Test
    public void aJoinLinkWithoutRoomIdSaysNoRoomAndClosesThePage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        // A join link without roomId is still accepted; the failure only shows afterwards.
        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join"));
        waitFor(() -> notFoundDialog() != null);
        assertTrue(notFoundDialog().isShowing());
        // The room page opened for the link must close again, leaving the room list on top.
        waitFor(() -> !(DraritraManager.getInstance().topFragment() instanceof RoomFragment));
        assertFalse(DraritraManager.getInstance().inRoom);
        assertTrue(DraritraManager.getInstance().topFragment() instanceof RoomListFragment);
    }

    @Test
    public void aTappedMemberShowsTheProfileAndTheUsersFollowedWhomTheUserFollows() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        RoomFragment room = enterRoomR1(page);

        // a tap on the owner's seat: her profile, whom the user follows
        memberIcon(room, "Mira").performClick();
        // Cr button following on Mira's profile reflects the server's data that the user follows
        // her.
        waitFor(() -> top() instanceof UserProfileDialogFragment && texts(top().getView()).contains("Cr button following"));
        UserProfileDialogFragment profile = (UserProfileDialogFragment) top();
        assertTrue(texts(profile.getView()).contains("Mira"));

        // the users she follows: Leo, whom the user follows once the server agrees, and unfollows again
        profile.getView().findViewById(app.draritra.R.id.cr_user_profile_following_count_tv).performClick();
        // The following list is a child fragment of the profile. The wait also needs Leo in it, so
        // the list has finished loading.
        waitFor(() -> profile.getChildFragmentManager().getFragments().size() == 1
                && texts(profile.getChildFragmentManager().getFragments().get(0).getView()).contains("Leo"));
        View follow = profile.getChildFragmentManager().getFragments().get(0).getView();
        assertTrue(follow.findViewById(app.draritra.R.id.cr_follow_recycler) != null);
        // Each toggle changes the button only after the server answers, so every change is awaited
        // instead of asserted at once.
        assertEquals("Cr button follow", followButtonOf(follow, "Leo").getText().toString());
        followButtonOf(follow, "Leo").performClick();
        waitFor(() -> "Cr button following".equals(followButtonOf(follow, "Leo").getText().toString()));
        followButtonOf(follow, "Leo").performClick();
        waitFor(() -> "Cr button follow".equals(followButtonOf(follow, "Leo").getText().toString()));
    }

    @Test
    public void aPodcastersShowOpenedFromHerProfileLeavesTheRoomAsABannerThatClosesIt() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        RoomFragment room = enterRoomR1(page);

        memberIcon(room, "Mira").performClick();
        waitFor(() -> top() instanceof UserProfileDialogFragment && texts(top().getView()).contains("Daily Beats"));
        View show = find(top().getView(), "Daily Beats");
        // Climbs from the show's title to the nearest ancestor with a click listener, the view
        // that opens the show.
        while (!show.hasOnClickListeners()) {
            show = (View) show.getParent();
        }
        show.performClick();
        // Opening the show turns the room into a banner in MainPage's draritraBannerContainer,
        // while the module stays joined and its fragment is hidden.
        waitFor(() -> page.draritraBannerContainer.getVisibility() == View.VISIBLE);
        assertTrue(texts(page.draritraBannerContainer).contains("Evening Jam"));
        assertTrue(DraritraManager2.getInstance().joined);
        waitFor(() -> DraritraManager2.getInstance().fragment.isHidden());

        // a tap on the banner shows the room list again; closing the banner leaves the live rooms
        page.draritraBannerContainer.getChildAt(0).performClick();
        waitFor(() -> !DraritraManager2.getInstance().fragment.isHidden());
        assertEquals(View.GONE, page.draritraBannerContainer.getVisibility());
        // The same show view opens the show again, bringing the banner back so it can be closed.
        show.performClick();
        waitFor(() -> page.draritraBannerContainer.getVisibility() == View.VISIBLE);
        // Closing takes effect at once: the banner, the joined flag and the fragment are cleared
        // without any wait.
        page.draritraBannerContainer.findViewById(R.id.cr_room_view_close_button).performClick();
        assertEquals(View.GONE, page.draritraBannerContainer.getVisibility());
        assertFalse(DraritraManager2.getInstance().joined);
        assertEquals(null, DraritraManager2.getInstance().fragment);
    }

    @Test
    public void theUserSearchFindsAUserWhoIsFollowedFromTheResults() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Fragment rooms = openRoomList(page);

        rooms.getView().findViewById(app.draritra.R.id.cr_header_search_button).performClick();
        waitFor(() -> top() instanceof SearchUserDialogFragment);
        View search = top().getView();
        ((TextView) search.findViewById(app.draritra.R.id.cr_search_user_query_et)).setText("le");
        // The query le finds Leo but not Mira, so the search matches names regardless of case.
        search.findViewById(app.draritra.R.id.cr_search_user_query_button).performClick();
        waitFor(() -> texts(search).contains("Leo"));
        assertFalse(texts(search).contains("Mira"));
        followButtonOf(search, "Leo").performClick();
        waitFor(() -> "Cr button following".equals(followButtonOf(search, "Leo").getText().toString()));

        // the row opens Leo's profile: the server has the follow; unfollowed there
        View row = followButtonOf(search, "Leo");
        ((View) row.getParent()).performClick();
        // The row is the follow button's parent; its click opens Leo's profile, which must show
        // the follow the server now holds.
        waitFor(() -> top() instanceof UserProfileDialogFragment && texts(top().getView()).contains("Cr button following"));
        assertTrue(texts(top().getView()).contains("Leo"));
        // The profile's button changes text right after the click, with no wait, unlike the list
        // buttons.
        top().getView().findViewById(app.draritra.R.id.cr_user_profile_follow_action_tv).performClick();
        assertEquals("Cr button follow", ((TextView) top().getView().findViewById(app.draritra.R.id.cr_user_profile_follow_action_tv)).getText().toString());
    }

    @Test
    public void theOwnProfileSuggestsUsersToFollow() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Fragment rooms = openRoomList(page);

        // The settings icon opens the user's own profile.
        rooms.getView().findViewById(app.draritra.R.id.cr_header_settings_icon_layout).performClick();
        waitFor(() -> top() instanceof UserProfileDialogFragment && texts(top().getView()).contains("Leo"));
        View own = top().getView();
        assertTrue(texts(own).contains("Guest One"));
        assertFalse(texts(own).contains("Mira"));
        // A profile of oneself offers no follow button.
        assertEquals(View.GONE, own.findViewById(app.draritra.R.id.cr_user_profile_follow_action_tv).getVisibility());
        followButtonOf(own, "Leo").performClick();
        waitFor(() -> "Cr button following".equals(followButtonOf(own, "Leo").getText().toString()));

        // Leo's profile, opened from the suggestion, has the follow; unfollowed there
        ((View) followButtonOf(own, "Leo").getParent()).performClick();
        // top().getView() != own ensures a second profile opened over the own one, not that the
        // own profile still matched.
        waitFor(() -> top() instanceof UserProfileDialogFragment && top().getView() != own
                && texts(top().getView()).contains("Cr button following"));
        top().getView().findViewById(app.draritra.R.id.cr_user_profile_follow_action_tv).performClick();
        assertEquals("Cr button follow", ((TextView) top().getView().findViewById(app.draritra.R.id.cr_user_profile_follow_action_tv)).getText().toString());
    }

    @Test
    public void aLongPressedMemberIsReportedWithTheReason() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        RoomFragment room = enterRoomR1(page);

        // A long press opens the report dialog synchronously, so getLatestDialog returns it
        // without a wait.
        memberIcon(room, "Mira").performLongClick();
        Dialog report = ShadowDialog.getLatestDialog();
        View submit = report.findViewById(app.draritra.R.id.cr_dialog_positive_button);
        // Submit starts disabled; a reason and the incident type are filled in before it is
        // clicked.
        assertFalse(submit.isEnabled());
        ((TextView) report.findViewById(app.draritra.R.id.cr_report_reason_et)).setText("shouting");
        ((android.widget.RadioButton) report.findViewById(app.draritra.R.id.cr_type_incident_rb)).setChecked(true);
        submit.performClick();
        // The dialog closes right away, while the report request is still in flight.
        assertFalse(report.isShowing());
        // The request must be a draritra/reportUser call carrying the incident type, the reason
        // and the ids u2 and r1.
        waitFor(() -> StandIns.api.reports().stream().anyMatch(r -> r.startsWith("draritra/reportUser")
                && r.contains("\"incident\"") && r.contains("shouting") && r.contains("\"u2\"") && r.contains("\"r1\"")));
    }

    /**
     * Shared start for tests that begin inside room r1; it uses the same Leo wait as the room
     * tests.
     */
    private static RoomFragment enterRoomR1(MainPage page) throws Exception {
        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        waitFor(() -> top() instanceof RoomFragment && texts(top().getView()).contains("Leo"));
        return (RoomFragment) top();
    }

    /** The room list, once a room opened by a link is left. */
    private static Fragment openRoomList(MainPage page) throws Exception {
        // Leaving the room is the route to the room list, which counts as ready once Evening Jam
        // shows.
        enterRoomR1(page).getView().findViewById(app.draritra.R.id.cr_room_leave_button).performClick();
        waitFor(() -> top() instanceof RoomListFragment && texts(top().getView()).contains("Evening Jam"));
        return top();
    }

    /**
     * Reads the module's current top fragment on every call, so waits see changes as they happen.
     */
    private static Fragment top() {
        return DraritraManager.getInstance().topFragment();
    }

    /** A room member's icon, which takes the taps. */
    private static View memberIcon(RoomFragment room, String name) {
        View cell = find(room.getView(), name);
        // Climbs until an ancestor holds a seat or an audience icon layout, so the helper serves
        // both kinds of cell. The seat icon wins when both are present.
        while (cell.findViewById(app.draritra.R.id.cr_room_item_broadcaster_icon_layout) == null
                && cell.findViewById(app.draritra.R.id.cr_room_item_audience_icon_layout) == null) {
            cell = (View) cell.getParent();
        }
        View icon = cell.findViewById(app.draritra.R.id.cr_room_item_broadcaster_icon_layout);
        return icon != null ? icon : cell.findViewById(app.draritra.R.id.cr_room_item_audience_icon_layout);
    }

    /** The follow button of a user row (cr_feed_item_user). */
    private static TextView followButtonOf(View list, String name) {
        View row = find(list, name);
        // Climbs from the name to the first ancestor that contains a follow button, which is that
        // user's row.
        while (row.findViewById(app.draritra.R.id.cr_feed_item_user_follow_action_tv) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(app.draritra.R.id.cr_feed_item_user_follow_action_tv);
    }

    private static Dialog notFoundDialog() {
        // Every shown dialog is checked, not only the latest; null means none shows the not-found
        // text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (texts(dialog.getWindow().getDecorView()).contains("Cr room not found")) {
                return dialog;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 30 seconds, with the same sleep-then-idle rounds. The final assertTrue
        // checks once more, so a timeout fails the test.
        for (long deadline = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View find(View view, String text) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly. The search is depth first, so the first match in child
        // order is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A null view is accepted, so texts can be called before a fragment's view exists.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so the list holds only shown words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
