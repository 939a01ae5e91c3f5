/*
 * Runnable that, when run, calls one static method of j on the stored object, chosen by opcode.
 */
package unnamed;

import com.applovin.impl.sdk.j;

public final class SdkTaskRunnable2 implements Runnable {
    public final int opcode;
    public final j sdk;

    public SdkTaskRunnable2(final int opcode, final j sdk) {
        this.opcode = opcode;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        final int opcode = this.opcode;
        final j sdk = this.sdk;
        // Codes 0 to 6 call h, g, t, j, q, s and n in turn. Any other value, negatives included,
        // calls m.
        switch (opcode) {
            default:
                j.m(sdk);
                break;
            case 6:
                j.n(sdk);
                break;
            case 5:
                j.s(sdk);
                break;
            case 4:
                j.q(sdk);
                break;
            case 3:
                j.j(sdk);
                break;
            case 2:
                j.t(sdk);
                break;
            case 1:
                j.g(sdk);
                break;
            case 0:
                j.h(sdk);
                break;
        }
    }
}
