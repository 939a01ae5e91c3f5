/*
 * Decides whether a code point belongs to one of several character classes, chosen by the category
 * number fixed at construction. getBit switches on that number: some branches test bits of a
 * shared Unicode property trie, and others check general character types, case folding,
 * normalization or a lookup table reached through LoggerFactory.
 */
package unnamed;

public final class CharClassMatcher extends ReusableBuffer {

    public final int category;

    public CharClassMatcher(BitReader input, int flags, int category) {
        super(input, flags);

        this.category = category;
    }

    @Override
    public final boolean getBit(int ch) {
        int category = this.category;
        boolean result = false;

        switch (category) {

            case 0:
                // ASCII and fullwidth hex letters, otherwise decimal digits.
                if ((ch <= 102 && ch >= 65 && (ch <= 70 || ch >= 97))
                        || (ch >= 65313 && ch <= 65350 && (ch <= 65318 || ch >= 65345))) {
                    result = true;
                } else {
                    // For example 'G' (71) fails the letter test and is not a decimal digit, so it
                    // yields false, while '7' passes here.
                    result = (Navigator2.getCharType(ch) == Character.DECIMAL_DIGIT_NUMBER);
                }
                break;
            case 1:
                // A non-null name replaces ch with its first code point, or with -1 when the name
                // holds more than that one code point; a null name with a negative ch fails at
                // once.
                String name = LoggerFactory.getInstance().impl.getName(ch);
                String input = name;
                if (name != null) {
                    ch = name.codePointAt(0);
                    if (Character.charCount(ch) != name.length()) {
                        ch = -1;
                    }
                } else if (ch < 0) {
                    return false;
                }

                if (ch >= 0) {
                    CaseFolder folder = CaseFolder.instance;
                    StringBuilder sb = CaseFolder.buffer;
                    sb.setLength(0);
                    if (folder.fold(sb, ch, 0) >= 0) {
                        result = true;
                    }
                } else {
                    // With ch at -1, the class holds when trimming the looked-up name changes it.
                    result = (Navigator2.trimFrom(0, input).equals(input)) ^ true;
                }
                break;

            case 2:
                AnyCharMatcher anyCharMatcher = LoggerFactory.defaultMatcher;

                SongMenuCallback nfkcToCasefoldMappings = CaseFoldingConstants.NFKC_CASEFOLD;

                // A failure stored while the mapping was set up is rethrown here instead of
                // producing a result.
                RuntimeException runtimeException = (RuntimeException) nfkcToCasefoldMappings.runtimeException;
                if (runtimeException != null) {
                    throw runtimeException;
                }

                CharsetContext charsetContext = ((LoggerFactory) nfkcToCasefoldMappings.value).impl;

                String str = GeneralUtils.codePointToString(ch);
                StringBuilder sb2 = new StringBuilder();
                // The code point is normalized into sb2, and the match holds when the output
                // differs from the input in length or in any char, so an unchanged character
                // yields false.
                NormalizerSink normalizerSink = new NormalizerSink(charsetContext, sb2, 5);
                charsetContext.normalize(str, 0, str.length(), true, normalizerSink);
                // Matches when the mapped text differs from the code point itself.
                boolean unchanged = false;
                if ((Object) sb2 != str) {
                    int length = sb2.length();
                    if (length == str.length()) {
                        for (int i = 0; i < length; i++) {
                            if (sb2.charAt(i) != str.charAt(i)) {
                                return true;
                            }
                        }
                        unchanged = true;
                    }
                } else {
                    unchanged = true;
                }
                result = !unchanged;
                break;

            // Categories 3, 4 and 6 each read a single bit of the trie value: bits 11, 12 and 10
            // respectively.
            case 3:
                result = (UnicodeProps.instance.trie.get(ch) >> 11 & 1) != 0;
                break;
            case 4:
                result = (UnicodeProps.instance.trie.get(ch) >> 12 & 1) != 0;
                break;
            case 5:
                CharsetContext instance = LoggerFactory.getInstance().impl;

                int index = instance.toIndex(ch);

                // Matches when the index lies in [lowerBound, upperBound).
                if (instance.lowerBound <= index && index < instance.upperBound) {
                    result = true;
                }
                break;

            case 6:
                result = (UnicodeProps.instance.trie.get(ch) >> 10 & 1) != 0;
                break;
            case 7:
                CharsetContext charsetContext2 = LoggerFactory.getInstance().impl;
                // ensureLoaded runs before lookupTable is read, and any non-negative entry counts
                // as a member.
                charsetContext2.ensureLoaded();
                if (charsetContext2.lookupTable.get(ch) >= 0) {
                    result = true;
                }
                break;
            case 8:
                result = BitReader.instance.properties[0].getBit(ch)
                        || Navigator2.getCharType(ch) == Character.DECIMAL_DIGIT_NUMBER;
                break;

            case 9:
                // Up to 159 only tab and space qualify; above that, any space separator does.
                result = ch <= 159 ? ch == '\t' || ch == ' ' : Navigator2.getCharType(ch) == Character.SPACE_SEPARATOR;
                break;
            case 10:
                // The character's general type becomes a one-bit mask, and the character matches
                // only when that bit is absent from 0x48001 combined with categoryMask.
                result = ((1 << Navigator2.getCharType(ch)) & (0x48001 | BitReader.categoryMask)) == 0;
                break;


            // Any other category accepts space separators plus everything category 10 accepts.
            default: {
                result = (Navigator2.getCharType(ch) == Character.SPACE_SEPARATOR)
                        || ((1 << Navigator2.getCharType(ch)) & (0x48001 | BitReader.categoryMask)) == 0;
                break;
            }
        }
        return result;
    }
}
