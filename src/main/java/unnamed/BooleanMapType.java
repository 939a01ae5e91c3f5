package unnamed;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Boolean> in the generic superclass signature.
 */
class BooleanMapType extends TypeTokenBase<HashMap<String, Boolean>> {
    public BooleanMapType() {
    }
}
