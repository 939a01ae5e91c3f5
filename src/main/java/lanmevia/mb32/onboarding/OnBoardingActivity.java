/*
 * Shows a configurable onboarding login screen that gets an email address from the user and starts
 * a login or authorization request for it. The address can be typed, picked from the Google
 * account picker, or chosen from an autocomplete list. onCreate picks an OnBoardingLogin
 * configuration from the "source" intent extra; when that configuration is disabled, no layout is
 * inflated and control passes straight to the login activity. startLogin picks one of three
 * request routes from the system-info login method, and results return through the
 * EmailAuthCallback methods, which post work to the UI thread. The onBoardingLogin UI settings and
 * fromSource are shared by most methods: they decide which views show and which "from" label each
 * trace event carries.
 */
package lanmevia.mb32.onboarding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.gson.Gson;

import java.util.Calendar;

import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.OnBoardingLogin;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.TransitionMode;
import unnamed.DialogActionListener;
import unnamed.BannerType2;
import unnamed.DismissListener;
import unnamed.DialogUtils;
import unnamed.KeyboardUtils;
import unnamed.PostCommentClickListener;
import unnamed.EpisodeRequest;
import unnamed.ApiClient;
import unnamed.LayoutChangeListener;
import unnamed.PopupDismissListener;
import unnamed.ReminderScheduler;
import unnamed.LoginType;
import unnamed.EmailAuthCallback;
import unnamed.AuthCallback;
import unnamed.BackgroundTask4;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;
import unnamed.OnBoardingTask;
import unnamed.LoginTracker;
import unnamed.EmailValidator;
import unnamed.OnBoardingClickListener;
import unnamed.AccountAdapter;
import unnamed.OnBoardingRunnable;
import unnamed.CarouselLayout;
import unnamed.OnboardingPromptLoginCrossRefBinding;
import unnamed.OnboardingState;
import unnamed.InputBottomSheetDialog;

public class OnBoardingActivity extends AppCompatActivity implements EmailAuthCallback
{
    /**
     * Passed both as the flags of Bundle.writeToParcel and as the hideFlags argument of
     * toggleSoftInput.
     */
    public static final int DEFAULT_FLAG = 0;
    public EmailValidator viewModel;
    public PopupWindow emailAutoCompletePopup;
    public PopupWindow haveAccountPopup;
    public AlertDialog accountDialog, confirmDialog;
    public Dialog oldUserDialog;
    /**
     * Assigned only in the enabled branch of onCreate, so code that touches views must run only
     * when onBoardingLogin is enabled.
     */
    public OnboardingPromptLoginCrossRefBinding binding;

    public ReminderScheduler impressionTracker;

    public CallbackManager callbackManager;
    /**
     * isLogIn comes from the intent extras. isEmailVerifying is set only when onAuthorized opens
     * the email verify screen, and it makes onStop skip refreshReminder.
     */
    public boolean isLogIn, isEmailVerifying = false;
    public Bundle extras;
    /**
     * Stays "onboarding" unless onCreate changes it to "oldUser" or "demoTimeOut". It is sent as
     * "from" in trace events and passed to every login request, and "oldUser" enables the old-user
     * alert in onActivityResult.
     */
    public String fromSource = "onboarding";

    /**
     * Placeholder configuration that onCreate replaces only when the intent has extras and the
     * source matches one of its three cases.
     */
    public OnBoardingLogin onBoardingLogin = new OnBoardingLogin();
    public int pendingState = 0;

    /**
     * Computed once, when the activity is constructed. True only when the autocomplete type is
     * exactly "LINEAR", which makes hideKeyboard and showKeyboardIfNeeded toggle the inline
     * autocomplete sheet.
     */
    public final boolean isLinearAutoComplete = SysInfoManager.loadSysInfo().getOnBoardingEmailAutoCompleteContent().getType().equals("LINEAR");
    /**
     * Built at construction from the configured email list and attached to the GRID popup list in
     * onCreate.
     */
    public final AccountAdapter emailAdapter = new AccountAdapter(SysInfoManager.loadSysInfo().getOnBoardingEmailAutoCompleteContent().getEmailList(), new EpisodeRequest(this,4));

