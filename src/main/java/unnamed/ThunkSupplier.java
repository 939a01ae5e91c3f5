/*
 * Kotlin no-argument function returning Object, redeclaring invoke with the same result type.
 */
package unnamed;

public interface ThunkSupplier extends kotlin.jvm.functions.Function0<Object> {
    Object invoke();
}
