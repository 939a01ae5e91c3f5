/*
 * Makes a DataRewinder for an InputStream model by passing the stream and the shared array pool to
 * a new rewinder instance; getValueClass reports InputStream as the handled type.
 */
package unnamed;

import java.io.InputStream;

/**
 * Wraps an {@link InputStream} into a {@link DataRewinder}.
 */
public final class InputStreamLoaderFactory implements DataRewinderFactory {
    public final ArrayPool arrayPool;

    public InputStreamLoaderFactory(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public final DataRewinder provide(Object model) {
        // A model that is not an InputStream fails here with ClassCastException.
        InputStream stream = (InputStream) model;
        return new com.bumptech.glide.load.data.a(stream, arrayPool);
    }

    @Override
    public final Class getValueClass() {
        return InputStream.class;
    }
}
