/*
 * Holds DEFAULT_FLAGS, which is fixed at 0 in a static initializer that also reads Owner.p8.
 */
package unnamed;

import androidx.compose.ui.node.Owner;

public abstract class FlagDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int i = Owner.p8;
    }
}
