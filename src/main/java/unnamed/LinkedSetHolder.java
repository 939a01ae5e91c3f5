/*
 * A class with a no-argument constructor and no fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LinkedSetHolder {
   public LinkedSetHolder() {
      new LinkedHashSet<>();
      new LinkedHashSet<>();
      new LinkedHashSet<>();
   }
}
