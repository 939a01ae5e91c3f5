/*
 * Single-method test that says whether an input object is accepted.
 */
package unnamed;

public interface ObjectPredicate {
    public boolean apply(Object input);
}
