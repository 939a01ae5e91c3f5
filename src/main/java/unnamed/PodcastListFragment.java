/*
 * Podcast list fragment keyed by the podcastId argument. It inflates a list with an action-bar
 * header and a spacer footer, gets a PlaylistViewModel scoped to the activity, and starts
 * BackgroundTask3 code 3 before returning its view. The items list is pushed to the adapter again
 * whenever the fragment is shown after being hidden, or resumed while visible. A
 * ToolbarScrollController may arrive before or after the list exists; it is stored and attached
 * once the list is created. Refresh takes two calls: bindViews marks a refresh as pending and
 * refreshData runs it once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public class PodcastListFragment extends BaseListFragment {
    public RelativeLayout progressLayout;
    public String podcastId;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String description;
    public String key;
    /**
     * Set by bindViews and cleared by refreshData, so each request is applied at most once.
     */
    public boolean refreshPending = false;
    /**
     * Kept so that a controller delivered before onCreateView can still be attached when the list
     * is built.
     */
    public ToolbarScrollController scrollListener = null;

    public ObservableListView listView;
    /**
     * Recreated empty on each onCreateView, then handed to the adapter on show and on resume.
     */
    public ArrayList items;
    public PlaylistViewModel viewModel;
    public View rootView;

    public PodcastListFragment() {
    }

    @Override
    public final void onEvent2(ToolbarScrollController scrollController) {
        // Stored first, so that onCreateView can attach it later if the list does not exist yet.
        this.scrollListener = scrollController;
        if (this.listView != null) {
            this.listView.setOnScrollListener(scrollController);
            this.listView.setOnTouchEndListener(scrollController);
        }
    }

    @Override
    public final void onPosition(final int n) {
        // Skipped before the view exists or while the list has no children, because getChildAt(0)
        // would be null.
        if (this.listView != null && this.listView.getChildCount() != 0) {
            final int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            final int top = this.listView.getChildAt(0).getTop();
            // Moves the content by n pixels. For example, a first row with top -30 and n = 10 is
            // reselected at -20, which shifts the list down by 10.
            this.listView.setSelectionFromTop(firstVisiblePosition, top + n);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.podcastId = arguments.getString("podcastId");
        }
        // Scoped to the activity, so this view model is shared with other fragments of the same
        // activity.
        this.viewModel = (PlaylistViewModel) new ViewModelProvider(this.requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_vector, viewGroup, false);
        (this.progressLayout = (RelativeLayout) this.rootView.findViewById(R.id.simple_progress_bar)).setVisibility(View.VISIBLE);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));
        this.listView = (ObservableListView) this.rootView.findViewById(R.id.list_view);
        final View actionBarSpacer = MixerBoxUtils.createActionBarSpacer(this.getActivity());
        // Both spacers are added before setAdapter. Because of the header, list positions are one
        // higher than adapter positions.
        if (actionBarSpacer != null) {
            this.listView.addHeaderView(actionBarSpacer);
        }
        final View spacerView = MixerBoxUtils.createSpacerView(this.getActivity());
        if (spacerView != null) {
            this.listView.addFooterView(spacerView);
        }
        if (this.scrollListener != null) {
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
        this.items = new ArrayList();
        // The adapter is named after the view model's current fragment name, or after this class's
        // name when that name is empty.
        this.adapterSource = new ListAdapter2(!this.viewModel.getCurrentFragmentName().isEmpty() ? this.viewModel.getCurrentFragmentName() : this.getClass().getName());
        this.listView.setAdapter(this.adapterSource);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 19));
        new BackgroundTask3(this, 3).start();
        return this.rootView;
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so items are pushed here when the
        // fragment becomes visible again.
        if (!hidden) {
            this.adapterSource.setItems(this.items);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A hidden fragment skips this and waits for onHiddenChanged(false).
        if (this.isVisible()) {
            this.adapterSource.setItems(this.items);
        }
    }

    @Override
    public final void refreshData() {
        if (this.refreshPending) {
            MixerBoxUtils.refreshPlaylistViews(this.listView);
            this.refreshPending = false;
        }
    }

    @Override
    public final void bindViews() {
        this.refreshPending = true;
    }

    @Override
    public final void setup() {
        // Hands the current list view to the base class's adapter refresh.
        this.refreshAdapter(this.listView);
    }
}
