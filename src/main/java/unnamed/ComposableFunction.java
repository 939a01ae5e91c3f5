/*
 * Declares an invoke that takes five arguments plus the Composer and a changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableFunction extends BaseFunction {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Composer composer, Integer changed);
}
