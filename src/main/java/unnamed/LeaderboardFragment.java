/*
 * Builds a themed leaderboard screen: a top-3 list above tabs bound to a view pager, with share
 * and help icons. It then requests the "highest" board and may show a one-time guidance dialog.
 * The view model comes from the host activity. Every lifecycle hook casts that activity to
 * MainPage, pinning its toolbar scroll controller while the screen is shown and releasing it when
 * hidden or paused.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;

/**
 * Shows the leaderboard tabs over a pinned top-3 list. While this fragment is visible, MainPage's
 * toolbarScrollController is kept fixed.
 */
public class LeaderboardFragment extends Fragment {
    public static final int FIRST_PAGE_INDEX = 0;
    /**
     * Its ordinal becomes the pager's initial position in onCreateView.
     */
    public LeaderboardPage currentPage = LeaderboardPage.LEADERBOARD_PAGE_HOT;
    public final ArrayList pageItems = new ArrayList();
    public LeaderboardPagerAdapter pagerAdapter;
    public View rootView;
    public ObservableListView top3List;
    public ListAdapter2 top3Adapter;
    public TabLayout tabLayout;
    public View shareIcon;
    public View questionIcon;
    public PlaylistViewModel viewModel;
    public ViewPager viewPager;
    public JSONArray cachedRowsA = new JSONArray();
    public JSONArray cachedRowsB = new JSONArray();
    public boolean loading = false;
    public boolean leaderboardPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // PlaylistViewModel get this same instance.
        this.viewModel = (PlaylistViewModel) new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_leaderboard_collapse, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.rootView.findViewById(R.id.champion_header).setBackgroundColor(ThemeManager.getActionBarColor(getActivity()));
        this.top3List = (ObservableListView) this.rootView.findViewById(R.id.leaderboard_top3);
        // themeMode is compared with the Dark constant's ordinal; any other mode gets the light
        // gradient.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            this.top3List.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gradient_mask));
        } else {
            this.top3List.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gradient_light_gray));
        }
        // The adapter is named after the view model's current fragment name, or after this class
        // when that name is empty.
        ListAdapter2 listAdapter2 = new ListAdapter2(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.top3Adapter = listAdapter2;
        this.top3List.setAdapter(listAdapter2);
        this.questionIcon = this.rootView.findViewById(R.id.iv_question);
        this.shareIcon = this.rootView.findViewById(R.id.iv_share);
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        this.tabLayout.setTabTextColors(ThemeManager.getTextColor(getActivity()), ThemeManager.getTitleColor(getActivity()));
        // The int picks the listener action: 0 for the share icon, 1 for the question icon.
        this.shareIcon.setOnClickListener(new LeaderboardClickListener(this, 0));
        this.questionIcon.setOnClickListener(new LeaderboardClickListener(this, 1));
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        ProgressBar progressBar = (ProgressBar) this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.pagerAdapter = new LeaderboardPagerAdapter(getActivity(), this.viewPager, this.top3List);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        this.viewPager.setOffscreenPageLimit(3);
        // The response reaches this fragment through the callback that loadLeaderboard wraps
        // around this one.
        loadLeaderboard(getActivity(), "highest", new LeaderboardLoadCallback(this, 4));
        this.viewPager.setCurrentItem(this.currentPage.ordinal(), false);
        MixerBoxUtils.sendTraceEvent(getActivity(), "ViewLeaderBoard", null);
        // The preference defaults to true, so the guidance appears on the first visit. It is
        // cleared before the isFinishing check, so a visit while the activity is finishing uses it
        // up without showing the dialog.
        if (PreferenceCache.getBoolean(getActivity(), "showleaderboardguidance", true)) {
            PreferenceCache.putBoolean(getActivity(), "showleaderboardguidance", false);
            Dialog guideDialog = DialogUtils.createGuidanceDialog(getActivity());
            if (!getActivity().isFinishing()) {
                guideDialog.show();
            }
        }
        return this.rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden unpins the toolbar controller; shown pins it again and re-runs layoutViews.
        MainPage activity = (MainPage) getActivity();
        // getActivity is null once the fragment is detached, so the update is skipped then.
        if (activity != null) {
            if (hidden) {
                activity.toolbarScrollController.isFixed = false;
            } else {
                activity.toolbarScrollController.isFixed = true;
                activity.toolbarScrollController.layoutViews();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            mainPage.toolbarScrollController.isFixed = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainPage mainPage = (MainPage) getActivity();
        if (mainPage != null) {
            // Resuming re-pins and lays out, matching the shown case of onHiddenChanged.
            mainPage.toolbarScrollController.isFixed = true;
            mainPage.toolbarScrollController.layoutViews();
        }
    }

    public final void loadLeaderboard(FragmentActivity activity, String type, Profile callback) {
        String apiUrl = ApiClient.buildApiUrl("getLeaderboard");
        // Always asks for the first 100 rows; type is appended unencoded, so "highest" adds
        // "&type=highest&skip=0&limit=100".
        ApiClient.enqueueGetWithListener(apiUrl + "&type=" + type + "&skip=0&limit=100", new ApiResponseCallback2(3, activity, this, type, callback));
    }

}
