package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.WindowMusicService;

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
            // The keyboard's action key on a search field searches as the field's search button does:
            // the song picker's (2), the song select sheet's (3) and the floating player's lyrics
            // search (6).
            case 2:
                ((SelectSongDialogFragment) target).searchButton.performClick();
                return true;
            case 3:
                ((SongSelectDialog) target).searchButton.performClick();
                return true;
            case 6:
                ((WindowMusicService) target).lyricsSearchButton.performClick();
                return true;
            case 4: {
                // The keyboard's action key on the profile's email field: the warning under it shows
                // while the address is not a valid one.
                EditProfileFragment fragment = (EditProfileFragment) target;
                boolean valid = EmailValidator.isValidEmail(view.getText().toString().trim());
                fragment.rootView.findViewById(R.id.invalid_email_warning).setVisibility(valid ? View.INVISIBLE : View.VISIBLE);
                if (valid) {
                    fragment.emailEdit.clearFocus();
                    ((MainPage) fragment.getActivity()).hideKeyboard();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
