/*
 * Adds no members to MarkerIterable and serves only as a separate type.
 */
package unnamed;

public interface Marker extends MarkerIterable {

}
