/*
 * Fragment lifecycle callback that reacts when a DialogFragment reaches its method a: it passes
 * itself to the manager's m0 and calls F on the host's callback. Fragments of any other type pass
 * through without effect.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

// Once a DialogFragment comes by, this callback unregisters itself and notifies the OneSignal controller.
public final class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * host.callback must be of the type cast to in a, or that call throws ClassCastException.
     */
    public final FragmentHost host;
    public final FragmentManager fragmentManager;

    public FragmentLifecycleListener(FragmentHost host, FragmentManager manager) {
        this.host = host;
        fragmentManager = manager;
    }

    @Override
    public final void a(Fragment fragment) {
        // Non-dialog fragments are ignored, so nothing changes until a DialogFragment appears.
        if (fragment instanceof DialogFragment) {
            fragmentManager.m0(this);
            ((com.onesignal.q) host.callback).F();
        }
    }
}
