/*
 * Adapts mw0 decoding to two input types chosen by kind: kind 0 takes a ByteBuffer, and any other
 * kind a ParcelFileDescriptor. a decides whether an input is accepted. b wraps the input in an a22
 * built from the decoder's d and c fields, then calls mw0.a with the requested sizes and options.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ResourceDecoder3 implements x04 {
    public final int kind;
    public final mw0 decoder;

    public ResourceDecoder3(mw0 mw02, int n2) {
        this.kind = n2;
        this.decoder = mw02;
    }

    @Override
    public final boolean a(Object object, kf3 options) {
        if (this.kind != 0) {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) object;
            String string2 = Build.MANUFACTURER;
            // on HUAWEI and HONOR devices, descriptors over 512 MiB are not handled
            if ((!"HUAWEI".equalsIgnoreCase(string2) && !"HONOR".equalsIgnoreCase(string2))
                    || descriptor.getStatSize() <= 536870912L) {
                // A Build.FINGERPRINT equal to "robolectric" makes a return false for descriptors
                // on any device.
                if (!"robolectric".equals(Build.FINGERPRINT)) {
                    return true;
                }
            }
            return false;
        }
        // ByteBuffer inputs are accepted without any check.
        ByteBuffer buffer = (ByteBuffer) object;
        return true;
    }

    @Override
    public final s04 b(Object object, int n2, int n3, kf3 options) throws IOException {
        mw0 mw02 = this.decoder;
        a22 reader;
        if (this.kind != 0) {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) object;
            List parsers = mw02.d;
            ri2 arrayPool = mw02.c;
            reader = new a22(descriptor, parsers, arrayPool);
        } else {
            ByteBuffer buffer = (ByteBuffer) object;
            ri2 arrayPool = mw02.c;
            List parsers = mw02.d;
            reader = new a22(2, buffer, parsers, arrayPool);
        }
        // Both kinds share this final call, which passes the static mw0.k as its last argument.
        return mw02.a(reader, n2, n3, options, mw0.k);
    }
}
