/*
 * Animation listener that acts only when the animation ends. It hides the owning WebPageFragment's
 * overlay and may show a hint dialog about TV playback. The dialog appears only if the fragment is
 * still attached, its checkLocale flag is set and the shouldshowplaytvhint preference is true or
 * unset. The dialog is built by hand from the dialog_general layout: the title, divider, image and
 * negative button are hidden, and the bottom bar takes the action-bar colour.
 * DialogUtils.setupDialog wires the OK button and the don't-ask-again checkbox to their listeners.
 * The start, cancel and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlayTvHintAnimatorListener implements Animator.AnimatorListener {
    public final WebPageFragment owner;

    public PlayTvHintAnimatorListener(WebPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        WebPageFragment fragment = this.owner;
        Context activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached; then even the overlay is left as
        // it is.
        if (activity != null) {
            boolean showHint = false;
            fragment.overlayView.setVisibility(View.GONE);
            if (fragment.checkLocale) {
                // Defaults to true, so the hint shows until the preference is stored as false.
                if (PreferenceCache.getBoolean(activity, "shouldshowplaytvhint", true)) {
                    showHint = true;
                }
            }

            if (showHint) {
                SpannableString hintText = new SpannableString(activity.getString(R.string.dialog_play_tv_hint));
                // 10 is the line-feed character, so the bold span covers the hint's first line;
                // for example "Title\nBody" makes "Title" bold.
                int lineEnd = hintText.toString().indexOf(10);
                hintText.setSpan(new StyleSpan(Typeface.BOLD), 0, lineEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                String okText = activity.getString(R.string.dialog_ok);
                // Both listeners are built with the activity and the code 5, and setupDialog later
                // binds them to the OK button and the checkbox.
                DeferredAction2 okListener = new DeferredAction2(activity, 5);
                String dontAskText = activity.getString(R.string.dialog_ask_login_dont_ask_again);
                MultiCallback checkListener = new MultiCallback(activity, 5);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_general, null);
                Drawable background = dialogView.findViewById(R.id.ll_dialog_bottom).getBackground();
                int color = ThemeManager.getActionBarColor(activity);
                // The bottom bar's background may be one of three drawable types, each recoloured
                // through its own API; any other type keeps its colour.
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable)background).getPaint().setColor(color);
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable)background).setColor(color);
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable)background).setColor(color);
                }

                dialogView.findViewById(R.id.tv_dialog_bottom_sheet_title).setVisibility(View.GONE);
                dialogView.findViewById(R.id.divider).setVisibility(View.GONE);
                ((TextView)dialogView.findViewById(R.id.tv_dialog_bottom_sheet_content)).setText(hintText);
                ((ImageView)dialogView.findViewById(R.id.iv_dialog_bottom_sheet_content)).setVisibility(View.GONE);
                TextView yesButton = (TextView)dialogView.findViewById(R.id.btn_dialog_yes);
                TextView noButton = (TextView)dialogView.findViewById(R.id.btn_dialog_no);
                CheckBox checkBox = (CheckBox)dialogView.findViewById(R.id.cb_dialog_bottom_sheet);
                TextView checkBoxText = (TextView)dialogView.findViewById(R.id.tv_checkbox_dialog_bottom_sheet);
                // Tags keyed by resource id expose the buttons, checkbox and text views through
                // the root view.
                dialogView.setTag(R.id.dialog_positive_btn_id, yesButton);
                dialogView.setTag(R.id.dialog_negative_btn_id, noButton);
                dialogView.setTag(R.id.dialog_check_box_id, checkBox);
                dialogView.setTag(R.id.dialog_check_box_text_id, checkBoxText);
                dialogView.setTag(R.id.tv_dialog_expandable, dialogView.findViewById(R.id.tv_dialog_expandable));
                if (okText == null) {
                    yesButton.setVisibility(View.GONE);
                } else {
                    MixerBoxUtils.setSpacedUpperText(yesButton, okText, 0.4F);
                }

                // Only the OK button is offered.
                noButton.setVisibility(View.GONE);
                // The checkbox row is shown with its label in a separate text view, and the box's
                // own text is cleared.
                if (dontAskText != null) {
                    checkBox.setText("");
                    dialogView.findViewById(R.id.ll_checkbox_dialog_bottom_sheet).setVisibility(View.VISIBLE);
                    checkBoxText.setClickable(true);
                    checkBoxText.setText(dontAskText);
                    checkBox.setChecked(true);
                    checkBox.setChecked(false);
                }

                builder.setView(dialogView);
                Dialog dialog = builder.create();
                // Listeners are attached after create and before show.
                DialogUtils.setupDialog(dialog, dialogView, okListener, null, checkListener);
                // A transparent window background leaves only the layout's own background
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
