package unnamed;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The default kind of ActionCallback (a SettingsFragment target), which is constructed nowhere in
 * this version of the app (ActionCallback is made only with kinds 0 and 1), moved here verbatim
 * from ActionCallback. It uses members that exist nowhere, so this file is left out of the build.
 */
public final class ActionCallbackUnreached {
    public final int kind;
    public final Object target;

    public ActionCallbackUnreached(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(String input) {
        switch (this.kind) {
            default:
                {
                    Fragment fragment = (SettingsFragment) target;
                    MixerBoxUtils.dismissKeyboard(fragment.getActivity());
                    // Null or empty input closes the keyboard and applies nothing.
                    if (input != null && input.length() > 0) {
                        SettingsActions.applyInput(fragment.getActivity(), input);
                    }
                    return;
                }
        }
    }
}
