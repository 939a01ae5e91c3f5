package unnamed;

/** The podcasts tab: the podcast discover page from the app's API. */
public class MyPodcastFragment extends ApiListFragment {
    @Override
    public String url() {
        return ApiClient.buildApiUrl("podcast/getPodcastDiscoverPage");
    }

    public final void setup() {
        refresh();
    }
}
