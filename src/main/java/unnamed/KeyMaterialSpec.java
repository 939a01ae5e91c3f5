/*
 * Immutable KeySpec holding an iteration count, two short matrices and a short array, storing the
 * array references as passed, so later changes by the caller show through.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class KeyMaterialSpec implements KeySpec {
    public final int iterations;
    public final short[][] saltRounds;

    public final short[][] keyRounds;

    public final  short[] salt;

    public KeyMaterialSpec(int iterations, short[][] sr , short[][] kr,  short[] s) {
        this.iterations = iterations;
        this.saltRounds = sr;
        this.keyRounds = kr;

        this.salt = s;
    }


}
