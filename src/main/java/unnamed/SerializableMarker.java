/*
 * Stateless Serializable type with a fixed serialVersionUID of 1.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {

    private static final long serialVersionUID = 1;
}
