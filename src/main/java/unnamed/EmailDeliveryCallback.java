package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.EmailDeliveryStatusModel;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer to the delivery-status poll of a mailed sign-in link (TaskRunnable4 kind 21). A bounce is passed to the
 * waiting screen; a mail not yet delivered is asked about again after LoginTracker.delaySeconds, which the poll
 * doubles each time; a delivered mail ends the poll.
 */
public final class EmailDeliveryCallback extends ApiCallback {
    public final Context context;
    public final String from;
    public final EmailAuthorizationModel model;
    public final AuthResultCallback callback;

    public EmailDeliveryCallback(Context context, String from, EmailAuthorizationModel model, AuthResultCallback callback) {
        super(context, false);
        this.context = context;
        this.from = from;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        EmailDeliveryStatusModel status = new EmailDeliveryStatusModel().parseData(body);
        if (status == null) {
            return;
        }
        if ("bounce".equals(status.getType())) {
            runOnUIThread(() -> callback.onEmailBounced(model.getEmail()));
        } else if (!"delivery".equals(status.getType())) {
            runOnUIThread(() -> new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable4(context, from, model, callback, 21),
                    LoginTracker.delaySeconds * 1000L));
        }
    }
}
