/*
 * Holds static key-type registration objects for a ChaCha20Poly1305 key type and maps
 * output-prefix settings to prefix values. The static block builds all four public fields once,
 * when the class loads. The keyTemplate and keyTemplateWithPrefix objects share a single ByteData
 * type URL. toOutputPrefix is separate from that state and can be called at any time.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ChaCha20Poly1305Registry {

    public static final FragmentTarget keyTemplate;
    public static final KeyTypeMapper keyManager;
    public static final TypeHolder keyFormat;
    public static final ServiceBinding keyTemplateWithPrefix;

    /**
     * CRUNCHY and LEGACY both map to o00.c. Any other value, including one added later, reaches
     * the default branch and throws with its numeric code.
     */
    public static o00 toOutputPrefix(OutputPrefixType3 prefixType) throws GeneralSecurityException {
        switch(prefixType) {
            case TINK:
                return o00.b;
            case CRUNCHY:
            case LEGACY:
                return o00.c;
            case RAW:
                return o00.d;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
        }
    }

    static {
        // The type URL is converted to ASCII bytes once and reused by both FragmentTarget and
        // ServiceBinding below, so the two cannot disagree.
        ByteData typeUrl = AsciiBytes.toByteData("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyFormat = new TypeHolder(p00.class);
        keyTemplate = new FragmentTarget(typeUrl);
        keyManager = new KeyTypeMapper(h00.class);
        keyTemplateWithPrefix = new ServiceBinding(new KeyParserFunction(16), typeUrl);
    }
}
