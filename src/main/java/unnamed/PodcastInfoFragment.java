/*
 * Fragment for a podcast's info page: it takes the podcast id from its arguments or setters,
 * requests the show page from the API when its view is created, and holds fields that the response
 * handler and the pager adapter read or fill. onCreate runs before onCreateView, so an id in the
 * arguments replaces one set earlier with setPodcastId, while idType must be set before the view
 * is created to choose which id parameter is sent. onCreateView shows the progress bar, queues the
 * request with an ApiResponseHandler that receives this fragment, and styles the tab strip.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class PodcastInfoFragment extends Fragment {

	public View rootView;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public ProgressBar progressBar;

	public boolean isLoaded = false;

	public ImageView artworkView;
	public TextView titleView;
	public TextView publisherView;
	public TextView tagView;

	public View followButton;
	public View shareButton;
	public View sponsorButton;

	public TextView episodeCountView;
	public TextView followerView;
	public TextView listeningView;

	public String userId;
	public String language;
	public String genre;
	public String description;
	public String author;
	public String category;
	public String website;
	public String feedUrl;
	public JSONArray genreArray;
	public String artworkUrl;
	public String podcastTitle;
	public String headerTitle;
	public JSONObject podcastJson;
	public JSONObject detailJson;
	public JSONArray episodesJson;
	public JSONArray tagsJson;

    public static final int VERSION = 0;

    public int retryCount;

    public String podcastId;
    public String lastPodcastId;

    public int currentPage;
    public int pageLimit;

    public boolean loading = false;

    public String pageName = "showPage";


    public boolean isFollowing = false;

    /**
     * Stored as an IdentifierType ordinal; only ITUNES_ID changes the request, and any other value
     * sends the id parameter.
     */
    public int idType = IdentifierType.MB_ID.ordinal();

    public boolean pending = false;

    public boolean hasMore = false;

    public boolean isRefreshing = false;

    public boolean isEmpty = false;


	public final ArrayList items = new ArrayList();

	// Filled from the GetPodcastShowPage response (ApiResponseHandler kind 23).
	public String mbId = "";
	public String membershipUrl = "";
	public String channelId = "";
	public String title;
	public String publisher;
	public String imageUrl;
	public JSONArray tags;
	public JSONObject imageSlider;
	public int downloadedCount;
	public int subscriberCount;
	public int episodeCount;
	public String editorPreface = "";
	public boolean isSponsor = false;
	public JSONArray relatedPodcasts;
	public JSONArray pageFeeds;
	public boolean isFavorite = false;
	// Whether an episode of the show is a favorite, and whether the show is followed (from the database).
	public boolean subscribeState = false;
	public boolean pendingState = false;
	/** The first page of episodes, as EpisodeItem2 rows. */
	public final ArrayList episodes = new ArrayList();

	// Read by PodcastInfoPagerAdapter when it builds the tabs.
	public String sponsorsText;
	public boolean isCompact = false;
	public boolean isOverview = false;
	public boolean hasPosts = false;
	public boolean isMeTopFans = false;
	public String pageUrl;
	public String timeoutSeconds;
	// Read by DispatchRunnable4 kind 12.
	public boolean autoJoin = false;
	public JSONObject sponsorParams;
	public String socialCommentId;
	public String socialPostId;

	@Override
	public final void onCreate(Bundle onCreateBundle) 
	{
		super.onCreate(onCreateBundle);

		// Without arguments podcastId keeps whatever setPodcastId stored; with arguments it is
		// replaced by the "id" entry, and lastPodcastId is not touched.
		if (getArguments() != null) 
		{
			String id = getArguments().getString("id");
            this.podcastId = id;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_podcast_tab_info, container, false);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        progressBar = (ProgressBar) rootView.findViewById(app.draritra.R.id.progress_bar);

        artworkView = (ImageView) rootView.findViewById(R.id.iv_podcast);
        titleView = (TextView) rootView.findViewById(R.id.podcast_title);
        publisherView = (TextView) rootView.findViewById(R.id.podcast_publisher);
        tagView = (TextView) rootView.findViewById(R.id.podcast_tag);
        followButton = rootView.findViewById(R.id.btn_follow);
        shareButton = rootView.findViewById(R.id.btn_share);
        sponsorButton = rootView.findViewById(R.id.btn_sponsor);
        episodeCountView = (TextView) rootView.findViewById(R.id.episode_cnt);
        followerView = (TextView) rootView.findViewById(R.id.follower);
        listeningView = (TextView) rootView.findViewById(R.id.listening);

        // Asks for the first ten episodes (skip 0, limit 10) in legacy format; the id parameter is
        // appended below.
        String getRequestStringBuilder = ApiClient.buildApiUrl("GetPodcastShowPage") + "&episodeSkip=" + "0" + "&episodeLimit=" + "10" + "&format=legacy";
        // For example, idType ITUNES_ID and podcastId 123 end the URL with &itunesId=123; any
        // other idType ends it with &id=123.
        if(idType == IdentifierType.ITUNES_ID.ordinal()){
            getRequestStringBuilder = getRequestStringBuilder + "&itunesId=" + podcastId;
        }else{
            getRequestStringBuilder = getRequestStringBuilder + "&id=" + podcastId;
        }

        // The progress bar is shown before the request is queued; this method does not hide it.
        progressBar.setVisibility(View.VISIBLE);
        // The handler is given this fragment and its hosting activity.
        ApiClient.enqueueGetWithListener(getRequestStringBuilder, new ApiResponseHandler(this, getActivity(), 23));

		// Tab text uses the theme's subtitle colour when unselected and blue when selected, over a
		// transparent background.
		tabLayout.setTabTextColors(ThemeManager.getSubtitleColor(getActivity()), getActivity().getResources().getColor(R.color.blue));
		tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.blue));
		tabLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
		tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 2));

        return rootView;
	}

    /**
     * Sets both the current and the last podcast id to the same value.
     */
    public final void setPodcastId(String id) {
        this.podcastId = id;
        this.lastPodcastId = id;
    }

    /**
     * Stores the text in artworkUrl only; no view changes.
     */
    public final void setFollowerText(String text) {
        this.artworkUrl = text;
    }

    /**
     * Stores the text in podcastTitle only; no view changes.
     */
    public final void setTitleText(String text) {
        this.podcastTitle = text;
}

    /**
     * Resets pending to false; no other state is cleared.
     */
    public final void clearPending() {
        this.pending = false;
}

    /**
     * Takes an IdentifierType ordinal; it affects only requests built after the call, in
     * onCreateView.
     */
    public final void setIdType(int type){
        idType = type;
    }


    public final void setLoading(boolean isLoading){
        loading = isLoading;
    }

    /**
     * Replaces the default "showPage" name.
     */
    public final void setPageName(String name){
        this.pageName = name;
    }


}
