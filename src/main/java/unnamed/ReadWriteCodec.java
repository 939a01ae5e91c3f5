/*
 * Combines ValueHolder and WritableValueHolder into one type without adding members.
 */
package unnamed;

public interface ReadWriteCodec extends ValueHolder, WritableValueHolder {
}
