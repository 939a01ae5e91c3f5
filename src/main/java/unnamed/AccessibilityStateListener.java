/*
 * Keeps an accessibility delegate's field i up to date. On every touch-exploration state change it
 * stores the result of getEnabledAccessibilityServiceList(-1), called on the delegate's field f;
 * the passed flag is ignored.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        AndroidComposeViewAccessibilityDelegateCompat delegate =this.delegate;
        // A mask of -1 has every feedback-type bit set, so services of all feedback types are
        // listed.
        delegate.i =delegate.f.getEnabledAccessibilityServiceList(-1);
    }

}
