/*
 * Serializable form of BaseTask with a fixed serialVersionUID of 1.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBaseTask extends BaseTask implements Serializable {
    private static final long serialVersionUID = 1L;
}
