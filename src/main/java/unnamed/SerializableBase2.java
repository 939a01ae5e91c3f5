/*
 * Abstract Serializable base with a fixed version id that adds no fields or behaviour.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase2 implements Serializable {
  private static final long serialVersionUID = 1L;
}
