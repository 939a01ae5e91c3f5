package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import java.util.function.BooleanSupplier;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.notifications.FirebaseNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mailbox: the messages that arrive (the welcome message when a first-day user leaves the app, a push that carries a
 * link) are kept and light the badge; tapping the mailbox lists them and clears the unread count, and a message opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxFragmentTest {
    @Test
    public void arrivedMessagesShowTheBadgeAndOpeningTheMailboxListsThemAndOpensOne() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();

        // a first-day user leaves the app: the welcome message is put in the mailbox, once
        system.callActivityOnPause(page);
        system.callActivityOnStop(page);
        waitFor(() -> PreferenceCache.getInt(0, page, "unreadmessagenum") == 1);
        // meanwhile a push with a link arrives
        RemoteMessage push = new RemoteMessage.Builder("app@fcm.example").setMessageId("m-1").addData("id", "push-1")
                .addData("title", "Night songs").addData("message", "Songs for the night").addData("data", "https://www.app-site.example/search/night").build();
        Robolectric.buildService(FirebaseNotificationService.class).create().get().onMessageReceived(push);
        assertEquals(2, PreferenceCache.getInt(0, page, "unreadmessagenum"));
        // the user comes back
        system.callActivityOnRestart(page);
        system.callActivityOnStart(page);
        system.callActivityOnResume(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.mailboxBadge.getVisibility());
        assertEquals(2, PreferenceCache.getInt(0, page, "unreadmessagenum"));

        // the user taps the mailbox icon in the action bar
        ((View) page.mailboxBadge.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MailboxFragment mailbox = (MailboxFragment) page.pageState.getCurrentFragment();
        int top = mailbox.listView.getHeaderViewsCount();
        MailboxMessage newest = (MailboxMessage) mailbox.listView.getItemAtPosition(top);
        MailboxMessage welcome = (MailboxMessage) mailbox.listView.getItemAtPosition(top + 1);
        assertEquals("Songs for the night", newest.content);
        assertEquals(page.getString(R.string.welcome_to_mb), welcome.content);
        assertEquals(View.GONE, mailbox.emptyHint.getVisibility());
        assertEquals(View.GONE, page.mailboxBadge.getVisibility());
        assertEquals(0, PreferenceCache.getInt(-1, page, "unreadmessagenum"));

        // the welcome message opens as a message; the push's opens its link (the search for its word)
        welcome.getView(LayoutInflater.from(page), null, top + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(texts(shown.getWindow().getDecorView()).contains(page.getString(R.string.welcome_to_mb)));
        shown.dismiss();
        newest.getView(LayoutInflater.from(page), null, top).performClick();
        waitFor(() -> page.pageState.getCurrentFragment() instanceof SearchFragment && "night".equals(((SearchFragment) page.pageState.getCurrentFragment()).query));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
