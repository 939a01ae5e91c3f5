/*
 * Keeps the host's OnBackPressedCallback in step with a list read from the host's child
 * FragmentManager. The listener is registered for back stack changes, and each change sets the
 * callback's enabled state from that list's size.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

import java.util.ArrayList;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener
{
    public final PreferenceHeaderFragmentCompat host;
    
    @Override
    public final void onBackStackChanged() {
        final int headerState = PreferenceHeaderFragmentCompat.c;
        final PreferenceHeaderFragmentCompat host = this.host;
        final OnBackPressedCallback callback = host.b;
        // A null list counts as size zero, so the callback is enabled in that case too.
        final ArrayList backStack = host.getChildFragmentManager().d;
        int size;
        if (backStack != null) {
            size = backStack.size();
        }
        else {
            size = 0;
        }
        // The callback is enabled only while the list is empty; one or more entries disable it.
        callback.setEnabled(size == 0);
    }
    
    public BackStackListener(final PreferenceHeaderFragmentCompat host) {
        this.host = host;
    }
    
    /**
     * Both one-letter overrides have empty bodies, so only onBackStackChanged has any effect.
     */
    @Override
    public final void a(final Fragment fragment, final boolean b) {
    }
    
    @Override
    public final void b(final Fragment fragment, final boolean b) {
    }
}
