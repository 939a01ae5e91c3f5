/*
 * Builds a pull-to-refresh list of one podcast's episodes. onCreateView makes the list, the
 * request URL for podcastId and a FeedLoader, then calls refresh, which runs the spinner step
 * before the load step. FeedLoader.load fetches the URL, tags each episode with the podcast's id
 * and title, stores the rows in songs and posts two UI-thread steps. A failed request only posts
 * the spinner stop. items is what the adapter shows, kept apart from songs, and showItems replaces
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A podcast's feed: its episodes from the app's API, in a list that a pull reloads. The request is
 * run by loader (ViewRefreshRunnable 0) while the spinner shows (ViewRefreshRunnable 1); the rows
 * read (songs) go on the list (RefreshRunnable 0) and the spinner stops (RefreshRunnable 2).
 */
public class FavoriteFragment extends Fragment {
    /**
     * Read by onCreateView for the request URL and copied into each episode as show_id, so it must
     * be set before the view is created.
     */
    public String podcastId;
    /**
     * Copied into each episode as show_title.
     */
    public String podcastName;
    public boolean subscribed;
    /** The podcast channel whose posts (social tab) or sponsors (sponsors tab) this page shows. */
    public String mbId;
    public String channelId;
    public boolean isMeTopFans;
    public boolean showDivider;
    public boolean showHeader;
    /**
     * Rows the adapter shows; showItems swaps the whole list rather than adding to it.
     */
    public ArrayList items = new ArrayList();
    /**
     * Replaced, not appended, by each successful load, and holds only the episodes parsed before
     * any error.
     */
    public ArrayList songs = new ArrayList();
    public ObservableListView listView;
    public SongHistoryAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String request;
    public FeedLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ObservableListView(inflater.getContext());
        this.listView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.adapter = new SongHistoryAdapter(getClass().getName());
        // Rows handed to showItems before this point were only kept in items; this gives them to
        // the new adapter.
        this.adapter.setItems(this.items);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 18));
        this.swipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        this.swipeRefreshLayout.addView(this.listView);
        this.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        this.request = ApiClient.episodesUrl(0, this.podcastId);
        this.loader = new FeedLoader(this);
        refresh();
        return this.swipeRefreshLayout;
    }

    public void refresh() {
        // Both steps run directly on the calling thread in this order, so the spinner step
        // finishes before the load step starts.
        new ViewRefreshRunnable(this, 1).run();
        new ViewRefreshRunnable(this, 0).run();
    }

    /** Puts rows read elsewhere (the feed's posts) on the list; called on the UI thread. */
    public void showItems(ArrayList rows) {
        this.items = rows;
        if (this.adapter != null) {
            this.adapter.setItems(rows);
        }
    }

    /** Reads the feed's request from the app's API into the fragment's songs. */
    public static final class FeedLoader {
        public final FavoriteFragment fragment;

        public FeedLoader(FavoriteFragment fragment) {
            this.fragment = fragment;
        }

        public final void load(String url) {
            Context context = this.fragment.getActivity();
            // A detached fragment has no activity, so nothing is requested and no refresh step is
            // posted.
            if (context == null) {
                return;
            }
            FavoriteFragment fragment = this.fragment;
            ApiClient.get(url, new ApiCallback(context, false) {
                @Override
                public void success(String body, Response response, Request request) {
                    super.success(body, response, request);
                    ArrayList rows = new ArrayList();
                    try {
                        JSONArray episodes = new JSONObject(body).getJSONObject("getPodcastEpisodes").getJSONArray("items");
                        for (int i = 0; i < episodes.length(); i++) {
                            JSONObject episode = episodes.getJSONObject(i);
                            episode.put("show_id", fragment.podcastId);
                            episode.put("show_title", fragment.podcastName);
                            episode.put("isFromMb", true);
                            // The cast needs a MainPage host; a ClassCastException here lands in
                            // the catch below, like a parse error.
                            rows.add(EpisodeItem2.fromJson((MainPage) context, episode));
                        }
                    } catch (Exception e) {
                        // A parse error stops the loop but keeps the rows already added; for
                        // example, if the third episode fails, songs gets two rows.
                        e.printStackTrace();
                    }
                    fragment.songs = rows;
                    runOnUIThread(new RefreshRunnable(fragment, 0));
                    runOnUIThread(new RefreshRunnable(fragment, 2));
                }

                @Override
                public void failure(String body, Response response, Throwable th) {
                    super.failure(body, response, th);
                    // On failure songs keeps its previous rows and only the spinner step runs.
                    runOnUIThread(new RefreshRunnable(fragment, 2));
                }
            });
        }
    }
}
