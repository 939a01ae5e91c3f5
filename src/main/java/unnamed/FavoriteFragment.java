package unnamed;

/** A podcast's feed: its episodes from the app's API. */
public class FavoriteFragment extends ApiListFragment {
    public String podcastId;
    public String podcastName;
    public boolean subscribed;

    @Override
    public String url() {
        return ApiClient.episodesUrl(0, this.podcastId);
    }
}
