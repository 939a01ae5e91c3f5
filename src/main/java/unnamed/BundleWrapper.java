/*
 * Keeps its own clone of a given Bundle, or of a new empty one, so later changes to the caller's
 * Bundle are not seen here.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {

    public static final AndroidLogger defaultInstance = AndroidLogger.getInstance();
    public final Bundle bundle;

    public BundleWrapper() {
        this(new Bundle());
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
