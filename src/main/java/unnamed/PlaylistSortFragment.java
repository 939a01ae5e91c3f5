/*
 * List fragment for reordering playlists by dragging their handles. onCreateView inflates the sort
 * layout, adds spacer header and footer views when the helpers return them, and wires a
 * DragSortController to the DragSortListView as float view manager and touch listener, with
 * sorting on, removal off and drops sent to dropListener. getSelectedPlaylistIds turns
 * selectedPlaylists into a list of their ids.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.ListFragment;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public class PlaylistSortFragment extends ListFragment {
    public static final int DEFAULT_SOURCE = 0;
    public DragSortListView dragListView;
    public DragSortController floatViewManager;
    public ProgressBar progressBar;
    public ArrayList<PlaylistItem> originalPlaylists;
    public ArrayList<PlaylistItem> allPlaylists;
    public ArrayList<PlaylistItem> selectedPlaylists;
    /**
     * Starts empty, while the other playlist lists stay null until assigned.
     */
    public ArrayList<PlaylistItem> pendingItems = new ArrayList<>();
    public MediaItemAdapter allPlaylistsAdapter;
    public MediaItemAdapter favoritesAdapter;
    public MediaItemAdapter recentAdapter;
    public MediaItemAdapter searchAdapter;
    public boolean isEditing;
    public MainPage mainPage;
    public boolean isChanged;
    public boolean isSaving;
    /**
     * Stores the enum's ordinal, not the enum, starting at PLAYLIST_SOURCE_GENERAL.
     */
    public int playlistSource = PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal();
    public String title;
    public String playlistId;
    /**
     * Created with this fragment at construction and set as the list's drop listener in
     * onCreateView.
     */
    public final SourceHolder dropListener = new SourceHolder(this);

    /**
     * Keeps the order of selectedPlaylists and skips null or empty ids, so ids "a", "" and "b"
     * give ["a", "b"]; selectedPlaylists must be set first or the loop throws
     * NullPointerException.
     */
    public final ArrayList getSelectedPlaylistIds() {
        ArrayList ids = new ArrayList();
        Iterator<PlaylistItem> it = this.selectedPlaylists.iterator();
        while (it.hasNext()) {
            PlaylistItem next = it.next();
            String id = next.id;
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sort, container, false);
        this.progressBar = (ProgressBar) inflate.findViewById(app.draritra.R.id.progress_bar);
        DragSortListView dragSortListView = (DragSortListView) inflate.findViewById(android.R.id.list);
        this.dragListView = dragSortListView;
        View createActionBarSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
        View createSpacerView = MixerBoxUtils.createSpacerView(getActivity());
        // Either helper may return null, and that spacer is then left out.
        if (createActionBarSpacer != null) {
            this.dragListView.addHeaderView(createActionBarSpacer);
        }
        if (createSpacerView != null) {
            this.dragListView.addFooterView(createSpacerView);
        }
        DragSortListView dragSortListView2 = this.dragListView;
        // The numeric arguments are passed as given; the calls after this set the handle, sorting
        // and removal behaviour.
        DragSortController controller = new DragSortController(dragSortListView2, 0, 0, 1, 0, 0);
        controller.setDragHandleId(R.id.iv_handle);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);
        this.floatViewManager = controller;
        this.dragListView.setFloatViewManager(controller);
        // The controller also receives the list's touches, which is how drags start from the
        // iv_handle view.
        this.dragListView.setOnTouchListener(this.floatViewManager);
        this.dragListView.setDragEnabled(true);
        this.dragListView.setBackgroundColor(ThemeManager.getBackgroundColor(getContext()));
        this.dragListView.setDropListener(this.dropListener);
        return inflate;
    }

    public final void throwNotImplemented() {
        // Throwing null raises a NullPointerException, so every call ends with that exception.
        throw null;
    }
}
