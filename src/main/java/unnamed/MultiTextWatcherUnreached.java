package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.widget.Button;

import lanmevia.mb32.account.EmailLoginActivity;

/**
 * Kind 2 of MultiTextWatcher.afterTextChanged (an EmailLoginActivity's address field), constructed
 * nowhere in this version of the app (no `new MultiTextWatcher(target, 2)` exists in the tree),
 * moved here verbatim. It needs EmailLoginActivity, which exists nowhere, so this file is left
 * out of the build.
 */
public final class MultiTextWatcherUnreached {
    public final int kind;
    public final Object target;

    public MultiTextWatcherUnreached(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                Button loginButton = ((EmailLoginActivity) this.target).binding.loginButton;
                EmailValidator emailValidator = (EmailValidator) ((EmailLoginActivity) this.target).viewModel.getValue();
                String text = s.toString();
                int end = text.length() - 1;
                int startIndex = 0;
                boolean startFound = false;
                while (startIndex <= end) {
                    boolean isWhitespace = Intrinsics.compare((int) text.charAt(!startFound ? startIndex : end), 32) <= 0;
                    if (startFound) {
                        if (!isWhitespace) {
                            break;
                        }
                        end--;
                    } else if (isWhitespace) {
                        startIndex++;
                    } else {
                        startFound = true;
                    }
                }
                String trimmed = text.subSequence(startIndex, end + 1).toString();
                // Throws if the validator is null, even though isEmailValid is static.
                emailValidator.getClass();
                loginButton.setEnabled(EmailValidator.isEmailValid(trimmed));
                return;
        }
    }
}
