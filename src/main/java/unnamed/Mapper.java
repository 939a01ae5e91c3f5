/*
 * One-method contract that maps a Continuation2 to an untyped result.
 */
package unnamed;

public interface Mapper {
    Object map(Continuation2 src);
}
