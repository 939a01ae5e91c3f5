package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mailbox: a new message lights the badge; tapping the mailbox lists the stored message and clears the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MailboxFragmentTest {
    @Test
    public void aNewMessageShowsTheBadgeAndOpeningTheMailboxListsItAndClearsTheCount() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ContentValues row = new ContentValues();
        row.put("TYPE", MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal());
        row.put("CONTENT", "Your weekly mix is ready");
        row.put("PAYLOAD", "{}");
        page.getDatabaseHelper().database.insert("tableMailbox", null, row);
        PreferenceCache.putInt(1, page, "unreadmessagenum");

        page.sendBroadcast(new Intent("RECEIVE_MESSAGE").setPackage(page.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.mailboxBadge.getVisibility());

        // the user taps the mailbox icon in the action bar
        ((View) page.mailboxBadge.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MailboxFragment mailbox = (MailboxFragment) page.pageState.getCurrentFragment();
        MailboxMessage first = (MailboxMessage) mailbox.listView.getItemAtPosition(mailbox.listView.getHeaderViewsCount());
        assertEquals("Your weekly mix is ready", first.content);
        assertEquals(View.GONE, mailbox.emptyHint.getVisibility());
        assertEquals(View.GONE, page.mailboxBadge.getVisibility());
        assertEquals(0, PreferenceCache.getInt(-1, page, "unreadmessagenum"));
    }

    @Test
    public void aMessageThatIsNeitherAnAnnouncementNorCarriesDataIsNotListed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        ContentValues row = new ContentValues();
        row.put("TYPE", MailboxMessageType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal());
        row.put("CONTENT", "A message with nothing to open");
        row.put("PAYLOAD", "{}");
        page.getDatabaseHelper().database.insert("tableMailbox", null, row);

        page.showMailFragment();
        shadowOf(Looper.getMainLooper()).idle();

        MailboxFragment mailbox = (MailboxFragment) page.pageState.getCurrentFragment();
        for (int i = 0; i < mailbox.adapter.getCount(); i++) {
            Object item = mailbox.adapter.getItem(i);
            assertFalse(item instanceof MailboxMessage && ((MailboxMessage) item).content.equals("A message with nothing to open"));
        }
    }
}
