/*
 * Lifecycle observer tied to one back stack entry of a fragment navigator. It calls b(entry) on
 * the navigator's b() object in two cases: when the observed owner resumes while the entry is
 * still listed, and whenever the owner is destroyed.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.List;

public final class FragmentEntryObserver implements LifecycleEventObserver {
    public final FragmentNavigator navigator;
    public final NavBackStackEntry entry;

    public FragmentEntryObserver(final FragmentNavigator navigator, final NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        final Navigator navigator = this.navigator;
        Preconditions2.checkNotNull(navigator, "this$0");
        NavBackStackEntry entry = this.entry;
        Preconditions2.checkNotNull(entry, "$entry");
        // On ON_RESUME the entry must be in the list held by e. On ON_DESTROY no such check is
        // made, so b(entry) runs regardless.
        if (event == Lifecycle.Event.ON_RESUME && ((List) navigator.b().e.getValue()).contains(entry)) {
            if (FragmentManager.isLoggingEnabled(2)) {
                entry.toString();
                owner.toString();
            }
            navigator.b().b(entry);
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (FragmentManager.isLoggingEnabled(2)) {
                entry.toString();
                owner.toString();
            }
            navigator.b().b(entry);
        }
    }
}
