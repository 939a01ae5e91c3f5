package lanmevia.mb32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.BottomTabBinding;
import unnamed.FolderItem;
import unnamed.PreferenceCache;
import unnamed.RadioFragment;
import unnamed.SysInfoManager;
import unnamed.UserInfoCallback;

/** The app's start, from the launcher, through its workers and login routing, to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void aFirstStartWithNoAccountReachesTheOnboardingThatSysinfoNames() throws Exception {
        Activity screen = StartHost.start(false);
        assertEquals(OnBoardingActivity.class, screen.getClass());
    }

    /** A second start is no first install: the first start's launch time and open count are kept. */
    @Test
    public void aSecondStartKeepsWhatTheFirstStartStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartHost.start(false);
        long firstLaunch = PreferenceCache.getLong(0L, "firstlaunchtime", app);
        // the next start reads the preferences the app stored, not the first start's cache
        StartHost.start(false);
        assertEquals(firstLaunch, PreferenceCache.getLong(-1L, "firstlaunchtime", app));
        assertEquals(0, PreferenceCache.getInt(-1, app, "opentimecount"));
    }

    @Test
    public void aStaleStoredTokenIsRefusedByTheServerAndTheUserIsLoggedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a user whose address the verification screen remembers, then one it doesn't
        for (String remembered : List.of("ada@mail.example", "")) {
            app.getSharedPreferences("MY_SETTING", 0).edit().putString("loginType", "mbid").putString("mbidtoken", "mb-expired")
                    .putString("currentverifyemail", remembered).commit();

            Activity screen = StartHost.start(true);

            assertEquals(LoginBridge.class, screen.getClass());
            assertFalse(PreferenceCache.getBoolean(app, "islogin", true));
            assertEquals("", PreferenceCache.getStringOrDefault(app, "mbidtoken", "?"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // "Got it": the verification screen for the remembered address
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent verify = shadowOf(app).getNextStartedActivity();
            Activity next = StartHost.follow(verify);
            if (remembered.isEmpty()) {
                // with none it closes: the user is back on the bridge, which goes on to the onboarding sign-in
                shadowOf(screen).receiveResult(verify, Activity.RESULT_CANCELED, null);
                next = StartHost.follow(shadowOf(app).getNextStartedActivity());
                assertTrue(((OnBoardingActivity) next).binding.emailEditText.isShown());
                assertTrue(screen.isFinishing());
            } else {
                assertEquals(remembered, ((MBEmailVerifyActivity) next).email);
            }
            assertEquals(remembered.isEmpty() ? OnBoardingActivity.class : MBEmailVerifyActivity.class, next.getClass());
            assertFalse(next.isFinishing());
        }
    }

    @Test
    public void aLoggedInStartReachesMainPageWithItsTabBar() throws Exception {
        Activity screen = StartHost.start(true);
        assertEquals(MainPage.class, screen.getClass());
        assertTrue(screen.getIntent().getBooleanExtra("isLogIn", false));
        assertEquals(View.VISIBLE, ((MainPage) screen).binding.bottomTab.getRoot().getVisibility());
        // the user's calls go to the server, and the user's data (getMyInfo) gave the followed artists
        assertTrue(((MainPage) screen).pageState.loaded);
        assertNotNull(((MainPage) screen).followingArtists);
        // the first page (the server's Search page) lists its rows
        boolean rows = false;
        for (long end = System.currentTimeMillis() + 10_000; !rows && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            rows = ((RadioFragment) ((MainPage) screen).pageState.getCurrentFragment()).items.stream().anyMatch(item -> item instanceof FolderItem);
        }
        assertTrue(rows);
        // each tab shown carries its icon (the code names the icons by their resource numbers)
        BottomTabBinding tabs = ((MainPage) screen).binding.bottomTab;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int shown = 0;
        for (ImageView icon : List.of(tabs.homeTabIcon, tabs.musicAndShowTabIcon, tabs.libraryTabIcon, tabs.podcastTabIcon,
                tabs.discoverIcon, tabs.socialFeedTabIcon, tabs.tvIcon)) {
            if (((View) icon.getParent()).isShown()) {
                assertNotNull(icon.getDrawable());
                shown++;
            }
        }
        assertTrue(shown >= 4);
        // after a page switch the hidden home cell stays hidden, and the TV cell shows its label
        tabs.contentLayout5.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tabs.bottomLayout.isShown());
        assertTrue(tabs.tvText.isShown() && tabs.tvText.length() > 0);
        // under its icon, inside its cell
        assertTrue(tabs.tvText.getHeight() > 0 && tabs.tvText.getBottom() <= ((View) tabs.tvText.getParent()).getHeight());
    }

    @Test
    public void aLoggedInStartInLandscapeShowsTheTabBarWithoutLabels() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        MainPage page = (MainPage) StartHost.start(true);
        assertEquals(View.GONE, page.binding.bottomTab.libraryTabLabel.getVisibility());
        assertEquals(View.GONE, page.binding.bottomTab.firstTabLabel.getVisibility());
    }

    /** With auto-finish on in the config, a main page the user leaves for five minutes finishes itself. */
    @Test
    public void aMainPageLeftInTheBackgroundFinishesAfterFiveMinutes() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        config.addProperty("autoFinishActivity", true);
        config.addProperty("shouldAutoFinishInBackground", true);
        SysInfoManager.saveSysInfo(gson.fromJson(config, Sysinfo.class));

        // the user leaves the app
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(page);
        instrumentation.callActivityOnStop(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(page.isFinishing());
    }

    /** An answer to the user's data that holds no user info keeps the user's data the start read and stored. */
    @Test
    public void aUserDataAnswerWithoutTheUserInfoKeepsTheStoredUserData() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        String likedMusicId = page.pageState.playlistId;
        PreferenceCache.getInstance(page).executor.submit(() -> { }).get();
        String stored = PreferenceCache.getString(page, "myinfo");
        assertFalse(likedMusicId.isEmpty());

        // the user's data asked for as the page does, answered with a page that holds no user info
        ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("myPage", null), new UserInfoCallback(page, page, false));
        for (long end = System.currentTimeMillis() + 3_000; likedMusicId.equals(page.pageState.playlistId) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        PreferenceCache.getInstance(page).executor.submit(() -> { }).get();

        assertEquals(likedMusicId, page.pageState.playlistId);
        assertEquals(stored, PreferenceCache.getString(page, "myinfo"));
    }
}
