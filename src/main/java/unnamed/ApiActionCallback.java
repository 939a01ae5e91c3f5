package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer to a change the user made on the server, by mode: 0 songs removed from a playlist (the
 * LeaderboardCallback is told and the pages refresh), 1 a playlist's privacy set, 3 the nickname
 * set (the name toast is shown and the Profile told).
 */
public final class ApiActionCallback extends ApiCallback {
    public final Context context;
    public final Object target;
    public final int mode;

    public ApiActionCallback(Context context, Context uiContext, Object target, int mode) {
        super(context, false);
        this.context = uiContext;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        if (mode == 0) {
            runOnUIThread(() -> {
                ((LeaderboardCallback) target).onSongsRemoved();
                EventBus.getDefault().post(new BusEvent(24));
            });
        } else if (mode == 3) {
            runOnUIThread(new ResultRunnable(context, (Profile) target, 5));
        }
    }

    @Override
    public void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        if (mode == 3) runOnUIThread(new ResultRunnable(context, (Profile) target, 4));
    }
}
