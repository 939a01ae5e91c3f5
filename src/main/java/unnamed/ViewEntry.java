/*
 * Immutable holder that pairs a view with a float scale and a b3 value, all set once in the
 * constructor.
 */
package unnamed;

import android.view.View;

import io.sentry.b3;

public final class ViewEntry {
    public final b3 scope;
    public final float scale;
    public final View view;

    public ViewEntry(View view2, float f, b3 scope) {
        this.view = view2;
        this.scale = f;
        this.scope = scope;
    }
}
