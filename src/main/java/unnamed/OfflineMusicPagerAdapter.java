/*
 * Builds each ViewPager page on demand in instantiateItem and keeps its list view and adapter in
 * fields, so later code can refresh them. Song and playlist data live in songs and playlists, and
 * filteredSongs and filteredPlaylists hold what the lists show. buildFolderItems turns songs into
 * folder-view rows relative to rootFolderPath, and startLoading starts at most one
 * PlaylistLoadTask. Long presses and row menu requests come back through onFolderClick, which
 * opens a menu dialog for either a playlist or a song.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Pager adapter with one page per Mp3PageType constant: offline playlists, a folder browser and a
 * searchable song list. It also receives row menu requests as a SongRowListener.
 */
public final class OfflineMusicPagerAdapter extends PagerAdapter implements SongRowListener {
   public EditText searchField;
   public ListAdapter2 folderAdapter;
   public ListAdapter2 playlistAdapter;
   public SongSearchAdapter songAdapter;
   /**
    * Search text that is placed into the search field each time the songs page is built.
    */
   public String searchQuery;
   /**
    * When above zero, buildFolderItems puts a back-to-parent card first.
    */
   public int folderDepth;
   /**
    * Folder prefix used by buildFolderItems; the constructor sets it from external storage.
    */
   public String rootFolderPath;
   /**
    * Passed to every list adapter this class creates.
    */
   public String sourceName;
   public ImageView clearSearchButton;
   public final ArrayList filteredSongs;
   public final ArrayList folderBuffer;
   /**
    * Songs that sit directly inside rootFolderPath; each buildFolderItems call refills it.
    */
   public final ArrayList folderSongs;
   public final ArrayList playlistBuffer;
   /**
    * Null until startLoading runs; once it is set, startLoading does nothing more.
    */
   public PlaylistLoadTask loadTask;
   public ListView folderListView;
   public ArrayList filteredPlaylists;
   public ObservableListView playlistListView;
   public ListView songListView;
   public final ArrayList songs;
   public final Context context;
   public final ArrayList songsBuffer;
   public final ProgressBar progressBar;
   public final ArrayList playlists;
   /** For each row of the song search results, the index of its song in songs (set by the search filter). */
   public final ArrayList songIndexMap = new ArrayList();

   /**
    * Starts with empty lists, no views and a folder depth of zero; the page views are created
    * later in instantiateItem.
    */
   public OfflineMusicPagerAdapter(FragmentActivity ctx, ProgressBar progress, String source) {
      this.folderSongs = new ArrayList<>();
      this.songs = new ArrayList<>();
      this.playlists = new ArrayList<>();
      this.filteredPlaylists = new ArrayList<>();
      this.filteredSongs = new ArrayList<>();
      this.songsBuffer = new ArrayList<>();
      this.playlistBuffer = new ArrayList<>();
      this.folderBuffer = new ArrayList<>();
      this.playlistListView = null;
      this.folderListView = null;
      this.songListView = null;
      this.loadTask = null;
      this.folderDepth = 0;
      this.searchQuery = "";
      this.sourceName = "";
      this.context = ctx;
      this.progressBar = progress;
      this.rootFolderPath = Environment.getExternalStorageDirectory().toString();
      this.folderDepth = 0;
      this.sourceName = source;
   }

