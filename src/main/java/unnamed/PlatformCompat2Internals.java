package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

/**
 * Library-internal member that R8 merged into PlatformCompat2 (Compose's AndroidViewHolder
 * accessibility traversal order). Moved here unchanged when PlatformCompat2 was split by role;
 * only the class name differs. This class is not part of the build.
 */
public abstract class PlatformCompat2Internals {
    public static void setTraversalBefore(AndroidViewHolder androidViewHolder, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalBefore(androidViewHolder);
    }
}
