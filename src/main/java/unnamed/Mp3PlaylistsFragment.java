/*
 * Shows offline music as tabs backed by a ViewPager, sharing a PlaylistViewModel scoped to the
 * host activity. onCreateView inflates the binding, applies theme colors, links the tabs to the
 * pager adapter, and then either runs a first playlist sync behind a blocking view or starts
 * loading at once. initialTag and initialPage must be set before the view is created, because they
 * are read only there. The lifecycle callbacks pin the host's toolbar scroll controller while the
 * fragment is shown and release it when it is hidden or paused.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public class Mp3PlaylistsFragment extends Fragment {
    public PlaylistViewModel viewModel;
    public TabLayout tabLayout;
    public OfflineMusicPagerAdapter pagerAdapter;
    public View rootView;
    public ViewPager viewPager;
    public ViewGroup blockView;
    public ProgressBar progressBar;
    /**
     * The search query handed to the pager adapter when the view is built.
     */
    public String initialTag = "";
    /**
     * The page opened first; its ordinal is used as the pager index.
     */
    public Mp3PageType initialPage = Mp3PageType.MP3_PAGE_PLAYLISTS;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments in the same activity get the same instance.
        this.viewModel = (PlaylistViewModel) new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mp3, container, false);
        getActivity();
        // The cast assumes the binding generated for fragment_mp3 is a MainPageTabsBinding.
        MainPageTabsBinding mainPageTabsBinding = (MainPageTabsBinding) binding;
        mainPageTabsBinding.smallTabs = false;
        // smallTabs was set directly, so the dirty bit is raised under the binding's lock before
        // the rebind is requested.
        synchronized (mainPageTabsBinding) {
            mainPageTabsBinding.dirtyFlags |= 1L;
        }
        mainPageTabsBinding.invalidateAll();
        // Runs the pending bindings now, so the tab setting takes effect before the views are
        // looked up below.
        mainPageTabsBinding.executePendingBindings();
        this.rootView = binding.getRoot();
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.blockView = (ViewGroup) this.rootView.findViewById(R.id.block_view);
        // The progress bar id comes from a different R class than the other views.
        this.progressBar = (ProgressBar) this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        // Unselected tabs use the theme's text color, and the selected tab uses its title color.
        this.tabLayout.setTabTextColors(ThemeManager.getTextColor(getActivity()), ThemeManager.getTitleColor(getActivity()));
        this.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 1));
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        // The adapter is keyed by the view model's current fragment name, or by this class's name
        // when that name is empty.
        this.pagerAdapter = new OfflineMusicPagerAdapter(getActivity(), this.progressBar, this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        // The offscreen limit equals the number of page types, so every page stays alive once it
        // has been created.
        this.viewPager.setOffscreenPageLimit(Mp3PageType.values().length);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // On the first visit only, the flag is saved before the hint dialog opens, so the dialog
        // is not shown again even if the fragment is recreated.
        if (!PreferenceCache.getBoolean(getActivity(), "hasshownofflinemusichint", false)) {
            PreferenceCache.putBoolean(getActivity(), "hasshownofflinemusichint", true);
            Preconditions2.showDialog(getActivity(), DialogType.DIALOG_OFFLINE_HINT, 4, null);
            Preconditions2.markDialogShown(getActivity(), false, 4);
        }
        this.pagerAdapter.searchQuery = this.initialTag;
        // Jumps straight to the page without animating.
        this.viewPager.setCurrentItem(this.initialPage.ordinal(), false);
        // Until the offline playlist sync flag is set, the block view covers the pages while a
        // sync job runs with a callback bound to this fragment; once the flag is set, the adapter
        // loads directly.
        if (!PreferenceCache.getBoolean(requireContext(), "isOfflinePlaylistSync", false)) {
            this.blockView.setVisibility(View.VISIBLE);
            OfflineSyncCallback callback = new OfflineSyncCallback(this, 1);
            new PlaylistSyncJob(callback).launch();
        } else {
            this.pagerAdapter.startLoading();
        }
        return this.rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast assumes the host is MainPage; getActivity() returns null after detach, which
        // the check below handles.
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            if (hidden) {
                // When hidden the toolbar is released; when shown it is pinned and laid out again,
                // the same steps onResume takes.
                mainPage.toolbarScrollController.isFixed = false;
            } else {
                ToolbarScrollController toolbarScrollController = mainPage.toolbarScrollController;
                toolbarScrollController.isFixed = true;
                toolbarScrollController.layoutViews();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            // Pausing releases the toolbar pinning, and onResume pins it again.
            mainPage.toolbarScrollController.isFixed = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            ToolbarScrollController toolbarScrollController = mainPage.toolbarScrollController;
            toolbarScrollController.isFixed = true;
            toolbarScrollController.layoutViews();
        }
    }
}
