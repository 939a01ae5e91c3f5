/*
 * Hosts the cross-app account picker during onboarding and sends an authorized account on to a
 * verification screen. onCreate copies the launch extras into resultIntent, records an impression,
 * and styles the picker intent with a theme, a regional logo and a background taken from the
 * onboarding login UI setting in SysInfoManager. It then launches the picker through the result
 * launcher registered at construction. When authorization arrives through EmailAuthCallback,
 * onAuthorized marks user data for copying and starts MBEmailVerifyActivity or
 * EmailVerificationLoginActivity depending on the login type; the other callbacks only check their
 * arguments.
 */
package lanmevia.mb32.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.AccountPickerActivity;
import com.safedk.android.utils.Logger;

import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.BannerType2;
import unnamed.EmailAuthCallback;
import unnamed.LoginType;
import unnamed.MultiCallback;
import unnamed.NotificationAction;
import unnamed.PreferenceCache;
import unnamed.Preconditions2;
import unnamed.SysInfoManager;
import unnamed.ThemeStyle;
import unnamed.TextUtil;
import unnamed.TransitionMode;

public final class MbIdAccountPickerActivity extends AppCompatActivity implements EmailAuthCallback {
    public static final int DEFAULT_REQUEST = 0;
    public final ActivityResultLauncher launcher;
    public Intent resultIntent;
    public Bundle extras;

    public MbIdAccountPickerActivity() {
        // Registration happens during construction because AndroidX rejects
        // registerForActivityResult once the activity is started; the picker's result goes to
        // MultiCallback.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 2));
        Preconditions2.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.launcher = registerForActivityResult;
    }

    /**
     * Mirrors a Kotlin Result: any Throwable while building or sending the CrossAppLoginPage
     * event, including one from SysInfoManager, becomes a failure, and a CrossAppLoginPageError
     * event without parameters is sent instead.
     */
    public final void trackAction(String action) {
        Object result;
        JSONObject params = new JSONObject();
        try {
            params.putOpt("action", action);
            params.putOpt("from", "onboarding");
            params.putOpt("infoSource", SysInfoManager.loadSysInfo().getMbIdTargetPackage());
            MixerBoxUtils.sendTraceEvent(this, "CrossAppLoginPage", params);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }
        if (result instanceof kotlin.Result.Failure) {
            MixerBoxUtils.sendTraceEvent(this, "CrossAppLoginPageError", null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int identifier;
        super.onCreate(bundle);
        setContentView(R.layout.layout_mixerbox);
        Bundle extras = getIntent().getExtras();
        // A launch without extras gets an empty bundle, so extras is non-null from here on and the
        // uninitialized-property branch below is not taken.
        if (extras == null) {
            extras = new Bundle();
        }
        this.extras = extras;
        this.resultIntent = new Intent();
        Intent intent = this.resultIntent;

        Bundle currentExtras = this.extras;
        if (currentExtras == null) {
            Preconditions2.throwUninitializedPropertyAccessException("bundle");
            throw null;
        }
        intent.putExtras(currentExtras);
        trackAction(NotificationAction.IMPRESSION.getActionStr());
        String regionCode = MixerBoxUtils.getCountryCode(this);
        Resources resources = getResources();
        // The logo name carries the country code, e.g. code xx looks up ic_mb_logo_blue_xx;
        // getIdentifier returns 0 when no such drawable exists, and then no logo extra is passed.
        String logoName = "ic_mb_logo_blue_" + regionCode;
        identifier = resources.getIdentifier(logoName, "drawable", getPackageName());
        Intent pickerIntent = new Intent(this, AccountPickerActivity.class);

        // Theme by backgroundImg, tested in this order with the first hit winning: a match for
        // black or 3 gives BLACK, an exact prompt_login_bg gives BLUE, a match for bg_onboarding
        // gives BLACK, anything else REMOTE.
        pickerIntent.putExtra("keyExtraResThemeStyle", TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "black") ? ThemeStyle.BLACK : TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "3") ? ThemeStyle.BLACK : Preconditions2.areEqual(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "prompt_login_bg") ? ThemeStyle.BLUE : TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "bg_onboarding") ? ThemeStyle.BLACK : ThemeStyle.REMOTE);
        if (identifier != 0) {
            pickerIntent.putExtra("keyExtraResLogo", identifier);
        }
        // A black setting sends a plain color instead of a drawable; otherwise a value matching 3
        // is looked up with _2 appended, e.g. 3_2, and any other value by its own name, giving 0
        // if no drawable has it.
        if (TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "black")) {
            pickerIntent.putExtra("keyExtraResBackgroundColor", ContextCompat.getColor(this, R.color.black));
        } else {
            pickerIntent.putExtra("keyExtraResBackground", TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "3") ? getResources().getIdentifier(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg() + "_2", "drawable", getPackageName()) : Preconditions2.areEqual(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "prompt_login_bg") ? getResources().getIdentifier(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", getPackageName()) : TextUtil.matches(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "bg_onboarding") ? getResources().getIdentifier(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", getPackageName()) : getResources().getIdentifier(SysInfoManager.loadSysInfo().getOnBoardingLogin().getUISetting().getBackgroundImg(), "drawable", getPackageName()));
        }
        this.launcher.launch(pickerIntent);
    }

    @Override
    public final void onCancel(String errorMessage) {
        // Only the argument check runs; a cancelled pick starts nothing here.
        Preconditions2.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Override
    public final void onAuthorized(String email, String trace, String redirectFrom, EmailAuthorizationModel emailAuthModel, LoginType authType) {
        Preconditions2.checkNotNullParameter(email, "email");
        Preconditions2.checkNotNullParameter(trace, "trace");
        Preconditions2.checkNotNullParameter(redirectFrom, "redirectFrom");
        Preconditions2.checkNotNullParameter(authType, "authType");
        // The copy flag is set for every authType, including one that starts no screen.
        PreferenceCache.putBoolean(this, "shouldcopyuserdata", true);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (authType) {
            // Cross-app login continues in MBEmailVerifyActivity, tagged as onboarding with the
            // CROSS transition mode.
            case MB_LOGIN:
                bundle.putString("from", "crossAppLogin");
                bundle.putString("userEmail", email);
                bundle.putSerializable("type", BannerType2.ON_BOARDING);
                bundle.putSerializable("verifyLoginType", TransitionMode.CROSS);
                intent.putExtras(bundle);
                intent.setClass(this, MBEmailVerifyActivity.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
                break;
            case AUTH_LOGIN:
                bundle.putString("redirectFrom", "crossAppLogin");
                bundle.putString("from", "crossAppLogin");
                bundle.putString("userEmail", email);
                // The model travels as a Gson JSON string, the form EmailVerificationLoginActivity
                // parses back; a null model becomes the string null, which parses to null there
                // and skips the delivery-status task.
                String jsonTree = new Gson().toJson(emailAuthModel);
                bundle.putString("emailAuthModel", jsonTree);
                intent.putExtras(bundle);
                intent.setClass(this, EmailVerificationLoginActivity.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onEmailSent(String email) {
        // Only the argument check runs; nothing is shown for a sent mail.
        Preconditions2.checkNotNullParameter(email, "email");
    }

    @Override
    public final void onSuccess(String email) {
        Preconditions2.checkNotNullParameter(email, "email");
    }

    /**
     * Logs the call at debug level, then starts the activity; a null intent is dropped without
     * error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
