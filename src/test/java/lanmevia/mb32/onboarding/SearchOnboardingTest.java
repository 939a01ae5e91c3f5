package lanmevia.mb32.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceCache;

/**
 * The search onboarding of a first start: a song found by a query plays on the main page; an onboarding playlist
 * opens its page there. Nothing in this version opens the splash that leads to the search onboarding, so after the
 * first start the test opens the splash (with the onboarding's extras), as its starter would.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOnboardingTest {
    /** Robolectric keeps the app's statics between tests: the next test's app starts with its own preferences, as a new process does. */
    @After
    public void dropThePreferenceCache() {
        PreferenceCache.instance = null;
    }

    static SearchOnboardingActivity openSearchOnboarding() throws Exception {
        Activity onboarding = StartHost.start(false);
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StartHost.follow(new Intent(app, SplashOnboardingActivity.class).putExtras(onboarding.getIntent()));
        splash.findViewById(R.id.next_btn).performClick();
        SearchOnboardingActivity screen = (SearchOnboardingActivity) StartHost.follow(shadowOf(app).getNextStartedActivity());
        // the onboarding playlists load into the grid
        for (long end = System.currentTimeMillis() + 10_000; screen.listAdapter.playlistItems.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** Taps the first row of the screen's list once it shows, then follows the app to the screen it opens. */
    static Activity tapFirstRow(SearchOnboardingActivity screen, boolean songs) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; (songs ? screen.listAdapter.videoItems : screen.listAdapter.playlistItems).isEmpty()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        screen.recyclerView.getChildAt(0).performClick();
        return StartHost.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSongFoundByAQueryPlaysOnTheMainPage() throws Exception {
        SearchOnboardingActivity screen = openSearchOnboarding();
        screen.searchEditText.requestFocus();
        screen.searchEditText.setText("Night");
        screen.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        MainPage page = (MainPage) tapFirstRow(screen, true);

        MixerBoxMusicPlayerService service = MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1);
        assertEquals(1, service.windowPlayerController.service.playbackState);
        assertEquals("yt0000003", service.getCurrentSong().ytId);
        assertEquals("Night Drive", service.getCurrentSong().name);
        assertTrue(page.fromSearchOnboarding);
        // the window player shows the search onboarding's hint over the page
        assertTrue(service.windowPlayerController.service.onboardingOverlay.isAttachedToWindow());
    }

    @Test
    public void anOnboardingPlaylistOpensItsPageOnTheMainPage() throws Exception {
        SearchOnboardingActivity screen = openSearchOnboarding();

        MainPage page = (MainPage) tapFirstRow(screen, false);

        SongFragment playlist = null;
        for (long end = System.currentTimeMillis() + 10_000; (playlist == null || playlist.songs.isEmpty()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        assertEquals("p1", playlist.playlist.id);
        assertEquals("Rainy Day", playlist.playlist.name);
        assertEquals(3, playlist.songs.size());
    }
}
