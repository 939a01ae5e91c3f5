/*
 * Holds the onboarding activity's deferred UI steps as one Runnable, chosen by an int type, so
 * each step can be posted to a Handler and run later. Type 0 sets up the login screen from the
 * activity's onBoardingLogin settings, wires its listeners, and may post types 2 and 3 with
 * delays. Type 1 puts the email list in an expanded bottom sheet that cannot be hidden, type 2
 * launches the account picker, type 3 shows the skip link, and type 4 logs a modify action and
 * closes the confirm dialog. Any other type ends email verification and closes the account dialog.
 * Every step reads and writes the activity's binding and fields directly, so it must run on the UI
 * thread once those are set.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Runs one of the onboarding screen's deferred UI steps, selected by {@code type}.
 */
public final class OnBoardingTask implements Runnable {

    /**
     * Selects the step in run(): values 0 to 4 are separate steps, and any other value runs the
     * default step.
     */
    public final int type;

    /**
     * Source of every view, setting and dialog the steps touch.
     */
    public final OnBoardingActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                OnBoardingActivity onBoardingActivity = this.activity;
                onBoardingActivity.applyLayoutSettings();
                // An empty title keeps whatever text the layout already has. The same empty-string
                // rule applies to the content text and the button label below.
                if (!"".equals(onBoardingActivity.onBoardingLogin.getTitle())) {
                    onBoardingActivity.binding.titleText.setText(onBoardingActivity.onBoardingLogin.getTitle());
                }
                onBoardingActivity.binding.titleText.setTextSize(onBoardingActivity.onBoardingLogin.getTitleSize());
                if (!"".equals(onBoardingActivity.onBoardingLogin.getEditTextHint())) {
                    onBoardingActivity.binding.emailEditText.setHint(onBoardingActivity.onBoardingLogin.getEditTextHint());
                } else {
                    // With no configured hint, the string resource is followed by a space and a
                    // sample address.
                    onBoardingActivity.binding.emailEditText.setHint(onBoardingActivity.getString(R.string.ex) + " name@example.com");
                }
                if (!"".equals(onBoardingActivity.onBoardingLogin.getContent())) {
                    onBoardingActivity.binding.hintText.setText(onBoardingActivity.onBoardingLogin.getContent());
                }
                if (!"".equals(onBoardingActivity.onBoardingLogin.getButtonText())) {
                    onBoardingActivity.binding.yesButton.setText(onBoardingActivity.onBoardingLogin.getButtonText());
                }
                ((ConstraintLayout.LayoutParams) onBoardingActivity.binding.titleText.getLayoutParams()).topMargin = (int) (MixerBoxUtils.getScreenHeight(onBoardingActivity) * 0.05d);
                // The title's top margin, set just above, is 5% of the screen height truncated to
                // an int, so a 2000 px screen gives 100 px. The logo block runs only when the UI
                // setting asks for it.
                if (onBoardingActivity.onBoardingLogin.getUISetting().getShouldShowLogo()) {
                    String region = MixerBoxUtils.getCountryCode(onBoardingActivity);
                    // The logo drawable is named by region, so region "tw" looks up
                    // "ic_mb_logo_tw". getIdentifier returns 0 when no such drawable exists, and
                    // then the logo view is left untouched.
                    int logoId = onBoardingActivity.getResources().getIdentifier("ic_mb_logo_" + region, "drawable", onBoardingActivity.getPackageName());
                    if (logoId != 0) {
                        Drawable logo = ContextCompat.getDrawable(onBoardingActivity, logoId);
                        if (logo != null) {
                            // A background name containing "1", or a region containing "us", tints
                            // the logo with the login background color. Otherwise the tint is
                            // opaque white.
                            if (onBoardingActivity.onBoardingLogin.getUISetting().getBackgroundImg().contains("1") || region.contains("us")) {
                                onBoardingActivity.binding.logoImage.setColorFilter(ContextCompat.getColor(onBoardingActivity, R.color.onboarding_email_login_bg), PorterDuff.Mode.SRC_ATOP);
                            } else {
                                onBoardingActivity.binding.logoImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                            }
                            // The logo view is made visible only after a drawable was found and
                            // tinted.
                            onBoardingActivity.binding.logoImage.setVisibility(View.VISIBLE);
                            onBoardingActivity.binding.logoImage.setImageDrawable(logo);
                        }
                    }
                }
                // In account-picker mode, the picker link becomes INVISIBLE, so it still takes
                // up its space. The confirm button takes over its label.
                if (onBoardingActivity.onBoardingLogin.getUISetting().getChangeAccountPickerType()) {
                    onBoardingActivity.binding.pickAccountButton.setVisibility(View.INVISIBLE);
                    // This overwrites any button text set from getButtonText above, so these two
                    // steps must stay in this order.
                    onBoardingActivity.binding.yesButton.setText(onBoardingActivity.getString(R.string.pick_account));
                    onBoardingActivity.binding.divideLayout.setVisibility(View.VISIBLE);
                }
                // "black" is a keyword, not a drawable name: it switches to fixed colours and the
                // black email-field background. Any other non-empty value is taken as a drawable
                // resource name.
                if ("black".equals(onBoardingActivity.onBoardingLogin.getUISetting().getBackgroundImg())) {
                    onBoardingActivity.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(onBoardingActivity, R.color.onboarding_bg));
                    onBoardingActivity.binding.titleText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                    onBoardingActivity.binding.hintText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                    onBoardingActivity.binding.emailEditText.setBackground(ContextCompat.getDrawable(onBoardingActivity, R.drawable.bg_onboarding_email_et_black));
                    onBoardingActivity.binding.emailEditText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                    onBoardingActivity.binding.pickAccountButton.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                } else if (!"".equals(onBoardingActivity.onBoardingLogin.getUISetting().getBackgroundImg())) {
                    // If the name resolves to no drawable, the background and all the text colours
                    // stay as they were.
                    int backgroundId = onBoardingActivity.getResources().getIdentifier(onBoardingActivity.onBoardingLogin.getUISetting().getBackgroundImg(), "drawable", onBoardingActivity.getPackageName());
                    if (backgroundId != 0) {
                        Drawable background = ContextCompat.getDrawable(onBoardingActivity, backgroundId);
                        if (background != null) {
                            onBoardingActivity.binding.rootLayout.setBackground(background);
                            onBoardingActivity.binding.titleText.setTextColor(Color.WHITE);
                            onBoardingActivity.binding.hintText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.onboarding_hint));
                            onBoardingActivity.binding.alreadyHaveAccountText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.onboarding_already));
                            onBoardingActivity.binding.alreadyHaveAccountBottomText.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.onboarding_already));
                            onBoardingActivity.binding.editTextTitle.setTextColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                            onBoardingActivity.binding.emailEditText.setBackground(ContextCompat.getDrawable(onBoardingActivity, R.drawable.bg_onboarding_email_et_white));
                            onBoardingActivity.binding.divideLeft.setBackgroundColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                            onBoardingActivity.binding.divideRight.setBackgroundColor(ContextCompat.getColor(onBoardingActivity, R.color.white));
                        }
                    }
                }
                // Posts type 2 after 500 ms on a Handler bound to the current thread's looper, so
                // the account picker opens without a tap.
                if (onBoardingActivity.onBoardingLogin.getAutoShowAccountPicker()) {
                    new Handler().postDelayed(new OnBoardingTask(onBoardingActivity, 2), 500L);
                }
                if (onBoardingActivity.onBoardingLogin.getAccountPickerEnable()) {
                    // When the picker is enabled, its label is underlined through HTML. Visibility
                    // is not reset here, so in account-picker mode the link stays INVISIBLE from
                    // above.
                    onBoardingActivity.binding.pickAccountButton.setText(Html.fromHtml("<u>" + onBoardingActivity.getString(R.string.pick_account) + "</u>"));
                } else {
                    onBoardingActivity.binding.pickAccountButton.setVisibility(View.INVISIBLE);
                }
                onBoardingActivity.binding.emailEditText.setOnFocusChangeListener(new FocusChangeHandler(onBoardingActivity, 4));
                onBoardingActivity.binding.emailEditText.setOnEditorActionListener(new EditorActionListener(onBoardingActivity, 5));
                // In account-picker mode the button carries the picker label set above and starts
                // enabled; otherwise it starts disabled.
                onBoardingActivity.binding.yesButton.setEnabled(onBoardingActivity.onBoardingLogin.getUISetting().getChangeAccountPickerType());
                onBoardingActivity.binding.emailEditText.addTextChangedListener(new MultiTextWatcher(onBoardingActivity, 14));
                onBoardingActivity.binding.yesButton.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 2));
                onBoardingActivity.binding.alreadyHaveAccountText.setOnClickListener(onBoardingActivity.alreadyHaveAccountClickListener);
                onBoardingActivity.binding.arrowImage.setOnClickListener(onBoardingActivity.alreadyHaveAccountClickListener);
                onBoardingActivity.binding.alreadyHaveAccountBottomText.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 3));
                onBoardingActivity.binding.emailLoginImage.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 4));
                onBoardingActivity.binding.skipText.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 5));
                onBoardingActivity.binding.pickAccountButton.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 6));
                onBoardingActivity.binding.background.setOnClickListener(new OnBoardingClickListener(onBoardingActivity, 7));
                onBoardingActivity.showKeyboardIfNeeded();
                // getExtras returns null when the intent carries no extras, so both values fall
                // back to defaults. getInt also yields 0 for a missing key.
                Bundle extras = onBoardingActivity.getIntent().getExtras();
                int localPushType;
                boolean fromNotification;
                if (extras != null) {
                    localPushType = extras.getInt("localPushType");
                    fromNotification = extras.getBoolean("isFromNotification", false);
                } else {
                    fromNotification = false;
                    localPushType = 0;
                }
                // Arriving from a notification with localPushType 1 shows the skip link at once,
                // bypassing both the delay and getCanShowSkip.
                if (fromNotification && localPushType == 1) {
                    onBoardingActivity.binding.skipText.setVisibility(View.VISIBLE);
                    return;
                } else if (onBoardingActivity.onBoardingLogin.getCanShowSkip()) {
                    // The delay is configured in seconds: a value of 3 becomes 3000 ms before type
                    // 3 shows the link.
                    new Handler().postDelayed(new OnBoardingTask(onBoardingActivity, 3), onBoardingActivity.onBoardingLogin.getShowSkipDelay() * 1000L);
                    return;
                } else {
                    // GONE, unlike INVISIBLE, also frees the link's space in the layout.
                    onBoardingActivity.binding.skipText.setVisibility(View.GONE);
                    return;
                }
            }
            case 1: {
                OnBoardingActivity onBoardingActivity = this.activity;
                onBoardingActivity.emailAdapter.type = CarouselLayout.LINEAR;
                onBoardingActivity.binding.emailAutoCompleteList.setAdapter(onBoardingActivity.emailAdapter);
                // The email list scrolls horizontally.
                onBoardingActivity.binding.emailAutoCompleteList.setLayoutManager(new LinearLayoutManager(onBoardingActivity, LinearLayoutManager.HORIZONTAL, false));
                // The sheet is expanded and cannot be swiped away. The global-layout listener
                // added next is given this behavior object.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(onBoardingActivity.binding.bottomSheet);
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                onBoardingActivity.binding.emailAutoCompleteList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(onBoardingActivity, behavior, 1));
                return;
            }
            case 2: {
                OnBoardingActivity onBoardingActivity = this.activity;
                // Opens the picker with the activity's fromSource, then hides the screen's views
                // and tints the progress bar's indeterminate drawable blue.
                AccountPickerLauncher.launch(onBoardingActivity, onBoardingActivity.fromSource);
                onBoardingActivity.setViewsVisibility(View.INVISIBLE);
                onBoardingActivity.binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(onBoardingActivity, R.color.blue)));
                return;
            }
            case 3:
                // This is the target of the delayed post from type 0.
                this.activity.binding.skipText.setVisibility(View.VISIBLE);
                return;
            case 4: {
                OnBoardingActivity onBoardingActivity = this.activity;
                // The action is logged before the dialog check, so it is recorded even when no
                // dialog is showing.
                onBoardingActivity.logEmailSignUpConfirmAction("modify");
                Dialog dialog = onBoardingActivity.confirmDialog;
                // dismiss is only called on a dialog that exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    onBoardingActivity.confirmDialog.dismiss();
                }
                return;
            }
            default:
                // Clears the verifying flag before dismissing accountDialog. That dialog is not
                // null-checked, so it must exist whenever this type runs.
                this.activity.isEmailVerifying = false;
                this.activity.accountDialog.dismiss();
                return;
        }
    }

    /**
     * Any int is accepted, and unknown values fall to the default step.
     */
    public OnBoardingTask(OnBoardingActivity onBoardingActivity, int type) {
        this.type = type;
        this.activity = onBoardingActivity;
    }
}
