/*
 * Immutable pair of a drawable and a boolean with value equality, so it can serve as a hash key.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWithFlag {
    public final Drawable drawable;
    public final boolean enabled;

    public DrawableWithFlag(Drawable drawable, boolean enabled) {
        this.drawable = drawable;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableWithFlag)) {
            return false;
        }
        DrawableWithFlag drawableWithFlag = (DrawableWithFlag) obj;
        return Preconditions2.areEqual(this.drawable, drawableWithFlag.drawable) && this.enabled == drawableWithFlag.enabled;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode constants 1231 and 1237 with a multiplier of 31. The drawable
        // must be non-null here.
        return (drawable.hashCode() * 31) + (enabled ? 1231 : 1237);
    }
}
