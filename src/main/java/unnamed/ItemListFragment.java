package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import lanmevia.mb32.classes.ObservableListView;

/** The add-songs page of a playlist (title): tabs of recommended and genre songs; items are the songs it holds. */
public class ItemListFragment extends ApiListFragment {
    public boolean showAll;
    /** The id of the playlist the recommendations are for (openAddSongRecommend sets it); song rows carry it as their target playlist. */
    public String title;
    /** Rows of the recommended and the genre section, filled from getRecommendItems. */
    public final java.util.ArrayList recommendedItems = new java.util.ArrayList();
    public final java.util.ArrayList genreItems = new java.util.ArrayList();
    /** The recommended section: its page (the list with a progress bar over it), adapter and rows. */
    public View rootView;
    public ListAdapter2 pageLoader;
    public final java.util.ArrayList pageRequest = recommendedItems;
    /** The genre section: its page, adapter and rows. */
    public View contentView;
    public ListAdapter2 refreshLoader;
    public final java.util.ArrayList refreshRequest = genreItems;
    /** The tab shown: 0 recommended, 1 history, 2 genre. */
    public int pageState;
    /** The pages of the tabs: recommended, history (shown when showsSecondPage), genre (when showsGenrePage). */
    public View firstPageView;
    public View secondPageView;
    public View genrePageView;
    public boolean showsSecondPage;
    public boolean showsGenrePage;
    /** The tabs that load when selected (recommended, genre); a stale one loads again. */
    public View firstTabView;
    public View secondTabView;
    public boolean firstTabStale;
    public boolean secondTabStale;
    public boolean secondTabLoaded;
    /** The lists of the recommended, history and genre tabs. */
    public ListView mainListView;
    public ListView songListView;
    public ListView otherListView;
    /** The activity, handed to the main page's deferred work when a row is opened. */
    public Context pendingTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        this.pageLoader = this.adapter;
        // the first tab lists the recommended rows (not the songs the playlist holds), handed over on the main
        // thread once the answer has filled them
        this.pageLoader.setItems(new java.util.ArrayList());
        this.rootView = withProgressBar(list);
        ObservableListView genreList = new ObservableListView(inflater.getContext());
        genreList.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.refreshLoader = new ListAdapter2(getClass().getName());
        genreList.setAdapter(this.refreshLoader);
        this.contentView = withProgressBar(genreList);
        this.pendingTask = getActivity();
        this.mainListView = this.listView;
        this.otherListView = genreList;
        this.firstPageView = this.firstTabView = this.rootView;
        this.genrePageView = this.secondTabView = this.contentView;
        // the tabs page the recommended and genre lists; the first tab loads at once, the others when selected
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new SwitchablePagerAdapter(this, 0));
        ItemListPageListener tabs = new ItemListPageListener(this);
        pager.addOnPageChangeListener(tabs);
        this.firstTabStale = true;
        tabs.onPageSelected(0);
        return pager;
    }

    /** Requests the rows of tab index (0 recommended, 2 genre) for the playlist id in title; the answer fills that tab. */
    public void loadTab(int index) {
        if (index == 2) {
            this.secondTabLoaded = true;
        }
        ApiClient.enqueueGetWithListener(ApiClient.buildPlayerRecommendTabUrl("", this.title) + "&tab=" + index,
                new MediaResponseCallback(this, getActivity(), index, 1));
    }

    /** The list in a frame with a progress bar (hidden until a load starts) over its centre. */
    private FrameLayout withProgressBar(View list) {
        FrameLayout page = new FrameLayout(list.getContext());
        page.addView(list);
        ProgressBar progressBar = new ProgressBar(list.getContext());
        progressBar.setId(app.draritra.R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }
}
