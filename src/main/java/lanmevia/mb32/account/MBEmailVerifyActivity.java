/*
 * Runs the screen where a user enters the six-digit code sent to their email. It uses one of two
 * layouts, chosen by a remote UI setting, and both leave the same six code fields and progress bar
 * in shared fields. onCreate binds the views and works out the email and "from" source, using the
 * launch extras first and stored preferences second. It then registers an observer on each of the
 * six LiveData in LiveDataViewModel. onNewIntent reads a "code" query parameter from a link and
 * writes its digits into those same LiveData, and onKeyDown moves focus back a field on backspace.
 * Each analytics helper sends one trace event and catches any failure.
 */
package lanmevia.mb32.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.CounterTextUpdater;
import unnamed.EmailCodeVerifyBinding;
import unnamed.EmailValidator;
import unnamed.EmailVerifyCallback;
import unnamed.EmailVerifyClickListener;
import unnamed.EmailVerifyTask;
import unnamed.LiveDataViewModel;
import unnamed.OnboardingState;
import unnamed.LoginTracker;
import unnamed.PreferenceCache;
import unnamed.Preconditions2;
import unnamed.ReplyItemBinding;
import unnamed.SysInfoManager;
import unnamed.TextUtil;
import unnamed.TransitionMode;
import kotlin.Unit;
import unnamed.MediaFactory;
import unnamed.VerifyCodeTextWatcher;
import unnamed.BannerType2;

/**
 * The activity owns every field below, and all of them are read and written on the main thread
 * through lifecycle callbacks, listeners and observers. Which binding field is filled depends only
 * on useNewVerifyUi. After onCreate, codeInput1 to codeInput6 point at the fields of whichever
 * layout is showing, so the key handling and focus logic do not depend on the layout.
 */
