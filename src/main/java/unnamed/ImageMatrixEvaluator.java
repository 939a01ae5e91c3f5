/*
 * Animator evaluator that blends two 3x3 matrices element by element with MathHelper.blend. It
 * also writes the current fraction to its owner's field p.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class ImageMatrixEvaluator implements TypeEvaluator {
    public final float[] startValues;
    public final float[] endValues;
    /**
     * This one Matrix is returned on every call, so its values change with the next evaluate and
     * callers must not keep it.
     */
    public final Matrix resultMatrix;
    public final ye1 owner;

    public ImageMatrixEvaluator(ye1 owner) {
        this.owner = owner;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.resultMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Matrix startMatrix = (Matrix) start;
        Matrix endMatrix = (Matrix) end;

        this.owner.p = fraction;
        // Both matrices are read into reused nine-element arrays, and the blended values overwrite
        // endValues in place.
        startMatrix.getValues(this.startValues);
        endMatrix.getValues(this.endValues);
        for (int i = 0; i < 9; i++) {
            this.endValues[i] = MathHelper.blend(this.endValues[i], this.startValues[i], fraction, this.startValues[i]);
        }
        this.resultMatrix.setValues(this.endValues);
        return this.resultMatrix;
    }
}
