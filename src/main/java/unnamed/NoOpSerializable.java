/*
 * Serializable type with no fields; its fixed serialVersionUID keeps earlier streamed forms
 * readable.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpSerializable implements Serializable {
    private static final long serialVersionUID = 1;
}
