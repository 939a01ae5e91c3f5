/*
 * Fragment listing accounts related to the user. The list view gets header and footer spacers, and
 * the text shown when there are no results is prepared. Each time its view is created, it shows a
 * progress bar and requests up to five related users through ApiClient, with an ApiResponseHandler
 * pointing back at this fragment. A ToolbarScrollController delivered through onEvent2 is attached
 * whenever a list view exists. onPosition shifts the list by a given scroll offset.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public class RelatedAccountFragment extends BaseListFragment {
    public ObservableListView listView;
    public PlaylistViewModel viewModel;
    public View rootView;
    public TextView emptyHint;
    public ProgressBar progressBar;
    /**
     * May be set before or after the view exists. onCreateView covers the earlier case and
     * onEvent2 the later one.
     */
    public ToolbarScrollController scrollListener = null;
    /**
     * Kept across onCreateView calls, so it is created only while still null.
     */
    public ListAdapter2 adapter = null;
    public final ArrayList itemList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment gets the same PlaylistViewModel instance as
        // other callers that use the activity as the provider owner.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_related_account, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        listView = rootView.findViewById(R.id.lv_related_account);

        View actionBarSpacer = MixerBoxUtils.createActionBarSpacer(getActivity());
        // Both spacers are optional; a null result from MixerBoxUtils means that view is not
        // added.
        if (actionBarSpacer != null) {
            listView.addHeaderView(actionBarSpacer);
        }
        View spacer = MixerBoxUtils.createSpacerView(getActivity());
        if (spacer != null) {
            listView.addFooterView(spacer);
        }

        emptyHint = rootView.findViewById(R.id.tv_empty_hint);
        progressBar = rootView.findViewById(app.draritra.R.id.progress_bar);
        // The no-results text is a format string whose placeholder is filled with the report_issue
        // label.
        String hint = String.format(getActivity().getResources().getString(R.string.tv_no_related_account),
                getActivity().getResources().getString(R.string.report_issue));
        emptyHint.setText(hint);
        if (scrollListener != null) {
            listView.setOnTouchEndListener(scrollListener);
            listView.setOnScrollListener(scrollListener);
        }

        // The progress bar is shown before the attachment check, so a detached fragment returns
        // with it visible and no request sent.
        progressBar.setVisibility(View.VISIBLE);
        if (!isAdded() || getActivity() == null) {
            return rootView;
        }

        if (adapter == null) {
            String fragName = viewModel.getCurrentFragmentName();
            // An empty name from the view model falls back to this class's full name,
            // unnamed.RelatedAccountFragment.
            if (fragName.isEmpty()) {
                fragName = getClass().getName();
            }
            adapter = new ListAdapter2(fragName);
            listView.setAdapter(adapter);
        }

        if (getActivity() != null) {
            // Items are cleared on every view creation, before the new request is queued.
            itemList.clear();
            getActivity();
            String apiPathPrefix = ApiClient.apiPathPrefix;
            // The query appends the getRelatedUsers field and &limit=5, and the handler is given
            // this fragment, the activity and 25.
            ApiClient.enqueueGetWithListener(
                    LayoutUtils.appendJsonField("getRelatedUsers", null, new StringBuilder(), "&limit=5"),
                    new ApiResponseHandler(this, getActivity(), 25));
        }

        return rootView;
    }

    @Override
    public final void refreshData() {
    }

    @Override
    public final void setup() {
        refreshAdapter(listView);
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void onEvent2(ToolbarScrollController scrollController) {
        scrollListener = scrollController;
        if (listView != null) {
            listView.setOnTouchEndListener(scrollListener);
            listView.setOnScrollListener(scrollListener);
        }
    }

    @Override
    public final void onPosition(int scrollY) {
        // An empty list is skipped because getChildAt(0) would return null. For example, first
        // visible position 3 with top -20 and scrollY 50 reselects item 3 at offset 30.
        if (listView != null && listView.getChildCount() != 0) {
            int pos = listView.getFirstVisiblePosition();
            int top = listView.getChildAt(0).getTop();
            listView.setSelectionFromTop(pos, top + scrollY);
        }
    }
}
