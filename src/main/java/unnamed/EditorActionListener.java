package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * One editor-action listener for several screens: kind picks the case, and target must have the
 * type that case casts it to.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 5: {
                // The keyboard's action key on the onboarding email field acts like the continue
                // button, when that button is enabled.
                OnBoardingActivity activity = (OnBoardingActivity) target;
                if (activity.binding.yesButton.isEnabled()) {
                    activity.binding.yesButton.performClick();
                }
                activity.hideKeyboard();
                return true;
            }
            default:
                return false;
        }
    }
}
