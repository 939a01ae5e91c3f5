/*
 * ShadowDrawable built from a ShapeAppearance that always reports itself as stateful.
 */
package unnamed;

public final class StatefulWrapper extends ShadowDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulWrapper(ShapeAppearance shapeAppearance) {
        super(shapeAppearance);
    }
}
