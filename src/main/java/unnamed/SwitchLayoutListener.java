/*
 * Writes a settings switch's checked state through PreferenceCache as soon as it changes, for the
 * kind 0 listener only.
 */
package unnamed;

import android.widget.CompoundButton;

/** The settings page's switch-layout switch: kind 0 stores the new tab layout choice. */
public final class SwitchLayoutListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SwitchLayoutListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // getActivity is null while the fragment is detached, so a change made then is not stored;
        // other kinds do nothing.
        if (this.kind == 0 && this.fragment.getActivity() != null) {
            PreferenceCache.putBoolean(this.fragment.getActivity(), "newtabexp20210528", isChecked);
        }
    }
}
