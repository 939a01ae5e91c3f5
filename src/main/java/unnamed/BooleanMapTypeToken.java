package unnamed;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Boolean> in the generic superclass, where it can be read at
 * runtime.
 */
class BooleanMapTypeToken extends TypeTokenBase<HashMap<String, Boolean>> {
    public BooleanMapTypeToken() {
    }
}
