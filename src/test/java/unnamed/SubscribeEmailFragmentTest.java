/*
 * Two Robolectric tests drive a MainPage from StartHost through the newsletter sign-up: one from
 * the settings page's subscribe row, one from the EMS banner's full-page prompt. Each step is a
 * click or a text change, followed by draining the main looper so that the work it queued runs
 * before the next check. Both tests type an address, confirm it, and then poll the screen's
 * viewModel.enabled flag for up to 10 seconds. Each poll sleeps in real time, because the
 * subscribe result only arrives after real time passes. Each test ends by checking that its page
 * or prompt has gone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Email newsletter: settings' subscribe-email row opens the newsletter subscription page; the EMS banner's prompt subscribes. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeEmailFragmentTest {
    @Test
    public void subscribeEmailInSettingsOpensTheSubscriptionPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.showSettingsFragment();
        // Draining the looper runs the queued fragment switch, so the settings fragment's button
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        page.settingsFragment.subscribeEmailButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The assertion message prints every visible text, so a failure shows what the page showed
        // instead.
        List<String> texts = StartHost.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.subscribe_button)));

        // the address typed in, then subscribe: the server takes it and the page closes
        SubscribeEmailFragment subscribe = (SubscribeEmailFragment) page.pageState.getCurrentFragment();
        ((EditText) subscribe.binding.second).setText("one@mail.example");
        ((TextView) subscribe.binding.ninth).performClick();
        // Polls until enabled flips, for at most 10_000 ms: each pass sleeps 100 ms and then idles
        // the looper, so about 100 passes at most. On a timeout the loop just ends and the
        // assertion below reports it.
        for (long end = System.currentTimeMillis() + 10_000; !subscribe.viewModel.enabled && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever the flag change queued, such as closing the page, before the
        // current fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(subscribe.viewModel.enabled);
        assertFalse(page.pageState.getCurrentFragment() instanceof SubscribeEmailFragment);
    }

    /**
     * The EMS banner's full-page prompt: it can be closed only after its delay; its send button waits for a valid
     * address, which, confirmed, is subscribed.
     */
    @Test
    public void theEmsBannersPromptSubscribesTheAddressTypedIntoIt() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // the player page asks for the EMS banner
        EventBus.getDefault().post(new ActionEvent("openApp", new JSONObject().put("bannerType", "emsBanner")));
        // The idle delivers the EventBus post on the main thread, which is what makes the banner
        // button show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.binding.emsBannerButton.isShown());
        page.binding.emsBannerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup is by fragment tag; if the prompt is not added under "ForceEmsDialog", this
        // is null and the next line throws.
        ForceEmsDialogFragment prompt = (ForceEmsDialogFragment) page.getSupportFragmentManager().findFragmentByTag("ForceEmsDialog");
        // titled as sysinfo says, it stays open
        assertEquals("Get our newsletter", ((TextView) prompt.requireView().findViewById(R.id.tv_title)).getText().toString());
        // its close button shows only after the prompt's delay
        View close = prompt.requireView().findViewById(R.id.tv_close);
        // INVISIBLE rather than GONE keeps the close button's space in the layout while it is
        // hidden.
        assertEquals(View.INVISIBLE, close.getVisibility());
        // idleFor moves the looper's clock 3 seconds ahead and runs the tasks that fall due, so a
        // close delay of up to 3 s has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());

        EditText field = prompt.requireView().findViewById(R.id.et_email);
        Button send = prompt.requireView().findViewById(R.id.tv_yes_btn);
        // The send button's enabled state follows each text change: "one@mail" leaves it off, and
        // the address with a dotted domain turns it on.
        field.setText("one@mail");
        assertFalse(send.isEnabled());
        field.setText("one@mail.example");
        assertTrue(send.isEnabled());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending opens a confirmation AlertDialog; only its positive button starts the subscribe
        // call that the loop below waits for.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (long end = System.currentTimeMillis() + 10_000; !prompt.viewModel.enabled && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prompt.viewModel.enabled);
        // isAdded is false once the prompt has been dismissed after subscribing.
        assertFalse(prompt.isAdded());
    }
}
