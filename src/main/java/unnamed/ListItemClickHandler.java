/*
 * Handles item clicks for three lists owned by the offline music pager adapter, with kind choosing
 * the list. Kind 0 opens a playlist's song page and loads its songs. Kind 1 walks folders or plays
 * a song from the folder view. Other kinds play from the song list. Playback is requested by
 * posting a PlaylistPlayEvent on the default EventBus. Folder navigation changes the adapter's
 * path, depth and song buffer directly.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final OfflineMusicPagerAdapter owner;

    public ListItemClickHandler(OfflineMusicPagerAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int matchIndex;
        OfflineMusicPagerAdapter adapter = this.owner;
        switch (kind) {
            case 0:
                // A UiEvent is posted first, before the song page opens.
                EventBus.getDefault().post(new UiEvent());
                FolderItem folderItemClick = (FolderItem) adapter.playlistListView.getItemAtPosition(position);
                String pathClick = folderItemClick.path;
                view.findViewById(R.id.btn_container);
                Context context = adapter.context;
                SongFragment songFragment = ((MainPage) context).openSongFragment(pathClick, true, BrowsingPage.BROWSING_PAGE_MP3, false);
                // Playlists are indexed at position minus one, so list row 0 is not treated as a
                // playlist; row 3 maps to playlists entry 2.
                songFragment.playlist = (PlaylistItem) adapter.playlists.get(position - 1);
                // The folder path's songs are loaded for the new page through a SongLoadCallback
                // created with code 2.
                PlaylistLoader.load(context, pathClick, new SongLoadCallback(songFragment, 2));
                break;
            case 1:
                ListItem item = (ListItem) adapter.folderAdapter.getItem(position);
                if (item instanceof SongEntry) {
                    SongEntry songEntry = (SongEntry) item;
                    int searchIndex = 0;
                    while (true) {
                        // Linear search by file path. When nothing matches, `matchIndex` is -1 and
                        // nothing is posted.
                        if (searchIndex < adapter.folderSongs.size()) {
                            // The match compares each song's ytId with the clicked entry's path.
                            if (((SongItem) adapter.folderSongs.get(searchIndex)).ytId.equals(songEntry.path)) {
                                matchIndex = searchIndex;
                                break;
                            } else {
                                searchIndex++;
                            }
                        } else {
                            matchIndex = -1;
                            break;
                        }
                    }
                    if (matchIndex >= 0) {
                        // The whole folder list plays, starting at the match; tapping the song
                        // found at index 2 starts playback there.
                        EventBus.getDefault().post(new PlaylistPlayEvent(adapter.folderSongs, null, matchIndex, 0, false));
                        break;
                    }
                } else if (item instanceof FolderItem) {
                    FolderItem folder = (FolderItem) item;
                    // Two marker paths drive navigation. Entering appends "/" plus the folder name
                    // and raises the depth. Going back trims the last segment, so "/music/rock"
                    // becomes "/music", and lowers the depth.
                    if (folder.path.equals("PLAYLISTMP3FOLDERID")) {
                        adapter.rootFolderPath += "/" + folder.name;
                        adapter.folderDepth++;
                    } else if (folder.path.equals("PLAYLISTMP3FOLDERBACKID")) {
                        adapter.rootFolderPath = adapter.rootFolderPath.substring(0, adapter.rootFolderPath.lastIndexOf("/"));
                        adapter.folderDepth--;
                    }
                    // The items are rebuilt from the updated path and copied into songsBuffer in
                    // place. The buffer is then handed to the folder adapter when one exists.
                    ArrayList generated = adapter.buildFolderItems();
                    adapter.songsBuffer.clear();
                    adapter.songsBuffer.addAll(generated);
                    ListAdapter2 folderAdapter = adapter.folderAdapter;
                    if (folderAdapter != null) {
                        folderAdapter.setItems(adapter.songsBuffer);
                    }
                    break;
                }
                break;
            default:
                ((MainPage) adapter.context).hideKeyboard();
                // When songIndexMap is non-empty and covers the row, it translates the visible row
                // into an index in songs, so an entry 0 to 5 makes a tap on row 0 start at
                // songs[5]. Otherwise the row position is used directly. Both branches post a new
                // list copied from songs.
                if (adapter.songIndexMap.size() > 0 && position < adapter.songIndexMap.size()) {
                    EventBus.getDefault().post(new PlaylistPlayEvent(new ArrayList(adapter.songs), null, ((Integer) adapter.songIndexMap.get(position)).intValue(), 0, false));
                    break;
                } else {
                    EventBus.getDefault().post(new PlaylistPlayEvent(new ArrayList(adapter.songs), null, position, 0, false));
                    break;
                }
        }
    }
}
