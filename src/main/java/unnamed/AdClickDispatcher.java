/*
 * Routes a view click to one of three static handlers picked by the integer kind, passing the
 * stored target cast to that handler's type along with the clicked view.
 */
package unnamed;

import android.view.View;

public final class AdClickDispatcher implements View.OnClickListener {
    // Fields
    public final int kind;
    public final Object target;

    /**
     * The delegate must be an instance of the type that implementationId's branch casts to,
     * otherwise onClick throws ClassCastException.
     */
    public AdClickDispatcher(Object delegate, int implementationId) {
        kind = implementationId;
        target = delegate;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 takes the default branch.
        switch (kind) {
            case 0:
                com.applovin.impl.p9.g(((com.applovin.impl.p9) target), view);
                return;
            case 1:
                com.applovin.impl.u6.a(((com.applovin.impl.u6) target), view);
                return;
            default:
                com.applovin.impl.y4.b(((com.applovin.impl.y4) target), view);
        }
    }
}
