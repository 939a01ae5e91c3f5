package unnamed;

import androidx.lifecycle.Observer;

/** Observer of SharedViewModel.settingsEvent: kind 0 refreshes the settings page once a change arrives. */
public final class SharedEventObserver implements Observer {
    public final SettingsFragment fragment;
    public final int kind;

    public SharedEventObserver(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.kind == 0 && this.fragment.isAdded()) {
            this.fragment.refresh();
        }
    }
}
