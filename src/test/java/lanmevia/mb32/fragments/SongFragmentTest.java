package lanmevia.mb32.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.StartHost;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.Sysinfo;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import unnamed.ApiClient;
import unnamed.BusEvent;
import unnamed.FolderItem;
import unnamed.InputBottomSheetDialog;
import unnamed.ItemListFragment;
import unnamed.ListItem;
import unnamed.MenuClickListener;
import unnamed.MusicSource;
import unnamed.PlaylistSortFragment;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;
import unnamed.RadioFragment;
import unnamed.SongEntry;

/**
 * Library: a song tapped on a playlist page plays, and it and two song links played after it make the history page,
 * the latest first, without the playlist page's songs; the history page lists the songs played
 * earlier, the latest first, and one tapped there plays; a history song's menu adds it to the liked music through the
 * add-to sheet; a playlist song's modify-information sheet closes on cancel, and done saves the new title (the row shows it, and
 * so does the next start); the liked-music page lists a liked song; the library tab lists the liked music and the
 * user's playlists, reordered from their sort button, which the server keeps; a logged-out user's liked music reordered is stored and the next start shows the new order;
 * a logged-out user's library lists the history on the next start; the next start's continue-play card plays the last song;
 * the points-club profile row, bound logged out, shows the point count after a login and the log-in hint after a logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SongFragmentTest {
    /** Opens a playlist page by its link and taps the row of the song; the window player then plays it (and records it). */
    public static MixerBoxMusicPlayerService playFromPlaylistPage(MainPage page, String playlistId, String ytId) throws Exception {
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/playlist/" + playlistId));
        int row = -1;
        SongFragment playlist = null;
        for (long deadline = System.currentTimeMillis() + 10_000; row < 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (page.pageState.getCurrentFragment() instanceof SongFragment) {
                playlist = (SongFragment) page.pageState.getCurrentFragment();
                for (int i = 0; playlist.songListView != null && i < playlist.songListView.getCount(); i++) {
                    Object item = playlist.songListView.getItemAtPosition(i);
                    if (item instanceof SongEntry && ((SongEntry) item).getSong().ytId.equals(ytId)) {
                        row = i;
                    }
                }
            }
        }
        assertTrue("the playlist page lists " + ytId, row >= 0);
        playlist.songListView.performItemClick(null, row, 0);
        MixerBoxMusicPlayerService service = MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1);
        // the player writes the song it started to the history in the background
        for (long deadline = System.currentTimeMillis() + 10_000; (int) page.getDatabaseHelper().queryPlaylist("PLAYLISTHISTORYID").blockingGet() == 0
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        return service;
    }

    @Test
    public void aSongTappedOnAPlaylistPagePlaysAndHeadsTheHistory() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        MixerBoxMusicPlayerService service = playFromPlaylistPage(page, "p2", "yt0000003");
        assertEquals(1, service.windowPlayerController.service.playbackState);
        assertEquals("yt0000003", service.getCurrentSong().ytId);
        // two song links played in a row, each heading the history once it starts
        for (String ytId : List.of("yt0000006", "yt0000004")) {
            page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/music/0/" + ytId));
            for (long deadline = System.currentTimeMillis() + 10_000; !page.getDatabaseHelper().readSongs("PLAYLISTHISTORYID").get(0).ytId.equals(ytId)
                    && System.currentTimeMillis() < deadline; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        page.showHistoryPage(false);
        SongFragment history = (SongFragment) page.pageState.getCurrentFragment();
        for (long deadline = System.currentTimeMillis() + 10_000; songRows(history) < 3 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // just the three played songs, the latest first (not the playlist page's songs before them)
        assertEquals(List.of("yt0000004", "yt0000006", "yt0000003"), shownOrder(history));
        assertEquals("Night Drive", ((SongItem) history.songs.get(2)).name);
    }

    @Test
    public void theNextStartsContinuePlayCardPlaysTheLastSong() throws Exception {
        playFromPlaylistPage((MainPage) StartHost.start(true), "p2", "yt0000006");
        MainPage page = (MainPage) StartHost.start(true);
        assertTrue(page.anchorView.isShown());
        page.anchorView.performClick();
        MixerBoxMusicPlayerService service = MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1);
        assertEquals(1, service.windowPlayerController.service.playbackState);
        assertEquals("yt0000006", service.getCurrentSong().ytId);
    }

    @Test
    public void aLoggedOutUsersLibraryListsTheHistoryOnTheNextStart() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_SETTING", 0).edit().putBoolean("hasshownewonboarding", true).putInt("opentimecount", 1).commit();
        MainPage page = (MainPage) StartHost.start(false);
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Night Drive", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "195", "yt0000003", "").blockingAwait();
        logOutTheGuest(page);

        // the next start builds the library on the device as the page is created, before the player is bound
        page = (MainPage) StartHost.start(false);
        assertFalse(page.pageState.loaded);
        List<String> rows = new ArrayList<>();
        for (Object item : page.pendingItems) {
            rows.add(item instanceof FolderItem ? ((FolderItem) item).id : "");
        }
        assertTrue(rows.toString(), rows.contains("PLAYLISTHISTORYID"));
    }

    @Test
    public void theLibraryTabListsTheLikedMusicAndTheUsersPlaylists() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.likeSong(new SongItem("s6", "Northern Lights", "310", "yt0000006", 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), ""), false);
        // a playlist the user made earlier (on another device), known to the server
        new URL(ApiClient.buildCreatePlaylistUrl("Road Trip")).openStream().close();
        Thread.sleep(500);

        page.showMyPlaylists();
        RadioFragment library = (RadioFragment) page.pageState.getCurrentFragment();
        List<String> rows = new ArrayList<>();
        for (long deadline = System.currentTimeMillis() + 10_000; rows.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; library.adapter != null && i < library.adapter.getCount(); i++) {
                if (library.adapter.getItem(i) instanceof FolderItem) {
                    rows.add(((FolderItem) library.adapter.getItem(i)).name);
                }
            }
        }
        assertTrue(rows.toString(), rows.contains("Liked music"));
        assertTrue(rows.toString(), rows.contains("Road Trip"));

        // a second playlist, listed first (the newest); reordered from the playlists' sort button, Road Trip first
        new URL(ApiClient.buildCreatePlaylistUrl("Workout")).openStream().close();
        waitForPlaylists(page, "Workout");
        new MenuClickListener(3).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ((PlaylistSortFragment) page.pageState.getCurrentFragment()).dragListView.moveItem(1, 0);
        page.onOptionsItemSelected(page.optionsMenu.findItem(R.id.menu_reorder));
        // the server keeps the order: the next account info and its playlists list Road Trip first
        waitForPlaylists(page, "Road Trip");
    }

    /** The library tab listed before the user's data named the liked music, read again after: the liked music is listed once, and its button opens no playlist menu. */
    @Test
    public void theLibraryReadAgainListsTheLikedMusicOnceWithNoPlaylistMenu() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        String likedMusicId = page.pageState.playlistId;
        page.pageState.playlistId = "";
        page.showMyPlaylists();
        RadioFragment library = (RadioFragment) page.pageState.getCurrentFragment();
        for (long deadline = System.currentTimeMillis() + 10_000; likedRows(library, likedMusicId).isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the user's data names the liked music; then the library reads its page again, as after a song added to a playlist
        MixerBoxUtils.fetchMyInfo(page, false);
        for (long deadline = System.currentTimeMillis() + 10_000; !likedMusicId.equals(page.pageState.playlistId) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        FolderItem listed = likedRows(library, likedMusicId).get(0);
        EventBus.getDefault().post(new BusEvent(15));
        for (long deadline = System.currentTimeMillis() + 10_000; likedRows(library, likedMusicId).get(0) == listed && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, likedRows(library, likedMusicId).size());
        Dialog before = ShadowDialog.getLatestDialog();
        likedRows(library, likedMusicId).get(0).getView(page.getLayoutInflater(), null, 0).findViewById(R.id.btn_playlist_extra).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private static List<FolderItem> likedRows(RadioFragment library, String likedMusicId) {
        List<FolderItem> rows = new ArrayList<>();
        for (Object item : new ArrayList<Object>(library.items)) {
            if (item instanceof FolderItem && ((FolderItem) item).playlistId.equals(likedMusicId)) {
                rows.add((FolderItem) item);
            }
        }
        return rows;
    }

    /** The points-club profile row's view bound again: the point count after a login, the log-in hint after a logout. */
    @Test
    public void thePointsClubProfileRowShowsThePointCountWhenTheUserLogsInAgain() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // with the points club on, the library's profile row is the points-club one
        SysInfoManager.loadSysInfo().getPointsClubSetting().setEnabled(true);
        List<Object> rows = new ArrayList<>();
        MixerBoxUtils.addHomeItem(rows, new JSONObject().put("type", "local").put("id", "myProfile"), page, 0, 0);
        ListItem row = (ListItem) rows.get(0);
        // without a session the row hides the point count; after a login (its session stored) the same row view shows it
        PreferenceCache.putString(page, "mbidtoken", "");
        View view = row.getView(page.getLayoutInflater(), null, 0);
        assertEquals(View.GONE, view.findViewById(R.id.pc_point_count_wrapper).getVisibility());
        PreferenceCache.putString(page, "mbidtoken", "mb-session");
        row.getView(page.getLayoutInflater(), view, 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.pc_point_count_wrapper).getVisibility());
        // logged out once more, the row shows the points club's log-in hint again
        PreferenceCache.putString(page, "mbidtoken", "");
        row.getView(page.getLayoutInflater(), view, 0);
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_pc_non_login_hint).getVisibility());
    }

    /** Hands the page a config that turns the device's guest login off, which logs the guest out. */
    private static void logOutTheGuest(MainPage page) {
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(SysInfoManager.loadSysInfo()).getAsJsonObject();
        config.addProperty("disableLocalLogin", true);
        SysInfoManager.saveSysInfo(gson.fromJson(config, Sysinfo.class));
        page.sendBroadcast(new Intent("updateSysInfo").setPackage(page.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads the account info again until the user's playlists, as the page lists them, start with the one named (or fails). */
    private static void waitForPlaylists(MainPage page, String first) throws Exception {
        for (long deadline = System.currentTimeMillis() + 10_000; (page.itemList.isEmpty() || !first.equals(((PlaylistItem) page.itemList.get(0)).name))
                && System.currentTimeMillis() < deadline; ) {
            MixerBoxUtils.loadMyPage(page);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(first, ((PlaylistItem) page.itemList.get(0)).name);
    }
    @Test
    public void theHistoryPageListsThePlayedSongsLatestFirstAndATappedOnePlays() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // two songs played earlier, recorded as the player records them
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Night Drive", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "195", "yt0000003", "").blockingAwait();
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Golden Hour", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "178", "yt0000004", "").blockingAwait();

        page.showHistoryPage(false);
        SongFragment history = (SongFragment) page.pageState.getCurrentFragment();
        long deadline = System.currentTimeMillis() + 10_000;
        while (history.songs.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("yt0000004", ((SongItem) history.songs.get(0)).ytId);
        assertEquals("Night Drive", ((SongItem) history.songs.get(1)).name);
        assertEquals("History", history.mainText.getText().toString());
        assertEquals("2", history.playlist.itemCount);
        // the header under the title shows the count after its words
        String header = history.subText.getText().toString();
        assertEquals(header, "2", header.substring(header.lastIndexOf(' ') + 1));

        // the second song tapped plays
        history.songListView.performItemClick(null, songRow(history, "yt0000003"), 0);
        assertEquals("yt0000003", MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1).getCurrentSong().ytId);
    }

    @Test
    public void aHistorySongsMenuAddsItToTheLikedMusicThroughTheAddToSheet() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a playlist the user made on another device; the page reads the user's data again, as it does on a start
        new URL(ApiClient.buildCreatePlaylistUrl("Road Trip")).openStream().close();
        MixerBoxUtils.fetchMyInfo(page, false);
        page.getDatabaseHelper().insertSong("PLAYLISTHISTORYID", "Paper Boats", MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), "210", "yt0000005", "").blockingAwait();
        page.showHistoryPage(false);
        SongFragment history = (SongFragment) page.pageState.getCurrentFragment();
        for (long deadline = System.currentTimeMillis() + 10_000; songRows(history) < 1 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // a long press on the song's row, then "Add to playlist" in its menu: the sheet offers the liked music and the
        // user's playlists
        int row = songRow(history, "yt0000005");
        history.songListView.getOnItemLongClickListener().onItemLongClick(history.songListView, null, row, row);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.add_to_playlist).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView rows = sheet.findViewById(R.id.lv_dialog);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(rows.getItemAtPosition(i) instanceof FolderItem ? ((FolderItem) rows.getItemAtPosition(i)).name : "");
        }
        assertTrue(names.toString(), names.contains("Road Trip"));
        int liked = names.indexOf(page.getString(R.string.add_liked_music));
        rows.performItemClick(null, liked, liked);
        assertFalse(sheet.isShowing());

        // the liked-music page lists it
        page.openPlaylist(new PlaylistItem(page.pageState.playlistId, "Liked music", "", "", "1", "", "", false), false);
        SongFragment likedPage = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (likedPage == null || songRow(likedPage, "yt0000005") < 0) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            likedPage = page.pageState.getCurrentFragment() != history ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        assertTrue(songRow(likedPage, "yt0000005") >= 0);
    }

    @Test
    public void aPlaylistSongsModifyInformationSheetClosesOnCancelAndDoneSavesTheNewTitle() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        SongFragment playlist = openPlaylist(page, "p2");
        BottomSheetDialog sheet = openModifySheet(page, playlist, "yt0000003");
        assertEquals("Original title: Night Drive", ((TextView) sheet.findViewById(R.id.tv_content)).getText().toString());

        // cancel closes the sheet; the song keeps its name
        sheet.findViewById(R.id.btn_dialog_no).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Night Drive", rowTitle(playlist, "yt0000003"));

        // a new title, then done: the sheet closes and the song's row shows the new title
        sheet = openModifySheet(page, playlist, "yt0000003");
        ((EditText) sheet.findViewById(R.id.tv_auto_complete_song_name)).setText("Night Ride");
        sheet.findViewById(R.id.btn_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("Night Ride", rowTitle(playlist, "yt0000003"));

        // the title is stored: once it is written, the next start of the app shows it on the song's row
        for (long deadline = System.currentTimeMillis() + 10_000; DatabaseUtils.queryNumEntries(page.getDatabaseHelper().database, "tableAlias") == 0
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        page = (MainPage) StartHost.start(true);
        assertEquals("Night Ride", rowTitle(openPlaylist(page, "p2"), "yt0000003"));
    }

    @Test
    public void aLikedSongIsListedOnTheLikedMusicPage() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.likeSong(new SongItem("s6", "Northern Lights", "310", "yt0000006", 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), ""), false);
        Thread.sleep(500);

        // a logged-in user's liked music is the server's playlist (its id from the user's page), opened as a playlist
        page.openPlaylist(new PlaylistItem(page.pageState.playlistId, "Liked music", "", "", "1", "", "", false), false);
        SongFragment liked = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while ((liked == null || liked.songs.isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            liked = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }

        assertEquals("yt0000006", ((SongItem) liked.songs.get(0)).ytId);
    }

    @Test
    public void aSongTappedInAPlaylistSearchPlaysAndTheFullListComesBack() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/playlist/p2"));
        SongFragment playlist = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (playlist == null || songRows(playlist) < 2) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        assertEquals(2, songRows(playlist));

        // the page's menu, its search row, "drive" typed and OK
        playlist.settingsButton.performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.search_songs_in_playlist).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = ((InputBottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.et_dialog_bottom_sheet_edittext);
        field.setText("drive");
        ViewGroup buttons = (ViewGroup) ((ViewGroup) field.getParent()).getChildAt(((ViewGroup) field.getParent()).getChildCount() - 1);
        ((Button) buttons.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, songRows(playlist));

        int row = -1;
        for (int i = 0; i < playlist.songListView.getCount(); i++) {
            if (playlist.songListView.getItemAtPosition(i) instanceof SongEntry) {
                row = i;
            }
        }
        playlist.songListView.performItemClick(null, row, 0);
        MixerBoxMusicPlayerService service = MixerBoxMusicPlayerServiceTest.waitForPlayerState(page, 1);
        assertEquals("yt0000003", service.getCurrentSong().ytId);
        assertEquals(2, songRows(playlist));
    }

    @Test
    public void aSongAddedFromTheRecommendationsOfAnEmptyPlaylistIsInThePlaylist() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        // a playlist the user made earlier, still empty
        String created;
        try (java.io.InputStream in = new URL(ApiClient.buildCreatePlaylistUrl("Road Trip")).openStream()) {
            created = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("mChangePlaylist");
        }
        page.openPlaylist(new PlaylistItem(created, "Road Trip", "", "", "0", "", "", false), false);
        for (long deadline = System.currentTimeMillis() + 10_000; !(page.pageState.getCurrentFragment() instanceof SongFragment) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((SongFragment) page.pageState.getCurrentFragment()).addSongButton.performClick();

        // the add-songs page's first tab lists the songs of the most liked playlists first
        ItemListFragment recommend = (ItemListFragment) page.pageState.getCurrentFragment();
        for (long deadline = System.currentTimeMillis() + 10_000; recommend.pageLoader.getCount() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, recommend.mainListView.getCount());
        SongEntry first = (SongEntry) recommend.mainListView.getItemAtPosition(0);
        assertEquals("yt0000003", first.getSong().ytId);

        first.getView(page.getLayoutInflater(), null, 0).findViewById(R.id.music_item_add).performClick();
        // the user's playlist on the server now holds it
        String playlist = "";
        for (long deadline = System.currentTimeMillis() + 10_000; !playlist.contains("yt0000003") && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            try (java.io.InputStream in = new URL(ApiClient.buildVectorUrl(created)).openStream()) {
                playlist = new String(in.readAllBytes(), "UTF-8");
            }
        }
        assertTrue(playlist, playlist.contains("yt0000003"));
        // and the page no longer offers it
        assertEquals(5, recommend.mainListView.getCount());
    }

    @Test
    public void theAddSongsPageOfAPlaylistWithSongsOffersSongsItLacks() throws Exception {
        MainPage page = (MainPage) StartHost.start(true);
        String created;
        try (java.io.InputStream in = new URL(ApiClient.buildCreatePlaylistUrl("Road Trip")).openStream()) {
            created = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("mChangePlaylist");
        }
        new URL(ApiClient.getApiUrl("mChangePlaylist", null) + "&id=" + created + "&action=add&music%5Bf%5D=yt0000001").openStream().close();
        page.openPlaylist(new PlaylistItem(created, "Road Trip", "", "", "1", "", "", false), false);
        SongFragment playlist = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (playlist == null || playlist.songs.isEmpty()) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        // what the "add songs" button of a playlist with songs opens
        page.openAddSongRecommend(created, playlist.songs);

        ItemListFragment recommend = (ItemListFragment) page.pageState.getCurrentFragment();
        for (long deadline = System.currentTimeMillis() + 10_000; recommend.pageLoader.getCount() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the songs of the playlists that share Summer Rain with it, the most liked first
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < recommend.mainListView.getCount(); i++) {
            offered.add(((SongEntry) recommend.mainListView.getItemAtPosition(i)).getSong().ytId);
        }
        assertEquals(List.of("yt0000002", "yt0000005", "yt0000004", "yt0000006"), offered);
    }

    @Test
    public void aLoggedOutUsersReorderedLikedMusicIsStoredAndShownOnTheNextStart() throws Exception {
        // a guest past onboarding; a config that turns the device's guest login off logs the guest out on the page
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_SETTING", 0).edit().putBoolean("hasshownewonboarding", true).putInt("opentimecount", 1).commit();
        MainPage page = (MainPage) StartHost.start(false);
        logOutTheGuest(page);
        assertFalse(page.pageState.loaded);
        // two songs liked, kept on the device; the liked music shows the latest first
        int count = 0;
        for (String[] song : new String[][]{{"s3", "Night Drive", "yt0000003"}, {"s4", "Golden Hour", "yt0000004"}}) {
            page.likeSong(new SongItem(song[0], song[1], "195", song[2], 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), ""), false);
            count++;
            for (long deadline = System.currentTimeMillis() + 10_000; (int) page.getDatabaseHelper().queryPlaylist("PLAYLISTLIKEDMUSICID").blockingGet() < count
                    && System.currentTimeMillis() < deadline; ) {
                Thread.sleep(50);
            }
        }
        SongFragment liked = openLikedMusic(page);
        assertEquals(List.of("yt0000004", "yt0000003"), shownOrder(liked));

        // the page's menu, Reorder, the second row dragged to the top, then the toolbar's save
        liked.settingsButton.performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.reorder).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((PlaylistSortFragment) page.pageState.getCurrentFragment()).dragListView.moveItem(1, 0);
        page.onOptionsItemSelected(page.optionsMenu.findItem(R.id.menu_reorder));
        for (long deadline = System.currentTimeMillis() + 10_000; !page.getDatabaseHelper().readSongs("PLAYLISTLIKEDMUSICID").get(0).ytId.equals("yt0000003")
                && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }

        // the next start's liked music shows the new order
        page = (MainPage) StartHost.start(false);
        SongFragment again = openLikedMusic(page);
        assertEquals(List.of("yt0000003", "yt0000004"), shownOrder(again));
    }

    /** Opens a playlist page by its link and waits for its song rows. */
    private static SongFragment openPlaylist(MainPage page, String playlistId) throws Exception {
        page.onNewIntent(new Intent(page, MainPage.class).putExtra("data", "https://www.app-site.example/playlist/" + playlistId));
        SongFragment playlist = null;
        for (long deadline = System.currentTimeMillis() + 10_000; (playlist == null || songRows(playlist) < 2) && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            playlist = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        return playlist;
    }

    /** A long press on the song's row, then "Modify information of song" in its menu. */
    private static BottomSheetDialog openModifySheet(MainPage page, SongFragment playlist, String ytId) {
        int row = songRow(playlist, ytId);
        playlist.songListView.getOnItemLongClickListener().onItemLongClick(playlist.songListView, null, row, row);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (page.getString(R.string.modify_information_of_song).equals(menu.getItemAtPosition(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** The title the song's row on the page shows. */
    private static String rowTitle(SongFragment playlist, String ytId) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = playlist.songListView;
        View row = list.getChildAt(songRow(playlist, ytId) - list.getFirstVisiblePosition());
        return ((TextView) row.findViewById(R.id.song_listitem_tv_name)).getText().toString();
    }

    private static int songRow(SongFragment playlist, String ytId) {
        for (int i = 0; i < playlist.songListView.getCount(); i++) {
            Object item = playlist.songListView.getItemAtPosition(i);
            if (item instanceof SongEntry && ((SongEntry) item).getSong().ytId.equals(ytId)) {
                return i;
            }
        }
        return -1;
    }

    private static int songRows(SongFragment playlist) {
        int rows = 0;
        for (int i = 0; playlist != null && playlist.songListView != null && i < playlist.songListView.getCount(); i++) {
            if (playlist.songListView.getItemAtPosition(i) instanceof SongEntry) {
                rows++;
            }
        }
        return rows;
    }

    /** Opens the liked music kept on the device (the page's openLikedMusic) and waits for its song rows. */
    private static SongFragment openLikedMusic(MainPage page) throws Exception {
        page.openLikedMusic(0, false);
        SongFragment liked = null;
        for (long deadline = System.currentTimeMillis() + 10_000; songRows(liked) < 2 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            liked = page.pageState.getCurrentFragment() instanceof SongFragment ? (SongFragment) page.pageState.getCurrentFragment() : null;
        }
        return liked;
    }

    /** The song ids of the page's rows, top first. */
    private static List<String> shownOrder(SongFragment playlist) {
        List<String> order = new ArrayList<>();
        for (int i = 0; i < playlist.songListView.getCount(); i++) {
            if (playlist.songListView.getItemAtPosition(i) instanceof SongEntry) {
                order.add(((SongEntry) playlist.songListView.getItemAtPosition(i)).getSong().ytId);
            }
        }
        return order;
    }
}
