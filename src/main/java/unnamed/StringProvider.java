/*
 * Supplies a text value on demand through its single getText method.
 */
package unnamed;

public interface StringProvider {
    String getText();
}