   /**
    * Builds the rows for the folder page. Songs whose decoded ytId is a direct child of
    * rootFolderPath become song rows. Deeper songs are counted per top-level subfolder and shown
    * as folder cards placed before the song rows. Songs outside the root are dropped, and an empty
    * songs list gives an empty result with no back card.
    */
   public ArrayList buildFolderItems() {
      HashMap<String, Integer> counts = new HashMap<>();
      ArrayList<ListItem> result = new ArrayList<>();
      this.folderSongs.clear();
      if (this.songs.size() > 0) {
         for (int i = 0; i < this.songs.size(); i++) {
            SongItem entry = (SongItem) this.songs.get(i);
            String path = Uri.decode(entry.ytId);
            if (path.startsWith(this.rootFolderPath)) {
               File file = new File(path);
               if (this.rootFolderPath.equals(file.getParent())) {
                  this.folderSongs.add(entry);
                  result.add(entry.toPlayer(this.context));
               } else {
                  // Example with root /r: /r/Music/x/a.mp3 gives rel Music/x/a.mp3 and a slash at
                  // index 5, so the folder is Music and its count rises by one.
                  String rel = path.substring(this.rootFolderPath.length() + 1);
                  int slash = rel.indexOf("/");
                  String folderName = slash != -1 ? rel.substring(0, slash) : rel;
                  if (counts.containsKey(folderName)) {
                     counts.put(folderName, counts.get(folderName) + 1);
                  } else {
                     counts.put(folderName, 1);
                  }
               }
            }
         }
         // Each card is inserted at index 0, so folder cards come before the song rows, in the
         // reverse of HashMap iteration order, which is unspecified.
         for (Map.Entry<String, Integer> kv : counts.entrySet()) {
            // The count fills the number_of_songs format, and the same count is also passed to
            // PlaylistItem as a string.
            String songsLabel = String.format(this.context.getResources().getString(R.string.number_of_songs), kv.getValue());
            if (kv.getValue() <= 1) {
               songsLabel = String.format(this.context.getResources().getString(R.string.number_of_songs), kv.getValue());
            }
            FolderItem card = (new PlaylistItem("PLAYLISTMP3FOLDERID", kv.getKey(), null, songsLabel, kv.getValue() + "", "0", "", false)).toCard(this.context, false);
            card.viewType = 0;
            result.add(0, card);
         }
         // The back card is added after the folder cards, so it lands at index 0 and always comes
         // first.
         if (this.folderDepth > 0) {
            FolderItem backCard = (new PlaylistItem("PLAYLISTMP3FOLDERBACKID", this.context.getResources().getString(R.string.back_to_parent), null, null, null, null, null, false)).toCard(this.context, false);
            backCard.viewType = 0;
            result.add(0, backCard);
         }
      }
      return result;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }

