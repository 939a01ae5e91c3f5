/*
 * Marker type that joins ValueLoader and DelegatedProperty without adding members.
 */
package unnamed;

public interface SerializerPair extends ValueLoader, DelegatedProperty {
}
