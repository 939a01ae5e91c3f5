/*
 * Marker interface that extends ProtoBase and declares no members of its own.
 */
package unnamed;

public interface ProtoMarker
extends ProtoBase {
}
