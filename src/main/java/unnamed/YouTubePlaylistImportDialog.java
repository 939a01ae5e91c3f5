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

/**
 * Bottom sheet listing playlists for import. A row starts checked when its linked playlist on the
 * current sidebar side has the same title.
 */
public final class YouTubePlaylistImportDialog implements Task2 {
    public final List playlists;
    public final Context context;
    public final HashSet selectedIds;
    public final HashSet excludedIds;
    public final String sourceTag;

    public com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public ListAdapter2 listAdapter;
    public ArrayList items;
    public ArrayList checkedStates;
    public TextView yesButton;
    public ImageView selectAllCheckbox;

    public ImportProgressNotification playlistController;

    public AlertDialog alertDialog = null;
    public ProgressDialog progressDialog;

    public YouTubePlaylistImportDialog(Context context, List playlists, String sourceTag) {
        this.context = context;
        this.playlists = playlists;
        this.sourceTag = sourceTag;
        selectedIds = new HashSet();
        excludedIds = new HashSet();
        // The rows and the sheet are built by the rest of the original constructor, which is in
        // YouTubePlaylistImportDialogUnreached: nothing in this version constructs the dialog.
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
     * A disabled OK button is dimmed to half opacity. An enabled one is fully opaque.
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
