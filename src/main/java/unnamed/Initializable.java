/*
 * Contract for objects that do their setup through a single initialize call.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
