package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import lanmevia.mb32.R;

/**
 * Builds the app's plain dialogs. A listener may be a Runnable, a DialogInterface.OnClickListener
 * or a View.OnClickListener; each button dismisses the dialog and then calls its listener.
 */
public abstract class DialogUtils {

    static void fire(Object listener, DialogInterface dialog, int which, View view) {
        if (listener instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) listener).onClick(dialog, which);
        } else if (listener instanceof View.OnClickListener) {
            ((View.OnClickListener) listener).onClick(view);
        } else if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        }
    }

    /**
     * A null or empty text leaves that button out. neutralText adds a third button (the "don't ask
     * again" choice).
     */
    static Dialog build(Context context, String title, String message, String positiveText, String negativeText,
                        Object onPositive, Object onNegative, String neutralText, Object onNeutral,
                        boolean cancelable, boolean cancelOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.isEmpty()) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (positiveText != null && !positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, (d, w) -> fire(onPositive, d, w, null));
        }
        if (negativeText != null && !negativeText.isEmpty()) {
            builder.setNegativeButton(negativeText, (d, w) -> fire(onNegative, d, w, null));
        }
        if (neutralText != null && !neutralText.isEmpty()) {
            builder.setNeutralButton(neutralText, (d, w) -> fire(onNeutral, d, w, null));
        }
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String positiveText,
                                             String negativeText, Object onPositive, Object onNegative) {
        return build(context, title, message, positiveText, negativeText, onPositive, onNegative, null, null, true, true);
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String positiveText,
                                             String negativeText, Object onPositive, Object onNegative, String neutralText,
                                             boolean cancelable, boolean cancelOnTouchOutside, Object onNeutral) {
        return build(context, title, message, positiveText, negativeText, onPositive, onNegative, neutralText, onNeutral,
                cancelable, cancelOnTouchOutside);
    }

    public static Dialog createDialog(Context context, String title, String message, String positiveText,
                                      String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog createDialog(Context context, String title, String message, String positiveText,
                                      String negativeText, Object onPositive, Object onNegative, String neutralText,
                                      boolean cancelable, boolean cancelOnTouchOutside, Object onNeutral) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative,
                neutralText, cancelable, cancelOnTouchOutside, onNeutral);
    }

    public static Dialog createDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog createTwoButtonDialog(Context context, String title, String message, String positiveText,
                                               String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog buildAlertDialog(Context context, String title, String message, String positiveText,
                                          String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog buildDialog(Context context, String title, String message, String positiveText,
                                     String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    public static Dialog buildDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    public static Dialog createMessageDialog(Context context, String title, String message, String positiveText,
                                             String negativeText, Object onPositive, Object onNegative) {
        return createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
    }

    /** One button, which closes the dialog and then calls onClick. */
    public static Dialog createMessageDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return build(context, title, message, buttonText, null, onClick, null, null, null, true, true);
    }

    public static Dialog createOkDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    public static Dialog createActionDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    public static Dialog showInfoDialog(Context context, String title, String message, String buttonText, Object onClick) {
        return createMessageDialog(context, title, message, buttonText, onClick);
    }

    /**
     * Shows url in a WebView under the title, with one close button. The layout comes from
     * createWebViewLayout.
     */
    public static Dialog createMessageDialog(Activity activity, String title, String url, WebViewClient client,
                                             String closeText, boolean cancelable, boolean cancelOnTouchOutside) {
        return createWebDialog(activity, title, url, client, closeText, cancelable, cancelOnTouchOutside);
    }

    public static Dialog createWebDialog(Context context, String title, String url, WebViewClient client,
                                         String closeText, boolean cancelable, boolean cancelOnTouchOutside) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = createWebViewLayout(context, title, url, null, closeText, client);
        builder.setView(layout);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        setupDialog(dialog, layout, null, null, null);
        return dialog;
    }

    public static Dialog buildWebDialog(Context context, String title, String url, WebViewClient client,
                                        String closeText, boolean cancelable, boolean cancelOnTouchOutside) {
        return createWebDialog(context, title, url, client, closeText, cancelable, cancelOnTouchOutside);
    }

    public static Dialog createSimpleDialog(Context context, String title, String url, WebViewClient client,
                                            String closeText, boolean cancelable, boolean cancelOnTouchOutside) {
        return createWebDialog(context, title, url, client, closeText, cancelable, cancelOnTouchOutside);
    }

    /**
     * A vertical layout: the title (when given), a WebView (id wv_dialog) loading url, and a close
     * button. The WebView and the button are kept as the view's tags dialog_webview_item_id and
     * dialog_negative_btn_id; setupDialog wires the button.
     */
    public static View createWebViewLayout(Context context, String title, String url, Object onClose, String closeText,
                                           WebViewClient client) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            layout.addView(titleView);
        }
        WebView webView = new WebView(context);
        webView.setId(R.id.wv_dialog);
        webView.setWebViewClient(client != null ? client : new WebViewClient());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView closeButton = new TextView(context);
        closeButton.setText(closeText);
        layout.addView(closeButton);
        layout.setTag(R.id.dialog_webview_item_id, webView);
        layout.setTag(R.id.dialog_negative_btn_id, closeButton);
        if (onClose != null) {
            closeButton.setOnClickListener(v -> fire(onClose, null, DialogInterface.BUTTON_NEGATIVE, v));
        }
        if (url != null) webView.loadUrl(url);
        return layout;
    }

    /**
     * Wires the buttons a custom layout keeps as tags (dialog_positive_btn_id,
     * dialog_negative_btn_id): each closes the dialog and calls its listener. The check box tag
     * (dialog_check_box_id) reports to onCheck when it is a CompoundButton.OnCheckedChangeListener.
     */
    public static void setupDialog(Dialog dialog, View view, Object onPositive, Object onNegative, Object onCheck) {
        Object positive = view.getTag(R.id.dialog_positive_btn_id);
        Object negative = view.getTag(R.id.dialog_negative_btn_id);
        Object checkBox = view.getTag(R.id.dialog_check_box_id);
        if (positive instanceof View) {
            ((View) positive).setOnClickListener(v -> {
                dialog.dismiss();
                fire(onPositive, dialog, DialogInterface.BUTTON_POSITIVE, v);
            });
        }
        if (negative instanceof View) {
            ((View) negative).setOnClickListener(v -> {
                dialog.dismiss();
                fire(onNegative, dialog, DialogInterface.BUTTON_NEGATIVE, v);
            });
        }
        if (checkBox instanceof CompoundButton && onCheck instanceof CompoundButton.OnCheckedChangeListener) {
            ((CompoundButton) checkBox).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) onCheck);
        }
    }

    public static void bindDialog(Dialog dialog, View view, Object onPositive, Object onNegative, Object onCheck) {
        setupDialog(dialog, view, onPositive, onNegative, onCheck);
    }

    public static void bindButtons(Dialog dialog, View view, Object onPositive, Object onNegative, Object onCheck) {
        setupDialog(dialog, view, onPositive, onNegative, onCheck);
    }

    /** A bottom sheet asking for one line of text; see InputBottomSheetDialog. */
    public static InputBottomSheetDialog createInputBottomSheet(Context context, String title, String note, String okText,
                                                                String cancelText, Object onOk, Object onCancel,
                                                                String text, String hint, int inputType) {
        return new InputBottomSheetDialog(context, title, note, okText, cancelText, onOk, onCancel, text, hint, inputType);
    }

    /** Shows a spinner with the message (none when null) and returns it. */
    public static ProgressDialog showPreparingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (message != null) dialog.setMessage(message);
        dialog.setCancelable(false);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) dialog.show();
        return dialog;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** An activity counts while it is neither finishing nor destroyed; any other context counts. */
    public static boolean isActivityValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
