/*
 * Builds a bottom-sheet dialog that lists playlists to import and tracks which ones are checked.
 * The constructor turns each map in playlists, read by its id, title and cover keys, into a
 * FolderItem row. A row is checked when the playlist's first linked id resolves to a playlist with
 * the same title. items and checkedStates line up by index. The constructor then inflates the
 * sheet and sizes it to part of the screen height. It wires the list, three text buttons and the
 * select-all image to listener objects and starts with the yes button disabled. refresh passes
 * progress to playlistController once one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class YouTubePlaylistImportDialog implements PlaylistImportListener {
    public final List playlists;
    public final Context context;
    public final HashSet selectedIds;
    public final HashSet excludedIds;
    public final String sourceTag;

    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public ListAdapter2 listAdapter;
    /**
     * items holds the FolderItem rows shown in the list, and checkedStates holds the Boolean check
     * flag for the row at the same index.
     */
    public ArrayList items;
    public ArrayList checkedStates;
    public TextView yesButton;
    public ImageView selectAllCheckbox;

    /**
     * Null until it is assigned from outside, and refresh does nothing before then.
     */
    public ImportProgressNotification playlistController;

    public AlertDialog alertDialog = null;
    public ProgressDialog progressDialog;

    public YouTubePlaylistImportDialog(Context context, List playlists, String sourceTag) {
        this.context = context;
        this.playlists = playlists;
        this.sourceTag = sourceTag;
        selectedIds = new HashSet();
        excludedIds = new HashSet();

        // The context must be a MainPage; any other Context makes this cast throw
        // ClassCastException.
        MainPage mp = (MainPage) context;
        // Selects which linked id is checked: index 0 for the left side, index 1 for the right. The
        // page keeps no sidebar side, so the first side's links count.
        boolean isLeftSidePlaylist = true;
        this.items = new ArrayList();
        this.checkedStates = new ArrayList();

        // Drawable id set as a checked row's option image; unchecked rows get 0.
        int checked = 2131231937; // option image
        for (Map map : (List<Map>) playlists) {
            String playlistId = (String) map.get("id");
            String title = (String) map.get("title");
            String cover = (String) map.get("cover");

            // The result is read at index 0 and index 1, and an empty string at an index means
            // there is no link on that side.
            String[] youtubePlaylistId = mp.getDatabaseHelper().getLinkedPlaylistIds(playlistId);
            boolean isChecked = false;
            // A row is checked only when a link exists and the linked playlist's title equals this
            // row's title. For example, a link whose playlist is now titled Mix does not check a
            // row titled Rock.
            if (isLeftSidePlaylist && youtubePlaylistId[0].length() > 0 || !isLeftSidePlaylist && youtubePlaylistId[1].length() > 0) {
                String playlistTitle = isLeftSidePlaylist ? mp.getPlaylistTitle(youtubePlaylistId[0]) : mp.getPlaylistTitle(youtubePlaylistId[1]);
                if (playlistTitle.equals(title)) {
                    isChecked = true;
                }
            }

            FolderItem item = mp.buildPlaylistItem(new PlaylistItem(playlistId, title, null, null, null, null, cover, false), null);
            item.viewType = 4;

            int option_image = isChecked ? checked : 0;
            item.showMenu = false;
            item.optionImage = option_image;

            this.items.add(item);
            this.checkedStates.add(isChecked);
        }

        this.dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.context);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.dialog_listview, null);
        View bottomButtons = rootView.findViewById(R.id.btn_container);
        bottomButtons.setBackgroundColor(ThemeManager.getActionBarColor(this.context));
        Resources res = this.context.getResources();

        // Orientation 2 is landscape and gets 80% of the screen height, while portrait gets 60%.
        // On a 2000-pixel screen that is 1600 or 1200.
        int height = (int)(MixerBoxUtils.getScreenHeight(this.context) * (res.getConfiguration().orientation == 2 ? 0.8 : 0.6));
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The root is inflated without a parent, so its layout params can be null. A width of -1
        // is MATCH_PARENT.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, height);
        } else {
            layoutParams.height = height;
        }

        rootView.setLayoutParams(layoutParams);
        TextView dialogTitle = rootView.findViewById(R.id.tv_dialog_bottom_sheet_title);
        dialogTitle.setText(res.getString(R.string.choose_youtube_playlist));
        TextView notExpectedPlaylistsButton = rootView.findViewById(R.id.tv_not_expected_playlists);
        MixerBoxUtils.setSpacedUpperText(notExpectedPlaylistsButton, res.getString(R.string.switch_channels), 0.4F);
        // The second argument picks the action: 0 for this button, 1 for cancel and 2 for OK.
        notExpectedPlaylistsButton.setOnClickListener(new ImportDialogClickListener(this, 0));
        ListView dialogListView = rootView.findViewById(R.id.lv_dialog);
        this.listAdapter = new ListAdapter2("isImportYouTubeDialog");
        dialogListView.setAdapter(this.listAdapter);
        this.listAdapter.setItems(items);
        dialogListView.setOnItemClickListener(new ListItemClickHandler2(this, 2));
        this.yesButton = rootView.findViewById(R.id.btn_dialog_yes);
        TextView noButton = rootView.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(this.yesButton, res.getString(R.string.dialog_ok), 0.4F);
        MixerBoxUtils.setSpacedUpperText(noButton, res.getString(R.string.dialog_cancel), 0.4F);
        // The yes button starts disabled and half transparent until setYesEnabled(true) is called.
        this.setYesEnabled(false);
        noButton.setOnClickListener(new ImportDialogClickListener(this, 1));
        this.yesButton.setOnClickListener(new ImportDialogClickListener(this, 2));
        this.dialog.setContentView(rootView);
        this.dialog.setOnShowListener(new SheetShowListener(rootView, 2, this));
        this.dialog.setOnCancelListener(new ImportDialogCancelListener(this));

        this.selectAllCheckbox = rootView.findViewById(R.id.cb_dialog_select_all);

        this.selectAllCheckbox.setVisibility(View.VISIBLE);
        // The Boolean tag records that select-all starts unchecked.
        this.selectAllCheckbox.setTag(false);
        ImageLoader2.loadImage(context, 2131231492, this.selectAllCheckbox, ImageType.IMAGE_TYPE_OTHERS.ordinal());
        this.selectAllCheckbox.setOnClickListener(new ViewClickDispatcher(this, 27));

        // When AppFlags.fromPlaylists is set, select-all is hidden and the title set above is
        // replaced.
        if (AppFlags.fromPlaylists) {
            this.selectAllCheckbox.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText("Select Playlist to Import");
        }
    }

    public final void refresh() {
        // Does nothing until playlistController is set. Each call counts one more finished
        // playlist and updates the progress display.
        if (this.playlistController != null) {
            ImportProgressNotification controller = this.playlistController;
            controller.advanceProgress();
        }
    }

    /**
     * yesButton must already be assigned, which is why the constructor calls this only after
     * finding it. Alpha 0.5 makes the disabled state visible.
     */
    public final void setYesEnabled(boolean enabled) {
        if (enabled) {
            this.yesButton.setEnabled(true);
            this.yesButton.setAlpha(1.0F);
        } else {
            this.yesButton.setEnabled(false);
            this.yesButton.setAlpha(0.5F);
        }
    }
}
