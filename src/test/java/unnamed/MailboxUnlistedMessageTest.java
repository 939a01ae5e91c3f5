package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mailbox: a stored message that is neither an announcement nor carries data to open is not listed. A class of its
 * own: each start of the app is a fresh process (the mailbox test before it sends the main page to the background).
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxUnlistedMessageTest {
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
