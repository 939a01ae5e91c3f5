package unnamed;

/** The profile page: the user's related accounts from the app's API. */
public class ProfileFragment extends ApiListFragment {
    @Override
    public String url() {
        return ApiClient.buildApiUrl("getRelatedUsers");
    }
}
