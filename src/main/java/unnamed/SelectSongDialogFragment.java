/*
 * Lets the user pick a song from a bottom sheet. onCreateView inflates the layout and gets the
 * PlaylistViewModel shared through the host activity. It also sizes the list to 60% of the screen
 * height, wires the adapter and the scroll and item-click listeners, focuses the search field with
 * the keyboard shown, and attaches the search, OK and cancel buttons. OK starts disabled;
 * setOkEnabled switches it on and off together with its opacity. selectedIndex starts at -1 and
 * songs starts empty.
 */
package unnamed;

import lanmevia.mb32.R;

public final class SelectSongDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    //region View Declarations

    public android.widget.TextView searchButton;
    public lanmevia.mb32.classes.BottomSheetListView songList;
    public android.widget.EditText searchField;
    public android.view.View progressBar;
    public android.view.View okButton;
    public android.view.View rootView;
    //endregion

    //region Component Declarations

    public VisibilityController songScrollListener;
    public com.google.android.material.bottomsheet.BottomSheetBehavior sheetBehavior;
    public PlaylistViewModel viewModel;
    //endregion

    //region Adapter Declarations

    public ListAdapter2 songAdapter;
    //endregion

    //region Member Declarations

    public final java.util.ArrayList songs;
    /**
     * Starts at -1 and is not changed in this class.
     */
    public int selectedIndex;
    //endregion

    //region Activity Declarations

    public final EpisodePickListener callback;
    /**
     * The host is passed to the constructor and is used to compute the screen height.
     */
    public final lanmevia.mb32.MainPage activity;
    //endregion

    //region Data Declarations

    public org.json.JSONObject lastResponse;
    //endregion

    //region Constructor

    public SelectSongDialogFragment(lanmevia.mb32.MainPage activity, EpisodePickListener callback) {
        selectedIndex = -1;
        songs = new java.util.ArrayList();
        this.activity = activity;
        this.callback = callback;
    }
    //endregion

    //region Method Handlers

    public void setOkEnabled(boolean enabled) {
        // Disabling also drops the alpha to 0.5 so the button looks dimmed; enabling restores full
        // opacity.
        if (enabled) {
            okButton.setEnabled(true);
            okButton.setAlpha(1f);
        } else {
            okButton.setEnabled(false);
            okButton.setAlpha(0.5f);
        }
    }
    //endregion

    //region Callback Methods

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Recomputes the list height after a configuration change; a 2000 px screen height, for
        // example, gives 1200 px.
        super.onConfigurationChanged(newConfig);
        songList.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (lanmevia.mb32.utils.MixerBoxUtils.getScreenHeight(activity) * 0.6)
        ));
    }

    @Override
    public android.view.View onCreateView(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_select_song, container);

        // The provider is scoped to the activity, so every fragment of that activity gets the same
        // PlaylistViewModel.
        viewModel = (PlaylistViewModel) new androidx.lifecycle.ViewModelProvider(requireActivity())
                .get(PlaylistViewModel.class);

        android.app.Dialog dialog = getDialog();
        if (dialog != null) {
            // The show listener is attached only when a dialog already exists at this point.
            dialog.setOnShowListener(new ExpandedSheetShowListener(this, 0));
        }

        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        songList = rootView.findViewById(R.id.song_list);
        songList.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (lanmevia.mb32.utils.MixerBoxUtils.getScreenHeight(activity) * 0.6)
        ));

        String fragmentName = viewModel.getCurrentFragmentName();
        // An empty fragment name falls back to this class's name for the adapter.
        if (fragmentName.isEmpty()) fragmentName = SelectSongDialogFragment.class.getName();
        songAdapter = new ListAdapter2(fragmentName);
        songList.setAdapter(songAdapter);

        songScrollListener = new VisibilityController(this);
        songList.setOnScrollListener(songScrollListener);
        // The item-click handler receives this fragment and code 5.
        songList.setOnItemClickListener(new ListItemClickHandler2(this, 5));

        searchField = rootView.findViewById(R.id.search_field);
        searchField.setOnEditorActionListener(new EditorActionListener(this, 2));
        searchField.requestFocus();
        android.app.Dialog dialog1 = getDialog();
        // Asks for the soft keyboard to be shown so the user can type into the focused field; this
        // is skipped when the dialog or its window is null.
        if ((dialog1 != null) && (dialog1.getWindow() != null)) {
            dialog1.getWindow().setSoftInputMode(
                    android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            );
        }

        searchButton = rootView.findViewById(app.draritra.R.id.search_button);
        // All three buttons share SelectSongButtonListener: search uses code 1, OK uses 2 and
        // cancel uses 0.
        searchButton.setOnClickListener(new SelectSongButtonListener(this, 1));

        okButton = rootView.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new SelectSongButtonListener(this, 2));
        // OK stays disabled until something calls setOkEnabled(true).
        setOkEnabled(false);

        android.view.View cancelButton = rootView.findViewById(app.draritra.R.id.cancel_button);
        cancelButton.setOnClickListener(new SelectSongButtonListener(this, 0));

        return rootView;
    }
    //endregion
}
