package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Stream;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ads: a user who removed the ads gets no in-app ad; the page's check says so and the server answers none. */
@RunWith(RobolectricTestRunner.class)
public class AdFreeTest {
    @Test
    public void anAdFreeUserGetsNoInAppAd() throws Exception {
        // an earlier purchase removed the ads: the coin state and the server's record of it (the account's wallet,
        // the stand-in's data copied for this test)
        DictionaryLoader.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("hasboughtremovead", true).commit();
        Path data = Files.createTempDirectory("stubs-data");
        try (Stream<Path> files = Files.list(Paths.get("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        Files.writeString(data.resolve("coins.json"), Files.readString(data.resolve("coins.json"))
                .replace("\"hasboughtremovead\": false", "\"hasboughtremovead\": true"));
        System.setProperty("stubs.data", data.toString());
        InterstitialDialogFragment[] loading = new InterstitialDialogFragment[1];
        AdsTest.onLoadingDialog(fragment -> loading[0] = fragment);

        MainPage page = (MainPage) StartHost.start(true);
        // the page checks when it is told of the refreshed sysinfo (and records the time); then the answer has time to come
        for (int i = 0; i < 300 && PreferenceCache.getLong(0L, "lastupdatesysinfo", page) == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(PreferenceCache.getLong(0L, "lastupdatesysinfo", page) > 0);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(AlertHelper.isAdRemoved(page));
        assertNull("no loading dialog", loading[0]);
        assertEquals(-1, IaaManager.getPreferences(page).getInt(page.getString(IaaStrings.pref_key_setting_iaa_id), -1));
    }
}
