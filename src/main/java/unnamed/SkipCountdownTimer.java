/*
 * Counts down an image dialog's skip delay, showing the whole seconds left in a text view and
 * updating every 100 ms. At the end, it turns the text into an "X" that dismisses the dialog. When
 * the dialog's data sets pressOnFinish, finishing also runs the owner's press action with the
 * stored context and callback.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SkipCountdownTimer extends CountDownTimer {

    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    public final ShareHelper callback;
    public final TextView textView;
    public final IaaImageDialog owner;
    public final FrameLayout container;

    public SkipCountdownTimer(TextView textView, FrameLayout container, IaaImageDialog owner, Context context, ShareHelper callback, long skipOffset) {
        // skipOffset is the total countdown in milliseconds. The 100 ms interval refreshes the
        // text about ten times a second.
        super(skipOffset, 100);
        this.textView = textView;
        this.container = container;
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        textView.setText("X");
        // The "X" closes the dialog.
        container.setOnClickListener(v -> {
            // The dialog may be null by the time of the click, so dismissal is skipped then.
            if (owner.dialog != null) {
                owner.dialog.dismiss();
            }
        });
        if (owner.dialogData.pressOnFinish) {
            owner.onPress(context, callback);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 1500 ms shows 2, 1000 ms shows 1, and 1 ms shows 1.
        String valueOf = String.valueOf((millisUntilFinished + 1000 - 1) / 1000);
        textView.setText(valueOf);
    }
}
