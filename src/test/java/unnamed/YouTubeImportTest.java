package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;

import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Import from the video site: the sign-in dialog asks for read access, the sign-in's redirect hands the app its code,
 * which the app exchanges for an access token once the dialog closes; with it the app lists the account's playlists,
 * the user picks one with the liked videos and the app creates both in the user's library; the progress dialog then
 * closes onto the playlists.
 * A refused sign-in asks for no token.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeImportTest {
    /** Each test is a start in a new process: no preferences cached in memory by an earlier test's start. */
    @Before
    public void newProcess() {
        PreferenceCache.instance = null;
    }

    @Test
    public void theSignInCodeBecomesATokenAndTheAccountsPlaylistsAreListed() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);

        // first the user refuses access: no code, no token, and the import may be started again
        new AdvancedImportTask(page, "Import", new String[0]).run();
        shadowOf(Looper.getMainLooper()).idle();
        WebView signIn = page.confirmDialog.findViewById(R.id.wv_dialog);
        assertTrue(shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://www.app.example/import?error=access_denied"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.confirmDialog.isShowing());
        assertNull(page.googleAccessToken);
        assertFalse(AppFlags.importRunning);

        new AdvancedImportTask(page, "Import", new String[0]).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.confirmDialog.isShowing());
        signIn = page.confirmDialog.findViewById(R.id.wv_dialog);
        assertTrue(shadowOf(signIn).getLastLoadedUrl().contains("scope=https://www.googleapis.com/auth/youtube.readonly"));

        // the sign-in page redirects to the app's import address
        assertFalse(shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://accounts.google.com/signin/v2/next"));
        assertTrue(shadowOf(signIn).getWebViewClient().shouldOverrideUrlLoading(signIn, "https://www.app.example/import?code=4/abc"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.confirmDialog.isShowing());

        // the code is exchanged for a token, used once, and the account's playlists are fetched: the waiting dialog
        // counts the listed entries (the liked videos and the account's three playlists) against the site's total
        for (int i = 0; i < 200 && (page.googleAccessToken == null || AppFlags.importDialog == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.googleAccessToken.startsWith("at-"));
        assertEquals("", PreferenceCache.getStringOrDefault(page, "youtubeimportcode", ""));
        for (int i = 0; i < 200 && AppFlags.importDialog != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.wait_import_1) + "\n4 / 3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the account's liked videos: two songs liked on the server
        ApiClient.executePost(ApiClient.getLikedMusicUrl(false), new FormBody.Builder().add("musics[0][f]", "yt0000003").add("musics[1][f]", "yt0000004").build()).close();

        // the sheet lists them to pick from; the user picks the liked videos and the account's first playlist, and confirms
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView list = sheet.findViewById(R.id.lv_dialog);
        assertEquals(4, list.getAdapter().getCount());
        TextView ok = sheet.findViewById(R.id.btn_dialog_yes);
        assertFalse(ok.isEnabled());
        String title = ((FolderItem) list.getAdapter().getItem(1)).name;
        String liked = ((FolderItem) list.getAdapter().getItem(0)).name;
        assertEquals(page.getString(R.string.liked_videos), liked);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        assertTrue(ok.isEnabled());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());

        // their videos are read and the playlists are created in the user's library under their titles
        for (int i = 0; i < 200 && (songs(title).isEmpty() || songs(liked).isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Summer Rain, Rain on the Roof, Paper Boats"), songs(title));
        assertEquals(List.of("Golden Hour, Night Drive"), songs(liked));

        // the server's results for them end the import: the progress dialog says so, and its button closes it onto the
        // user's playlists, which list the new ones
        ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < 200 && progress.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.success_import), shadowOf(progress).getTitle().toString());
        progress.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        RadioFragment library = (RadioFragment) page.pageState.getCurrentFragment();
        List<String> rows = new ArrayList<>();
        for (long deadline = System.currentTimeMillis() + 10_000; !rows.containsAll(List.of(title, liked)) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            rows.clear();
            for (int i = 0; library.adapter != null && i < library.adapter.getCount(); i++) {
                if (library.adapter.getItem(i) instanceof FolderItem) {
                    rows.add(((FolderItem) library.adapter.getItem(i)).name);
                }
            }
        }
        assertTrue(rows.toString(), rows.containsAll(List.of(title, liked)));
    }

    /** The songs of each of the user's playlists on the server that bear this name. */
    private static List<String> songs(String name) throws Exception {
        List<String> lists = new ArrayList<>();
        try (Response response = ApiClient.executeGet(ApiClient.buildPlaylistsUrl(true, true))) {
            JSONArray items = new JSONObject(response.body().string()).getJSONObject("getPlaylists").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (name.equals(items.getJSONObject(i).optString("name"))) {
                    List<String> songs = new ArrayList<>();
                    for (int j = 0; j < items.getJSONObject(i).getJSONArray("items").length(); j++) {
                        songs.add(items.getJSONObject(i).getJSONArray("items").getJSONObject(j).optString("name"));
                    }
                    lists.add(String.join(", ", songs));
                }
            }
        }
        return lists;
    }
}
