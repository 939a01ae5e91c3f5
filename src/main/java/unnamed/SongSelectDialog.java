/*
 * Bottom sheet for picking a song: a list 60% of the screen high, a search field that opens with
 * the keyboard, and search, OK and cancel buttons. onCreateView inflates the layout, gets the
 * activity-scoped PlaylistViewModel and attaches handlers that are set up with small action
 * numbers. OK starts disabled until setOkEnabled(true) is called. onConfigurationChanged and
 * setOkEnabled use views that onCreateView sets, so they need it to have run.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.BottomSheetListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class SongSelectDialog extends BottomSheetDialogFragment {

    public View rootView;
    public PlaylistViewModel viewModel;
    public final ArrayList items = new ArrayList();
    public final SparseArray itemCache;
    public final MainPage activity;
    public ListAdapter2 songAdapter;

    public TextView searchButton;
    public EditText searchField;

    public View okButton;
    public View progressBar;

    public BottomSheetBehavior sheetBehavior;

    public final PodcastPickListener host;

    public BottomSheetListView songList;

    public SongSelectDialog(MainPage activity, PodcastPickListener host) {
        // selectedIndex starts at -1, outside any list position.
        this.selectedIndex = -1;
        this.itemCache = new SparseArray();
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // -1 is MATCH_PARENT width, and the height is 60% of the screen height, truncated (2000 px
        // gives 1200). It is recomputed here because the screen height changes with rotation.
        this.songList.setLayoutParams(new FrameLayout.LayoutParams(-1, (int)(MixerBoxUtils.getScreenHeight(this.activity) * 0.6)));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.dialog_select_song, container);
        // Scoped to the host activity, so this dialog shares the view model with other fragments
        // of that activity.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(PlaylistViewModel.class);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The show listener is attached only when the fragment has a dialog.
            dialog.setOnShowListener(new ExpandedSheetShowListener(this, 2));
        }
        // The progress bar, search button and cancel button ids come from app.draritra.R, and the
        // rest from the app's own R.
        this.progressBar = this.rootView.findViewById(app.draritra.R.id.progress_bar);
        (this.songList = (BottomSheetListView) this.rootView.findViewById(R.id.song_list)).setLayoutParams(new FrameLayout.LayoutParams(-1, (int) (MixerBoxUtils.getScreenHeight(this.activity) * 0.6)));
        // The adapter gets the view model's current fragment name, or this class's name when that
        // name is empty.
        this.songAdapter = new ListAdapter2((this.viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : this.viewModel.getCurrentFragmentName()));
        this.songList.setAdapter(this.songAdapter);
        // Action numbers pick the behaviour inside each shared handler class: 7 for list taps, 3
        // for the search field's editor action.
        this.songList.setOnItemClickListener(new ListItemClickHandler2(this, 7));
        (this.searchField = (EditText) this.rootView.findViewById(R.id.search_field)).setOnEditorActionListener(new EditorActionListener(this, 3));
        this.searchField.requestFocus();
        final Dialog dialog2 = this.getDialog();
        if (dialog2 != null && dialog2.getWindow() != null) {
            // The keyboard opens together with the focused search field.
            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        (this.searchButton = (TextView) this.rootView.findViewById(app.draritra.R.id.search_button)).setOnClickListener(new ViewClickHandler(this, 2));
        (this.okButton = this.rootView.findViewById(R.id.ok_button)).setOnClickListener(new ViewClickHandler(this, 1));
        // Called after the OK lookup, because setOkEnabled reads okButton.
        this.setOkEnabled(false);
        // The buttons use ViewClickHandler with action 0 for cancel, 1 for OK and 2 for search.
        this.rootView.findViewById(app.draritra.R.id.cancel_button).setOnClickListener(new ViewClickHandler(this, 0));
        return this.rootView;
    }

    public int selectedIndex;

    /**
     * A disabled OK is dimmed to half alpha; okButton must already be set by onCreateView.
     */
    public void setOkEnabled(final boolean enabled) {
        if (enabled) {
            this.okButton.setEnabled(true);
            this.okButton.setAlpha(1.0f);
        }
        else {
            this.okButton.setEnabled(false);
            this.okButton.setAlpha(0.5f);
        }
    }
}
