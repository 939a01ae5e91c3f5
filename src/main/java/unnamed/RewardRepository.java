package unnamed;

import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;

/** Points-club rewards repository: the base URL of the points-club API, set from sysinfo. */
public final class RewardRepository {
    public static String baseUrl = "";
    public static final RewardRepository instance = new RewardRepository();

    /**
     * POSTs the form body to url. With withToken the stored points-club token goes along as the
     * pc_token cookie, the way the club's web pages get it.
     */
    public final void claimRewards(String url, boolean withToken, MultipartBody body, Callback callback) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (withToken) {
            request.header("Cookie", "pc_token=" + PointsClubRewards.getManager().tokenProvider.get());
        }
        ApiClient.httpClient.newCall(request.build()).enqueue(callback);
    }
}
