/*
 * Runs the screen that waits on email verification for the address given in the launch extras and
 * decides when the login has taken effect. onCreate checks the extras, builds the view binding,
 * and either lets the OK button open a mail app or turns it into a manual check. Once the activity
 * has been paused, onResume switches the button to the manual check in any case. checkEmailLogin
 * is where the login state is checked: isChecking guards it, one of two runnables ends it, and
 * success opens MainPage. A reminder job is cancelled on each resume and refreshed when an
 * onboarding visit stops without back navigation, and an optional delayed task can report a
 * bounced mail through onEmailBounced.
 */
package lanmevia.mb32.onboarding;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable3;
import unnamed.ApiClient;
import unnamed.AuthResultCallback;
import unnamed.DialogUtils;
import unnamed.EmailLoginCallback;
import unnamed.EmailValidator;
import unnamed.EmailVerificationLoginBinding;
import unnamed.LoginTracker;
import unnamed.Navigator2;
import unnamed.PostCommentClickListener;
import unnamed.PreferenceCache;
import unnamed.ReminderScheduler;
import unnamed.TaskRunnable4;

public class EmailVerificationLoginActivity extends AppCompatActivity implements AuthResultCallback {
    /**
     * Created before the extras are checked, so it exists whenever onResume or onStop run.
     */
    public ReminderScheduler reminderScheduler;
    /**
     * Set by the first onPause and never cleared, so every later resume shows the manual-check
     * button.
     */
    public boolean wasPaused = false;
    public EmailValidator viewModel;
    public AlertDialog alertDialog;
    /**
     * True from onCreate or onResume until onStop; onEmailBounced shows its alert only while this
     * holds.
     */
    public boolean isForeground;
    public EmailVerificationLoginBinding binding;
    /**
     * Launch extras of the first intent; onNewIntent and checkEmailLogin keep using these, not
     * those of a later intent.
     */
    public Bundle extras;
    /**
     * Guards checkEmailLogin against overlapping checks; each branch there ends by running one of
     * its runnables, which clear it again.
     */
    public boolean isChecking = false;
    /**
     * Set on back navigation so the following onStop skips refreshing the reminder.
     */
    public boolean backPressed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isForeground = true;
        this.extras = getIntent().getExtras();
        this.reminderScheduler = new ReminderScheduler(this, 1);
        Bundle launchExtras = this.extras;
        // Without extras or with a blank userEmail there is nothing to verify, so the screen
        // closes before any view is built; binding then stays null, which is why hideLoading and
        // checkEmailLogin test it.
        if (launchExtras == null) {
            finish();
            return;
        }
        String userEmail = launchExtras.getString("userEmail", "");
        if (userEmail.equals("")) {
            finish();
            return;
        }
        this.extras.getBoolean("isLogIn");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.viewModel = (EmailValidator) new ViewModelProvider(this).get(EmailValidator.class);
        View view = getLayoutInflater().inflate(R.layout.activity_onboarding_email_login_verification, null, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID; for example a layout lacking tv_hint fails below with the tv_hint resource
        // name.
        int id = R.id.cancel_button;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.email_login_instruction_content;
            TextView instructionContent = (TextView) ViewBindings.findChildViewById(view, R.id.email_login_instruction_content);
            if (instructionContent != null) {
                id = R.id.email_login_instruction_title;
                TextView instructionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.email_login_instruction_title);
                if (instructionTitle != null) {
                    id = R.id.ok_button;
                    Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.ok_button);
                    if (okButton != null) {
                        id = R.id.ok_button_layout;
                        ConstraintLayout okButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ok_button_layout);
                        if (okButtonLayout != null) {
                            id = R.id.progress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                            if (progressBar != null) {
                                id = R.id.tv_hint;
                                TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hint);
                                if (hintText != null) {
                                    id = R.id.tv_notice;
                                    TextView noticeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notice);
                                    if (noticeText != null) {
                                        id = R.id.tv_user_email;
                                        TextView userEmailText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_email);
                                        if (userEmailText != null) {
                                            id = R.id.tv_verify;
                                            TextView verifyText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_verify);
                                            if (verifyText != null) {
                                                this.binding = new EmailVerificationLoginBinding((ConstraintLayout) view,
                                                        cancelButton, instructionContent, instructionTitle, okButton,
                                                        okButtonLayout, progressBar, hintText, noticeText,
                                                        userEmailText, verifyText);
                                                setContentView((ConstraintLayout) this.binding.root);
                                                ((TextView) this.binding.userEmailView).setText(userEmail);
                                                ((Button) this.binding.cancelButton).setOnClickListener(v -> finish());
                                                // An ACTION_MAIN intent in the APP_EMAIL category
                                                // targets an installed mail app; if resolveActivity
                                                // finds none, the OK button instead shows the hint
                                                // and runs a manual check.
                                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                                // FLAG_ACTIVITY_NEW_TASK makes the mail app open
                                                // in its own task rather than on top of this
                                                // screen.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addCategory("android.intent.category.APP_EMAIL");
                                                if (intent.resolveActivity(getPackageManager()) != null) {
                                                    ((Button) this.binding.okButton).setOnClickListener(new PostCommentClickListener(23, this, intent));
                                                } else {
                                                    ((TextView) this.binding.hintView).setVisibility(View.VISIBLE);
                                                    ((Button) this.binding.okButton).setText(getString(R.string.email_verification_page_verification_complete_button));
                                                    ((Button) this.binding.okButton).setOnClickListener(v -> checkEmailLogin(true));
                                                }
                                                // For an impression only the action is sent; the
                                                // manual flag is added only to verify events.
                                                trackAction("impression", false);
                                                // emailAuthModel holds an EmailAuthorizationModel as
                                                // JSON; the delayed task is scheduled only when the
                                                // string is non-empty, parses to a non-null object
                                                // and its email sending has delivery status enabled.
                                                if (this.extras.getString("emailAuthModel") != null && !this.extras.getString("emailAuthModel").isEmpty()) {
                                                    EmailAuthorizationModel parse = (EmailAuthorizationModel) new com.google.gson.Gson().fromJson(this.extras.getString("emailAuthModel"), EmailAuthorizationModel.class);
                                                    if (parse != null && parse.getEmailSending().getDeliveryStatusEnabled()) {
                                                        Looper myLooper = Looper.myLooper();
                                                        if (myLooper != null) {
                                                            // The delay is LoginTracker.delaySeconds converted
                                                            // to milliseconds, e.g. 5 becomes 5000 ms; this
                                                            // activity is handed to the task both times it is
                                                            // passed.
                                                            new Handler(myLooper).postDelayed(new TaskRunnable4(this, "onboarding", parse, this, 21), LoginTracker.delaySeconds * 1000L);
                                                        }
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isForeground = true;
        // A reminder scheduled by an earlier onStop is cancelled as soon as the screen is visible
        // again.
        this.reminderScheduler.cancelJob();
        // After any pause, for example a visit to the mail app opened by OK, the button shows the
        // verification-complete text and runs a manual check instead.
        if (this.wasPaused) {
            ((TextView) this.binding.hintView).setVisibility(View.VISIBLE);
            ((Button) this.binding.okButton).setText(getString(R.string.email_verification_page_verification_complete_button));
            ((Button) this.binding.okButton).setOnClickListener(v -> checkEmailLogin(true));
        }
    }

    /**
     * Reverses the loading state that checkEmailLogin sets: progress hidden, OK button shown and
     * enabled; does nothing while the binding is null.
     */
    public final void hideLoading() {
        EmailVerificationLoginBinding emailVerificationLoginBinding = this.binding;
        if (emailVerificationLoginBinding != null) {
            ((ProgressBar) emailVerificationLoginBinding.progressBar).setVisibility(View.GONE);
            ((Button) this.binding.okButton).setVisibility(View.VISIBLE);
            ((Button) this.binding.okButton).setEnabled(true);
        }
    }

    /**
     * A call while a check is running is ignored; manual only reaches the verify trace event.
     */
    public final void checkEmailLogin(boolean manual) {
        if (!this.isChecking) {
            this.isChecking = true;
            EmailVerificationLoginBinding emailVerificationLoginBinding = this.binding;
            if (emailVerificationLoginBinding != null) {
                ((ProgressBar) emailVerificationLoginBinding.progressBar).setVisibility(View.VISIBLE);
                ((Button) this.binding.okButton).setVisibility(View.INVISIBLE);
                ((Button) this.binding.okButton).setEnabled(false);
            }
            // These three values are put on the MainPage intent after putExtras, so they override
            // any keys of the same name in the copied extras.
            String userEmail = this.extras.getString("userEmail");
            String redirectFrom = this.extras.getString("redirectFrom", "");
            String from = this.extras.getString("from", "");
            // A confirmed login records the check and opens the main page with the launch extras;
            // any other outcome ends the check and restores the button.
            Runnable onLoggedIn = () -> {
                this.isChecking = false;
                hideLoading();
                trackAction("verify", manual);
                Intent main = new Intent(this, MainPage.class);
                main.putExtras(this.extras);
                main.putExtra("isLogIn", true);
                main.putExtra("userEmail", userEmail);
                main.putExtra("from", from);
                main.putExtra("redirectFrom", redirectFrom);
                // With NEW_TASK and CLEAR_TOP, an existing MainPage in the task receives this
                // intent and the activities above it are removed; this screen then finishes
                // itself.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
                finish();
            };
            Runnable loginResultCallback = () -> {
                this.isChecking = false;
                hideLoading();
            };
            Bundle bundle = this.extras;
            // Three outcomes: no stored email token, an email login already recorded locally, or
            // neither, in which case the server is asked.
            if (TextUtils.isEmpty(Navigator2.getEmailToken(this))) {
                JSONObject params = null;
                try {
                    // Should building this object fail, params stays null and the fallback below
                    // records the empty token under getTrackMessageError instead.
                    params = new JSONObject("EmailTokenEmpty");
                    params.put("status", "fail");
                } catch (Exception unused) {
                }
                if (params == null) {
                    params = new JSONObject();
                    try {
                        params.put("getTrackMessageError", "EmailTokenEmpty");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                MixerBoxUtils.sendTraceEvent(this, "checkEmailLoginStatusIfNeeded", params);
                loginResultCallback.run();
            } else if (Navigator2.isEmailLoggedIn(this)) {
                // With the shouldshowemailloginsuccessdialog flag set, a success dialog is shown
                // and the check ends without this method opening MainPage; otherwise the user goes
                // straight there.
                if (PreferenceCache.getBoolean(this, "shouldshowemailloginsuccessdialog", false)) {
                    DialogUtils.createOkDialog(this, getResources().getString(R.string.login_success_title), getResources().getString(R.string.successfully_login_content), getResources().getString(R.string.dialog_ok), new ActionRunnable3(this, 1)).show();
                    loginResultCallback.run();
                } else {
                    onLoggedIn.run();
                }
            } else {
                // The stored PHPSESSID is saved, then blanked before the request, and its old
                // value goes to EmailLoginCallback with both runnables and the extras; unless that
                // callback runs one of the runnables, isChecking stays true and later checks are
                // ignored.
                String previousSessionId = PreferenceCache.getStringOrDefault(this, "PHPSESSID", "");
                String url = ApiClient.buildAuthLoginUrl(this, true, null) + "&requireTransferUser=1";
                PreferenceCache.putString(this, "PHPSESSID", "");
                ApiClient.enqueueGetWithListener(url, new EmailLoginCallback(this, this, onLoggedIn, previousSessionId, loginResultCallback, bundle));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.wasPaused = true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The flag is set after super has started finishing; onStop runs later on the same thread,
        // so it still sees the flag.
        this.backPressed = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing isForeground here stops bounce alerts while the screen is hidden.
        this.isForeground = false;
        // Reads the current intent's extras rather than the stored copy; the reminder is refreshed
        // only for a visit from onboarding that did not end with back navigation.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("from", "").equals("onboarding")) {
            if (!this.backPressed) {
                this.reminderScheduler.refreshReminder();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Validation uses the extras saved in onCreate, since the new intent's content is not
        // read; when they are valid a manual check runs.
        if (this.extras == null) {
            finish();
            return;
        }
        String userEmail = this.extras.getString("userEmail", "");
        if (userEmail.equals("")) {
            finish();
            return;
        }
        checkEmailLogin(true);
    }

    /**
     * Sends an EmailVerificationPage trace event, e.g. trackAction("verify", true) sends
     * {"action":"verify","manual":true} while "impression" carries only the action; exceptions are
     * swallowed so tracking does not interrupt the flow.
     */
    public final void trackAction(String action, boolean manual) {
        try {
            JSONObject params = new JSONObject();
            params.put("action", action);
            if ("verify".equals(action)) {
                params.put("manual", manual);
            }
            MixerBoxUtils.sendTraceEvent(this, "EmailVerificationPage", params);
        } catch (Exception unused) {
        }
    }

    /** The delivery-status poll found the sign-in mail bounced: the bounce alert, while this screen is in front. */
    @Override
    public final void onEmailBounced(String email) {
        // The dialog is skipped while the screen is stopped or finishing, so it is never shown on
        // a window that is hidden or going away; a shown dialog is kept in alertDialog.
        if (isForeground && !isFinishing()) {
            // The bounced address fills the format placeholder of the general bounce message.
            String message = String.format(getString(R.string.email_bounce_alert_general_message), email);
            alertDialog = (AlertDialog) DialogUtils.createAlertDialog(this, getString(R.string.email_bounce_alert_title), message, getString(R.string.dialog_ok), null);
            alertDialog.show();
        }
    }
}
