/*
 * Power transfer curve for Compose color spaces: kind 0 uses 1/exponent, and any other kind uses
 * the exponent itself.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaFunction implements DoubleFunction {
    public final int kind;
    public final double exponent;

    public GammaFunction(int n, double d) {
        this.kind = n;
        this.exponent = d;
    }

    @Override
    public final double b(double x) {
        int kind = this.kind;
        double exponent = this.exponent;
        switch (kind) {
            case 0:
                // Negative inputs clamp to 0; with exponent 2.2, x 0.5 gives about 0.730 here and
                // about 0.218 in the default branch.
                return Math.pow(x < 0.0 ? 0.0 : x, 1.0 / exponent);
            default:
                return Math.pow(x < 0.0 ? 0.0 : x, exponent);
        }
    }
}