   @Override
   public int getCount() {
      // Page positions map to Mp3PageType ordinals, so reordering the enum reorders the pages.
      return Mp3PageType.values().length;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // Positions that match no page type get an empty title before spacing.
      String title = "";
      if (position == Mp3PageType.MP3_PAGE_PLAYLISTS.ordinal()) {
         title = this.context.getResources().getString(R.string.offline_playlists);
      }
      if (position == Mp3PageType.MP3_PAGE_FOLDER_VIEW.ordinal()) {
         title = this.context.getResources().getString(R.string.music_folder);
      }
      if (position == Mp3PageType.MP3_PAGE_SONGS.ordinal()) {
         title = this.context.getResources().getString(R.string.offline_songs);
      }
      return MixerBoxUtils.spaceOutText(title);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // Each branch creates its page's view, stores the view and its adapter in fields, adds the
      // view to the container and returns the view itself as the page key.
      if (position == Mp3PageType.MP3_PAGE_PLAYLISTS.ordinal()) {
         ObservableListView playlists = new ObservableListView(this.context);
         this.playlistListView = playlists;
         // -1 is MATCH_PARENT for both width and height, so the list fills the page.
         playlists.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         this.playlistListView.setDivider(null);
         this.playlistAdapter = new ListAdapter2(this.sourceName);
         this.playlistListView.setAdapter(this.playlistAdapter);
         // ListItemClickHandler gets a different int for each page (0, 1 and 2), alongside this
         // adapter.
         this.playlistListView.setOnItemClickListener(new ListItemClickHandler(this, 0));
         // A long press on a playlist row opens its menu; other rows are left to the list.
         this.playlistListView.setOnItemLongClickListener((parent, v, pos, id) -> {
            Object row = parent.getItemAtPosition(pos);
            if (!(row instanceof FolderItem)) {
               return false;
            }
            onFolderClick((ListItem) row);
            return true;
         });
         container.addView(this.playlistListView);
         return this.playlistListView;
      }
      if (position == Mp3PageType.MP3_PAGE_FOLDER_VIEW.ordinal()) {
         ListView folders = new ListView(this.context);
         this.folderListView = folders;
         folders.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
         this.folderListView.setDivider(null);
         this.folderAdapter = new ListAdapter2(this.sourceName);
         this.folderListView.setAdapter(this.folderAdapter);
         this.folderListView.setOnItemClickListener(new ListItemClickHandler(this, 1));
         container.addView(this.folderListView);
         return this.folderListView;
      }
      if (position == Mp3PageType.MP3_PAGE_SONGS.ordinal()) {
         LayoutInflater inflater = LayoutInflater.from(this.context);
         View view = inflater.inflate(R.layout.layout_mp3_song_page, null);
         ImageView searchIcon = (ImageView) view.findViewById(R.id.iv_search);
         searchIcon.setColorFilter(ItemStyler.darkFilter);
         // In dark theme the search bubble gets the rounded white background.
         if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            View searchBubble = view.findViewById(R.id.rl_search);
            searchBubble.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_rounded_white));
         }
         this.clearSearchButton = (ImageView) view.findViewById(R.id.iv_clear);
         this.clearSearchButton.setColorFilter(ItemStyler.darkFilter);
         this.searchField = (EditText) view.findViewById(R.id.et_search_field);
         this.searchField.addTextChangedListener(new MultiTextWatcher(this, 12));
         // The clear button empties the search field, and the watcher then shows every song again.
         this.clearSearchButton.setOnClickListener(v -> this.searchField.setText(""));
         this.songListView = (ListView) view.findViewById(R.id.lv);
         this.songListView.setDivider(null);
         // The song adapter survives page rebuilds: it is created once and pointed at
         // filteredSongs again each time.
         if (this.songAdapter == null) {
            this.songAdapter = new SongSearchAdapter(this, this.sourceName);
         }
         this.songAdapter.setItems(this.filteredSongs);
         this.songListView.setAdapter(this.songAdapter);
         this.songListView.setTextFilterEnabled(true);
         this.songListView.setOnItemClickListener(new ListItemClickHandler(this, 2));
         // Restores the last query; setText also fires the watcher registered above.
         this.searchField.setText(this.searchQuery);
         container.addView(view);
         return view;
      }
      // A position that matches no checked page type gets no view and returns null.
      return null;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      // Page keys are the views themselves, as instantiateItem returns them.
      return object == view;
   }

   @Override
   public void onFolderClick(ListItem item) {
      // Only FolderItem and SongEntry rows get a menu; any other row type is ignored.
      boolean isPlaylist = item instanceof FolderItem;
      if (isPlaylist || item instanceof SongEntry) {
         if (isPlaylist) {
            FolderItem row = (FolderItem) item;
            // Entries are built with a label, a resource number and a PlaylistMenuAction ordinal.
            ArrayList entries = new ArrayList<>();
            MixerBoxUtils.addMenuItem(entries, this.context.getResources().getString(R.string.rename_playlist), 2131231621, PlaylistMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(entries, this.context.getResources().getString(R.string.dialog_title_remove_playlist), 2131231620, PlaylistMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal());
            // The size check keeps an empty menu dialog from being shown.
            if (entries.size() > 0) {
               // The row's offline playlist is renamed or deleted through the playlist dialogs.
               DialogUtils.createMenuDialog(this.context, entries, new VariantHolder(15, this, row), false).show();
            }
         } else {
            SongEntry track = (SongEntry) item;
            // The song menu reuses the same two ordinals as the playlist menu, with its own
            // labels.
            ArrayList entries = new ArrayList<>();
            MixerBoxUtils.addMenuItem(entries, this.context.getResources().getString(R.string.add_to_playlist), 2131231619, PlaylistMenuAction.MENU_ID_RENAME_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(entries, this.context.getResources().getString(R.string.dialog_title_remove_song), 2131231620, PlaylistMenuAction.MENU_ID_DELETE_PLAYLIST.ordinal());
            if (entries.size() > 0) {
               // The first entry offers the song for a playlist; the second hides it from the offline
               // songs (kept in "hidemp3songs") and reloads.
               DialogUtils.createMenuDialog(this.context, entries, new SongMenuCallback(19, this, track), false).show();
            }
         }
      }
   }

   public void startLoading() {
      // Guarded by loadTask, so only the first call creates and starts a PlaylistLoadTask.
      if (this.loadTask == null) {
         this.loadTask = new PlaylistLoadTask(this);
         this.loadTask.execute(new Void[0]);
      }
   }
}
