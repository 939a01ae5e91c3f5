/*
 * Shows a bottom sheet for sending one or more songs to liked music or to a playlist, then
 * performs the insert and sends trace events. Each constructor runs initSource, then showDialog,
 * which builds the sheet, the adapter and a disabled OK button, then loadRows, which fills rows
 * and finds the stored default playlist, and then preselects that row. showDialog must come first
 * because loadRows and selectItem use adapter and yesButton. addToPlaylist saves the chosen
 * playlist id, and a later loadRows reads it to place that playlist first and preselect it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddToPlaylistDialog implements ItemState2 {
    public BottomSheetDialog dialog;
    public Context context;
    /**
     * Songs to add. Both constructors leave it non-empty, which addToPlaylist relies on when it
     * reads element 0.
     */
    public ArrayList items;
    /**
     * Rows shown in the sheet, in display order, so a list position passed to selectItem indexes
     * straight into it; each loadRows call builds a new list.
     */
    public ArrayList rows;
    public ListAdapter2 adapter;
    public Profile profile;
    public PlaySource source;
    public final boolean allowSingleRow;
    public boolean isLoggedIn;
    /**
     * Liked-music row built by the MainPage branch of loadRows; likedMusicTitleRow plays the same
     * part in the player branch, and a loadRows call sets at most one of the two.
     */
    public FolderItem likedMusicRow;
    public boolean loggedInFromPlayer;
    /**
     * Position in rows of the marked row, or -1 before any selection.
     */
    public int selectedIndex;
    /**
     * Set by loadRows when the id saved under defaultaddedplaylistid matches a playlist;
     * defaultPlaylistIndex is then that playlist's position in rows.
     */
    public boolean hasDefaultPlaylist;
    public int defaultPlaylistIndex;
    public AddToPlaylistItem likedMusicTitleRow;
    /**
     * True only when the single-song constructor gets a song whose source equals the MP3 music
     * source ordinal; it sends loadRows down its short branch.
     */
    public final boolean isMp3Source;
    /**
     * Reset in initSource and set to true when a liked-music row is picked.
     */
    public boolean submitPending;
    public TextView yesButton;

    /**
     * Delegates with allowSingleRow true, so a lone song may get its own row at the top of the
     * sheet.
     */
    public AddToPlaylistDialog(Context context, SongItem songItem, PlaySource source) {
        this(context, songItem, source, true);
    }


    /**
     * The trace event is always sent, but the dialog is shown only for an Activity context that is
     * not finishing; any other context gets no visible feedback.
     */
    public static void showLocalLimitExceededDialog(Context context) {
        MixerBoxUtils.sendTraceEvent(context, "LocalDBLimitExceed", null);
        Dialog alertDialog = DialogUtils.createDialog(context, context.getResources().getString(R.string.add_song_failed_exceed_limit_title), context.getResources().getString(R.string.add_song_failed_exceed_limit), context.getResources().getString(R.string.dialog_ok), null);
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Logged-in users go through likeSongs with the profile, others through the local
     * addSongsToLiked; both take the whole items list. The sheet is dismissed after the event is
     * logged.
     */
    public final void addToLikedMusic() {
        if (this.isLoggedIn) {
            MixerBoxUtils.likeSongs(this.context, this.profile, this.items, true);
        } else {
            MixerBoxUtils.addSongsToLiked(this.context, this.items, true);
        }
        JSONObject traceData = new JSONObject();
        try {
            traceData.put("source", this.source.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.logEvent("clickAddToLikedMusic", traceData);
        this.dialog.dismiss();
    }

    /**
     * Does nothing unless the context is a MainPage, not even dismissing the sheet. For a MainPage
     * it starts a background AddedSongsTask over the songs' ytIds, stores the playlist id as the
     * new default, inserts into the local database and shows a success toast.
     */
    public final void addToPlaylist(PlaylistItem playlistItem) {
        if (this.context instanceof MainPage) {
            ArrayList<String> ytIds = new ArrayList<String>();
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                ytIds.add(((SongItem) iterator.next()).ytId);
            }
            MainPage mainPage = (MainPage) this.context;
            Thread thread = new LoaderThread(new AddedSongsTask(mainPage, ytIds, new MainPageTask2(4, mainPage)));
            thread.start();
            PreferenceCache.putString(this.context, "defaultaddedplaylistid", playlistItem.id);
            // Several songs go in one insertSongs batch, logged as PerformAddSongs with the
            // amount; a single song uses insertSong with its own fields and is logged as
            // PerformAddSong with its ytId. Both Rx inserts are subscribed on the io scheduler,
            // and their results are not observed.
            if (this.items.size() > 1) {
                ((MainPage) this.context).getDatabaseHelper().insertSongs(playlistItem.id, this.items).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                JSONObject traceData = new JSONObject();
                try {
                    traceData.put("amount", this.items.size());
                    traceData.put("source", this.source.name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.logEvent("PerformAddSongs", traceData);
            } else {
                SongItem songItem = (SongItem) this.items.get(0);
                ((MainPage) this.context).getDatabaseHelper().insertSong(playlistItem.id, songItem.getNameOrEmpty(), songItem.source, songItem.time, songItem.ytId, songItem.thumbnail).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                JSONObject traceData = new JSONObject();
                try {
                    traceData.put("playlistId", "local");
                    traceData.put("ytId", songItem.ytId);
                    traceData.put("source", this.source.name());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                this.logEvent("PerformAddSong", traceData);
            }
            Context context = this.context;
            // The toast is shown right away, while the database insert may still be running.
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.music_add_success), Toast.LENGTH_LONG);
            // pendingAddSuccessCard is a one-shot flag. Clearing it here means only the first add
            // after it is set reveals addSuccessCard.
            if (context instanceof MainPage) {
                MainPage page = (MainPage) context;
                if (page.pendingAddSuccessCard) {
                    page.pendingAddSuccessCard = false;
                    page.addSuccessCard.setVisibility(View.VISIBLE);
                }
            }
            // profile stays null unless it is set from outside, so this callback is optional.
            if (this.profile != null) {
                this.profile.onComplete();
            }
            // Posted on the default EventBus after each add, without waiting for the database
            // inserts.
            EventBus.getDefault().post(new BusEvent(24));
        }
    }

    /**
     * Builds and configures the sheet but never calls show(); showDialogAgain does that.
     */
    public final void showDialog() {
        this.dialog = new BottomSheetDialog(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_listview, null);
        view.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);
        view.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(this.context));
        int screenHeight = MixerBoxUtils.getScreenHeight(this.context);
        // The sheet height is a fraction of the screen height. With a 2000 px screen it is 1200 in
        // portrait (0.6) and 1600 in landscape (0.8).
        double heightFraction = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.8 : 0.6;
        int sheetHeight = (int) ((double) screenHeight * heightFraction);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view inflated with a null parent usually has no layout params, so new full-width ones
        // are created; otherwise only the height is replaced.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        } else {
            layoutParams.height = sheetHeight;
        }
        view.setLayoutParams(layoutParams);
        ((TextView) view.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(this.context.getResources().getString(R.string.add_to));
        ListView listView = (ListView) view.findViewById(R.id.lv_dialog);
        this.adapter = new ListAdapter2("isAddToPlaylistDialog");
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ListItemClickHandler2(this, 0));
        this.yesButton = (TextView) view.findViewById(R.id.btn_dialog_yes);
        TextView textView = (TextView) view.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(this.yesButton, this.context.getResources().getString(R.string.dialog_ok), 0.4f);
        MixerBoxUtils.setSpacedUpperText(textView, this.context.getResources().getString(R.string.dialog_cancel), 0.4f);
        // OK starts disabled and is enabled only when selectItem marks a row.
        this.setYesEnabled(false);
        // Both buttons share AddToPlaylistClickListener, told apart by the int: 0 for cancel and 1
        // for OK.
        textView.setOnClickListener(new AddToPlaylistClickListener(this, 0));
        this.yesButton.setOnClickListener(new AddToPlaylistClickListener(this, 1));
        this.dialog.setOnDismissListener(new DismissListener(this, 2));
        this.dialog.setContentView(view);
        this.dialog.setOnShowListener(new PlaylistSheetShowListener(view, 0, this));
        // Both constructors reach this before loadRows, while hasDefaultPlaylist is still false,
        // so this preselection applies only to a later call made after rows exist.
        if (this.hasDefaultPlaylist) {
            this.selectItem(this.defaultPlaylistIndex);
        }
        // Only when the sheet is opened from the player while logged in: the window type comes
        // from AppUtils.getOverlayWindowTypeFallback(), and when isUpgradeUser is false the window
        // token is replaced by MyApplication.appToken.
        if (this.loggedInFromPlayer) {
            this.dialog.getWindow().setType(AppUtils.getOverlayWindowTypeFallback());
            if (!MyApplication.isUpgradeUser) {
                WindowManager.LayoutParams windowAttributes = this.dialog.getWindow().getAttributes();
                windowAttributes.token = MyApplication.appToken;
                this.dialog.getWindow().setAttributes(windowAttributes);
            }
        }
        // The window background is cleared so that only the inflated layout draws.
        this.dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Must run before anything touches items, since it replaces that list. isLoggedIn comes from
     * the MainPage's pageState.loaded, or for other contexts from the islogin preference, which
     * defaults to true.
     */
    public final void initSource(Context context, PlaySource playSource) {
        this.source = playSource;
        this.context = context;
        this.items = new ArrayList();
        this.submitPending = false;
        JSONObject traceData = new JSONObject();
        try {
            // The enum put here is replaced by logEvent, which writes the source name under the
            // same key.
            traceData.put("source", this.source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.logEvent("ShowAddToPlaylistDialog", traceData);
        this.isLoggedIn = context instanceof MainPage ? ((MainPage) context).pageState.loaded : PreferenceCache.getBoolean(context, "islogin", true);
        // Requires both a login and a source of PLAYER_PLAYING or PLAYER_QUEUE. It selects the
        // player branch of loadRows and the window setup in showDialog.
        this.loggedInFromPlayer = this.isLoggedIn && (this.source == PlaySource.PLAYER_PLAYING || this.source == PlaySource.PLAYER_QUEUE);
    }

    /**
     * Marks the row at position, clears the previous mark and enables OK; position must be a valid
     * index into rows. Example: with row 3 marked, selecting 5 clears row 3, marks row 5 and sets
     * selectedIndex to 5.
     */
    @Override
    public final void selectItem(int position) {
        ListItem previous = null;
        // The previous row is looked up only for an index of 1 or more, so the initial -1, and row
        // 0, leave no mark to clear.
        if (this.selectedIndex >= 1) {
            previous = (ListItem) this.rows.get(this.selectedIndex);
        }
        ListItem current = (ListItem) this.rows.get(position);
        this.selectedIndex = position;
        // Either liked-music row adds the songs at once and returns. Marks and the OK button stay
        // as they were, while selectedIndex already points at that row.
        if (current == this.likedMusicRow || current == this.likedMusicTitleRow) {
            this.submitPending = true;
            this.addToLikedMusic();
            return;
        }
        if (previous instanceof FolderItem) {
            ((FolderItem) previous).selected = false;
        } else if (previous instanceof AddToPlaylistItem) {
            ((AddToPlaylistItem) previous).selected = false;
        }
        if (current instanceof FolderItem) {
            ((FolderItem) current).selected = true;
        } else if (current instanceof AddToPlaylistItem) {
            ((AddToPlaylistItem) current).selected = true;
        }
        this.setYesEnabled(true);
        // Guarded because the adapter is null until showDialog runs.
        if (this.adapter != null) {
            this.adapter.updateItems(this.rows);
        }
    }

    /**
     * Adds the source name and, for a MainPage, the size of its itemList to the given object,
     * which is changed in place. Null data becomes a fresh object, and any existing source key is
     * overwritten.
     */
    public final void logEvent(String eventName, JSONObject data) {
        JSONObject payload = data;
        if (data == null) {
            payload = new JSONObject();
        }
        try {
            payload.put("source", this.source.name());
            if (this.context != null && this.context instanceof MainPage) {
                payload.put("playlistSize", ((MainPage) this.context).itemList.size());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(this.context, eventName, payload);
    }

    /**
     * The disabled state is shown at half alpha. yesButton is assigned in showDialog, so this must
     * not run before it.
     */
    public final void setYesEnabled(boolean enabled) {
        if (enabled) {
            this.yesButton.setEnabled(true);
            this.yesButton.setAlpha(1.0f);
        } else {
            this.yesButton.setEnabled(false);
            this.yesButton.setAlpha(0.5f);
        }
    }

    /**
     * For an Activity context that is finishing, returns without showing anything. Any other
     * Activity context is cast to MainPage, so only a MainPage may be used there, and non-Activity
     * contexts fall through to a plain show().
     */
    public final void showDialogAgain() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Context context = this.context;
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    this.dialog.show();
                    MainPage mainPage = (MainPage) this.context;
                    BottomSheetDialog sheetDialog = this.dialog;
                    // Only one bottom sheet is kept open on the page at a time
                    Reference reference = mainPage.bottomSheetRef;
                    if (reference != null && reference.get() != null && reference.get() != sheetDialog) {
                        ((Dialog) mainPage.bottomSheetRef.get()).dismiss();
                    }
                    // A WeakReference lets the page point at the current sheet without keeping it
                    // from being garbage-collected.
                    mainPage.bottomSheetRef = new WeakReference<>(sheetDialog);
                }
                return;
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Field defaults are set first, then initSource creates items, so the song can only be added
     * after it. showDialog runs before loadRows because loadRows updates the adapter.
     */
    public AddToPlaylistDialog(Context context, SongItem songItem, PlaySource source, boolean allowSingleRow) {
        this.selectedIndex = -1;
        this.hasDefaultPlaylist = false;
        this.defaultPlaylistIndex = 0;
        this.adapter = null;
        this.profile = null;
        this.source = PlaySource.UNKNOWN_SOURCE;
        this.initSource(context, source);
        this.allowSingleRow = allowSingleRow;
        this.isMp3Source = songItem.source == MusicSource.MUSIC_SOURCE_MP3.ordinal();
        this.items.add(songItem);
        this.showDialog();
        this.loadRows();
        if (this.hasDefaultPlaylist) {
            this.selectItem(this.defaultPlaylistIndex);
        }
    }

    /**
     * Rows are built in this order: the song row (one song, allowed, not from the player), the
     * alarm row (one song only), the create-playlist row, the liked-music row when none of the
     * songs is already known, and then the playlists.
     */
    public final void loadRows() {
        boolean showLikedRow;
        this.rows = new ArrayList();
        // For an MP3 song only the create-playlist row is added here. Loading then continues in a
        // LoadCallback started on a LoaderThread, and the method returns.
        if (this.isMp3Source) {
            CreatePlaylistItem specialItem = new CreatePlaylistItem(this.context, new JSONObject(), true);
            specialItem.owner = this;
            this.rows.add(specialItem);
            LoadCallback loadCallback = new LoadCallback(this, 0);
            new LoaderThread(loadCallback).start();
            return;
        }
        boolean showSongRow = this.items.size() == 1 && this.allowSingleRow && !this.loggedInFromPlayer;
        if (showSongRow) {
            HomeListItem homeListItem = new HomeListItem(this.context, new JSONObject(), (SongItem) this.items.get(0));
            homeListItem.extra = this;
            this.rows.add(homeListItem);
        }
        CreatePlaylistItem specialItem = new CreatePlaylistItem(this.context, new JSONObject(), true, true);
        specialItem.owner = this;
        if (this.items.size() == 1) {
            CreateAlarmItemAdapter createAlarmItem = new CreateAlarmItemAdapter(this.context, ((SongItem) this.items.get(0)).toJson(), this.source);
            createAlarmItem.state = this;
            this.rows.add(createAlarmItem);
        }
        this.rows.add(specialItem);
        // The player branch reads liked songs and playlists from cached JSON preferences instead
        // of from a MainPage.
        if (this.loggedInFromPlayer) {
            String myInfo = PreferenceCache.getString(this.context, "myinfo");
            try {
                JSONObject infoObject = new JSONObject(myInfo);
                ArrayList<SongItem> likedList = new ArrayList<>();
                // Example: with items [A] and a cached likedMusic list [A, B], A's ytId matches,
                // showLikedRow becomes false and no liked row is added. A missing or null
                // likedMusic entry leaves the list empty, so the row is shown.
                if (!infoObject.isNull("likedMusic")) {
                    JSONArray likedArray = infoObject.getJSONArray("likedMusic");
                    for (int i = 0; i < likedArray.length(); ++i) {
                        likedList.add(new SongItem(likedArray.getJSONObject(i)));
                    }
                }
                Iterator iterator = this.items.iterator();
                showLikedRow = true;
                while (iterator.hasNext()) {
                    SongItem songItem = (SongItem) iterator.next();
                    for (SongItem likedItem : likedList) {
                        if (!songItem.ytId.equals(likedItem.ytId)) continue;
                        showLikedRow = false;
                        break;
                    }
                }
                if (showLikedRow) {
                    JSONObject titleObject = new JSONObject();
                    try {
                        titleObject.put("title", this.context.getResources().getString(R.string.add_liked_music));
                        titleObject.put("ref", "PLAYLISTLIKEDMUSICID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.likedMusicTitleRow = new AddToPlaylistItem(titleObject, this.context);
                    this.rows.add(this.likedMusicTitleRow);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            finally {
                // Runs even when the cached JSON fails to parse. This branch does not null-check
                // the adapter, so it relies on showDialog having run.
                this.adapter.updateItems(this.rows);
            }
            // Both sides read the myplaylists key. An empty or absent value skips the playlist
            // rows entirely.
            String playlistsJson = PreferenceCache.hasKey(this.context, "myplaylists") ? PreferenceCache.getStringOrDefault(this.context, "myplaylists", "") : PreferenceCache.getString(this.context, "myplaylists");
            if (!TextUtils.isEmpty(playlistsJson)) {
                try {
                    ArrayList playlists = MixerBoxUtils.parsePlaylists(new JSONArray(playlistsJson));
                    String defaultId = PreferenceCache.getStringOrDefault(this.context, "defaultaddedplaylistid", "");
                    // defaultPosition ends as the index of the stored default playlist, or -1 when
                    // it is missing.
                    int defaultPosition = 0;
                    while (true) {
                        if (defaultPosition >= playlists.size()) {
                            defaultPosition = -1;
                            break;
                        }
                        if (defaultId.equals(((PlaylistItem) playlists.get(defaultPosition)).id)) {
                            this.hasDefaultPlaylist = true;
                            // rows.size() here is the position the first playlist row will take,
                            // and the matching playlist is moved to the front below, so the index
                            // lands on it. Example: with three rows already present and the
                            // default at playlist index 2, defaultPlaylistIndex is 3, and that
                            // playlist becomes row 3.
                            this.defaultPlaylistIndex = this.rows.size();
                            break;
                        }
                        ++defaultPosition;
                    }
                    // The default playlist is moved to the top of the list
                    if (defaultPosition != -1) {
                        playlists.add(0, (PlaylistItem) playlists.remove(defaultPosition));
                    }
                    for (PlaylistItem playlistItem : (ArrayList<PlaylistItem>) playlists) {
                        AddToPlaylistItem addToPlaylistItem = new AddToPlaylistItem(playlistItem.toUiJson(), this.context);
                        this.rows.add(addToPlaylistItem);
                    }
                }
                catch (JSONException e) {
                    // A parse failure keeps whatever rows were added before it; the refresh in
                    // finally still runs.
                    e.printStackTrace();
                }
                finally {
                    this.adapter.updateItems(this.rows);
                }
            }
        } else if (this.context instanceof MainPage) {
            showLikedRow = true;
            for (SongItem songItem : (ArrayList<SongItem>) this.items) {
                MainPage mainPage = (MainPage) this.context;
                String ytId = songItem.ytId;
                ArrayList songList = mainPage.songList;
                boolean found = false;
                if (songList != null) {
                    Iterator iterator = songList.iterator();
                    while (iterator.hasNext()) {
                        if (((SongItem) iterator.next()).ytId.equals(ytId)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found) {
                    showLikedRow = false;
                }
            }
            if (showLikedRow) {
                JSONObject titleObject = new JSONObject();
                try {
                    titleObject.put("title", this.context.getResources().getString(R.string.add_liked_music));
                    titleObject.put("ref", "PLAYLISTLIKEDMUSICID");
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
                this.likedMusicRow = new FolderItem(titleObject, this.context);
                // The liked row gets sortOrder 0 and playlist rows get 3.
                this.likedMusicRow.sortOrder = 0;
                this.rows.add(this.likedMusicRow);
            }
            String defaultId = PreferenceCache.getStringOrDefault(this.context, "defaultaddedplaylistid", "");
            for (PlaylistItem playlistItem : (ArrayList<PlaylistItem>) ((MainPage) this.context).itemList) {
                FolderItem folderItem = ((MainPage) this.context).buildPlaylistItem(playlistItem, null);
                folderItem.sortOrder = 3;
                // Non-matching playlists are appended in itemList order. The matching one is
                // inserted at the scanned position, ahead of any playlist rows already added.
                if (playlistItem.id.equals(defaultId)) {
                    this.hasDefaultPlaylist = true;
                    // The default playlist goes before the first playlist row, after the liked music row
                    this.defaultPlaylistIndex = 0;
                    // The scan stops at the first row whose view type is PLAYLIST_ITEM or
                    // PLAYLIST_WO_MORE_ITEM, or at rows.size() when there is none. Example: if
                    // rows are [create, P1] and only P1 has a playlist view type, the index stops
                    // at 1 and the default becomes row 1, ahead of P1.
                    while (this.defaultPlaylistIndex < this.rows.size() && ((ListItem) this.rows.get(this.defaultPlaylistIndex)).getViewType() != ItemType.PLAYLIST_ITEM.ordinal() && ((ListItem) this.rows.get(this.defaultPlaylistIndex)).getViewType() != ItemType.PLAYLIST_WO_MORE_ITEM.ordinal()) {
                        ++this.defaultPlaylistIndex;
                    }
                    if (showLikedRow) {
                        ++this.defaultPlaylistIndex;
                    }
                    this.rows.add(this.defaultPlaylistIndex, folderItem);
                    continue;
                }
                this.rows.add(folderItem);
            }
            // Unlike the player branch, this refresh checks for a null adapter.
            if (this.adapter != null) {
                this.adapter.updateItems(this.rows);
            }
        }
    }

    /**
     * Takes a list of songs; allowSingleRow and isMp3Source are fixed to false, so a one-song list
     * gets the alarm row but never a song row or the MP3 branch.
     */
    public AddToPlaylistDialog(Context context, ArrayList songs, PlaySource playSource) {
        this.selectedIndex = -1;
        this.hasDefaultPlaylist = false;
        this.defaultPlaylistIndex = 0;
        this.adapter = null;
        this.profile = null;
        this.source = PlaySource.UNKNOWN_SOURCE;
        // An empty list throws before initSource, so nothing is logged or built.
        if (songs.size() == 0) {
            throw new RuntimeException("No song can be added to playlist");
        }
        this.initSource(context, playSource);
        this.allowSingleRow = false;
        this.isMp3Source = false;
        this.items.addAll(songs);
        this.showDialog();
        this.loadRows();
        if (this.hasDefaultPlaylist) {
            this.selectItem(this.defaultPlaylistIndex);
        }
    }

}
