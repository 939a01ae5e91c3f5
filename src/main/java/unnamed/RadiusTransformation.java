/*
 * Corner-size operator that leaves absolute corner sizes unchanged and wraps any other size in an
 * AdjustedCornerSize built with the stored radius.
 */
package unnamed;

public final class RadiusTransformation implements CornerSizeOperator {

    public final float radius;
    
    public RadiusTransformation(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public final CornerSize transform(CornerSize scale) {
        return !(scale instanceof AbsoluteCornerSize) ? new AdjustedCornerSize(this.radius, scale) : scale;
    }

}