public final class MBEmailVerifyActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts empty. onCreate fills it from the "userEmail" extra or from the stored
     * "currentverifyemail" preference. The resend click then sends this value, and it is shown in
     * the email text view.
     */
    public String email = "";
    /**
     * Holds the "from" value that onCreate resolves: the extra if it is non-empty, otherwise the
     * stored "currentverifyfrom" preference.
     */
    public String source = "";
    /**
     * The first of the six code fields. All six stay null until onCreate binds a layout. onKeyDown
     * compares the focused view against them, so each must be the view that is actually on screen.
     */
    public EditText codeInput1;
    /**
     * Created only by the older layout's branch in onCreate, so it stays null with the new layout.
     * The resend click restarts it, and onDestroy cancels it and clears it.
     */
    public CountDownTimer resendTimer;
    /**
     * The launch extras as read in onCreate. onCreate writes the resolved "from" back into this
     * Bundle when the extra was empty.
     */
    public Bundle extras;
    public EditText codeInput2;
    public EditText codeInput3;
    public EditText codeInput4;
    public EditText codeInput5;
    public EditText codeInput6;
    public ProgressBar progressBar;
    /**
     * Reset to false on every onCreate, before the extras are read.
     */
    public boolean isVerifying;
    /**
     * Set only when useNewVerifyUi is false. Any code that reads it first checks that flag, so it
     * is never read while null.
     */
    public ReplyItemBinding emailVerifyBinding;
    /**
     * Set only when useNewVerifyUi is true. It is the counterpart of emailVerifyBinding, and
     * exactly one of the two is non-null after onCreate.
     */
    public EmailCodeVerifyBinding emailCodeVerifyBinding;
    public EmailValidator sharedViewModel;
    public LiveDataViewModel viewModel;
    /**
     * Becomes true once applyBackground has put a config-driven background on the root. When that
     * happens, onCreate also turns the layout's text white so it can be read on that background.
     */
    public boolean isDarkBackground;
    /**
     * Holds one string per code field: index 0 is codeInput1 and index 5 is codeInput6.
     * Arrays.asList gives a fixed-size list, and the ArrayList copy keeps it at six entries
     * because the code here only calls set and never add or remove.
     */
    public final ArrayList codeDigits = new ArrayList(java.util.Arrays.asList("", "", "", "", "", ""));


    public final EmailVerifyCallback keyHandler = new EmailVerifyCallback(this);
    /**
     * Defaults to ON_BOARDING and is replaced by the "type" extra when one is present.
     * onBackPressed compares its type string with that of OLD_USER to choose where back leads.
     */
    public BannerType2 flowType = BannerType2.ON_BOARDING;
    /**
     * Defaults to NORMAL and is replaced by the "verifyLoginType" extra when one is present.
     */
    public TransitionMode verifyLoginType = TransitionMode.NORMAL;
    public final EmailVerifyTask backClickListener = new EmailVerifyTask(this, 0);

    /**
     * Read once, when the instance is built, from the loaded sys info. It fixes the layout for
     * this activity's lifetime. Both branches of onCreate and the later choice of the email text
     * view rely on this same value, so it must not change between them.
     */
    public final boolean useNewVerifyUi = SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getChangeOnbaordingVerifyUi();

    /**
     * Sends an "AuthConnectConflictedDialog" event with the given action. Any throwable from
     * building the params or sending the event is caught and wrapped. Unlike the other helpers, no
     * error event follows a failure here.
     */
    public static final void logConflictedDialog(MBEmailVerifyActivity emailVerifyActivity, String action) {
        JSONObject params = new JSONObject();
        try {
            params.putOpt("action", action);
            MixerBoxUtils.sendTraceEvent(emailVerifyActivity, "AuthConnectConflictedDialog", params);
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Sends a "VerificationCodeExpiredDialog" event with the given action. result becomes Unit on
     * success or a failure wrapper when anything throws. The check at the end then sends a
     * parameter-less error event in the failure case only.
     */
    public static final void logCodeExpiredDialog(MBEmailVerifyActivity activity, String action) {
        Object result;
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            MixerBoxUtils.sendTraceEvent(activity, "VerificationCodeExpiredDialog", params);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        // Unit never matches Result.Failure, so this branch runs only when the try block threw.
        if (result instanceof kotlin.Result.Failure) {
            MixerBoxUtils.sendTraceEvent(activity, "VerificationCodeExpiredDialogError", null);
        }
    }

    /**
     * Picks the screen background from the remote UI settings and returns true only if one was
     * applied. The caller reads true as "dark background" and whitens the text. When it returns
     * false, the layout keeps the background it declares.
     */
    public final boolean applyBackground(ConstraintLayout constraintLayout) {
        Object fromValue = "";
        // Reading "from" is guarded so that a failed read falls back to "". If there are no extras
        // at all, from stays null, which never equals "oldUser", so the onboarding-login settings
        // are used.
        BaseBundle extras = getIntent().getExtras();
        String from = null;
        if (extras != null) {
            try {
                fromValue = extras.getString("from", "");
            } catch (Throwable error) {
                fromValue = kotlin.ResultKt.createFailure(error);
            }
            if (fromValue instanceof kotlin.Result.Failure) {
                fromValue = "";
            }
            from = (String) fromValue;
        }
        // A "from" of "oldUser" selects the not-logged-in onboarding settings, and any other
        // value, null included, selects the onboarding-login settings. Both paths read the
        // backgroundImg string from their UI setting.
        String backgroundImg = (Preconditions2.areEqual(from, "oldUser") ? SysInfoManager.loadSysInfo().getNotLoginOnBoarding() : SysInfoManager.loadSysInfo().getOnBoardingLogin()).getUISetting().getBackgroundImg();
        // The literal "black" is not a drawable name. It is handled first as a plain black colour,
        // and no resource lookup is done.
        if (Preconditions2.areEqual("black", backgroundImg)) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            return true;
        }
        // Names that contain "3" are looked up with a "_2" suffix. For example, "bg3" resolves to
        // drawable "bg3_2", while "bg1" resolves to "bg1". getIdentifier returns 0 when the
        // package has no drawable by that name.
        int identifier = TextUtil.contains(backgroundImg, "3") ? getResources().getIdentifier(backgroundImg.concat("_2"), "drawable", getPackageName()) : getResources().getIdentifier(backgroundImg, "drawable", getPackageName());
        // An ID of 0 or a null drawable leaves the layout's own background in place, and the
        // method returns false, so the text keeps its layout colours.
        if (identifier != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, identifier);
            if (drawable != null) {
                constraintLayout.setBackground(drawable);
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a "LoginMbIdPageButton" event with the given action, such as "NoMailApp" when no mail
     * app can be opened. If anything throws, it sends "LoginMbIdPageError" with no params instead.
     */
    public final void logLoginButtonClick(String action) {
        Object result;
        JSONObject params = new JSONObject();
        try {
            params.putOpt("action", action);
            MixerBoxUtils.sendTraceEvent(this, "LoginMbIdPageButton", params);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        if (result instanceof kotlin.Result.Failure) {
            MixerBoxUtils.sendTraceEvent(this, "LoginMbIdPageError", null);
        }
    }

    /**
     * In the old-user flow, back returns to OnBoardingActivity in the not-logged-in state and
     * closes this screen. Every other flow takes the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        // The flows are compared by their type strings rather than by enum identity.
        if (Preconditions2.areEqual(this.flowType.getTypeStr(), BannerType2.OLD_USER.getTypeStr())) {
            Bundle bundle = new Bundle();
            // The state is passed as its ordinal int. The receiving screen must map it back with
            // the same enum order, so reordering OnboardingState changes the value that is sent.
            bundle.putInt("source", OnboardingState.NOT_LOGIN.ordinal());
            Intent intent = new Intent(this, OnBoardingActivity.class);
            intent.putExtras(bundle);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            // finish() removes this screen so it does not stay on the back stack under the
            // onboarding screen that was just started.
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The order matters. Views are bound and setContentView is called first, because the later
     * steps read the bindings and the code fields. Next come the view models and the "type" and
     * "verifyLoginType" extras, then the email and source, then the LiveData observers, and
     * finally the email text, which needs this.email to be resolved.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        super.onCreate(bundle);
        // Each layout binds its views and leaves the block, or throws for the first missing view
        bindViews:
        {
            // The new layout has a cancel button, instruction texts and an OK button that opens
            // the mail app. It has no resend button, so no cooldown timer is created on this path.
            if (this.useNewVerifyUi) {
                View viewInflate = getLayoutInflater().inflate(R.layout.activity_onboarding_email_code_login_verification, null, false);
                // Each lookup is nested inside the previous one. When a view is missing, the
                // matching else branch records that view's ID in i, so the exception below names
                // the first required view that could not be found.
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.cancel_button);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.email_login_instruction_content);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.email_login_instruction_title);
                        if (textView3 != null) {
                            EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_1);
                            if (editText != null) {
                                EditText editText2 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_2);
                                if (editText2 != null) {
                                    EditText editText3 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_3);
                                    if (editText3 != null) {
                                        EditText editText4 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_4);
                                        if (editText4 != null) {
                                            EditText editText5 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_5);
                                            if (editText5 != null) {
                                                EditText editText6 = (EditText) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_6);
                                                if (editText6 != null) {
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.mb_verify_input_group);
                                                    if (linearLayout != null) {
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.ok_button);
                                                        if (textView4 != null) {
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.ok_button_layout) != null) {
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progress);
                                                                if (progressBar != null) {
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_notice);
                                                                    if (textView5 != null) {
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_user_email);
                                                                        if (textView6 != null) {
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_verify);
                                                                            if (textView7 != null) {
                                                                                // The root ConstraintLayout is passed twice, once as
                                                                                // the binding root and once as the background
                                                                                // container.
                                                                                this.emailCodeVerifyBinding = new EmailCodeVerifyBinding(constraintLayout, textView, constraintLayout, textView2, textView3, editText, editText2, editText3, editText4, editText5, editText6, linearLayout, textView4, progressBar, textView5, textView6, textView7);
                                                                                // The cancel button gets its click listener with tag
                                                                                // 1. The older layout's back image uses tag 0.
                                                                                textView.setOnClickListener(new EmailVerifyClickListener(this, 1));
                                                                                // Each field gets its own watcher from
                                                                                // createTextWatcher, built around that field, so
                                                                                // input handling follows the field that raised the
                                                                                // event.
                                                                                editText.addTextChangedListener(createTextWatcher(editText));
                                                                                editText2.addTextChangedListener(createTextWatcher(editText2));
                                                                                editText3.addTextChangedListener(createTextWatcher(editText3));
                                                                                editText4.addTextChangedListener(createTextWatcher(editText4));
                                                                                editText5.addTextChangedListener(createTextWatcher(editText5));
                                                                                editText6.addTextChangedListener(createTextWatcher(editText6));
                                                                                // Intent.FLAG_ACTIVITY_NEW_TASK makes the
                                                                                // mail app open in its own task.
                                                                                Intent intent = new Intent("android.intent.action.MAIN");
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                intent.addCategory("android.intent.category.APP_EMAIL");
                                                                                // With no app able to handle APP_EMAIL, the
                                                                                // open-mail button is hidden and
                                                                                // the event is logged instead of showing a button
                                                                                // that does nothing.
                                                                                if (intent.resolveActivity(getPackageManager()) != null) {
                                                                                    // The lambda captures the resolved intent, and each
                                                                                    // tap starts the mail app through the start-activity
                                                                                    // wrapper.
                                                                                    textView4.setOnClickListener(v -> safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent));
                                                                                } else {
                                                                                    logLoginButtonClick("NoMailApp");
                                                                                    textView4.setVisibility(View.GONE);
                                                                                }
                                                                                // Throws if the root is null before it is handed to
                                                                                // applyBackground.
                                                                                Preconditions2.checkNotNullValue(constraintLayout, "clBackground");
                                                                                if (applyBackground(constraintLayout)) {
                                                                                    this.isDarkBackground = true;
                                                                                    // The colour int -1 is 0xFFFFFFFF, which is opaque
                                                                                    // white. It is used for every text view here so they
                                                                                    // stand out on the applied background.
                                                                                    int color = -1;
                                                                                    textView3.setTextColor(color);
                                                                                    textView2.setTextColor(color);
                                                                                    textView7.setTextColor(color);
                                                                                    textView6.setTextColor(color);
                                                                                    textView5.setTextColor(color);
                                                                                }
                                                                                // emailCodeVerifyBinding was assigned a few lines
                                                                                // above, so this check passes. If it were unset, the
                                                                                // call would throw.
                                                                                EmailCodeVerifyBinding djHeaderBinding = this.emailCodeVerifyBinding;
                                                                                if (djHeaderBinding == null) {
                                                                                    Preconditions2.throwUninitializedProperty("emailCodeVerifyBinding");
                                                                                    throw null;
                                                                                }
                                                                                setContentView(djHeaderBinding.root);
                                                                                EmailCodeVerifyBinding djHeaderBinding2 = this.emailCodeVerifyBinding;
                                                                                if (djHeaderBinding2 == null) {
                                                                                    Preconditions2.throwUninitializedProperty("emailCodeVerifyBinding");
                                                                                    throw null;
                                                                                }
                                                                                // The six inputs and the progress bar are copied
                                                                                // into the activity's shared fields. This lets
                                                                                // onKeyDown and the other members work the same way
                                                                                // with either layout.
                                                                                this.codeInput1 = (EditText) djHeaderBinding2.inputView1;
                                                                                this.codeInput2 = (EditText) djHeaderBinding2.inputView2;
                                                                                this.codeInput3 = (EditText) djHeaderBinding2.inputView3;
                                                                                this.codeInput4 = (EditText) djHeaderBinding2.inputView4;
                                                                                this.codeInput5 = (EditText) djHeaderBinding2.inputView5;
                                                                                this.codeInput6 = (EditText) djHeaderBinding2.inputView6;
                                                                                this.progressBar = (ProgressBar) djHeaderBinding2.progressView;
                                                                                // Leaves bindViews so the missing-view throw below
                                                                                // is skipped.
                                                                                break bindViews;
                                                                            } else {
                                                                                i = R.id.tv_verify;
                                                                            }
                                                                        } else {
                                                                            i = R.id.tv_user_email;
                                                                        }
                                                                    } else {
                                                                        i = R.id.tv_notice;
                                                                    }
                                                                } else {
                                                                    i = R.id.progress;
                                                                }
                                                            } else {
                                                                i = R.id.ok_button_layout;
                                                            }
                                                        } else {
                                                            i = R.id.ok_button;
                                                        }
                                                    } else {
                                                        i = R.id.mb_verify_input_group;
                                                    }
                                                } else {
                                                    i = R.id.mb_verify_input_6;
                                                }
                                            } else {
                                                i = R.id.mb_verify_input_5;
                                            }
                                        } else {
                                            i = R.id.mb_verify_input_4;
                                        }
                                    } else {
                                        i = R.id.mb_verify_input_3;
                                    }
                                } else {
                                    i = R.id.mb_verify_input_2;
                                }
                            } else {
                                i = R.id.mb_verify_input_1;
                            }
                        } else {
                            i = R.id.email_login_instruction_title;
                        }
                    } else {
                        i = R.id.email_login_instruction_content;
                    }
                } else {
                    i = R.id.cancel_button;
                }
                // Reached only when a lookup failed. getResourceName turns the recorded ID into
                // its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            } else {
                // The older layout has a back image, a resend button with a cooldown, "send to"
                // text and an open-mail button.
                View viewInflate2 = getLayoutInflater().inflate(R.layout.mb_email_verify, null, false);
                ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflate2;
                TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_open_email);
                if (textView8 != null) {
                    TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_email);
                    if (textView9 != null) {
                        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_hint);
                        if (textView10 != null) {
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_img_back);
                            if (imageView != null) {
                                EditText editText7 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_1);
                                if (editText7 != null) {
                                    EditText editText8 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_2);
                                    if (editText8 != null) {
                                        EditText editText9 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_3);
                                        if (editText9 != null) {
                                            EditText editText10 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_4);
                                            if (editText10 != null) {
                                                EditText editText11 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_5);
                                                if (editText11 != null) {
                                                    EditText editText12 = (EditText) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_6);
                                                    if (editText12 != null) {
                                                        // The input group is only checked for presence. It
                                                        // is not passed to the binding.
                                                        if ((LinearLayout) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_input_group) != null) {
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_resend);
                                                            if (textView11 != null) {
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_send_to);
                                                                if (textView12 != null) {
                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.mb_verify_title);
                                                                    if (textView13 != null) {
                                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(viewInflate2, R.id.progress);
                                                                        if (progressBar2 != null) {
                                                                            this.emailVerifyBinding = new ReplyItemBinding(constraintLayout3, constraintLayout3, textView8, textView9, textView10, imageView, editText7, editText8, editText9, editText10, editText11, editText12, textView11, textView12, textView13, progressBar2);
                                                                            imageView.setOnClickListener(new EmailVerifyClickListener(this, 0));
                                                                            editText7.addTextChangedListener(createTextWatcher(editText7));
                                                                            editText8.addTextChangedListener(createTextWatcher(editText8));
                                                                            editText9.addTextChangedListener(createTextWatcher(editText9));
                                                                            editText10.addTextChangedListener(createTextWatcher(editText10));
                                                                            editText11.addTextChangedListener(createTextWatcher(editText11));
                                                                            editText12.addTextChangedListener(createTextWatcher(editText12));
                                                                            // The cooldown is in milliseconds, the unit
                                                                            // CountDownTimer expects, and it is read from sys
                                                                            // info each time a layout of this kind is built.
                                                                            long mbResendCoolDown = SysInfoManager.loadSysInfo().getMbResendCoolDown();
                                                                            // The resend button stays disabled until the cooldown has run out.
                                                                            CountDownTimer countDownTimerStart = new CountDownTimer(mbResendCoolDown, 1000L) {
                                                                                @Override
                                                                                public void onTick(long millisUntilFinished) {
                                                                                    textView11.setEnabled(false);
                                                                                }

                                                                                @Override
                                                                                public void onFinish() {
                                                                                    textView11.setEnabled(true);
                                                                                }
                                                                            }.start();
                                                                            // Throws if start() returned null, so resendTimer is
                                                                            // never set to null here.
                                                                            Preconditions2.checkNotNullValue(countDownTimerStart, "start(...)");
                                                                            // Stored so the resend click can restart it and
                                                                            // onDestroy can cancel it.
                                                                            this.resendTimer = countDownTimerStart;
                                                                            // Resending asks for a new code the same way the first one was asked for and restarts the cooldown.
                                                                            textView11.setOnClickListener(v -> {
                                                                                // If MB ID login is enabled, the new code is
                                                                                // requested as an "mbid" login. Otherwise it is
                                                                                // requested as an "email" authorization. Both use
                                                                                // "normalLogin" and this.email.
                                                                                if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
                                                                                    LoginTracker.requestLogin(this, this.email, "normalLogin", "mbid", null);
                                                                                } else {
                                                                                    LoginTracker.requestAuthorization(this, this.email, "normalLogin", "email", null);
                                                                                }
                                                                                // start() resets the timer's end time, so the full
                                                                                // cooldown runs again from the moment of the click.
                                                                                this.resendTimer.start();
                                                                            });
                                                                            // This is the same mail-app intent the new layout
                                                                            // builds. The NEW_TASK flag and the APP_EMAIL
                                                                            // category apply in the same way.
                                                                            Intent mailIntent = new Intent("android.intent.action.MAIN");
                                                                            mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            mailIntent.addCategory("android.intent.category.APP_EMAIL");
                                                                            if (mailIntent.resolveActivity(getPackageManager()) != null) {
                                                                                textView8.setOnClickListener(v -> safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, mailIntent));
                                                                            } else {
                                                                                logLoginButtonClick("NoMailApp");
                                                                                textView8.setVisibility(View.GONE);
                                                                            }
                                                                            // Throws if the root is null before it is handed to
                                                                            // applyBackground.
                                                                            Preconditions2.checkNotNullValue(constraintLayout3, "clBackground");
                                                                            if (applyBackground(constraintLayout3)) {
                                                                                this.isDarkBackground = true;
                                                                                // On a dark background the texts become opaque white
                                                                                // (-1). The resend button uses its own colour
                                                                                // resource instead, so it stays distinct from the
                                                                                // plain text.
                                                                                textView13.setTextColor(-1);
                                                                                textView12.setTextColor(-1);
                                                                                textView9.setTextColor(-1);
                                                                                textView10.setTextColor(-1);
                                                                                textView11.setTextColor(ContextCompat.getColor(this, R.color.mb_verify_resend));
                                                                                // The BlendMode overload of setColorFilter exists
                                                                                // only from API 29 (Q). Older versions tint the back
                                                                                // image white with the PorterDuff overload.
                                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                                    imageView.setColorFilter(MediaFactory.createColorFilter(BlendMode.SRC_ATOP));
                                                                                } else {
                                                                                    imageView.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                                                                                }
                                                                            }
                                                                            // emailVerifyBinding was just assigned, so this
                                                                            // check passes. If it were unset, the call would
                                                                            // throw.
                                                                            ReplyItemBinding replyItemBinding = this.emailVerifyBinding;
                                                                            if (replyItemBinding == null) {
                                                                                Preconditions2.throwUninitializedProperty("emailVerifyBinding");
                                                                                throw null;
                                                                            }
                                                                            setContentView(replyItemBinding.rootView);
                                                                            ReplyItemBinding replyItemBinding2 = this.emailVerifyBinding;
                                                                            if (replyItemBinding2 == null) {
                                                                                Preconditions2.throwUninitializedProperty("emailVerifyBinding");
                                                                                throw null;
                                                                            }
                                                                            // The six code fields and the progress bar are taken
                                                                            // from the binding's fields as named. The order of
                                                                            // these assignments decides which view counts as
                                                                            // codeInput1 through codeInput6 for onKeyDown.
                                                                            this.codeInput1 = (EditText) replyItemBinding2.messageContainer;
                                                                            this.codeInput2 = (EditText) replyItemBinding2.userBadge;
                                                                            this.codeInput3 = (EditText) replyItemBinding2.userThumbnail;
                                                                            this.codeInput4 = (EditText) replyItemBinding2.userName;
                                                                            this.codeInput5 = (EditText) replyItemBinding2.messageContainerOutline;
                                                                            this.codeInput6 = (EditText) replyItemBinding2.replyView;
                                                                            this.progressBar = replyItemBinding2.progressBar;
                                                                            // Leaves bindViews so the missing-view throw below
                                                                            // is skipped.
                                                                            break bindViews;
                                                                        } else {
                                                                            i = R.id.progress;
                                                                        }
                                                                    } else {
                                                                        i = R.id.mb_verify_title;
                                                                    }
                                                                } else {
                                                                    i = R.id.mb_verify_send_to;
                                                                }
                                                            } else {
                                                                i = R.id.mb_verify_resend;
                                                            }
                                                        } else {
                                                            i = R.id.mb_verify_input_group;
                                                        }
                                                    } else {
                                                        i = R.id.mb_verify_input_6;
                                                    }
                                                } else {
                                                    i = R.id.mb_verify_input_5;
                                                }
                                            } else {
                                                i = R.id.mb_verify_input_4;
                                            }
                                        } else {
                                            i = R.id.mb_verify_input_3;
                                        }
                                    } else {
                                        i = R.id.mb_verify_input_2;
                                    }
                                } else {
                                    i = R.id.mb_verify_input_1;
                                }
                            } else {
                                i = R.id.mb_verify_img_back;
                            }
                        } else {
                            i = R.id.mb_verify_hint;
                        }
                    } else {
                        i = R.id.mb_verify_email;
                    }
                } else {
                    i = R.id.mb_open_email;
                }
                // Reached only when a lookup in the older layout failed. The message names the
                // first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i)));
            }
        }

        // Both view models are scoped to this activity, so they survive configuration changes. The
        // six LiveData observed below live in viewModel.
        this.sharedViewModel = (EmailValidator) new ViewModelProvider(this).get(EmailValidator.class);
        this.viewModel = (LiveDataViewModel) new ViewModelProvider(this).get(LiveDataViewModel.class);
        this.isVerifying = false;
        // If "type" is absent, the default ON_BOARDING stays. A value of any other Serializable
        // type would fail this cast with a ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("type");
        if (serializableExtra != null) {
            this.flowType = (BannerType2) serializableExtra;
        }
        Serializable serializableExtra2 = getIntent().getSerializableExtra("verifyLoginType");
        if (serializableExtra2 != null) {
            this.verifyLoginType = (TransitionMode) serializableExtra2;
        }

        // With no extras at all, the else branch finishes the activity, and email and source stay
        // "".
        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        if (extras != null) {
            // Uses the passed "userEmail" first and the stored "currentverifyemail" second. If
            // both are empty, there is no address to verify.
            String userEmail = extras.getString("userEmail", "");
            Preconditions2.checkNotNullValue(userEmail, "getString(...)");
            readEmail:
            {
                if (userEmail.length() == 0) {
                    String rememberedEmail = PreferenceCache.getStringOrDefault(this, "currentverifyemail", "");
                    Preconditions2.checkNotNullValue(rememberedEmail, "getString(...)");
                    // No email passed in and none remembered: nothing to verify
                    if (rememberedEmail.length() == 0) {
                        // finish() only schedules the close. onCreate still runs to its end,
                        // observers included, with email left as "".
                        finish();
                        break readEmail;
                    }
                }
                // A non-empty passed email is stored, so a later launch without one can recover
                // it. An empty one is replaced by the stored value.
                String verifyEmail = extras.getString("userEmail", "");
                Preconditions2.checkNotNull(verifyEmail);
                if (verifyEmail.length() > 0) {
                    PreferenceCache.putString(this, "currentverifyemail", verifyEmail);
                } else {
                    verifyEmail = PreferenceCache.getStringOrDefault(this, "currentverifyemail", "");
                    Preconditions2.checkNotNull(verifyEmail);
                }
                this.email = verifyEmail;
            }
            // A non-empty "from" is logged with isFromUrlScheme false and stored. An empty one is
            // replaced by the stored value and logged with isFromUrlScheme true. For example, a
            // launch with "from" = "oldUser" stores "oldUser", and a later launch with no "from"
            // logs "oldUser" as coming from a URL scheme.
            String from = extras.getString("from", "");
            Preconditions2.checkNotNull(from);
            if (from.length() > 0) {
                logImpression(from, false);
                PreferenceCache.putString(this, "currentverifyfrom", from);
            } else {
                from = PreferenceCache.getStringOrDefault(this, "currentverifyfrom", "");
                // Only this Bundle is changed. Intent.getExtras returns a new Bundle on each call,
                // so later getIntent().getExtras() reads, as in applyBackground and logPageView,
                // do not see this value.
                extras.putString("from", from);
                Preconditions2.checkNotNull(from);
                logImpression(from, true);
            }
            this.source = from;
        } else {
            finish();
        }
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // If viewModel is unset, this throws rather than registering the observers.
        LiveDataViewModel liveDataViewModel = this.viewModel;
        if (liveDataViewModel == null) {
            Preconditions2.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Each LiveData gets a CounterTextUpdater with a 0-based index: liveData1 pairs with 0 and
        // liveData6 with 5. onNewIntent writes a link's digits in that same order. The observers
        // are tied to this activity's lifecycle, so they stop delivering once it is destroyed.
        LiveData liveData = liveDataViewModel.liveData1;
        CounterTextUpdater counterTextUpdater = new CounterTextUpdater(this, 0);
        Observer liveDataObserver2 = counterTextUpdater::invoke;
        liveData.observe(this, liveDataObserver2);
        LiveData liveData2 = liveDataViewModel.liveData2;
        CounterTextUpdater counterTextUpdater2 = new CounterTextUpdater(this, 1);
        Observer liveDataObserver22 = counterTextUpdater2::invoke;
        liveData2.observe(this, liveDataObserver22);
        LiveData liveData3 = liveDataViewModel.liveData3;
        CounterTextUpdater counterTextUpdater3 = new CounterTextUpdater(this, 2);
        Observer liveDataObserver23 = counterTextUpdater3::invoke;
        liveData3.observe(this, liveDataObserver23);
        LiveData liveData4 = liveDataViewModel.liveData4;
        CounterTextUpdater counterTextUpdater4 = new CounterTextUpdater(this, 3);
        Observer liveDataObserver24 = counterTextUpdater4::invoke;
        liveData4.observe(this, liveDataObserver24);
        LiveData liveData5 = liveDataViewModel.liveData5;
        CounterTextUpdater counterTextUpdater5 = new CounterTextUpdater(this, 4);
        Observer liveDataObserver25 = counterTextUpdater5::invoke;
        liveData5.observe(this, liveDataObserver25);
        LiveData liveData6 = liveDataViewModel.liveData6;
        CounterTextUpdater counterTextUpdater6 = new CounterTextUpdater(this, 5);
        Observer liveDataObserver26 = counterTextUpdater6::invoke;
        liveData6.observe(this, liveDataObserver26);
        // The resolved email is stored in sys info and shown in the email text view of whichever
        // layout is in use.
        String currentEmail = this.email;
        SysInfoManager.loadSysInfo().setCurrentEmail(currentEmail);
        TextView textView;
        // This must test the same flag as the binding step, because only the binding created there
        // is non-null.
        if (this.useNewVerifyUi) {
            EmailCodeVerifyBinding djHeaderBinding = this.emailCodeVerifyBinding;
            if (djHeaderBinding == null) {
                Preconditions2.throwUninitializedProperty("emailCodeVerifyBinding");
                throw null;
            }
            textView = djHeaderBinding.userEmailView;
        } else {
            ReplyItemBinding replyItemBinding = this.emailVerifyBinding;
            if (replyItemBinding == null) {
                Preconditions2.throwUninitializedProperty("emailVerifyBinding");
                throw null;
            }
            textView = replyItemBinding.reply;
        }
        textView.setText(currentEmail);
    }

    /**
     * Cancelling keeps the timer from calling back into the resend button after the activity is
     * gone. Clearing the field drops the reference. With the new layout the timer is already null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.resendTimer = null;
    }

    /**
     * Key code 67 is KeyEvent.KEYCODE_DEL, the backspace key. Keys reach the activity only when
     * the focused view has not handled them, so this usually runs when the focused field is
     * already empty.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 67) {
            View currentFocus = getCurrentFocus();
            // In the first field, backspace only clears its own entry in codeDigits, because there
            // is no earlier field to move to.
            if (Preconditions2.areEqual(currentFocus, this.codeInput1)) {
                this.codeDigits.set(0, "");
            } else if (Preconditions2.areEqual(currentFocus, this.codeInput2)) {
                this.codeDigits.set(1, "");
                EditText editText = this.codeInput1;
                if (editText != null) {
                    editText.setText("");
                }
                EditText editText2 = this.codeInput1;
                if (editText2 != null) {
                    editText2.requestFocus();
                }
            } else if (Preconditions2.areEqual(currentFocus, this.codeInput3)) {
                this.codeDigits.set(2, "");
                EditText editText3 = this.codeInput2;
                if (editText3 != null) {
                    editText3.setText("");
                }
                EditText editText4 = this.codeInput2;
                if (editText4 != null) {
                    editText4.requestFocus();
                }
            } else if (Preconditions2.areEqual(currentFocus, this.codeInput4)) {
                this.codeDigits.set(3, "");
                EditText editText5 = this.codeInput3;
                if (editText5 != null) {
                    editText5.setText("");
                }
                EditText editText6 = this.codeInput3;
                if (editText6 != null) {
                    editText6.requestFocus();
                }
            } else if (Preconditions2.areEqual(currentFocus, this.codeInput5)) {
                this.codeDigits.set(4, "");
                EditText editText7 = this.codeInput4;
                if (editText7 != null) {
                    editText7.setText("");
                }
                EditText editText8 = this.codeInput4;
                if (editText8 != null) {
                    editText8.requestFocus();
                }
            } else if (Preconditions2.areEqual(currentFocus, this.codeInput6)) {
                this.codeDigits.set(5, "");
                EditText editText9 = this.codeInput5;
                if (editText9 != null) {
                    editText9.setText("");
                }
                EditText editText10 = this.codeInput5;
                if (editText10 != null) {
                    editText10.requestFocus();
                }
            }
        }
        // The event is always passed on to the default handling, so this override never reports it
        // as consumed.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles a link that brings this activity back with a "code" query parameter. If the first
     * six characters are all digits, they are pushed into the six LiveData that the observers from
     * onCreate watch.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri data = intent.getData();
            // Opaque URIs such as "mailto:" cannot be parsed for query parameters, since
            // getQueryParameter throws on them, so they are skipped. A missing "code" also leaves
            // the fields unchanged.
            if (data != null && !data.isOpaque()) {
                String queryParameter = data.getQueryParameter("code");
                if (queryParameter == null) {
                    return;
                }
                // viewModel was set in onCreate. If it were not, this throws.
                LiveDataViewModel liveDataViewModel = this.viewModel;
                if (liveDataViewModel == null) {
                    Preconditions2.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // Every character is copied, but only the first six are checked for digits. For
                // example, "12a456" returns at index 2 and nothing is set.
                ArrayList digits = new ArrayList(queryParameter.length());
                for (int i = 0; i < queryParameter.length(); i++) {
                    if (i < 6 && !Character.isDigit(queryParameter.charAt(i))) {
                        return;
                    }
                    digits.add(String.valueOf(queryParameter.charAt(i)));
                }
                // Spread the code's digits over the six input fields
                int position = 0;
                // The position of each character picks its LiveData: for "123456", liveData1 gets
                // 1 and liveData6 gets 6. A shorter code fills only the leading fields, and
                // characters past the sixth are ignored. Each character goes through
                // Integer.parseInt, so a code with a non-digit among its first six characters is
                // ignored above.
                for (String digit : (String[]) digits.toArray(new String[0])) {
                    // position is the 0-based index of the current character. It selects liveData1
                    // through liveData6 for indices 0 to 5, and anything after index 5 matches no
                    // branch.
                    int nextPosition = position + 1;
                    if (position != 0) {
                        if (position == 1) {
                            liveDataViewModel.liveData2.setValue(Integer.parseInt(digit));
                        } else if (position == 2) {
                            liveDataViewModel.liveData3.setValue(Integer.parseInt(digit));
                        } else if (position == 3) {
                            liveDataViewModel.liveData4.setValue(Integer.parseInt(digit));
                        } else if (position == 4) {
                            liveDataViewModel.liveData5.setValue(Integer.parseInt(digit));
                        } else if (position == 5) {
                            liveDataViewModel.liveData6.setValue(Integer.parseInt(digit));
                        }
                    } else {
                        liveDataViewModel.liveData1.setValue(Integer.parseInt(digit));
                    }
                    position = nextPosition;
                }
            }
        }
    }

    /**
     * Sends "MBEmailVerifyActivityImpression" with the source, whether that source came from the
     * stored preference rather than the extras (the URL-scheme case), and the configured
     * onboarding login method under "for". On failure it sends "LoginMbIdPageError" with no
     * params.
     */
    public final void logImpression(String from, boolean isFromUrlScheme) {
        Object result;
        JSONObject params = new JSONObject();
        try {
            params.putOpt("from", from);
            params.putOpt("isFromUrlScheme", isFromUrlScheme);
            params.putOpt("for", SysInfoManager.loadSysInfo().getOnBoardingLoginMethod());
            MixerBoxUtils.sendTraceEvent(this, "MBEmailVerifyActivityImpression", params);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        if (result instanceof kotlin.Result.Failure) {
            MixerBoxUtils.sendTraceEvent(this, "LoginMbIdPageError", null);
        }
    }

    /**
     * Sends "LoginMbIdPage" with the given path and with the email, "from" and "redirectFrom"
     * values taken from the launch extras. On failure it sends "LoginMbIdPageError" with no
     * params.
     */
    public final void logPageView(String path) {
        Object result;
        JSONObject params = new JSONObject();
        try {
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                // getString returns null for an absent key, and null is not equal to "", so a
                // missing "from" still reaches putOpt. putOpt skips null values, so nothing is
                // added in that case.
                if (!Preconditions2.areEqual("", extras.getString("from"))) {
                    params.putOpt("email", extras.getString("userEmail"));
                    params.putOpt("from", extras.getString("from"));
                }
                if (!Preconditions2.areEqual("", extras.getString("redirectFrom"))) {
                    params.putOpt("redirectFrom", extras.getString("redirectFrom"));
                }
            }
            // The path is added in every case, even when there are no extras.
            params.putOpt("path", path);
            MixerBoxUtils.sendTraceEvent(this, "LoginMbIdPage", params);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        if (result instanceof kotlin.Result.Failure) {
            MixerBoxUtils.sendTraceEvent(this, "LoginMbIdPageError", null);
        }
    }

    /**
     * Wraps startActivity. It first writes a debug log line, and it does nothing when the intent
     * is null, so a null intent never reaches Context.startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Builds a separate watcher for each field, passing the field, this activity and a flag of 0.
     * Each of the six inputs in either layout gets its own instance.
     */
    public final VerifyCodeTextWatcher createTextWatcher(EditText editText) {
        return new VerifyCodeTextWatcher(editText, this, 0);
    }
}
