/*
 * Shows the playlist list in a pull-to-refresh list view and reports playlist clicks as trace
 * events. onCreate gets the activity-scoped PlaylistViewModel, whose loaded flag and
 * current-fragment lookup steer analytics, menus and toolbar callbacks. onCreateView builds the
 * list, its spacers, adapter and refresh wiring, and posts bus event 22 right away as well as on
 * each pull. refreshItems later rescans the adapter rows, records divider positions and attaches
 * this fragment to folder rows. A ToolbarScrollController may arrive before or after the view
 * exists, and both onEvent2 and onCreateView wire it into the list.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

@Deprecated
public class PlaylistFragment2 extends BaseListFragment implements ListScrollCallbacks, SongRowListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Adapter indexes of DividerItem rows. Each refreshItems call rebuilds it from scratch, and it
     * is null until the first such call.
     */
    public ArrayList selectedPositions;
    public ObservableListView listView;
    public CustomSwipeToRefresh swipeRefresh;
    public View rootView;
    /**
     * May be set through onEvent2 before onCreateView runs. onCreateView then attaches it to the
     * new list view.
     */
    public ToolbarScrollController scrollListener = null;
    /**
     * Obtained with ViewModelProvider(requireActivity()), so every fragment of the same activity
     * shares this instance.
     */
    public PlaylistViewModel viewModel;

    /**
     * Processes a playlist ref parameter to determine its playlist type and track the click.
     * Checks if the playlist is user-owned, subscribed, or a default playlist (History/MP3).
     *
     * @param params The parameters holding the playlist reference
     */
    public final void handleRef(JSONObject params) {
        // A missing or non-string ref leaves id empty instead of throwing. The lookups below then
        // run with the empty id.
        String id = "";
        try {
            id = params.getString("ref");
        } catch (Exception e) {
        }
        // The order of checks decides the type: an id that is both allowed and a favorite is
        // tracked only as MY_PLAYLIST. An id that matches none of the four cases sends no event.
        if (this.viewModel.isAllowedPlaylist(id)) {
            trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), id);
        } else if (((MainPage) getActivity()).containsFavorite(id)) {
            trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), id);
        } else if (id.equals("PLAYLISTHISTORYID")) {
            trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), id);
        } else {
            if (id.equals("PLAYLISTMP3ID")) {
                trackPlaylistClick(PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), id);
            }
        }
    }

    /**
     * Tracks playlist click events based on the playlist type.
     * Sends the matching trace event with the relevant parameters.
     *
     * @param type     The type of playlist that was clicked
     * @param playlist The id of the clicked playlist
     */
    public final void trackPlaylistClick(int type, String playlist) {
        // Only the MY_PLAYLIST and MY_SUBS branches fill this. The other branches send a null
        // payload, and a type that matches no branch sends nothing.
        JSONObject params = new JSONObject();
        String eventName;
        if (type == PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal()) {
            try {
                // playlistId is added only when loaded is true. For example, loaded=false sends
                // just {isLogin:false}. A JSONException from put is ignored, and the event still
                // goes out with whatever fields were added.
                params.put("isLogin", this.viewModel.loaded);
                if (this.viewModel.loaded) {
                    params.put("playlistId", playlist);
                }
            } catch (Exception e) {
            }
            eventName = "ClickMyPlaylist";
            MixerBoxUtils.sendTraceEvent(getActivity(), eventName, params);
        } else if (type == PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal()) {
            eventName = "ClickHistory";
            MixerBoxUtils.sendTraceEvent(getActivity(), eventName, null);
        } else if (type == PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal()) {
            eventName = "ClickImportFromFB";
            MixerBoxUtils.sendTraceEvent(getActivity(), eventName, null);
        } else if (type == PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal()) {
            try {
                params.put("playlistId", playlist);
            } catch (Exception e) {
            }
            eventName = "ClickMySubscriptions";
            MixerBoxUtils.sendTraceEvent(getActivity(), eventName, params);
        } else if (type == PlaylistType.PLAYLIST_TYPE_MP3.ordinal()) {
            eventName = "ClickMyMP3";
            MixerBoxUtils.sendTraceEvent(getActivity(), eventName, null);
        }
    }

    public final void refreshItems() {
        // Returns before onCreateView has created the adapter, or while the fragment is not added,
        // because the steps below use the adapter, swipeRefresh and the view model.
        if (adapterSource == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Queued on the refresh layout's message queue, so it runs after this method returns; the
        // rescan below goes on at once.
        swipeRefresh.post(new TaskRunnable3(this, 15));
        selectedPositions = new ArrayList();
        // i counts adapter positions, not list positions. The list's header view is not counted,
        // so a divider at adapter row 3 is stored as 3.
        for (int i = 0; i < adapterSource.getCount(); i++) {
            ListItem item = (ListItem) adapterSource.getItem(i);
            // Dividers are recorded by position. FolderItem rows instead get this fragment as
            // their rowListener, so their row callbacks reach it.
            boolean isDivider = item instanceof DividerItem;
            if (isDivider) {
                selectedPositions.add(Integer.valueOf(i));
            } else if (item instanceof FolderItem) {
                ((FolderItem) item).rowListener = this;
            }
        }
        // Notifies after the listeners are attached, so the redrawn rows already hold them.
        this.adapterSource.notifyDataSetChanged();
        ToolbarScrollController toolbarScrollController = this.scrollListener;
        if (toolbarScrollController != null) {
            // Only the fragment the view model reports as current passes its list to the toolbar
            // controller.
            if (viewModel.getCurrentFragment() == this) {
                toolbarScrollController.onListAtEnd(listView);
            }
        }
    }


    /**
     * Attaches the scroll observer to the list, if the list already exists.
     */
    @Override
    public final void onEvent2(ToolbarScrollController observer) {
        this.scrollListener = observer;
        ObservableListView observableListView = this.listView;
        // The observer is saved even when no list exists yet, and onCreateView attaches it later.
        if (observableListView != null) {
            observableListView.setOnScrollListener(observer);
            this.listView.setOnTouchEndListener(observer);
        }
    }

    /**
     * Enables or disables pull-to-refresh as the caller asks. The call is skipped until
     * onCreateView has created the layout.
     */
    @Override
    public final void onAtTopChanged(boolean enable) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * Shifts the list by offset pixels while keeping the same first visible row. For example, with
     * the first child at top -20 and offset = 5, it is reselected at top -15. Does nothing when the
     * list has no children.
     */
    @Override
    public final void onPosition(int offset) {
        ViewGroup viewGroup = this.listView;
        if (viewGroup != null) {
            // getChildAt(0) would be null on an empty list, which is why the child count is
            // checked first.
            if (viewGroup.getChildCount() != 0) {
                int firstPosition = this.listView.getFirstVisiblePosition();
                int top = this.listView.getChildAt(0).getTop();
                this.listView.setSelectionFromTop(firstPosition, top + offset);
            }
        }
    }

    @Override
    public final void bindViews() {

    }

    @Override
    public final void refreshData() {

    }

    @Override
    public final void setup() {
        // Hands the list view to the base class's refreshAdapter.
        refreshAdapter(this.listView);
    }

    /**
     * Shows a context menu for the selected playlist
     * Additional menu options are shown for user-owned playlists
     *
     * @param item The list item representing the selected playlist
     */
    @Override
    public final void onFolderClick(ListItem item) {
        if (!(item instanceof FolderItem)) {
            return;
        }

        ArrayList menuItems = new ArrayList();
        FolderItem playlist = (FolderItem) item;
        // Ownership is read from the activity's pageState here, whereas handleRef asks
        // this.viewModel.
        boolean isPlaylist = ((MainPage) getActivity()).pageState.isAllowedPlaylist(playlist.playlistId);
        // isPublic picks the lock toggle: a public playlist offers Lock and a private one offers
        // Unlock, and only when viewModel.loaded is true.
        boolean readOnly = playlist.isPublic;
        if (isPlaylist) {
            // Add playlist management options
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.rename_playlist), 2131231621, PlaylistMenuId2.MENU_ID_RENAME_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.sort_playlist), 2131231622, PlaylistMenuId2.MENU_ID_REORDER_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.dialog_title_remove_playlist), 2131231620, PlaylistMenuId2.MENU_ID_DELETE_PLAYLIST.ordinal());

            if (this.viewModel.loaded) {
                if (readOnly) {
                    MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.dialog_title_lock_playlist), R.drawable.ic_option_lock, PlaylistMenuId2.MENU_ID_LOCK_PLAYLIST.ordinal());
                } else {
                    MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.dialog_title_unlock_playlist), R.drawable.ic_option_lock_open, PlaylistMenuId2.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                }
            }
        } else {
            // Add subscription management options for other users' playlists
            if (((MainPage) getActivity()).containsFavorite(playlist.playlistId)) {
                MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.sort_playlist), 2131231622, PlaylistMenuId2.MENU_ID_REORDER_SUBSCRIPTION.ordinal());
                MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.unfavorite_playlist), 2131231620, PlaylistMenuId2.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal());
            } else {
                // A row that is neither owned nor a favorite gets the same two options only if it
                // is not public and its id is the literal string "null". Otherwise menuItems stays
                // empty and no dialog opens.
                if (!readOnly) {
                    if (playlist.playlistId.equals("null")) {
                        MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.sort_playlist), 2131231622, PlaylistMenuId2.MENU_ID_REORDER_SUBSCRIPTION.ordinal());
                        MixerBoxUtils.addMenuItem(menuItems, getResources().getString(R.string.unfavorite_playlist), 2131231620, PlaylistMenuId2.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal());
                    }
                }
            }
        }

        // Display the menu if there are options available
        if (menuItems.size() > 0) {
            // The selection callback is a VariantHolder that carries this fragment and the chosen
            // playlist.
            DialogUtils.createMenuDialog(
                    getActivity(),
                    menuItems,
                    new VariantHolder(16, this, playlist),
                    false
            ).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        this.listView = (ObservableListView) this.rootView.findViewById(R.id.lv);
        //add spacing to layout
        View headerView = MixerBoxUtils.createActionBarSpacer(getActivity());
        // The spacers are added before setAdapter. The header shifts list positions one above
        // adapter positions.
        if (headerView != null) {
            this.listView.addHeaderView(headerView);
        }

        View footerView = MixerBoxUtils.createSpacerView(getActivity());
        if (footerView != null) {
            this.listView.addFooterView(footerView);
        }

        //add observer if exists
        ToolbarScrollController observer = this.scrollListener;
        if (observer != null) {
            this.listView.setOnScrollListener(observer);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }

        this.swipeRefresh = (CustomSwipeToRefresh) this.rootView.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefresh.setColorSchemeResources(R.color.blue);

        // The adapter is named after the view model's current fragment name, or after this class's
        // name when that name is empty.
        ListAdapter2 listAdapter2 = new ListAdapter2(viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : viewModel.getCurrentFragmentName());
        adapterSource = listAdapter2;
        this.listView.setAdapter(adapterSource);

        // The initial rows are taken from the activity's pendingItems.
        adapterSource.setItems(((MainPage) getActivity()).pendingItems);

        // The posted runnable gets 0 when the view model is loaded and 1 otherwise, and it runs
        // after this method returns.
        if (this.viewModel.loaded) {
            swipeRefresh.post(new SwipeRefreshRunnable(this, 0));
        } else {
            swipeRefresh.post(new SwipeRefreshRunnable(this, 1));
        }

        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 17));
        // A pull asks the playlist pages to reload (bus event 22).
        this.swipeRefresh.setOnRefreshListener(() -> EventBus.getDefault().post(new BusEvent(22)));

        // Sends the same request once on creation, without waiting for a pull.
        EventBus.getDefault().post(new BusEvent(22));
        return rootView;
    }
}