    /**
     * Kept as a field so that applyLayoutSettings can reattach the same listener to the hint label
     * on every call.
     */
    public final OnBoardingClickListener alreadyHaveAccountClickListener = new OnBoardingClickListener(this, 0);


    // 依登入方式開啟對應的驗證頁面
    @Override
    public final void onAuthorized(String email, String trace, String defaultEmailDomain, EmailAuthorizationModel model, LoginType loginType) {
        Intent intent = new Intent();
        Bundle bundle = this.extras != null ? this.extras : new Bundle();

        // Round-trips the extras through a Parcel to get an independent Bundle, so the keys put
        // below never land in this.extras.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, DEFAULT_FLAG);
        // Rewinds the parcel after writing; without this, readFromParcel would start at the end of
        // the data.
        parcel.setDataPosition(0);
        bundle = new Bundle(); // create a new Bundle object
        bundle.readFromParcel(parcel);
        // Returns the parcel to the pool; it must not be touched after this.
        parcel.recycle();

        // Only MB_LOGIN and AUTH_LOGIN open a screen; any other login type starts nothing, but the
        // runnable below still runs.
        switch (loginType) {
            case MB_LOGIN:
                // Set before leaving for the verify screen so that the following onStop leaves the
                // reminder job alone.
                isEmailVerifying = true;
                bundle.putString("from", fromSource);
                bundle.putString("userEmail", email);
                bundle.putSerializable("type", BannerType2.ON_BOARDING);
                bundle.putSerializable("verifyLoginType", TransitionMode.NORMAL);

                intent.putExtras(bundle);
                intent.setClass(this, MBEmailVerifyActivity.class);

                OnBoardingActivity.this.startActivity(intent);
                break;

            case AUTH_LOGIN:
                bundle.putString("redirectFrom", fromSource);
                bundle.putString("from", fromSource);
                bundle.putString("userEmail", email);
                // The authorization model travels as a Gson JSON string, so the receiving activity
                // has to parse it back.
                bundle.putString("emailAuthModel", new Gson().toJson(model));

                intent.putExtras(bundle);
                intent.setClass(this, EmailVerificationLoginActivity.class);

                OnBoardingActivity.this.startActivity(intent);
                break;
        }

        // Posted for every login type, after startActivity, with the trace string from the
        // callback; runOnUiThread runs it at once if already on the UI thread.
        runOnUiThread(new OnBoardingRunnable(this, trace, 0));
    }



    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch-down anywhere closes the have-account popup first. The event still goes to
        // super, so the touched view also receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(haveAccountPopup != null && haveAccountPopup.isShowing()) haveAccountPopup.dismiss();
        }
        return super.dispatchTouchEvent(event);
    }

    public final void hideKeyboard() {
        // Creates the shared KeyboardUtils instance lazily before the static hide call, the same
        // pattern as showKeyboardIfNeeded.
        if (KeyboardUtils.instance == null) {
            KeyboardUtils.instance = new KeyboardUtils(7);
        }
        KeyboardUtils.hideKeyboard(this);

        // Guards the view updates because binding exists only in the enabled configuration; the
        // disabled path in onCreate relies on this.
        if (onBoardingLogin.getEnable()) {
            applyLayoutSettings();
            binding.emailEditText.clearFocus();
            // Reverses what showKeyboardIfNeeded does in LINEAR mode: the inline sheet goes away
            // and the bottom "already have account" text returns.
            if (isLinearAutoComplete) {
                binding.emailAutoCompleteSheet.setVisibility(View.GONE);
                binding.alreadyHaveAccountBottomText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any exception from building the JSON or sending the trace is swallowed, so tracking cannot
     * interrupt the login flow; the other log helpers do the same.
     */
    public final void logLoginButtonClick(String type) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("type", type);
            jObj.put("from", fromSource);
            MixerBoxUtils.sendTraceEvent(this, "ClickLoginOnboardingButton", jObj);
        } catch (Exception ignored) {
        }
    }

    public final void logEmailSignUpConfirmAction(String action) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("action", action);
            jObj.put("from", fromSource);
            MixerBoxUtils.sendTraceEvent(this, "EmailSignUpConfirmDialog", jObj);
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the other trace helpers, this event carries no "from" field.
     */
    public final void logEmailAutoCompleteAction(String action) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("action", action);
            MixerBoxUtils.sendTraceEvent(this, "EmailAutoCompletePopup", jObj);
        } catch (Exception ignored) {
        }
    }


    public final void applyLayoutSettings() {
        // When the configuration is disabled, binding is null, so the method returns before
        // touching any view.
        if (!onBoardingLogin.getEnable()) return;

        // With the "black" background, the underlined HTML hint label becomes the only entry to
        // the have-account popup and the other account texts are removed.
        if ("black".equals(onBoardingLogin.getUISetting().getBackgroundImg())) {
            binding.hintLabel.setText(Html.fromHtml("已經有 Facebook 帳號了嗎？請點<u>這裡</u>"));
            binding.hintLabel.setOnClickListener(alreadyHaveAccountClickListener);
            binding.hintLabel.setVisibility(View.VISIBLE);
            binding.alreadyHaveAccountBottomText.setVisibility(View.GONE);
            binding.alreadyHaveAccountText.setVisibility(View.GONE);
            binding.arrowImage.setVisibility(View.GONE);
        } else {
            // Fresh params replace whatever constraints the skip text had in XML; only the
            // constraints set below apply.
            ConstraintLayout.LayoutParams linearLayoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

            if (onBoardingLogin.getUISetting().getChangeAlreadyAccountPosition()) {
                binding.alreadyHaveAccountBottomText.setVisibility(View.GONE);
                binding.alreadyHaveAccountText.setVisibility(View.VISIBLE);
                binding.arrowImage.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hint label's space in the layout.
                binding.hintLabel.setVisibility(View.INVISIBLE);

                // 0 is ConstraintLayout's PARENT_ID, so the skip text is pinned 30 dp from the
                // parent's start here and from the parent's end in the other branch.
                linearLayoutParam.startToStart = 0;
                linearLayoutParam.leftMargin = MixerBoxUtils.dpToPx(this, 30);
            } else {
                binding.alreadyHaveAccountBottomText.setVisibility(View.VISIBLE);
                binding.alreadyHaveAccountText.setVisibility(View.GONE);
                binding.arrowImage.setVisibility(View.GONE);
                binding.hintLabel.setVisibility(View.INVISIBLE);
                linearLayoutParam.endToEnd = 0;
                linearLayoutParam.rightMargin = MixerBoxUtils.dpToPx(this, 30);
            }
            // In both variants the skip text sits 20 dp above the logo.
            linearLayoutParam.bottomToTop = R.id.iv_logo;
            linearLayoutParam.bottomMargin = MixerBoxUtils.dpToPx(this, 20);
            binding.skipText.setLayoutParams(linearLayoutParam);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When disabled, this returns before the CallbackManager forwarding as well, so no result
        // is handled at all.
        if (!onBoardingLogin.getEnable()) return;

        // Request code 111 carries the account picker result; every other code goes to the
        // Facebook CallbackManager below.
        if (requestCode == 111) {

            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    // The picked credential's id is used as the email address and shown in the
                    // field before any login starts.
                    binding.emailEditText.setText(credential.getId());

                    // For the old-user source with the alert enabled, a non-cancelable alert is
                    // shown instead of logging in directly; its yes button's listener receives the
                    // credential.
                    if (this.fromSource.equals("oldUser") && this.onBoardingLogin.getUISetting().getShouldShowAlert()) {
                        PostCommentClickListener clickListener = new PostCommentClickListener(24, OnBoardingActivity.this, credential);
                        View view = LayoutInflater.from(this).inflate(R.layout.dialog_old_user_alert, null);
                        Dialog dialog = new Dialog(this, R.style.customDialog);
                        dialog.setCancelable(false);
                        dialog.setContentView(view);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        LinearLayout cotainer = view.findViewById(R.id.container);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cotainer.getLayoutParams();
                        // These margins are raw pixels, not dp.
                        params.setMargins(25, 0, 25, 0);
                        TextView yesTextView = view.findViewById(R.id.btn_dialog_yes);
                        yesTextView.setOnClickListener(clickListener);

                        // Kept in a field so code outside this method can reach the dialog after
                        // it is shown.
                        this.oldUserDialog = dialog;
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put("action", "impression");
                            MixerBoxUtils.sendTraceEvent(this, "oldUserAlertDialog", jObj);
                        } catch (Exception ignored) {
                        }
                        oldUserDialog.show();
                    } else {
                        startLogin(credential.getId(), "continue_with_email");
                    }
                    // The "send" trace is logged on both paths, whether the alert was shown or the
                    // login started.
                    try {
                        JSONObject jObj = new JSONObject();
                        jObj.put("action", "send");
                        jObj.put("from", fromSource);
                        MixerBoxUtils.sendTraceEvent(this, "AccountPicker", jObj);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                // Covers cancel and any other non-OK result: the hidden input views are restored
                // and the keyboard is offered again.
                if ("black".equals(onBoardingLogin.getUISetting().getBackgroundImg())) {
                    binding.background.setBackgroundColor(ContextCompat.getColor(this, R.color.onboarding_bg2));
                }
                setViewsVisibility(View.VISIBLE);
                try {
                    JSONObject jObj = new JSONObject();
                    jObj.put("action", "cancel");
                    jObj.put("from", fromSource);
                    MixerBoxUtils.sendTraceEvent(this, "AccountPicker", jObj);
                } catch (Exception ignored) {
                }

                // When the changed picker type is configured, the keyboard is not shown after a
                // cancel.
                if (!onBoardingLogin.getUISetting().getChangeAccountPickerType()) {
                    showKeyboardIfNeeded();
                }
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty Bundle stands in for missing extras, so the getBoolean below and the later
        // hand-off never see null.
        extras = getIntent().getExtras();

        if(extras == null) {
            extras = new Bundle();
        }

        this.callbackManager = CallbackManager.Factory.create();
        this.impressionTracker = new ReminderScheduler(this, 1);
        this.viewModel = new ViewModelProvider(this).get(EmailValidator.class);

        this.isLogIn = extras.getBoolean("isLogIn");

        Calendar calendar = Calendar.getInstance();
        // Stores the current epoch millis as the first demo time, but only when demo content is
        // enabled.
        if (SysInfoManager.loadSysInfo().getDemoContent().getEnable()) {
            PreferenceCache.putLong(calendar.getTimeInMillis(), "firstdemoTime", this);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Reads the raw extras again. This is null whenever the intent has none, even though
        // extras was replaced above, and then the placeholder configuration stays.
        Bundle intentExtras = getIntent().getExtras();

        if (intentExtras != null) {
            OnboardingState[] values = OnboardingState.values();
            // The "source" int is used as an ordinal into OnboardingState.values(); a missing key
            // gives 0, the first constant.
            switch (values[intentExtras.getInt("source", 0)]) {
                case NOT_LOGIN:
                    this.onBoardingLogin = SysInfoManager.loadSysInfo().getNotLoginOnBoarding();
                    this.fromSource = "oldUser";
                    break;
                case DEMO_TIME_OUT:
                    this.onBoardingLogin = SysInfoManager.loadSysInfo().getDemoContent().getOnBoardingContent();
                    this.fromSource = "demoTimeOut";
                    break;
                case ON_BOARDING:
                    this.onBoardingLogin = SysInfoManager.loadSysInfo().getOnBoardingLogin();
                    break;
                default:
                    break;
            }
        }

        // Sent after fromSource is resolved, so the impression carries the final source label.
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("from", this.fromSource);
            MixerBoxUtils.sendTraceEvent(this, "LoginOnboardingImpression", jObj);
        } catch (Exception ignored) {
        }

        if(onBoardingLogin.getEnable()) {
            // Builds the view binding by hand; requireView throws with the resource name if any
            // listed view is missing from the layout.
            View view = getLayoutInflater().inflate(R.layout.onboarding_prompt_login_cross_ref, null, false);
            ConstraintLayout background = requireView(view, R.id.background);
            Button yesButton = requireView(view, R.id.bt_yes);
            ConstraintLayout divideLayout = requireView(view, R.id.cl_divide_layout);
            View divideLeft = requireView(view, R.id.divide_left);
            View divideRight = requireView(view, R.id.divide_right);
            TextView editTextHint = requireView(view, R.id.edit_text_hint2);
            CustomEditText emailEditText = requireView(view, R.id.et_email);
            FrameLayout bottomSheet = requireView(view, R.id.fl_bottom_sheet);
            FrameLayout emailAutoCompleteSheet = requireView(view, R.id.fl_email_auto_complete_bottom_sheet);
            TextView hintLabel = requireView(view, R.id.hint);
            ImageView arrowImage = requireView(view, R.id.iv_arrow);
            ImageView emailLoginImage = requireView(view, R.id.iv_email_login);
            // Looked up only to check that it is present; the binding does not keep it, and the
            // same goes for tv_or below.
            requireView(view, R.id.iv_facebook_login);
            ImageView logoImage = requireView(view, R.id.iv_logo);
            ProgressBar progressBar = requireView(view, R.id.progress);
            RecyclerView emailAutoCompleteList = requireView(view, R.id.rv_email_auto_complete_list);
            TextView alreadyHaveAccountText = requireView(view, R.id.tv_already_have_account);
            TextView alreadyHaveAccountBottomText = requireView(view, R.id.tv_already_have_account_bottom);
            TextView editTextTitle = requireView(view, R.id.tv_edit_text_title);
            TextView hintText = requireView(view, R.id.tv_hint);
            requireView(view, R.id.tv_or);
            Button pickAccountButton = requireView(view, R.id.tv_pick_account);
            TextView skipText = requireView(view, R.id.tv_skip);
            TextView titleText = requireView(view, R.id.tv_title);
            CoordinatorLayout rootLayout = (CoordinatorLayout) view;
            binding = new OnboardingPromptLoginCrossRefBinding(rootLayout, background, yesButton, divideLayout,
                    divideLeft, divideRight, editTextHint, emailEditText, bottomSheet,
                    emailAutoCompleteSheet, hintLabel, arrowImage, emailLoginImage, logoImage,
                    progressBar, emailAutoCompleteList, alreadyHaveAccountText, alreadyHaveAccountBottomText, editTextTitle,
                    hintText, pickAccountButton, skipText, titleText);
            setContentView(rootLayout);

            runOnUiThread(new OnBoardingTask(this, 0));

            // The have-account popup is built once here with no background drawable and reused;
            // dispatchTouchEvent closes it on touch-down.
            haveAccountPopup = new PopupWindow(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popup = inflater.inflate(R.layout.dialog_have_account, null);

            haveAccountPopup.setContentView(popup);
            haveAccountPopup.setBackgroundDrawable(null);

            ConstraintLayout continueWithEmailBtn = popup.findViewById(R.id.cl_continue_with_email);

            continueWithEmailBtn.setOnClickListener(new OnBoardingClickListener(this, 1));

            haveAccountPopup.setOnDismissListener(new PopupDismissListener(this, 1));

            // Autocomplete is set up only when it is enabled and the email list is non-empty. A
            // type string that is not a CarouselLayout constant makes valueOf throw
            // IllegalArgumentException.
            if (SysInfoManager.loadSysInfo().getOnBoardingEmailAutoCompleteContent().getEnable()
                    && SysInfoManager.loadSysInfo().getOnBoardingEmailAutoCompleteContent().getEmailList().size() != 0) {
                switch (CarouselLayout.valueOf(SysInfoManager.loadSysInfo().getOnBoardingEmailAutoCompleteContent().getType())) {
                    case GRID:
                        emailAutoCompletePopup = new PopupWindow(this);
                        // GRID mode uses a separate popup, plus a global layout listener on the
                        // email field.
                        binding.emailEditText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 2));

                        View root = getLayoutInflater().inflate(R.layout.dialog_email_auto_complete,null,false);
                        int i = R.id.rv_email_list;
                        RecyclerView emailList = (RecyclerView) ViewBindings.findChildViewById(root, i);
                        if (emailList != null) {
                            emailList.setAdapter(this.emailAdapter);
                            // Shows the configured email list in a two-column grid inside the
                            // popup.
                            emailList.setLayoutManager(new GridLayoutManager(this, 2));
                            emailAutoCompletePopup.setContentView((ConstraintLayout) root);
                            emailAutoCompletePopup.setBackgroundDrawable(new BitmapDrawable());
                        } else {
                            // Fails the same way requireView does when the popup layout lacks its
                            // list.
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                        }

                        break;
                    case LINEAR:
                        runOnUiThread(new OnBoardingTask(this, 1));
                        break;
                    default:
                        break;
                }
            }

        } else {
            // Disabled path: no layout or binding is made, so hideKeyboard does only its keyboard
            // part. The onboarding is marked as shown, and the login activity receives isLogIn and
            // the original or empty extras.
            this.hideKeyboard();
            PreferenceCache.putBoolean(this, "hasshownewonboarding", true);
            MixerBoxUtils.startLoginActivity(OnBoardingActivity.this, isLogIn, extras);
        }
    }

    // Looks up a child view of the inflated layout and fails when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // The unchecked cast means a mismatch between the caller's declared type and the real view
        // only fails at the caller's assignment, with ClassCastException.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with onStop: cancelJob runs on each resume, and refreshReminder runs on each stop
        // unless email verification was started.
        this.impressionTracker.cancelJob();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.isEmailVerifying) return;
        this.impressionTracker.refreshReminder();
    }


    public final void updateContinueButtonText() {
        // An empty configured text falls back to the dialog_continue string; any other value,
        // including blanks, is shown as is.
        if(!"".equals(this.onBoardingLogin.getButtonText())) {
            this.binding.yesButton.setText(this.onBoardingLogin.getButtonText());

        } else {
            this.binding.yesButton.setText(getString(R.string.dialog_continue));
        }
    }

    public final void showKeyboardIfNeeded() {
        // When system info disables the keyboard or the picker opens automatically, the inline
        // sheet is hidden and the field is not focused.
        if(!SysInfoManager.loadSysInfo().getShouldShowKeyboard() || this.onBoardingLogin.getAutoShowAccountPicker()) {
            this.binding.emailAutoCompleteSheet.setVisibility(View.GONE);
            return;
        }

        this.binding.emailEditText.requestFocus();
        if (KeyboardUtils.instance == null) {
            KeyboardUtils.instance = new KeyboardUtils(7);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so if the keyboard is already showing this call hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, DEFAULT_FLAG);
        if (isLinearAutoComplete) {
            binding.emailAutoCompleteSheet.setVisibility(View.VISIBLE);
            binding.alreadyHaveAccountBottomText.setVisibility(View.GONE);
        }
    }

    /**
     * Called with VISIBLE after the picker is cancelled. The account entry follows a fixed order
     * of precedence: black background, then showAlreadyHaveAccountWhenDialog, then changed
     * position, then the bottom text.
     */
    public final void setViewsVisibility(int visibility) {
        this.binding.emailEditText.setVisibility(visibility);
        this.binding.yesButton.setVisibility(visibility);
        if ("black".equals(onBoardingLogin.getUISetting().getBackgroundImg())) {
            // In the first two branches the views are forced VISIBLE whatever argument was passed.
            binding.hintLabel.setVisibility(View.VISIBLE);
        } else if (onBoardingLogin.getUISetting().getShowAlreadyHaveAccountWhenDialog()) {
            this.binding.alreadyHaveAccountText.setVisibility(View.VISIBLE);
            this.binding.arrowImage.setVisibility(View.VISIBLE);
        } else if (onBoardingLogin.getUISetting().getChangeAlreadyAccountPosition()) {
            this.binding.alreadyHaveAccountText.setVisibility(visibility);
            this.binding.arrowImage.setVisibility(visibility);
        } else {
            this.binding.alreadyHaveAccountBottomText.setVisibility(visibility);
        }
        this.binding.hintText.setVisibility(visibility);

        // The divider depends only on the picker type setting, not on the argument.
        if (onBoardingLogin.getUISetting().getChangeAccountPickerType()) {
            this.binding.divideLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.divideLayout.setVisibility(View.INVISIBLE);
        }

        // The pick-account button is changed only when the picker is enabled with the original
        // type; otherwise its visibility is left as it was.
        if (onBoardingLogin.getAccountPickerEnable() && !this.onBoardingLogin.getUISetting().getChangeAccountPickerType()) {
            this.binding.pickAccountButton.setVisibility(visibility);
        }
    }

    public final void showEmailConfirmDialog(String sendToAddress, String defaultDomain) {
        // Send runs BackgroundTask4 with the address and default domain, and modify runs
        // OnBoardingTask mode 4. The dialog is kept in confirmDialog.
        confirmDialog = (AlertDialog) DialogUtils.createConfirmDialog(this,
                getString(R.string.confirm_email_address_dialog_title), sendToAddress,
                getString(R.string.send), getString(R.string.modify_button),
                new BackgroundTask4(13, this, sendToAddress, defaultDomain),
                new OnBoardingTask(this, 4));
        confirmDialog.show();
        // The impression is logged after show(), so a failure to show logs nothing.
        logEmailSignUpConfirmAction("impression");
    }

    public final void showContinueWithEmailDialog() {
        String note = null;
        // The note is null, and so omitted, when the configuration is disabled.
        if(onBoardingLogin.getEnable()) {
            note = getString(R.string.email_login_and_auto_enable_ems_note);
        }

        InputBottomSheetDialog dialog = DialogUtils.createInputBottomSheet(this,
                getResources().getString(R.string.continue_with_email),
                note,
                getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel),
                new DialogActionListener(this, 3), null, "", "example@email.com", 0);

        dialog.setOnDismissListener(new DismissListener(this, 5));
        // ADJUST_RESIZE lets the bottom sheet resize to stay above the soft keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        EditText emailEditText = (EditText) dialog.findViewById(R.id.et_dialog_bottom_sheet_edittext);
        if (emailEditText != null) {
            emailEditText.requestFocus();
        }
        // Non-cancelable, so back or an outside tap cannot dismiss it; only its buttons end it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void startLogin(String email, String from) {
        if (this.onBoardingLogin.getEnable()) {

            // Clears and disables the button and shows the spinner so that no second request is
            // started while one is pending.
            this.binding.yesButton.setText("");
            this.binding.yesButton.setEnabled(false);
            this.binding.progressBar.setVisibility(View.VISIBLE);
        }

        // Method 0 goes to preLoginHandle, 1 to requestLogin and 2 to requestAuthorization. For
        // example, a value of 3 starts no request and leaves the button disabled.
        int onBoardingLoginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
        if (onBoardingLoginMethod != 0) {
            if (onBoardingLoginMethod == 1) {
                LoginTracker.requestLogin(this, email, this.fromSource, from, this);
            } else if (onBoardingLoginMethod == 2) {
                LoginTracker.requestAuthorization(this, email, this.fromSource, from, this);
            }
        } else {
            preLoginHandle(email, this.fromSource, from);
        }
    }

    private void preLoginHandle(String email, String fromSource, String from) {
        // Builds the authorization URL from the email and source, then enqueues a GET;
        // AuthCallback gets this activity to report back through the EmailAuthCallback methods.
        String url = ApiClient.buildEmailAuthorizationUrl(email, fromSource);
        ApiClient.enqueueGetWithListener(url,
                new AuthCallback(this, email, from, fromSource, this));
    }

    @Override
    public final void onSuccess(String from) {
        // Success and email-sent post the same runnable mode, 2, while cancel uses mode 1; each
        // carries the callback's from value.
        runOnUiThread(new OnBoardingRunnable(this, from, 2));
    }

    @Override
    public final void onCancel(String from) {
        runOnUiThread(new OnBoardingRunnable(this, from, 1));
    }

    @Override
    public final void onEmailSent(String from) {
        runOnUiThread(new OnBoardingRunnable(this, from, 2));
    }
}
