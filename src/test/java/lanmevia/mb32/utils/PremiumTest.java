package lanmevia.mb32.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DictionaryLoader;
import unnamed.PreferenceCache;

/**
 * Premium: a user who has bought the removal of ads (the coin state's "hasboughtremovead"; billing itself answers
 * unpaid) and has data waiting to be copied is asked, on the main page, to copy it; OK clears the pending copy.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Test
    public void aPremiumUserIsAskedToCopyTheirData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DictionaryLoader.getPreferences(app).edit().putBoolean("hasboughtremovead", true).commit();
        // the server's record of that purchase: the account's wallet (the stand-in's data, copied for this test)
        Path data = Files.createTempDirectory("stubs-data");
        try (Stream<Path> files = Files.list(Paths.get("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        Files.writeString(data.resolve("coins.json"), Files.readString(data.resolve("coins.json"))
                .replace("\"hasboughtremovead\": false", "\"hasboughtremovead\": true"));
        System.setProperty("stubs.data", data.toString());
        app.getSharedPreferences("MY_SETTING", 0).edit().putBoolean("shouldcopyuserdata", true).commit();

        MainPage page = (MainPage) StartHost.start(true);
        assertTrue(MixerBoxUtils.isPremium(page));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.email_verified_copy_user_message),
                ((ShadowAlertDialog) shadowOf(dialog)).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceCache.getBoolean(page, "shouldcopyuserdata", true));
    }
}
