/*
 * Function type that takes three values plus a Composer and an Integer, and returns an Object.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface SlotContent extends ComposableBase {
    Object invoke(Object p1, Object p2, Object p3, Composer p4, Integer p5);
}
