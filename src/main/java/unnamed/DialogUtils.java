package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * Builds the app's plain dialogs. A listener may be a Runnable, a DialogInterface.OnClickListener
 * or a View.OnClickListener; each button dismisses the dialog and then calls its listener.
 */
public abstract class DialogUtils {
    /** Mailbox dialog titles, by MailboxMessageType ordinal (undefined, push, announcement). */
    public static final int[] mailboxTitleIds = {R.string.app_name, R.string.app_name, R.string.mixerbox_announcement};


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

    public static AlertDialog buildAlertDialog(Context context, String title, String message, String positiveText,
                                          String negativeText, Object onPositive, Object onNegative) {
        return (AlertDialog) createConfirmDialog(context, title, message, positiveText, negativeText, onPositive, onNegative);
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

    /** A page (url) in a dialog with yes/no buttons; javaScript lets the page run scripts. */
    public static Dialog create(Context context, String title, String url, WebViewClient client, String positiveText,
                                String negativeText, boolean cancelable, boolean cancelOnTouchOutside, boolean javaScript,
                                Object onPositive, Object onNegative) {
        View layout = createWebViewLayout(context, title, null, null, null, client);
        WebView webView = (WebView) layout.getTag(R.id.dialog_webview_item_id);
        webView.getSettings().setJavaScriptEnabled(javaScript);
        webView.loadUrl(url);
        ((View) layout.getTag(R.id.dialog_negative_btn_id)).setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, w) -> fire(onPositive, d, w, null))
                .setNegativeButton(negativeText, (d, w) -> fire(onNegative, d, w, null)).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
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

    /** The same input sheet as createInputBottomSheet, for callers that hold it as a Dialog. */
    public static Dialog createInputDialog(Context context, String title, String note, String okText,
                                           String cancelText, Object onOk, Object onCancel,
                                           String text, String hint, int inputType) {
        return createInputBottomSheet(context, title, note, okText, cancelText, onOk, onCancel, text, hint, inputType);
    }

