package unnamed;

/** The charts page: the leaderboard list from the app's API. */
public class ChartsFragment extends ApiListFragment {
    @Override
    public String url() {
        return ApiClient.buildApiUrl("getLeaderboard");
    }
}
