/*
 * Shows the user's playlists from page.itemList in a bottom sheet so one can be picked.
 * onCreateView sizes the list to sixty percent of the screen height, fills the adapter with a
 * header row and then either one row per playlist or a single empty-message row, and records in
 * playlistByPosition the list position of each playlist. The OK button starts disabled and
 * setOkEnabled switches it; onConfigurationChanged reapplies the list height whenever the
 * configuration changes.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import app.draritra.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.BottomSheetListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistPickerSheet extends BottomSheetDialogFragment {
    public final MainPage page;
    public final SongPickListener listener;
    public View rootView;
    public BottomSheetListView playlistList;
    public PlaylistViewModel viewModel;
    public ListAdapter2 adapter;
    public BottomSheetBehavior behavior;

    /**
     * Starts at -1, below any list position, which begins at 0.
     */
    public int selectedIndex = -1;
    public View okButton;
    public final ArrayList items = new ArrayList<>();
    /**
     * Keys are list positions, not indices into page.itemList; since the header takes position 0,
     * the first playlist is stored under 1.
     */
    public final SparseArray playlistByPosition = new SparseArray<>();

    public PlaylistPickerSheet(MainPage page, SongPickListener listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The height is recomputed because the screen height can change; a 2000 px screen gives a
        // 1200 px list.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (MixerBoxUtils.getScreenHeight(page) * 0.6));
        playlistList.setLayoutParams(lp);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        rootView = inflater.inflate(lanmevia.mb32.R.layout.dialog_select_playlist, container);
        // The action_container and cancel_button ids come from the imported app.draritra.R, while
        // the other resources are named through lanmevia.mb32.R.
        rootView.findViewById(R.id.action_container).setBackgroundColor(ThemeManager.getActionBarColor(page));

        Dialog dialog = getDialog();
        // getDialog can return null, so the show listener is attached only when a dialog exists.
        if (dialog != null) {
            dialog.setOnShowListener(new ExpandedSheetShowListener(this, 1));
        }
        playlistList = rootView.findViewById(lanmevia.mb32.R.id.playlist_list);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (MixerBoxUtils.getScreenHeight(page) * 0.6));
        playlistList.setLayoutParams(lp);
        // An empty current fragment name in the view model falls back to this class's name for the
        // adapter.
        adapter = new ListAdapter2(viewModel.getCurrentFragmentName().isEmpty()
                ? PlaylistPickerSheet.class.getName()
                : viewModel.getCurrentFragmentName());
        playlistList.setAdapter(adapter);
        playlistList.setOnItemClickListener(new ListItemClickHandler2(this, 6));
        FolderItem item;
        DividerItem divider = new DividerItem(page, page.getResources().getString(lanmevia.mb32.R.string.tab_my_playlists));
        // The header row is added without its divider line.
        divider.showDivider = false;
        items.add(divider);
        if (page.itemList.isEmpty()) {
            ListItemFactory empty = new ListItemFactory(page, page.getResources().getString(lanmevia.mb32.R.string.no_any_playlist));
            items.add(empty);
        } else {
            for (int i = 0; i < page.itemList.size(); i++) {
                PlaylistItem playlist = (PlaylistItem) page.itemList.get(i);
                // remember which playlist sits at each list position
                playlistByPosition.put(items.size(), playlist);
                item = page.buildPlaylistItem(playlist, null);
                item.displayMode = 3;
                items.add(item);
            }
        }
        adapter.setItems(items);

        okButton = rootView.findViewById(lanmevia.mb32.R.id.ok_button);
        okButton.setOnClickListener(new PlaylistPickerButtonListener(this, 1));
        // OK stays disabled until something calls setOkEnabled(true).
        setOkEnabled(false);
        rootView.findViewById(R.id.cancel_button)
                .setOnClickListener(new PlaylistPickerButtonListener(this, 0));
        return rootView;
    }

    public final void setOkEnabled(boolean enabled) {
        // Besides blocking clicks, the disabled state is shown at half opacity.
        if (enabled) {
            okButton.setEnabled(true);
            okButton.setAlpha(1f);
        } else {
            okButton.setEnabled(false);
            okButton.setAlpha(0.5f);
        }
    }
}
