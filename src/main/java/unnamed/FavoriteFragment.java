package unnamed;

/** A podcast's feed: its episodes from the app's API. */
public class FavoriteFragment extends ApiListFragment {
    public String podcastId;
    public String podcastName;
    public boolean subscribed;
    /** The podcast channel whose posts (social tab) or sponsors (sponsors tab) this page shows. */
    public String mbId;
    public String channelId;
    public boolean isMeTopFans;
    public boolean showDivider;
    public boolean showHeader;

    @Override
    public String url() {
        return ApiClient.episodesUrl(0, this.podcastId);
    }
}
