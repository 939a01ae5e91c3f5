/*
 * Builds constant lookup tables once, in the static initializer: hex digit characters and their
 * byte forms, a per-byte table of UTF-8 sequence lengths, and a reverse table from ASCII hex
 * digits to their values. Each table is indexed by a character or byte code, with -1 marking codes
 * outside the class the table describes. Later steps copy from tables built earlier, so the order
 * of the block matters.
 */
package unnamed;

import java.util.Arrays;

public abstract class JsonCharTables {
    public static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
    public static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
    public static final byte[] BYTES_UPPER;
    public static final byte[] BYTES_LOWER;
    public static final int[] UTF8_LENGTHS;
    public static final int[] HEX_VALUES;

    static {
        int length = HEX_UPPER.length;
        BYTES_UPPER = new byte[length];
        BYTES_LOWER = new byte[length];
        int letter = 0;
        // HEX_UPPER and HEX_LOWER hold only ASCII, so narrowing each char to a byte keeps its
        // value.
        for (int index = 0; index < length; index++) {
            BYTES_UPPER[index] = (byte) HEX_UPPER[index];
            BYTES_LOWER[index] = (byte) HEX_LOWER[index];
        }
        // Codes 0 to 31 get -1, and 34 and 92 (double quote and backslash) get 1; this base is
        // copied into UTF8_LENGTHS.
        int[] baseEscapes = new int[256];
        for (int index = 0; index < 32; index++) {
            baseEscapes[index] = -1;
        }
        baseEscapes[34] = 1;
        baseEscapes[92] = 1;
        int[] utf8Escapes = new int[256];
        System.arraycopy(baseEscapes, 0, utf8Escapes, 0, 256);
        // Lead bytes map to the length of their UTF-8 sequence, invalid ones to -1
        for (int index = 128; index < 256; index++) {
            // Example: 0xC3 masks to 0xC0 and gives 2, while a continuation byte such as 0x80
            // fails all three masks and gives -1.
            utf8Escapes[index] = (index & 0xe0) == 192 ? 2 : (index & 0xf0) == 224 ? 3 : (index & 0xf8) == 240 ? 4 : -1;
        }
        UTF8_LENGTHS = utf8Escapes;
        int[] identifierChars = new int[256];
        Arrays.fill(identifierChars, -1);
        for (int index = 33; index < 256; index++) {
            if (Character.isJavaIdentifierPart((char) index)) {
                identifierChars[index] = 0;
            }
        }
        identifierChars[64] = 0;
        identifierChars[35] = 0;
        identifierChars[42] = 0;
        identifierChars[45] = 0;
        identifierChars[43] = 0;
        int[] identifierCharsCopy = new int[256];
        System.arraycopy(identifierChars, 0, identifierCharsCopy, 0, 256);
        Arrays.fill(identifierCharsCopy, 128, 128, 0);
        int[] commentChars = new int[256];
        int[] utf8Table = UTF8_LENGTHS;
        // Copies the high half of UTF8_LENGTHS, so bytes 128 to 255 carry the same sequence
        // lengths here.
        System.arraycopy(utf8Table, 128, commentChars, 128, 128);
        Arrays.fill(commentChars, 0, 32, -1);
        commentChars[9] = 0;
        commentChars[10] = 10;
        commentChars[13] = 13;
        commentChars[42] = 42;
        int[] whitespaceChars = new int[256];
        System.arraycopy(utf8Table, 128, whitespaceChars, 128, 128);
        Arrays.fill(whitespaceChars, 0, 32, -1);
        whitespaceChars[32] = 1;
        whitespaceChars[9] = 1;
        whitespaceChars[10] = 10;
        whitespaceChars[13] = 13;
        whitespaceChars[47] = 47;
        whitespaceChars[35] = 35;
        int[] outputEscapes = new int[128];
        for (int index = 0; index < 32; index++) {
            outputEscapes[index] = -1;
        }
        outputEscapes[34] = 34;
        outputEscapes[92] = 92;
        // Each control code maps to the letter of its backslash escape, e.g. 8 to 98 ('b') and 10
        // to 110 ('n').
        outputEscapes[8] = 98;
        outputEscapes[9] = 116;
        outputEscapes[12] = 102;
        outputEscapes[10] = 110;
        outputEscapes[13] = 114;
        HEX_VALUES = new int[256];
        Arrays.fill(HEX_VALUES, -1);
        for (int index = 0; index < 10; index++) {
            HEX_VALUES[index + 48] = index;
        }
        // Fills both letter cases: 'c' (99) is letter 2, so HEX_VALUES[99] and HEX_VALUES[67] both
        // become 12.
        for (; letter < 6; letter++) {
            int[] hexValues = HEX_VALUES;
            int value = letter + 10;
            hexValues[letter + 97] = value;
            hexValues[letter + 65] = value;
        }
    }
}
