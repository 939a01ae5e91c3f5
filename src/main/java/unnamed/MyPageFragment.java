/*
 * Shows the "Me" tab. onCreateView inflates a coordinator layout plus separate header and content
 * views, and places the content once in the landscape content container.
 * updateLayoutForOrientation then moves the header, according to isPortrait, between the
 * action-bar container (portrait) and the landscape header container, and resizes the header and
 * app bar to match. Between onStart and onStop the fragment listens on the default EventBus, and
 * event type 14 reruns the layout on the UI thread. Showing or resuming pins the host MainPage's
 * toolbar, and hiding or pausing releases it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

@Deprecated
public class MyPageFragment extends Fragment implements SongRowListener {

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to the host activity, so it is shared
     * with anything else using that activity's provider.
     */
    public PlaylistViewModel viewModel;

    public CoordinatorLayout coordinatorContainer;
    public ViewGroup landscapeHeaderContainer;
    public LinearLayout landscapeContentContainer;
    public ViewGroup actionBarHeaderContainer;
    /**
     * True when Configuration.orientation is 1 (portrait). Any other value, including undefined,
     * is laid out as landscape.
     */
    public boolean isPortrait;
    public View contentView;
    public View headerView;
    public AppBarLayout appBar;
    /**
     * Inflated without a parent and kept GONE. It is placed after the header in portrait only.
     */
    public View gridItemView;
    public RelativeLayout headerRoot;
    public LinearLayout headerContent;
    public static final int INVALID_POSITION = 0;

    public MyPageFragment() {
        isPortrait = true;
    }

    @Override
    public final void onFolderClick(ListItem listItem) {
        // Items that are not folders get no menu.
        if ((listItem instanceof FolderItem)) {
            ArrayList strings = new ArrayList<>();
            FolderItem folderItem = (FolderItem) listItem;

            if (!this.viewModel.isAllowedPlaylist(folderItem.playlistId)) {
                throw null;
            }
            // Menu ids are PlaylistMenuId2 ordinals, so reordering that enum changes the ids
            // the dialog callback receives.
            MixerBoxUtils.addMenuItem(strings, getString(R.string.rename_playlist), 2131231621, PlaylistMenuId2.MENU_ID_RENAME_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(strings, getString(R.string.sort_playlist), 2131231622, PlaylistMenuId2.MENU_ID_REORDER_PLAYLIST.ordinal());
            MixerBoxUtils.addMenuItem(strings, getString(R.string.dialog_title_remove_playlist), 2131231620, PlaylistMenuId2.MENU_ID_DELETE_PLAYLIST.ordinal());
            // The lock entry appears only once the view model reports loaded. An unlocked folder
            // offers Lock, and a locked one offers Unlock.
            if (this.viewModel.loaded) {
                if (folderItem.unlocked) {
                    MixerBoxUtils.addMenuItem(strings, getString(R.string.dialog_title_lock_playlist), R.drawable.ic_option_lock, PlaylistMenuId2.MENU_ID_LOCK_PLAYLIST.ordinal());
                } else {
                    MixerBoxUtils.addMenuItem(strings, getString(R.string.dialog_title_unlock_playlist), R.drawable.ic_option_lock_open, PlaylistMenuId2.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                }
            }

            if (strings.size() > 0) {
                // Selections go to ConfigCallback with code 27 and the clicked folder.
                DialogUtils.createMenuDialog(getActivity(), strings, new ConfigCallback(27, this, folderItem), false).show();
            }

        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Before onCreateView the header and content are null, so the relayout does nothing and
        // only the orientation is recorded.
        this.isPortrait = configuration.orientation == 1;
        this.updateLayoutForOrientation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ((PlaylistViewModel) (new ViewModelProvider(this.requireActivity())).get(PlaylistViewModel.class));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before any layout work, because the updateLayoutForOrientation call at the end
        // depends on it.
        this.isPortrait = this.getResources().getConfiguration().orientation == 1;

        View rootView = inflater.inflate(R.layout.fragment_my_page_collapse, container, false);
        this.coordinatorContainer = rootView.findViewById(R.id.cl_container);
        this.landscapeHeaderContainer = rootView.findViewById(R.id.fl_landscape_header_container);
        this.landscapeContentContainer = rootView.findViewById(R.id.fl_landscape_content_container);
        this.actionBarHeaderContainer = rootView.findViewById(R.id.fl_actionbar_header_container);
        this.appBar = rootView.findViewById(R.id.mainpage_appbar);

        this.gridItemView = inflater.inflate(R.layout.listitem_two_row_grid, (ViewGroup) null);
        this.gridItemView.setVisibility(View.GONE);

        this.headerView = inflater.inflate(R.layout.layout_mypage_header, container, false);
        this.contentView = inflater.inflate(R.layout.layout_mypage_content, container, false);

        this.headerRoot = headerView.findViewById(R.id.rl_header);
        this.headerContent = headerView.findViewById(R.id.ll_header_content);
        ImageView profilePhoto = headerView.findViewById(R.id.iv_profile_photo);
        ImageView profileBackground = headerView.findViewById(R.id.iv_header_bg);
        TextView followerCount = headerView.findViewById(R.id.tv_follower_count);
        TextView followingCount = headerView.findViewById(R.id.tv_following_count);
        TextView profileName = headerView.findViewById(R.id.tv_profile_name);
        TextView profileNonLoginHint = headerView.findViewById(R.id.tv_profile_non_login_hint);
        TextView editInfo = headerView.findViewById(R.id.tv_edit_info);
        TextView more = headerView.findViewById(R.id.tv_more);
        LinearLayout followerLayout = headerView.findViewById(R.id.ll_follower);
        LinearLayout followingLayout = headerView.findViewById(R.id.ll_following);

        SwipeRefreshLayout swipeRefreshLayout = headerView.findViewById(R.id.swipe_refresh_layout);

        TabLayout tabs = contentView.findViewById(R.id.tabs);
        ViewPager viewPager = contentView.findViewById(R.id.viewpager);
        contentView.setBackgroundColor(ThemeManager.getBackgroundColor(null));

        if (headerView != null && contentView != null) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The header wraps its height, and the
            // content fills its container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, 0, 0, 0);
            headerView.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(-1, -1);
            params.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(params);

            // Only the header moves between containers later. The content stays in this container.
            landscapeContentContainer.addView(contentView);

        }

        this.updateLayoutForOrientation();

        return rootView;
    }

    /** Lays the header and content out again (MainPage.refreshMyPageList, bus event 14). */
    public final void refresh() {
        // Fragment.getResources needs an attached host, and updateLayoutForOrientation calls it in
        // portrait, so a detached fragment skips the relayout.
        if (isAdded()) {
            updateLayoutForOrientation();
        }
    }

    @Subscribe
    public void onEvent(BusEvent event) {
        // EventBus delivers on the posting thread by default, so the view work is handed to the UI
        // thread through MyPageUiTask with code 0. Other event types are ignored.
        if (event.type == 14) {
            this.requireActivity().runOnUiThread(new MyPageUiTask(this, 0));
        }

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast assumes a MainPage host. A null activity, as after detaching, skips the toolbar
        // step.
        MainPage activity = (MainPage) this.getActivity();
        if (activity != null) {
            // Hiding releases the shared toolbar controller. Showing pins it and lays its views
            // out again, as onResume does.
            if (hidden) {
                activity.toolbarScrollController.isFixed = false;
            } else {
                activity.toolbarScrollController.isFixed = true;
                activity.toolbarScrollController.layoutViews();
            }
        }

        if (!hidden) {
            // A MeTab page impression is logged each time the fragment becomes visible.
            JSONObject param = new JSONObject();

            try {
                param.put("page", "MeTab");
                MixerBoxUtils.sendTraceEvent(this.getActivity(), "PageImpression", param);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage activty = (MainPage) this.getActivity();
        if (activty != null) {
            activty.toolbarScrollController.isFixed = false;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pins the toolbar on every resume, whether or not the fragment is currently hidden.
        MainPage activity = (MainPage) this.getActivity();
        if (activity != null) {
            activity.toolbarScrollController.isFixed = true;
            activity.toolbarScrollController.layoutViews();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. EventBus throws if the same subscriber
        // registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Rebuilds the orientation-dependent layout. It does nothing until onCreateView has created
     * the header and content, and it can be called repeatedly.
     */
    public final void updateLayoutForOrientation() {
        if (headerView != null && contentView != null) {
            // In landscape the header wraps its content. In portrait it gets the fixed
            // my_page_fragment_header_smaller_info_height dimension.
            ViewGroup.LayoutParams headerLayoutParam = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams) headerLayoutParam).setMargins(0, 0, 0, 0);
            if (isPortrait) {
                ((LinearLayout.LayoutParams) headerLayoutParam).height = (int) this.getResources().getDimension(R.dimen.my_page_fragment_header_smaller_info_height);
            }
            headerView.setLayoutParams(headerLayoutParam);

            CoordinatorLayout.LayoutParams appBarLayoutParam = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            // The app bar wraps its content in portrait and collapses to zero height in landscape,
            // where the side header container shows the header instead.
            appBarLayoutParam.height = isPortrait ? -2 : 0;
            appBar.setLayoutParams(appBarLayoutParam);

            RelativeLayout.LayoutParams coordinatorContainerLayoutParam = (RelativeLayout.LayoutParams) this.coordinatorContainer.getLayoutParams();
            // The top margin reserves the action bar's height above the coordinator layout in both
            // orientations.
            coordinatorContainerLayoutParam.setMargins(0, MixerBoxUtils.getActionBarHeight(null), 0, 0);
            this.coordinatorContainer.setLayoutParams(coordinatorContainerLayoutParam);

            // Both containers are emptied first because a view can have only one parent. Adding
            // the header while it is still in the other container would throw
            // IllegalStateException. This also drops the grid item in landscape.
            this.actionBarHeaderContainer.removeAllViews();
            this.landscapeHeaderContainer.removeAllViews();
            if (isPortrait) {
                this.actionBarHeaderContainer.addView(headerView);
                this.actionBarHeaderContainer.addView(gridItemView);
                this.landscapeHeaderContainer.setVisibility(View.GONE);

                // The header click listener is set only in portrait and is cleared in landscape.
                headerRoot.setOnClickListener(new HeaderClickListener(this));
            } else {
                this.landscapeHeaderContainer.addView(headerView);
                this.landscapeHeaderContainer.setVisibility(View.VISIBLE);
                headerRoot.setOnClickListener(null);
            }

            // Portrait lays the header content out in a row, and landscape in a column.
            headerContent.setOrientation(isPortrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
    }
}
