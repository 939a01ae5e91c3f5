package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import lanmevia.mb32.R;

/**
 * The notice shown before an interstitial. Once a second it shows the seconds left, from 3 down to
 * 1; at 0 it tells the listener (which shows the ad) and a second later it closes itself.
 */
public final class AdDialog extends Dialog {
    public final Context context;
    public final CountdownListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TextView countdownText;
    public int countdown = 3;

    public AdDialog(Activity activity, CountdownListener listener, boolean onStartOrClose, boolean isSearch) {
        super(activity);
        this.context = activity;
        this.listener = listener;
        setCancelable(false);
        this.countdownText = new TextView(activity);
        this.countdownText.setGravity(Gravity.CENTER);
        setContentView(this.countdownText);
    }

    @Override
    public void show() {
        super.show();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (countdown == 0) {
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                    // Below zero, so the next tick closes the dialog instead of firing again.
                    countdown--;
                    handler.postDelayed(this, 1000L);
                } else if (countdown < 0) {
                    if (isShowing()) {
                        cancel();
                    }
                } else {
                    countdownText.setText(context.getString(R.string.ad_loading_countdown, Integer.valueOf(countdown)));
                    countdown--;
                    handler.postDelayed(this, 1000L);
                }
            }
        });
    }
}
