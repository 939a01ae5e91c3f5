/*
 * Decoder contract: handles reports whether a source object can be decoded with the given options,
 * and decode builds a TypedValueHolder from the source, two int arguments and the options. Both
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder2
{
    boolean handles(final Object p0, final DecodeOptions p1) throws IOException;
    
    TypedValueHolder decode(final Object p0, final int p1, final int p2, final DecodeOptions p3) throws IOException;
}
