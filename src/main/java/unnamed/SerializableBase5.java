/*
 * Empty abstract base that only makes subclasses Serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase5 implements Serializable {
}
