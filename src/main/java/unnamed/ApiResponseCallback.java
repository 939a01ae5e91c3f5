package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

/** Answer to a page request. Mode 3: the user's "myPage", which fills the main page's lists. */
public final class ApiResponseCallback extends ApiCallback {
    public final Context context;
    public final int mode;

    public ApiResponseCallback(Context context, Context uiContext, int mode) {
        super(context, false);
        this.context = uiContext;
        this.mode = mode;
    }

    @Override
    public void success(String str, Response response, Request request) {
        super.success(str, response, request);
        MixerBoxUtils.loadMyPageData(context, str);
    }
}
