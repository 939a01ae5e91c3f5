package lanmevia.mb32.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import lanmevia.mb32.R;
import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.ActivityRunnable2;
import unnamed.EmailAuthCallback;
import unnamed.EmailValidator;
import unnamed.LoginActivityLazy;
import unnamed.LoginClickListener;
import unnamed.LoginHelper;
import unnamed.LoginType;
import unnamed.LoginUiRunnable;
import unnamed.PlaylistDialogBinding;

/**
 * The e-mail login form that MainPage.openEmailLogin opens: the user types an address and logs in
 * with it (LoginClickListener 1), or leaves for the app's start (LoginClickListener 0). The server's
 * answer comes back here: an authorized login goes on to its verification screen
 * (LoginHelper.finishEmailLogin); otherwise the login button is enabled again.
 */
public class EmailLoginActivity extends AppCompatActivity implements EmailAuthCallback {
    public PlaylistDialogBinding binding;
    public final Lazy validator = LazyKt.lazy(() -> new ViewModelProvider(this).get(EmailValidator.class));
    /** The "from" extra: the screen the login was asked from. */
    public final Lazy from = LazyKt.lazy(new LoginActivityLazy(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_email_login, null, false);
        this.binding = new PlaylistDialogBinding(root, root.findViewById(R.id.et_email), (Button) root.findViewById(R.id.btn_login));
        setContentView(root);
        String email = getIntent().getStringExtra("userEmail");
        if (email != null) {
            ((EditText) this.binding.inputText).setText(email);
        }
        this.binding.loginButton.setOnClickListener(new LoginClickListener(this, 1));
        root.findViewById(R.id.btn_back).setOnClickListener(new LoginClickListener(this, 0));
    }

    @Override
    public final void onAuthorized(String email, String trace, String redirectFrom, EmailAuthorizationModel model, LoginType loginType) {
        runOnUiThread(new LoginUiRunnable(this, 0));
        LoginHelper.finishEmailLogin(email, email, model, loginType, this);
    }

    @Override
    public final void onCancel(String message) {
        runOnUiThread(new LoginUiRunnable(this, 0));
        runOnUiThread(() -> MixerBoxUtils.showToastMessage(this, message, Toast.LENGTH_LONG));
    }

    @Override
    public final void onEmailSent(String email) {
        runOnUiThread(new LoginUiRunnable(this, 0));
        runOnUiThread(new ActivityRunnable2(this, email, 0));
    }

    @Override
    public final void onSuccess(String result) {
        runOnUiThread(new LoginUiRunnable(this, 0));
        runOnUiThread(new ActivityRunnable2(this, result, 0));
    }
}
