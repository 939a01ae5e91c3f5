/*
 * Stateless ImagePriority shared through the single INSTANCE field.
 */
package unnamed;

public final class EmptyValue extends ImagePriority {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
