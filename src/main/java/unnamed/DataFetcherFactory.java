/*
 * Builds data rewinders for one of three inputs, chosen by the type index given at construction.
 * Type 1 handles ParcelFileDescriptor, and any value other than 0 or 1 handles ByteBuffer. Type 0
 * wraps any object but reports no value class.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements DataRewinderFactory {
    public final int type;

    public DataFetcherFactory(int i) {
        this.type = i;
    }

    @Override
    public final Class getValueClass() {
        switch (this.type) {
            case 0:
                // Type 0 has no value class, so asking for one throws.
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }

    @Override
    public final DataRewinder provide(Object obj) {
        switch (this.type) {
            case 0:
                return new com.bumptech.glide.load.data.a(obj);
            case 1:
                // Builds the same wrapper as type 0, but the cast throws ClassCastException unless
                // obj is a ParcelFileDescriptor.
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) obj);
            default:
                // Any object that is not a ByteBuffer fails the cast.
                return new ByteBufferHolder((ByteBuffer) obj);
        }
    }
}
