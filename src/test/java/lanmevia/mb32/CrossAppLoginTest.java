package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synelix.mbid.loginsdk.AccountPickerActivity;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import unnamed.ActionEvent;
import unnamed.LoginResultCallback;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;

/**
 * Cross-app account: a guest on the main page, with the account a sibling app shares (and its token), sees the
 * sign-in banner; its button logs in with that token and restarts from the launcher, which lands on the main page
 * once, as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppLoginTest {
    @Test
    public void theBannerOfAnAccountSharedBySiblingAppSignsTheGuestIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a guest past onboarding who started the app before
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("hasshownewonboarding", true).putInt("opentimecount", 1).commit();
        // the sibling app signed Leo in and shares the account with the server's token
        Account account = new Account("leo@mail.example", app.getString(R.string.mixerbox_account_type));
        AccountManager accounts = AccountManager.get(app);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, "createBy", "lanmevia.mb32b");
        accounts.setUserData(account, "email", "leo@mail.example");
        accounts.setUserData(account, "token", siblingSession("leo@mail.example"));

        MainPage page = (MainPage) StartHost.start(false);
        assertEquals("uuid", PreferenceCache.getStringOrDefault(app, "loginType", ""));
        assertEquals(View.VISIBLE, page.binding.bannerLayout.getVisibility());
        assertEquals("leo@mail.example", page.binding.accountName.getText().toString());

        page.binding.loginButton.performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MixerBox.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals("mbid", PreferenceCache.getStringOrDefault(app, "loginType", ""));
        assertTrue(PreferenceCache.getBoolean(app, "islogin", false));
        // the account's address is kept with the sign-in, not only from the next start's account info
        assertEquals("leo@mail.example", PreferenceCache.getStringOrDefault(app, "useremail", ""));

        Activity screen = StartHost.follow(next);
        assertEquals(MainPage.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertTrue(screen.getIntent().getBooleanExtra("isLogIn", false));
    }

    @Test
    public void theStuckLoginBannerOfAGuestWithASiblingAccountIsTheAccountBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("hasshownewonboarding", true).putInt("opentimecount", 1).commit();
        Account account = new Account("leo@mail.example", app.getString(R.string.mixerbox_account_type));
        AccountManager accounts = AccountManager.get(app);
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, "createBy", "lanmevia.mb32b");
        accounts.setUserData(account, "email", "leo@mail.example");
        accounts.setUserData(account, "token", siblingSession("leo@mail.example"));
        MainPage page = (MainPage) StartHost.start(false);
        assertEquals(View.VISIBLE, page.binding.bannerLayout.getVisibility());

        // a sysinfo with cross-app login and the stuck top login banner on; the player page asks for the login banner
        Gson gson = new Gson();
        JsonObject refreshed = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        refreshed.add("crossAppLoginSetting", JsonParser.parseString("{\"enabled\":true}"));
        refreshed.addProperty("shouldUseStuckTopLoginBanner", true);
        SysInfoManager.saveSysInfo(gson.fromJson(refreshed, Sysinfo.class));
        EventBus.getDefault().post(new ActionEvent("openApp", new JSONObject().put("bannerType", "notLoginBanner")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, page.binding.accountLoginBanner.getVisibility());
        assertFalse(page.binding.loginBanner.getVisibility() == View.VISIBLE);
    }

    /**
     * The sibling apps' account picker, which the login bridge opens when sysinfo turns cross-app login on: the account
     * picked in the login SDK's picker is checked with the server and its mail verification opens.
     */
    @Test
    public void theAccountPickedInTheSiblingAccountPickerOpensItsVerification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.start(false);
        MbIdAccountPickerActivity picker = Robolectric.buildActivity(MbIdAccountPickerActivity.class, new Intent(app, MbIdAccountPickerActivity.class)).setup().get();
        assertEquals(AccountPickerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowActivity.IntentForResult sdkPicker = shadowOf(picker).getNextStartedActivityForResult();

        AccountUserData leo = new AccountUserData("lanmevia.mb32b", "leo@mail.example", "", "", "");
        shadowOf(picker).receiveResult(sdkPicker.intent, Activity.RESULT_OK, new Intent().putExtra("keyExtraAction", 2).putExtra("keyExtraMBIDInfo", leo));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(EmailVerificationLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("leo@mail.example", next.getStringExtra("userEmail"));
        assertEquals("crossAppLogin", next.getStringExtra("from"));
    }

    /** An account connect the server refuses because the address is another account's: that account is not shared as this device's. */
    @Test
    public void aConnectRefusedForAnotherAccountSharesNoAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.start(false);
        String conflict = "{\"authConnect\":{\"error\":{\"code\":112,\"message\":\"This address belongs to another account\",\"mergeable\":true,"
                + "\"otherUserId\":\"u2\",\"mbIdAuth\":{\"mbidUuid\":\"mb-leo\",\"email\":\"leo@mail.example\"}}}}";
        okhttp3.Response refused = new okhttp3.Response.Builder().request(new okhttp3.Request.Builder().url(StandIns.start() + "authConnect").build())
                .protocol(okhttp3.Protocol.HTTP_1_1).code(401).message("Unauthorized").build();

        new LoginResultCallback(app, app, "mbIdConnect", () -> { }, (code, message, error) -> { }, 2).failure(conflict, refused, null);
        Thread.sleep(1000);

        assertEquals(0, AccountManager.get(app).getAccountsByType(app.getString(R.string.mixerbox_account_type)).length);
    }

    /** The sibling app's sign-in with the server (posting its credentials as LoginTracker does): the session token it gets. */
    private static String siblingSession(String email) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(StandIns.start() + "authLogin?loginType=email").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"emailAuth\":{\"email\":\"" + email + "\"}}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = post.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("authLogin").getAsJsonObject("data").getAsJsonObject("mbIdAuth").get("accessToken").getAsString();
        }
    }
}