    /**
     * A prompt with an image (imageUrl loaded as ImageLoader2 image type imageType, width pixels wide)
     * over its title, and a confirm and a reject button.
     */
    public static Dialog createPromptDialog(Context context, String title, String confirmText, String rejectText,
                                            int imageType, String imageUrl, Object onConfirm, Object onReject, int width) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        layout.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoader2.loadImage(context, imageUrl, image, imageType);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, 0);
        layout.addView(titleView);
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(confirmText, (d, w) -> fire(onConfirm, d, w, null))
                .setNegativeButton(rejectText, (d, w) -> fire(onReject, d, w, null))
                .create();
    }

    /** Asks for the playlist's new name, prefilled with the current one; PlaylistCallback2 applies it. */
    public static void showRenameDialog(Context context, PlaylistItem playlist) {
        createInputBottomSheet(context, context.getResources().getString(R.string.rename_playlist), null,
                context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                new PlaylistCallback2(1, playlist, context), null, playlist.name,
                context.getResources().getString(R.string.enter_playlist_name), InputType.TYPE_CLASS_TEXT).show();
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

    /** Records that a link was shared through the named channel ("facebook", "email"). */
    public static void logShare(Context context, String channel, String link) {
        org.json.JSONObject event = new org.json.JSONObject();
        try {
            event.put("channel", channel);
            event.put("link", link);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        lanmevia.mb32.utils.MixerBoxUtils.sendTraceEvent(context, "ShareLink", event);
    }

    /**
     * A list of menu items (maps with "title" and "id", see MixerBoxUtils.addMenuItem); picking one tells the
     * listener its id. fromService shows it over other apps, as a service has no window of its own.
     */
    public static Dialog createMenuDialog(Context context, ArrayList items, ItemSelectionListener listener, boolean fromService) {
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = (CharSequence) ((HashMap) items.get(i)).get("title");
        }
        Dialog dialog = new AlertDialog.Builder(context).setItems(titles,
                (d, which) -> listener.onMenuAction((Integer) ((HashMap) items.get(which)).get("id"))).create();
        if (fromService && canDrawOverlays(context)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        return dialog;
    }

    public static Dialog createListDialog(Context context, ArrayList items, ItemSelectionListener listener, boolean fromService) {
        return createMenuDialog(context, items, listener, fromService);
    }

    /** Asks before removing the song from the playlist, or with no song the playlist itself (PlaylistDeleteTask). */
    public static void showDeleteDialog(Activity activity, PlaylistItem playlist, SongItem song, int position, String tag) {
        String title = activity.getResources().getString(song == null ? R.string.dialog_title_remove_playlist : R.string.dialog_title_remove_song);
        createConfirmDialog(activity, title, song == null ? playlist.name : song.getNameOrEmpty(),
                activity.getResources().getString(R.string.dialog_ok), activity.getResources().getString(R.string.dialog_cancel),
                new PlaylistDeleteTask(playlist, activity, song, tag, position), null).show();
    }

    /** Asks for the sleep timer's minutes, prefilled with the last entry; ActionCallback kind 1 starts the timer. */
    public static void showSleepTimerDialog(Activity activity) {
        createInputBottomSheet(activity, activity.getResources().getString(R.string.sleep_timer), "",
                activity.getResources().getString(R.string.dialog_ok), activity.getResources().getString(R.string.dialog_cancel),
                new ActionCallback(activity, 1), null, PreferenceCache.getStringOrDefault(activity, "keysleeptimertext", ""), "",
                InputType.TYPE_CLASS_NUMBER).show();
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

    /**
     * Custom dialog view: the title (when given) over the content, a check box row when withCheckBox
     * (checkText beside it, starting as checked), and the yes/no text buttons (a null text hides
     * one). Buttons, check box and check text are the view's tags for setupDialog and bindButtons.
     */
    public static View createDialogView(Context context, String title, CharSequence content, String positiveText,
                                        String negativeText, String checkText, boolean withCheckBox, boolean checked) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            layout.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        layout.addView(contentView);
        LinearLayout checkRow = new LinearLayout(context);
        CheckBox checkBox = new CheckBox(context);
        checkBox.setChecked(checked);
        TextView checkTextView = new TextView(context);
        checkTextView.setText(checkText);
        checkRow.addView(checkBox);
        checkRow.addView(checkTextView);
        checkRow.setVisibility(withCheckBox ? View.VISIBLE : View.GONE);
        layout.addView(checkRow);
        LinearLayout buttons = new LinearLayout(context);
        TextView yes = new TextView(context);
        yes.setId(R.id.btn_dialog_yes);
        yes.setText(positiveText);
        yes.setVisibility(positiveText == null ? View.GONE : View.VISIBLE);
        buttons.addView(yes);
        TextView no = new TextView(context);
        no.setId(R.id.btn_dialog_no);
        no.setText(negativeText);
        no.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
        buttons.addView(no);
        layout.addView(buttons);
        layout.setTag(R.id.dialog_positive_btn_id, yes);
        layout.setTag(R.id.dialog_negative_btn_id, no);
        layout.setTag(R.id.dialog_check_box_id, checkBox);
        layout.setTag(R.id.dialog_check_box_text_id, checkTextView);
        return layout;
    }

    /**
     * Custom dialog view: the title over two text buttons, btn_dialog_yes labelled firstText and
     * btn_dialog_no labelled secondText; the caller sets their listeners.
     */
    public static View createTwoButtonView(Context context, String title, String firstText, String secondText) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        TextView first = new TextView(context);
        first.setId(R.id.btn_dialog_yes);
        first.setText(firstText);
        buttons.addView(first);
        TextView second = new TextView(context);
        second.setId(R.id.btn_dialog_no);
        second.setText(secondText);
        buttons.addView(second);
        layout.addView(buttons);
        return layout;
    }

    /** Asks for a rating; the positive button records the rating and opens the store page. */
    public static Dialog createRatingDialog(Context context) {
        Runnable rate = () -> {
            PreferenceCache.putInt(2003, context, "lastrateversion");
            String id = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        };
        return createDialog(context, null, context.getString(R.string.give_us_five_stars), context.getString(R.string.dialog_ok),
                context.getString(R.string.later), rate, null);
    }

    /** The welcome shown on the main page's first opening. */
    public static void showOnboarding(Activity activity) {
        if (!activity.isFinishing()) {
            createMessageDialog(activity, activity.getString(R.string.easy_to_use), activity.getString(R.string.find_any),
                    activity.getString(R.string.get_started), null).show();
        }
    }

    /** The hint shown when the page is opened from the recognition notification. */
    public static void showRecognitionHintDialog(Activity activity) {
        if (!activity.isFinishing()) {
            createMessageDialog(activity, null, activity.getString(R.string.find_any), activity.getString(R.string.dialog_ok), null).show();
        }
    }

    /** The hint about the new tab layout; each one built counts in "showswitchlayouthintcount". */
    public static Dialog createSwitchLayoutHintDialog(Activity activity) {
        PreferenceCache.putInt(PreferenceCache.getInt(0, activity, "showswitchlayouthintcount") + 1, activity, "showswitchlayouthintcount");
        return createMessageDialog(activity, null, activity.getString(R.string.tab_library), activity.getString(R.string.dialog_ok), null);
    }

    /** The discover tab is offered unless the server limits the app's content. */
    public static boolean isDiscoverEnabled() {
        return !SysInfoManager.loadSysInfo().getContentLimited();
    }

    /** The jump-out dialog is shown once: true the first time, and it is then marked shown. */
    public static boolean isJumpOutDialogNeeded(Context context) {
        if (PreferenceCache.getBoolean(context, "hasshownjumpoutdialog", false)) {
            return false;
        }
        PreferenceCache.putBoolean(context, "hasshownjumpoutdialog", true);
        return true;
    }
    /**
     * Asks whether to follow the podcast now playing (data as the player sends it: podcastId,
     * title, publisher, ...); Follow follows it through the page. Null when data names no podcast.
     */
    public static Dialog buildFollowPodcastDialog(org.json.JSONObject data, lanmevia.mb32.MainPage page) {
        if (data.optString("podcastId", "").isEmpty()) {
            return null;
        }
        return createConfirmDialog(page, data.optString("title", ""), page.getString(R.string.follow_podcast),
                page.getString(R.string.follow), page.getString(R.string.dialog_cancel),
                (Runnable) () -> page.showFollowDialog(data), null);
    }

    public static Dialog createDialog(org.json.JSONObject data, lanmevia.mb32.MainPage page) {
        return buildFollowPodcastDialog(data, page);
    }

    /** The same question without the podcast's title, for prompts at other points of an episode. */
    public static Dialog buildFollowPodcastFallbackDialog(org.json.JSONObject data, lanmevia.mb32.MainPage page) {
        return createConfirmDialog(page, null, page.getString(R.string.follow_podcast),
                page.getString(R.string.follow), page.getString(R.string.dialog_cancel),
                (Runnable) () -> page.showFollowDialog(data), null);
    }
    /**
     * Shows the loaded large native ad full screen, under message when one is given; back closes
     * it. Nothing is shown, and null returned, while no ad is loaded or the activity is closing.
     */
    public static Dialog showNativeAdDialog(Activity activity, String message) {
        View adView = AdManager.getInstance(activity).getLargeNativeAd();
        if (adView == null || activity.isFinishing()) {
            return null;
        }
        if (adView.getParent() != null) {
            ((android.view.ViewGroup) adView.getParent()).removeView(adView);
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (message != null) {
            TextView text = new TextView(activity);
            text.setText(message);
            content.addView(text);
        }
        content.addView(adView);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
    /** Asks before making the playlist private; yes saves it through MixerBoxUtils.updatePlaylistPrivacy. */
    public static void showLockDialog(Activity activity, PlaylistItem playlist) {
        showPrivacyDialog(activity, playlist, true);
    }

    /** Asks before making the playlist public again. */
    public static void showUnlockDialog(Activity activity, PlaylistItem playlist) {
        showPrivacyDialog(activity, playlist, false);
    }

    static void showPrivacyDialog(Activity activity, PlaylistItem playlist, boolean lock) {
        if (activity == null || playlist == null) return;
        Dialog dialog = createConfirmDialog(activity,
                activity.getResources().getString(lock ? R.string.dialog_title_lock_playlist : R.string.dialog_title_unlock_playlist),
                activity.getResources().getString(lock ? R.string.dialog_tv_lock_playlist : R.string.dialog_tv_unlock_playlist),
                activity.getResources().getString(R.string.dialog_yes), activity.getResources().getString(R.string.dialog_no),
                (Runnable) () -> lanmevia.mb32.utils.MixerBoxUtils.updatePlaylistPrivacy(lock, playlist, activity), null);
        if (!activity.isFinishing()) dialog.show();
    }

    /** The overlay settings entry is offered where the system has a screen to grant drawing over other apps. */
    public static boolean supportsOverlay(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    /**
     * Shown when a theme is to be downloaded without media permission. Yes asks for it (request
     * code 6: once granted, MainPage clicks button again, which starts the download); no warns that
     * the theme is not downloaded. Either way infoDialog, when given, follows.
     */
    public static Dialog createThemeDialog(Context context, ArrayList themes, TextView button, Dialog infoDialog) {
        Runnable showInfo = () -> {
            if (infoDialog != null && !(context instanceof Activity && ((Activity) context).isFinishing())) infoDialog.show();
        };
        Runnable ask = () -> {
            if (context instanceof Activity) {
                PermissionUtils.pendingView = button;
                androidx.core.app.ActivityCompat.requestPermissions((Activity) context, PermissionUtils.mediaPermissions, 6);
            }
            showInfo.run();
        };
        Runnable refuse = () -> {
            new ActionRunnable3(context, 8).run();
            showInfo.run();
        };
        return createConfirmDialog(context, null, context.getResources().getString(R.string.no_download_theme_permission_warning),
                context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.dialog_cancel),
                ask, refuse);
    }
    /** The same theme permission prompt as createThemeDialog. */
    public static Dialog createPermissionDialog(Context context, ArrayList themes, TextView button, Dialog infoDialog) {
        return createThemeDialog(context, themes, button, infoDialog);
    }

    /**
     * A podcast's sponsor or subscription page (url) in a dialog with a close button; links to the
     * app's own pages are routed by the main page. mbId, podcastName and redirectFrom name the
     * podcast the page belongs to (the callers log the click with them).
     */
    public static Dialog createWebPageDialog(Context context, String url, String closeText, String mbId,
                                             String podcastName, String redirectFrom) {
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                return context instanceof lanmevia.mb32.MainPage
                        && new DeepLinkRouter((lanmevia.mb32.MainPage) context).handleUri(link);
            }
        };
        return createWebDialog(context, null, url, client, closeText, true, true);
    }

    public static Dialog createSponsorPodcastDialog(Context context, String url, String closeText, String mbId,
                                                    String podcastName, String redirectFrom) {
        return createWebPageDialog(context, url, closeText, mbId, podcastName, redirectFrom);
    }

    /**
     * Offers the ways to log in under title: the account login (Facebook) and email. source tags
     * the login for the page that asked. Playback stops before a login starts, as the login
     * screens take over the page.
     */
    public static Dialog createLoginDialog(Context context, String title, String source) {
        lanmevia.mb32.MainPage page = (lanmevia.mb32.MainPage) context;
        Runnable accountLogin = () -> {
            if (page.isPlaying()) page.stopPlayback();
            AppUtils.startFacebookLogin(source, page);
        };
        Runnable emailLogin = () -> {
            if (page.isPlaying()) page.stopPlayback();
            page.openEmailLogin(new android.os.Bundle(), source, "");
        };
        return build(context, title, context.getResources().getString(R.string.ask_login),
                context.getResources().getString(R.string.btn_login), context.getResources().getString(R.string.later),
                accountLogin, null, context.getResources().getString(R.string.btn_email_login), emailLogin, true, true);
    }

    /**
     * The add-to-playlist sheet for songs (closing parent first, when given). A single MP3 song
     * takes the sheet's MP3 path; onAdded, when given, is told once the songs are added.
     */
    public static void showSongDialog(Context context, ArrayList songs, Dialog parent, boolean fromMp3, Profile onAdded) {
        if (parent != null) parent.dismiss();
        AddToPlaylistDialog dialog = fromMp3 && songs.size() == 1
                ? new AddToPlaylistDialog(context, (SongItem) songs.get(0), PlaySource.ADD_BUTTON)
                : new AddToPlaylistDialog(context, songs, PlaySource.ADD_BUTTON);
        dialog.profile = onAdded;
    }

    /** Asks whether to follow the episode's podcast; see buildFollowPodcastDialog. */
    public static Dialog createPodcastDialog(lanmevia.mb32.MainPage page, String podcastId, String podcastName,
                                             String thumbnail, String publisher, String extra, String redirectFrom) {
        org.json.JSONObject data = new org.json.JSONObject();
        try {
            data.put("podcastId", podcastId);
            data.put("title", podcastName);
            data.put("thumbnail", thumbnail);
            data.put("publisher", publisher);
            data.put("extra", extra);
            data.put("redirectFrom", redirectFrom);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return buildFollowPodcastDialog(data, page);
    }

    /** What the leaderboard's tabs rank, shown on its first opening. */
    public static Dialog createGuidanceDialog(Activity activity) {
        String message = activity.getString(R.string.popular_ranking) + "\n" + activity.getString(R.string.new_ranking)
                + "\n" + activity.getString(R.string.personal_ranking);
        return createMessageDialog(activity, null, message, activity.getString(R.string.dialog_ok), null);
    }

    /**
     * Adds the device's music files (MediaStore tracks marked as music), in title order, to songs
     * as MP3 songs: id, title, duration in whole seconds, file path and list index.
     */
    public static void fillSongs(Context context, ArrayList<SongItem> songs) {
        android.database.Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "title", "duration", "_data"}, "is_music != 0", null, "title");
            if (cursor == null) {
                return;
            }
            int index = 0;
            while (cursor.moveToNext()) {
                songs.add(new SongItem(String.valueOf(cursor.getLong(0)), cursor.getString(1),
                        String.valueOf(cursor.getLong(2) / 1000), cursor.getString(3), index,
                        MusicSource.MUSIC_SOURCE_MP3.ordinal(), ""));
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The search dropdown offers podcast categories when the sysinfo enables podcast search. */
    public static boolean isPodcastCategoryAvailable() {
        return SysInfoManager.loadSysInfo().isSearchPodcastEnabled();
    }

    /** The sysinfo's podcast category table (podcast_category_table), once loaded. */
    public static org.json.JSONObject podcastCategoryTable;

    /** Loads the sysinfo's podcast category table once; an empty or unreadable table loads as {}. */
    public static void loadPodcastCategories() {
        if (podcastCategoryTable != null) {
            return;
        }
        String table = SysInfoManager.loadSysInfo().getPodcastCategoryTable();
        try {
            podcastCategoryTable = new org.json.JSONObject(table == null || table.isEmpty() ? "{}" : table);
        } catch (org.json.JSONException e) {
            podcastCategoryTable = new org.json.JSONObject();
        }
    }
}
