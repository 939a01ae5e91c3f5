/*
 * Shows a list of ListItem objects in the ObservableListView held as binding.fourth, inside the
 * SwipeRefreshLayout binding.ninth, and keeps it in step with lifecycle and EventBus events.
 * onCreateView inflates the binding, adds spacer header and footer views, and attaches a
 * ListAdapter2 and any stored scroll controller. setItems and pauseItems then push the shared
 * items list into that adapter. Events arrive only between onStart and onStop. bindViews and
 * refreshData form a two-step handshake: a row refresh runs only after bindViews has flagged it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public class IndicatorListFragment extends BaseListFragment {

    public SettingsController binding;
    /**
     * Raw list shared with the adapter through updateItems; setItems refills it in place, so the
     * same instance stays in use.
     */
    public ArrayList items = new ArrayList<>();
    public boolean shouldShowLoading = true;
    public boolean hasPendingScroll = false;
    public ToolbarScrollController scrollListener = null;
    public boolean shouldRefresh = false;
    public boolean isPodcastPage = false;
    public boolean hasLoaded = false;
    public boolean isLoading = false;
    public String query = "";
    public boolean isScrollEnabled = false;
    public boolean useNestedScrolling = false;
    public PlaylistViewModel viewModel;

    /**
     * The flag goes into the arguments bundle so it survives re-creation; onCreate reads it back
     * with a default of true.
     */
    public static IndicatorListFragment newInstance(boolean shouldShowLoading) {
        IndicatorListFragment fragment = new IndicatorListFragment();
        Bundle args = new Bundle();
        args.putBoolean("shouldShowLoading", shouldShowLoading);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For every ImageSliderItem in items, restarts its auto-scroll, then hands the list to the
     * adapter. Runs on resume and on every hidden change, and does nothing when items is null.
     */
    public final void pauseItems() {
        if (this.items == null)
            return;
        for (ListItem listItem : (ArrayList<ListItem>) this.items) {
            if (listItem instanceof ImageSliderItem) {
                ((ImageSliderItem) listItem).resumeAutoScroll();
            }
        }
        this.adapterSource.updateItems(this.items);
    }

    /**
     * Builds a fresh ListAdapter2 named after the view model's current fragment name, or this
     * class's name when that name is empty. It then posts refresh runnable kind 2 on the refresh
     * layout. Skipped when the fragment is not attached.
     */
    public final void setupAdapter() {
        if (!isAdded()) {
            return;
        }

        ListAdapter2 adapter = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty()
                ? this.getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.adapterSource = adapter;
        ((ObservableListView) this.binding.fourth).setAdapter(adapter);
        this.adapterSource.updateItems(this.items);

        ((SwipeRefreshLayout) this.binding.ninth).post(new IndicatorListRefreshRunnable(this, 2));
    }

    /**
     * Copies the new entries into the existing list rather than swapping the reference, then finds
     * the adapter behind the list view to update it. Only when items is null does it adopt the
     * caller's list.
     */
    public final void setItems(ArrayList items) {
        if (!isAdded()) {
            return;
        }
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        MixerBoxUtils.findBaseAdapter(((ObservableListView) this.binding.fourth).getAdapter()).updateItems(this.items);
    }

    /**
     * Stores the controller so onCreateView can attach it later if the view does not exist yet.
     * When the view does exist, the controller is wired for both scroll and touch-end callbacks.
     */
    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollController) {
        this.scrollListener = toolbarScrollController;
        if (this.binding != null && this.binding.fourth != null) {
            ((ObservableListView) this.binding.fourth).setOnScrollListener(toolbarScrollController);
            ((ObservableListView) this.binding.fourth).setOnTouchEndListener(toolbarScrollController);
        }
    }

    /**
     * Keeps the first visible row in place but shifts it down by the toolbar height. First
     * position 3 with top -20 and height 56 gives setSelectionFromTop(3, 36). Needs at least one
     * child row, since getChildAt(0) is read.
     */
    @Override
    public final void onPosition(int toolbarHeight) {
        if (this.binding != null && ((ObservableListView) this.binding.fourth).getChildCount() != 0) {
            int mCurrentFirstVisibleItem = ((ObservableListView) this.binding.fourth).getFirstVisiblePosition();
            int mCurrentFirstVisibleItemTop = ((ObservableListView) this.binding.fourth).getChildAt(0).getTop();

            ((ObservableListView) this.binding.fourth).setSelectionFromTop(mCurrentFirstVisibleItem, mCurrentFirstVisibleItemTop + toolbarHeight);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater localLayoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.shouldShowLoading = this.getArguments().getBoolean("shouldShowLoading", true);
        // Scoped to the activity, so fragments of the same activity share one PlaylistViewModel.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsController.inflate(inflater, container);
        ((RelativeLayout) binding.first).setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        View headerView = MixerBoxUtils.createActionBarSpacer(getActivity());

        // The top spacer is left out when nested scrolling is used; the bottom spacer is added
        // either way.
        if (headerView != null && !useNestedScrolling) {
            ((ObservableListView) binding.fourth).addHeaderView(headerView);
        }

        if (useNestedScrolling) {
            ((ObservableListView) binding.fourth).setNestedScrollingEnabled(true);
        }

        View footerView = MixerBoxUtils.createSpacerView(getActivity());

        if (footerView != null) {
            ((ObservableListView) binding.fourth).addFooterView(footerView);
        }

        {
            ToolbarScrollController listener = this.scrollListener;
            if (listener != null) {
                ((ObservableListView) binding.fourth).setOnScrollListener(listener);
                ((ObservableListView) binding.fourth).setOnTouchEndListener(scrollListener);
            }
        }

        {
            // Centers the refresh spinner's travel on mid-screen: a 1920-pixel screen gives 960,
            // so the spinner moves from 910 to 1010.
            int topMargin = MixerBoxUtils.getScreenHeight(getActivity()) / 2;
            ((SwipeRefreshLayout) binding.ninth).setProgressViewOffset(false, topMargin - 50, topMargin + 50);
            ((SwipeRefreshLayout) binding.ninth).setColorSchemeResources(R.color.blue);
        }

        // Posting defers runnable kind 0 until the layout is attached and laid out.
        if (shouldShowLoading) {
            ((SwipeRefreshLayout) binding.ninth).post(new IndicatorListRefreshRunnable(this, 0));
        }

        ((SwipeRefreshLayout) binding.ninth).setOnRefreshListener(new MultiCallback(this, 10));
        // Same naming rule as setupAdapter; adapterSource must be set here before onDestroy or
        // pauseItems use it.
        ListAdapter2 adapter = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty()
                ? this.getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.adapterSource = adapter;
        ((ObservableListView) binding.fourth).setAdapter(adapter);
        ((ObservableListView) binding.fourth).setOnItemClickListener(new ListItemClickHandler2(this, 20));
        return (RelativeLayout) binding.first;
    }

    @Override
    public final void onDestroy() {
        // Stops each ImageSliderItem's timers and clears each EpisodeItem2's holder field, then
        // updates the adapter, all before the base class destroys the fragment. Relies on
        // adapterSource having been set in onCreateView.
        if (this.items != null) {
            for (ListItem listItem : (ArrayList<ListItem>) this.items) {
                if (listItem instanceof ImageSliderItem) {
                    ((ImageSliderItem) listItem).cancelTimers();
                } else if (listItem instanceof EpisodeItem2) {
                    ((EpisodeItem2) listItem).holder = null;
                }
            }
            this.adapterSource.updateItems(this.items);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BusEvent event) {
        switch (event.type) {
            // Type 5 runs refresh runnable kind 1 on the UI thread, but only after requestRefresh
            // has set shouldRefresh.
            case 5: {
                if (!shouldRefresh) return;
                getActivity().runOnUiThread(new IndicatorListRefreshRunnable(this, 1));
                break;
            }
            // Type 31 forwards a non-zero value to a DispatchRunnable of kind 11; zero is ignored.
            case 31: {
                int value = event.value;
                if (value == 0) return;
                getActivity().runOnUiThread(new DispatchRunnable(value, 11, this));
                break;
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        pauseItems();
    }

    @Override
    public final void onResume() {
        super.onResume();
        pauseItems();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit event delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void refreshData() {
        // Runs the row refresh at most once per bindViews call, clearing the flag afterwards.
        if (this.hasPendingScroll) {
            MixerBoxUtils.refreshPlaylistViews((ObservableListView) binding.fourth);
            this.hasPendingScroll = false;
        }
    }

    @Override
    public final void bindViews() {
        this.hasPendingScroll = true;
    }

    public final void requestRefresh() {
        this.shouldRefresh = true;
    }

    @Override
    public final void setup() {
        refreshAdapter((ObservableListView) binding.fourth);
    }
}
