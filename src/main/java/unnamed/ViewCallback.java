/*
 * Defines callbacks for a view being bound and for a child view changing at a position, with
 * attachment optional to handle.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onBound(View view);

    public abstract void onChildChanged(int position, View view);

    /**
     * Empty by default, so subclasses override it only when they need to react to attachment.
     */
    public void onAttached(View view) {
    }
}
