/*
 * Declares a single mapping from one int to another int.
 */
package unnamed;

public interface IntMapper {
    int map(int i);
}
