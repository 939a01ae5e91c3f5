/*
 * Shows a promotional image dialog driven by IaaDialogData. show() builds a no-title,
 * non-cancelable dialog 90% of the screen wide, styles its OK and cancel controls from the data
 * and loads the image with Picasso. Taps on the OK button and the image go to OptionClickListener;
 * onPress logs the press, opens marketUrl and dismisses. startCountdown needs the dialog already
 * built by show(): it runs a SkipCountdownTimer on the cancel button and cancels it on dismiss.
 * The dialog field inherited from IaaDialog is the state every step reads.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class IaaImageDialog extends IaaDialog {
    /**
     * Set only by startCountdown; null before that.
     */
    public CountDownTimer countDownTimer;
    public final IaaDialogData dialogData;

    /**
     * context must be an Activity because of the cast below; any other context throws
     * ClassCastException out of this method, and the dialog is not dismissed. When no activity can
     * open the URL, the error is only printed and the dialog still closes.
     */
    public final void onPress(Context context, ShareHelper shareHelper) {
        IaaDialogData iaaDialogData = this.dialogData;
        AnalyticsLogger.logEvent(context, "pressButton", iaaDialogData.logLabel);
        try {
            if (shareHelper == null) {
                shareHelper = new ShareHelper();
            }
            shareHelper.openUrl((Activity) context, null, iaaDialogData.marketUrl);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dismiss();
    }

    /** The button or image tap: the same as onPress. */
    public final void share(Context context, ShareHelper shareHelper) {
        onPress(context, shareHelper);
    }

    public static final void startCountdown(IaaImageDialog iaaImageDialog, Context context, ShareHelper shareHelper) {
        Dialog dialog = iaaImageDialog.dialog;
        // Both the cancel text and its frame must exist in the current dialog; without a dialog
        // built by show(), no timer is started.
        TextView textView = dialog != null ? (TextView) dialog.findViewById(lanmevia.mb32.R.id.cancel_button) : null;
        if (textView == null) {
            return;
        }
        Dialog dialog2 = iaaImageDialog.dialog;
        FrameLayout frameLayout;
        if (dialog2 != null) {
            frameLayout = (FrameLayout) dialog2.findViewById(lanmevia.mb32.R.id.cancel_button_fl);
        } else {
            frameLayout = null;
        }
        if (frameLayout == null) {
            return;
        }
        long duration = iaaImageDialog.dialogData.countdownDuration;
        iaaImageDialog.countDownTimer = new SkipCountdownTimer(textView, frameLayout, iaaImageDialog, context, shareHelper, duration).start();
        Dialog dialog3 = iaaImageDialog.dialog;
        if (dialog3 != null) {
            // The lambda reads countDownTimer at dismiss time, so it cancels whichever timer was
            // stored last. A Dialog keeps one dismiss listener, so this replaces any earlier one.
            dialog3.setOnDismissListener(d -> iaaImageDialog.countDownTimer.cancel());
        }
    }

    @Override
    public final void show(Context context, DialogStateHolder stateHolder) {
        // dismiss() runs before a new dialog replaces the dialog field.
        dismiss();
        Object systemService = context.getSystemService("window");
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        int dialogWidth;
        if (windowManager == null) {
            dialogWidth = 0;
        } else {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            // 90% of the screen width
            dialogWidth = point.x * 90 / 100;
        }
        // A width of 0 means there was no WindowManager or the display reported no width; then
        // nothing is built and the dialog field keeps its old value. A 1080px-wide screen gives
        // 972.
        if (dialogWidth == 0) {
            return;
        }
        Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(lanmevia.mb32.R.layout.commonlib_image_iaa_dialog);
        // The dialog is stored before the window check, so the early return below still leaves it
        // in the field.
        this.dialog = dialog;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // A transparent window background, so only the layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        FrameLayout cancelFrame = (FrameLayout) dialog.findViewById(lanmevia.mb32.R.id.cancel_button_fl);
        ImageView imageView = (ImageView) dialog.findViewById(lanmevia.mb32.R.id.image);
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            LinearLayout bottomLayout = (LinearLayout) currentDialog.findViewById(lanmevia.mb32.R.id.ll);
            if (bottomLayout != null) {
                int bottomHeight = context.getResources()
                        .getDimensionPixelSize(lanmevia.mb32.R.dimen.iaa_image_dialog_bottom_layout_height);
                bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, bottomHeight));
            }
        }
        Dialog dialog2 = this.dialog;
        IaaDialogData iaaDialogData = this.dialogData;
        if (dialog2 != null) {
            TextView okButton = (TextView) dialog2.findViewById(lanmevia.mb32.R.id.ok_button);
            if (okButton != null) {
                String textStyle = iaaDialogData.buttonTextStyle;
                int typefaceStyle;
                // Unknown or null style names fall back to NORMAL; for example, "bold_italic"
                // gives BOLD_ITALIC.
                if ("bold".equals(textStyle)) {
                    typefaceStyle = Typeface.BOLD;
                } else if ("italic".equals(textStyle)) {
                    typefaceStyle = Typeface.ITALIC;
                } else if ("bold_italic".equals(textStyle)) {
                    typefaceStyle = Typeface.BOLD_ITALIC;
                } else {
                    typefaceStyle = Typeface.NORMAL;
                }
                okButton.setText(iaaDialogData.buttonText);
                // Color.parseColor throws IllegalArgumentException for a malformed color string,
                // which ends show() before the image is requested.
                okButton.setTextColor(Color.parseColor(iaaDialogData.buttonTextColor));
                okButton.setTypeface(okButton.getTypeface(), typefaceStyle);
                Number textSize = iaaDialogData.buttonTextSize;
                // The size is in scaled pixels (unit 2); a size of 0 keeps the size from the
                // layout.
                if (textSize.intValue() != 0) {
                    okButton.setTextSize(2, textSize.intValue());
                }
                Drawable buttonBackground = okButton.getBackground();
                // Only a GradientDrawable background is recolored; other backgrounds keep their
                // layout color.
                if (buttonBackground instanceof GradientDrawable) {
                    ((GradientDrawable) buttonBackground).setColor(Color.parseColor(iaaDialogData.buttonColor));
                }
                // The OK button listener gets code 0 and the image listener code 1; both share
                // this dialog, context and stateHolder.
                okButton.setOnClickListener(new OptionClickListener(this, context, stateHolder, 0));
            }
        }
        Dialog dialog3 = this.dialog;
        if (dialog3 != null) {
            TextView cancelButton = (TextView) dialog3.findViewById(lanmevia.mb32.R.id.cancel_button);
            if (cancelButton != null) {
                cancelButton.setTextColor(Color.parseColor(iaaDialogData.cancelTextColor));
            }
        }
        Drawable cancelBackground = cancelFrame.getBackground();
        if (cancelBackground instanceof GradientDrawable) {
            ((GradientDrawable) cancelBackground).setColor(Color.parseColor(iaaDialogData.cancelBackgroundColor));
        }
        imageView.setOnClickListener(new OptionClickListener(this, context, stateHolder, 1));
        AnalyticsLogger.logEvent(context, "loadIAA", iaaDialogData.logLabel);
        ImageLoadCallback callback = new ImageLoadCallback(context, this, stateHolder, cancelFrame);
        RequestCreator creator = Picasso.get().load(iaaDialogData.imageUrl);
        // A 6dp corner radius in pixels: at density 2.0 this is 12.
        int cornerRadius = (int) (6.0f * context.getResources().getDisplayMetrics().density);
        // A target height of 0 lets Picasso keep the aspect ratio while scaling to dialogWidth;
        // the callback, which holds cancelFrame, gets the load result.
        creator.transform(new RoundedCornerTransform(cornerRadius)).resize(dialogWidth, 0).into(imageView, callback);
    }

    public IaaImageDialog(IaaDialogData iaaDialogData) {
        this.dialogData = iaaDialogData;
    }
}
