/*
 * Runs one of two background jobs, chosen by kind, which each constructor fixes. Kind 1 reads
 * playlists from the Room database and songs through DialogUtils, builds list rows on the worker
 * thread, and in onPostExecute loads them into an OfflineMusicPagerAdapter's lists and adapters.
 * Kind 0 gets a Google OAuth token for a MainPage account and passes it, with a liked-videos
 * entry, to AppFlags.fetchPlaylists, then refreshes the settings fragment. The three mutable
 * fields carry different data for each kind from the constructor or doInBackground to
 * onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.room.MBRoom;
import lanmevia.mb32.room.entities.PlaylistEntity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistLoadTask extends AsyncTask
{
    /**
     * 1 from the adapter constructor, 0 from the MainPage one. Kind 1 runs the default branch of
     * doInBackground and onPostExecute but the case 1 branch of onPreExecute.
     */
    public final int kind;
    public final Object owner;
    /**
     * Kind 0: the Activity passed to GoogleAuthUtil.getToken. Kind 1: the playlist rows that
     * doInBackground builds for onPostExecute.
     */
    public Object result;
    /**
     * Kind 0: the OAuth scope string. Kind 1: the song rows.
     */
    public Serializable scope;
    /**
     * Kind 0: the account name for the token. Kind 1: the buildFolderItems result that
     * onPostExecute copies into songsBuffer.
     */
    public Serializable accountName;

    public PlaylistLoadTask(final OfflineMusicPagerAdapter owner) {
        super();
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(final Object[] params)
    {
        final int kind = this.kind;
        final Object owner = this.owner;
        switch (kind) {
            default: {
                final Void[] array = (Void[])params;
                final OfflineMusicPagerAdapter offlineMusicPagerAdapter = (OfflineMusicPagerAdapter)owner;
                final ContentResolver contentResolver = PlaylistLoader.contentResolver;
                final List<PlaylistItem> playlistItems = new ArrayList<PlaylistItem>();
                // Runs on the AsyncTask worker thread, so the Room query stays off the main
                // thread. Each entity is wrapped as a PlaylistItem in the order getAllPlaylists
                // returns.
                final Iterator<PlaylistEntity> iterator = MBRoom.migrationLock.getDatabase().playlistDao().getAllPlaylists().iterator();
                while (iterator.hasNext()) {
                    playlistItems.add(new PlaylistItem(iterator.next()));
                }
                final List<ListItem> playlistRows = new ArrayList<ListItem>();
                // The adapter's playlists list is replaced with the freshly loaded items, not
                // appended to.
                offlineMusicPagerAdapter.playlists.clear();
                offlineMusicPagerAdapter.playlists.addAll((Collection)playlistItems);
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("isLocal", true);
                }
                catch (JSONException ex) {
                }
                // The first row is a divider built from a JSON object whose isLocal flag is true.
                // One card per playlist follows it.
                playlistRows.add(new DividerItem(jsonObject, offlineMusicPagerAdapter.context));
                for (final PlaylistItem playlistItem : playlistItems) {
                    final FolderItem folderItem = playlistItem.toCard(offlineMusicPagerAdapter.context, false);
                    folderItem.displayMode = 2;
                    playlistRows.add(folderItem);
                }
                // Only FolderItem rows get the adapter as row listener; the instanceof check skips
                // the divider.
                for (final ListItem listItem : playlistRows) {
                    if (listItem instanceof FolderItem) {
                        ((FolderItem)listItem).rowListener = offlineMusicPagerAdapter;
                    }
                }
                // The rows are kept in a field because this method returns null; onPostExecute
                // reads them back.
                this.result = playlistRows;
                final ArrayList<SongItem> songs = new ArrayList<SongItem>();
                final ArrayList<ListItem> songRows = new ArrayList<ListItem>();
                // songs is filled through DialogUtils.fillSongs, then replaces the adapter's songs
                // list.
                DialogUtils.fillSongs((Context)offlineMusicPagerAdapter.context, songs);
                offlineMusicPagerAdapter.songs.clear();
                offlineMusicPagerAdapter.songs.addAll(songs);
                // The loop iterates over a copy of the song list.
                final Iterator<SongItem> songIterator = new ArrayList<SongItem>(songs).iterator();
                while (songIterator.hasNext()) {
                    songRows.add(songIterator.next().toPlayer((Context)offlineMusicPagerAdapter.context));
                }
                for (final ListItem songRow : songRows) {
                    // Each row that toPlayer returns is treated as a SongEntry, marked offline and
                    // given the adapter as its listener.
                    final SongEntry songEntry = (SongEntry)songRow;
                    songEntry.offline = true;
                    songEntry.listener = offlineMusicPagerAdapter;
                }
                this.scope = (Serializable)songRows;
                // Folder items are built last, after the adapter's playlists and songs lists have
                // been replaced.
                this.accountName = (Serializable)offlineMusicPagerAdapter.buildFolderItems();
                return null;
            }
            case 0: {
                // fetchToken stores the token in googleAccessToken itself. A null token means the
                // failure was already reported or a consent screen was started, so nothing more is
                // done.
                try {
                    ((MainPage)owner).googleAccessToken = this.fetchToken();
                    if (((MainPage)owner).googleAccessToken != null) {
                        // The list from buildLikedVideosEntry and the token are passed to
                        // fetchPlaylists, with an empty string as the last argument.
                        final ArrayList favorites = AppFlags.buildLikedVideosEntry((MainPage)owner);
                        AppFlags.fetchPlaylists((MainPage)owner, ((MainPage)owner).googleAccessToken, favorites, "");
                        return null;
                    }
                    return null;
                }
                catch (Exception ex) {
                    // An exception caught here comes from building or fetching the playlists.
                    // Token I/O errors are reported inside fetchToken.
                    AppFlags.reportImportResult((MainPage)owner, false, "TokenException", ex.getMessage());
                    return null;
                }
            }
        }
    }
    
    @Override
    public final void onPreExecute() {
        // Kind 1 shows the adapter's progress bar on the UI thread before the work starts. Kind 0
        // only runs the superclass step.
        switch (this.kind) {
            default: {
                super.onPreExecute();
                return;
            }
            case 1: {
                ((OfflineMusicPagerAdapter)this.owner).progressBar.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
    
    /**
     * owner receives the token and the result reports. activity, stored in result, is the one
     * passed to getToken. The scope asks for read-only YouTube access in OAuth2 form.
     */
    public PlaylistLoadTask(final MainPage owner, final MainPage activity, final String accountName) {
        super();
        this.kind = 0;
        this.owner = owner;
        this.result = activity;
        this.scope = "oauth2:https://www.googleapis.com/auth/youtube.readonly";
        this.accountName = accountName;
    }
    
    /**
     * Blocks on GoogleAuthUtil.getToken, so it has to run off the main thread; doInBackground
     * calls it. It stores the token in googleAccessToken and returns it. A null token is reported
     * as TokenNull. A recoverable auth error starts the consent screen with request code 1000.
     * Auth and I/O errors are reported with their message. Each failure path returns null, and
     * doInBackground then writes that null into the field.
     */
    public final String fetchToken() {
        final Object owner = this.owner;
        try {
            ((MainPage)owner).googleAccessToken = GoogleAuthUtil.getToken((Activity)this.result, (String)this.accountName, (String)this.scope);
            if (((MainPage)owner).googleAccessToken == null) {
                AppFlags.reportImportResult((MainPage)owner, false, "TokenNull");
            }
            return ((MainPage)owner).googleAccessToken;
        }
        catch (UserRecoverableAuthException ex) {
            // The consent screen's result comes back to MainPage under request code 1000.
            startActivityForResultSafely((MainPage)owner,
                    ex.getIntent(), 1000);
            return null;
        }
        catch (GoogleAuthException ex) {
            AppFlags.reportImportResult((MainPage)owner, false, "TokenAuthException", ex.getMessage());
        }
        catch (IOException ex) {
            AppFlags.reportImportResult((MainPage)owner, false, "TokenIOException", ex.getMessage());
        }
        return null;
    }
    
    @Override
    public final void onPostExecute(final Object taskResult) {
        switch (this.kind) {
            default: {
                super.onPostExecute((Void)taskResult);
                final OfflineMusicPagerAdapter offlineMusicPagerAdapter = (OfflineMusicPagerAdapter)this.owner;
                // The playlist rows replace playlistBuffer, and the adapter is refreshed only if
                // it has been created.
                offlineMusicPagerAdapter.playlistBuffer.clear();
                offlineMusicPagerAdapter.playlistBuffer.addAll((List)this.result);
                final ListAdapter2 playlistAdapter = offlineMusicPagerAdapter.playlistAdapter;
                if (playlistAdapter != null) {
                    playlistAdapter.updateItems(offlineMusicPagerAdapter.playlistBuffer);
                }
                offlineMusicPagerAdapter.songsBuffer.clear();
                // The folder items stored in accountName go into songsBuffer, which folderAdapter
                // shows.
                offlineMusicPagerAdapter.songsBuffer.addAll((List)this.accountName);
                final ListAdapter2 folderAdapter = offlineMusicPagerAdapter.folderAdapter;
                if (folderAdapter != null) {
                    folderAdapter.updateItems(offlineMusicPagerAdapter.songsBuffer);
                }
                // filteredPlaylists gets its own copy of the song rows stored in scope.
                offlineMusicPagerAdapter.filteredPlaylists = new ArrayList<Object>((Collection<?>)this.scope);
                // Skipped when no song adapter exists yet. Otherwise the current search text, or
                // null when there is no search field, is applied again, then filteredSongs is
                // replaced with the song rows and pushed to the adapter.
                if (offlineMusicPagerAdapter.songAdapter != null) {
                    final EditText searchField = offlineMusicPagerAdapter.searchField;
                    final Editable editable = (searchField == null) ? null : searchField.getText();
                    offlineMusicPagerAdapter.songAdapter.getFilter().filter((CharSequence)editable);
                    offlineMusicPagerAdapter.filteredSongs.clear();
                    offlineMusicPagerAdapter.filteredSongs.addAll((List)this.scope);
                    offlineMusicPagerAdapter.songAdapter.updateItems(offlineMusicPagerAdapter.filteredSongs);
                }
                offlineMusicPagerAdapter.progressBar.setVisibility(View.GONE);
                // The progress bar is hidden and the adapter drops its reference to this task.
                offlineMusicPagerAdapter.loadTask = null;
                return;
            }
            case 0: {
                // Runs on the UI thread after the token work, whatever its outcome. The settings
                // fragment is refreshed only if one is set.
                final SettingsFragment settingsFragment = ((MainPage)this.owner).settingsFragment;
                if (settingsFragment != null) {
                    settingsFragment.updateYoutubeRevokeVisibility();
                }
                return;
            }
        }
    }

    /**
     * Logs the call through the SafeDK Logger, then starts the activity for a result. A null
     * intent is logged but nothing is started.
     */
    public static void startActivityForResultSafely(ComponentActivity componentActivity,
                                                    Intent intent,
                                                    int requestCode){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if( intent==null){return;}
        else{
            componentActivity.startActivityForResult(intent,requestCode);
            return;
        }
    }
}
