package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.Button;

import org.json.JSONObject;

/**
 * The countdown on one button of an ACPS page dialog (DispatchRunnable6 type 22). While it runs the
 * button (its click listener removed by ButtonListenerRemover) shows the seconds left; when it ends
 * the button gets its label from the dialog info back and acts as that button does
 * (DialogButtonListener), then closes the dialog.
 */
public final class DialogCountDownTimer extends CountDownTimer {
    public final AlertDialog dialog;
    public final int buttonIndex;
    public final JSONObject info;
    public final JSONObject countDownInfo;
    public final Activity activity;
    public final AcpsController presenter;

    public DialogCountDownTimer(AlertDialog dialog, int buttonIndex, JSONObject info, JSONObject countDownInfo,
                                Activity activity, AcpsController presenter, long millis) {
        super(millis, 1000L);
        this.dialog = dialog;
        this.buttonIndex = buttonIndex;
        this.info = info;
        this.countDownInfo = countDownInfo;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Button button = this.dialog.getButton(this.buttonIndex);
        if (button != null) {
            button.setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
        }
    }

    @Override
    public final void onFinish() {
        Button button = this.dialog.getButton(this.buttonIndex);
        if (button == null) {
            return;
        }
        // -1 is the positive button, -2 the negative one and -3 the neutral one, with the same
        // text fallbacks ("ok", "no") and schemes as when the dialog was built.
        String text;
        String scheme;
        int buttonType;
        if (this.buttonIndex == -1) {
            text = this.info.optString("positive");
            if (text.length() == 0) {
                text = this.info.optString("ok");
            }
            scheme = this.info.optString("scheme");
            buttonType = 0;
        } else if (this.buttonIndex == -2) {
            text = this.info.optString("negative");
            if (text.length() == 0) {
                text = this.info.optString("no");
            }
            scheme = this.info.optString("negativeScheme");
            buttonType = 1;
        } else {
            text = this.info.optString("neutral");
            scheme = this.info.optString("neutralScheme");
            buttonType = 2;
        }
        button.setText(text);
        DialogButtonListener listener = new DialogButtonListener(this.info.optString("key"), this.info, this.activity, scheme, buttonType);
        button.setOnClickListener(v -> {
            listener.onClick(this.dialog, this.buttonIndex);
            this.dialog.dismiss();
        });
    }
}
