/*
 * Contract turning one TypedValueHolder into another, using the given DecodeOptions.
 */
package unnamed;

public interface ValueMapper {
   TypedValueHolder apply(TypedValueHolder value, DecodeOptions options);
}
