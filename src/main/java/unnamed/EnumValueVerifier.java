/*
 * Accepts an integer only when OutputPrefixType3.forNumber returns a non-null constant for it.
 */
package unnamed;

public final class EnumValueVerifier implements ValueVerifier {

    public static final EnumValueVerifier INSTANCE = new EnumValueVerifier();

    @Override
    public final boolean isValidValue(int i) {
        return OutputPrefixType3.forNumber(i) != null;
    }

}
