/*
 * Declares a three-constant enum with no fields or methods of its own.
 */
package unnamed;

public enum FieldEncoding
{
    DEFAULT,
    SIGNED,
    FIXED
}
