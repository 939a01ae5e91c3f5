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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeepLinkRouter;
import unnamed.DraritraManager2;
import unnamed.PreferenceCache;

/** Live audio rooms: a room link gets the module its identity token, then opens the room list over the main page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() throws Exception {
        PreferenceCache.instance = null;
        // and none of the room module's state: its singletons, the identity token, the login
        for (Class<?> single : new Class<?>[] {DraritraManager.class, DraritraSDK.class, DraritraManager2.class}) {
            java.lang.reflect.Field instance = single.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        DraritraManager2.cachedId = "";
        DraritraManager2.expiryTime = 0;
        app.draritra.vlive.utils.Global.isLogin = false;
    }

    @Test
    public void aJoinRoomLinkOpensTheRoomList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
        Fragment rooms = null;
        for (long deadline = System.currentTimeMillis() + 10_000; rooms == null && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            rooms = DraritraManager.getInstance().mainFragment();
        }

        assertFalse(DraritraManager2.cachedId.isEmpty());
        assertNotNull(rooms);
        assertTrue(rooms instanceof RoomListFragment);
        assertTrue(rooms.isResumed());
        assertTrue(DraritraSDK.getInstance().canGoBack());

        // logged in to the rooms server with the identity token, the list shows the server's rooms
        List<String> texts = StartHost.visibleTexts(page);
        for (long deadline = System.currentTimeMillis() + 10_000; !texts.contains("Evening Jam") && System.currentTimeMillis() < deadline;
                texts = StartHost.visibleTexts(page)) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(texts.toString(), texts.contains("Evening Jam"));
        assertTrue(texts.toString(), texts.contains("Podcast Corner"));
    }

    @Test
    public void aRoomOpensWithItsSeatsIsLeftAndAnotherOpensFromTheList() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        // a room link opens the live rooms and the room: its title, the owner on a seat, the audience with the user
        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join&roomId=r1"));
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
        room.getView().findViewById(app.draritra.R.id.cr_room_hand_raise_button).performClick();
        waitFor(() -> room.getChildFragmentManager().getFragments().size() == 1);
        room.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(app.draritra.R.id.cr_dialog_positive_button).performClick();
        waitFor(() -> texts(room.getView()).contains("Cr room hand raised"));

        // leaving closes the page: back on the room list
        room.getView().findViewById(app.draritra.R.id.cr_room_leave_button).performClick();
        waitFor(() -> !room.isAdded());
        assertFalse(DraritraManager.getInstance().inRoom);
        assertTrue(DraritraManager.getInstance().topFragment() instanceof RoomListFragment);

        // the user taps another room of the list
        View list = DraritraManager.getInstance().mainFragment().getView();
        waitFor(() -> find(list, "Podcast Corner") != null);
        View card = find(list, "Podcast Corner");
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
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
        View create = ((androidx.fragment.app.DialogFragment) DraritraManager.getInstance().topFragment()).getDialog().getWindow().getDecorView();
        ((TextView) create.findViewById(app.draritra.R.id.cr_dialog_create_room_et)).setText("Night Talk");
        create.findViewById(app.draritra.R.id.cr_dialog_create_room_action_tv).performClick();

        waitFor(() -> DraritraManager.getInstance().topFragment() instanceof RoomFragment
                && texts(DraritraManager.getInstance().topFragment().getView()).contains("Cr room invite"));
        RoomFragment room = (RoomFragment) DraritraManager.getInstance().topFragment();
        List<String> texts = texts(room.getView());
        assertTrue(texts.toString(), texts.contains("Night Talk"));
        assertTrue(texts.toString(), texts.contains("Guest One"));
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

        assertTrue(new DeepLinkRouter(page).handleUri("appscheme://www.app-site.example/draritra?action=join"));
        waitFor(() -> notFoundDialog() != null);
        assertTrue(notFoundDialog().isShowing());
        waitFor(() -> !(DraritraManager.getInstance().topFragment() instanceof RoomFragment));
        assertFalse(DraritraManager.getInstance().inRoom);
        assertTrue(DraritraManager.getInstance().topFragment() instanceof RoomListFragment);
    }

    private static Dialog notFoundDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (texts(dialog.getWindow().getDecorView()).contains("Cr room not found")) {
                return dialog;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 30_000; !condition.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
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
