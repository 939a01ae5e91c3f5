package unnamed;

import lanmevia.mb32.MyApplication;

import okhttp3.Callback;
import okhttp3.MultipartBody;

/**
 * The points club session of this install: register signs the device's user in to the points
 * club (points/login at the club's base URL from the sysinfo), and the answer, with the user's
 * missions, goes to the callback. Nothing is sent before the sysinfo gave a base URL.
 */
public final class PageEvents {
    public static final PageEvents instance = new PageEvents();

    public final void register(Callback callback) {
        if (RewardRepository.baseUrl.isEmpty()) {
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uuid", Navigator2.getUuid(MyApplication.instance)).build();
        ApiClient.enqueuePostWithListener(RewardRepository.baseUrl.concat("points/login"), body, callback);
    }
}
