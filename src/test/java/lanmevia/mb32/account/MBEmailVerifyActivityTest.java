package lanmevia.mb32.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.LoginPromptDialogFragment;
import unnamed.MergeAccountDialog;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;

/**
 * Email login: on a first start the user asks for a code for their address; the mail's link brings the six-digit
 * code into the verify screen, which logs in with it and opens the main page as logged in. Or, from onboarding's
 * "continue with email", the server mails a sign-in link whose token the verification screen confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class MBEmailVerifyActivityTest {
    @Test
    public void theCodeFromTheMailLinkLogsTheUserIn() throws Exception {
        Intent next = enterTheLinkedCode("mira@mail.example");

        assertNotNull(next);
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogIn", false));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("email", PreferenceCache.getStringOrDefault(app, "loginType", ""));
        assertTrue(PreferenceCache.getBoolean(app, "isemaillogin", false));
    }

    @Test
    public void anAddressWithoutAccountIsRefusedWithTheServersMessage() throws Exception {
        Intent next = enterTheLinkedCode("nobody@mail.example");

        assertNull(next);
        assertEquals("no such account", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceCache.getBoolean(RuntimeEnvironment.getApplication(), "isemaillogin", false));
    }

    /**
     * The user opens their mail app from the verification screen; the sign-in is kept: the next start comes up logged in, as
     * that user, whose e-mail sign-in onto another account's address offers the merge, which confirmed logs in as that account.
     */
    @Test
    public void anEmailSignInFromOnboardingEndsLoggedInOnTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a mail app on the device
        ComponentName mailApp = new ComponentName("mail.example", "mail.example.Inbox");
        IntentFilter mailFilter = new IntentFilter(Intent.ACTION_MAIN);
        mailFilter.addCategory(Intent.CATEGORY_APP_EMAIL);
        mailFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mailFilter);
        OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
        continueWithEmail(onboarding, "new.listener@mail.example");
        Intent verify = null;
        for (int i = 0; i < 200 && (verify == null || PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (verify == null) verify = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(EmailVerificationLoginActivity.class.getName(), verify.getComponent().getClassName());
        assertFalse(PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty());

        ActivityController<EmailVerificationLoginActivity> verification = Robolectric.buildActivity(EmailVerificationLoginActivity.class, verify).setup();
        verification.get().findViewById(R.id.ok_button).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_EMAIL));
        // the mail's link opens the verification screen again (singleTop): it confirms the sign-in with the server
        verification.newIntent(new Intent(app, EmailVerificationLoginActivity.class));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity screen = StartHost.follow(next);
        assertEquals(MainPage.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertTrue(((MainPage) screen).mainViewModel.isLoggedIn);
        assertTrue(PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty());
        // the login is kept: its type, the flags the launcher reads and the session token, which the page's calls carry
        assertTrue(PreferenceCache.getBoolean(app, "islogin", false));
        assertEquals("email", PreferenceCache.getStringOrDefault(app, "loginType", ""));
        String token = PreferenceCache.getStringOrDefault(app, "mbidtoken", "");
        assertFalse(token.isEmpty());
        assertEquals("new.listener", PreferenceCache.getStringOrDefault(app, "username", ""));

        // the next start, a returning user: logged in on the main page, and its getMyInfo is answered for that user
        PreferenceCache.putString(app, "username", "");
        Activity again = StartHost.start(false);
        assertEquals(MainPage.class, again.getClass());
        assertTrue(((MainPage) again).mainViewModel.isLoggedIn);
        assertEquals(token, PreferenceCache.getStringOrDefault(app, "mbidtoken", ""));
        assertEquals("new.listener", PreferenceCache.getStringOrDefault(app, "username", ""));

        // an e-mail sign-in onto another account's address: the server offers the merge; confirmed, the login kept is the
        // merged one, whose session the server answers as Mira's
        MBEmailVerifyActivity mira = Robolectric.buildActivity(MBEmailVerifyActivity.class, new Intent(app, MBEmailVerifyActivity.class)
                .putExtra("userEmail", "mira@mail.example").putExtra("from", "setting")).setup()
                .newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/verify?code=123456"))).get();
        for (int i = 0; i < 200 && mira.getSupportFragmentManager().findFragmentByTag("mergeDialog") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((MergeAccountDialog) mira.getSupportFragmentManager().findFragmentByTag("mergeDialog")).mBinding.authMergeConfirm.performClick();
        for (int i = 0; i < 200 && !PreferenceCache.getStringOrDefault(app, "useremail", "").equals("mira@mail.example"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("mira@mail.example", PreferenceCache.getStringOrDefault(app, "useremail", ""));
        try (okhttp3.Response info = ApiClient.executeGet(ApiClient.buildUrl("getMyInfo", null))) {
            assertTrue(info.body().string().contains("\"name\":\"Mira\""));
        }
    }

    /** Onboarding's "already have an account" arrow opens its popup, and a second tap closes it again. */
    @Test
    public void theHaveAnAccountArrowTappedAgainClosesItsPopup() throws Exception {
        OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
        onboarding.binding.arrowImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(onboarding.haveAccountPopup.isShowing());

        onboarding.binding.arrowImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(onboarding.haveAccountPopup.isShowing());
    }

    /**
     * The device's session ran out before the mail's link was opened: the server refuses the confirmation (401, error
     * 9999), the app logs in as a guest, confirms again, and keeps that login.
     */
    @Test
    public void aSignInConfirmedAfterTheDeviceSessionExpiredIsKept() throws Exception {
        System.setProperty("stubs.session.seconds", "2");
        try {
            Application app = RuntimeEnvironment.getApplication();
            OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
            continueWithEmail(onboarding, "one@mail.example");
            Intent verify = null;
            for (int i = 0; i < 200 && verify == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                verify = shadowOf(app).getNextStartedActivity();
            }
            Thread.sleep(3000);
            Robolectric.buildActivity(EmailVerificationLoginActivity.class, verify).setup().newIntent(new Intent(app, EmailVerificationLoginActivity.class));
            Intent next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            Activity screen = StartHost.follow(next);

            assertEquals(MainPage.class, screen.getClass());
            assertTrue(PreferenceCache.getBoolean(app, "islogin", false));
            assertTrue(PreferenceCache.getBoolean(app, "isemaillogin", false));
            assertEquals("email", PreferenceCache.getStringOrDefault(app, "loginType", ""));
            assertFalse(PreferenceCache.getStringOrDefault(app, "mbidtoken", "").isEmpty());
        } finally {
            System.clearProperty("stubs.session.seconds");
        }
    }

    /** With the mail's delivery status on, the verification screen asks after the mailed link: a bounce shows the alert. */
    @Test
    public void aBouncedSignInMailShowsTheBounceAlertOnTheVerificationScreen() throws Exception {
        System.setProperty("stubs.mail.deliveryStatus", "true");
        try {
            Application app = RuntimeEnvironment.getApplication();
            OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
            continueWithEmail(onboarding, "listener@mail.invalid");
            Intent verify = null;
            for (int i = 0; i < 200 && (verify == null || PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (verify == null) verify = shadowOf(app).getNextStartedActivity();
            }
            EmailVerificationLoginActivity screen = Robolectric.buildActivity(EmailVerificationLoginActivity.class, verify).setup().get();
            for (int i = 0; i < 200 && screen.alertDialog == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }

            assertNotNull(screen.alertDialog);
            assertTrue(screen.alertDialog.isShowing());
            assertEquals(String.format(screen.getString(R.string.email_bounce_alert_general_message), "listener@mail.invalid"),
                    shadowOf(screen.alertDialog).getMessage().toString());
        } finally {
            System.clearProperty("stubs.mail.deliveryStatus");
        }
    }

    /** A sign-in mail still on its way is asked about again, after twice the wait; once delivered, no more. */
    @Test
    public void theDeliveryPollAsksAgainUntilTheMailIsDelivered() throws Exception {
        System.setProperty("stubs.mail.deliveryStatus", "true");
        try {
            Application app = RuntimeEnvironment.getApplication();
            OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
            continueWithEmail(onboarding, "listener@mail.example");
            Intent verify = null;
            for (int i = 0; i < 200 && (verify == null || PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (verify == null) verify = shadowOf(app).getNextStartedActivity();
            }
            int wait = unnamed.LoginTracker.delaySeconds;
            EmailVerificationLoginActivity screen = Robolectric.buildActivity(EmailVerificationLoginActivity.class, verify).setup().get();
            // the first answer is "send" (the poll is posted again), the second "delivery"
            for (int i = 0; i < 400 && unnamed.LoginTracker.delaySeconds < wait * 4; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            }

            assertEquals(wait * 4, unnamed.LoginTracker.delaySeconds);
            assertNull(screen.alertDialog);
        } finally {
            System.clearProperty("stubs.mail.deliveryStatus");
        }
    }

    /** Onboarding's own address field: the address, confirmed in the dialog it asks with, is sent and opens the verification. */
    @Test
    public void theAddressTypedOnOnboardingIsConfirmedAndOpensTheVerification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
        onboarding.binding.emailEditText.setText("new.listener@mail.example");
        onboarding.binding.yesButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new.listener@mail.example", shadowOf(onboarding.confirmDialog).getMessage().toString());
        onboarding.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent verify = null;
        // the answer's callback opens the verification, then stores the token, on the network thread
        for (int i = 0; i < 200 && (verify == null || PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (verify == null) verify = shadowOf(app).getNextStartedActivity();
        }

        assertFalse(onboarding.confirmDialog.isShowing());
        assertEquals(EmailVerificationLoginActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("new.listener@mail.example", verify.getStringExtra("userEmail"));
        assertFalse(PreferenceCache.getStringOrDefault(app, "emailtoken", "").isEmpty());
    }

    @Test
    public void anAddressWithoutAtSignIsRefusedOnOnboarding() throws Exception {
        OnBoardingActivity onboarding = (OnBoardingActivity) StartHost.start(false);
        continueWithEmail(onboarding, "listener.mail.example");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(onboarding.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(onboarding.getApplication()).getNextStartedActivity());
        assertTrue(PreferenceCache.getStringOrDefault(onboarding, "emailtoken", "").isEmpty());
    }

    /** A page that asks for a login offers the e-mail login; its form sends the address and opens the verification screen. */
    @Test
    public void theEmailLoginFormSendsTheAddressAndOpensTheVerification() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        MixerBoxUtils.showAskLoginDialog(page);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_dialog_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(EmailLoginActivity.class.getName(), form.getComponent().getClassName());

        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class, form).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(" mira@mail.example ");
        login.findViewById(R.id.btn_login).performClick();
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(EmailVerificationLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mira@mail.example", next.getStringExtra("userEmail"));
        assertEquals("setting", next.getStringExtra("from"));
    }

    /**
     * A sign-up link opens the login prompt, as its newer page when sysinfo asks for that one; the prompt takes only a
     * valid address, and the address sent from it opens the verification screen.
     */
    @Test
    public void aSignUpLinkOpensTheLoginPromptWhoseAddressOpensTheVerification() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        config.addProperty("shouldShowNewPromptNewPage", true);
        SysInfoManager.saveSysInfo(gson.fromJson(config, Sysinfo.class));
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/page/ems/signup?from=banner"));
        shadowOf(Looper.getMainLooper()).idle();
        LoginPromptDialogFragment prompt = (LoginPromptDialogFragment) page.getSupportFragmentManager().findFragmentByTag("loginDialog");
        assertNotNull(prompt);

        EditText field = prompt.requireView().findViewById(R.id.et_email);
        Button ok = prompt.requireView().findViewById(R.id.tv_yes_btn);
        field.setText("mira@mail");
        assertFalse(ok.isEnabled());
        field.setText("mira@mail.example");
        assertTrue(ok.isEnabled());
        ok.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(EmailVerificationLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mira@mail.example", next.getStringExtra("userEmail"));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("loginDialog"));
    }

    /** Onboarding's "continue with email" (in its have-an-account popup), the address typed into its sheet, OK. */
    private static void continueWithEmail(OnBoardingActivity onboarding, String email) {
        onboarding.haveAccountPopup.getContentView().findViewById(R.id.cl_continue_with_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_bottom_sheet_edittext);
        field.setText(email);
        ViewGroup layout = (ViewGroup) field.getParent();
        ((Button) ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(1)).performClick();
    }

    /** The verify screen for the address, then the mail link's code; returns the screen the app opens, if any. */
    private static Intent enterTheLinkedCode(String email) throws Exception {
        StartHost.start(false);
        Application app = RuntimeEnvironment.getApplication();
        int toasts = ShadowToast.shownToastCount();
        Intent open = new Intent(app, MBEmailVerifyActivity.class).putExtra("userEmail", email).putExtra("from", "onboarding");
        Robolectric.buildActivity(MBEmailVerifyActivity.class, open).setup()
                .newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/verify?code=123456")));
        Intent next = null;
        for (int i = 0; i < 100 && next == null && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }
}
