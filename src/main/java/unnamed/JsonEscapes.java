/*
 * Writes a string as a double-quoted JSON literal, using escape tables built once in the static
 * initializer for control characters, the double quote and the backslash.
 */
package unnamed;

public abstract class JsonEscapes {
	public static final String[] ESCAPES;
	public static final byte[] ESCAPE_CODES;

	static {
		String[] escapes = new String[93];
		for (int i = 0; i < 32; i++) {
			escapes[i] = "\\u"
					+ hexDigit(i >> 12)
					+ hexDigit(i >> 8)
					+ hexDigit(i >> 4)
					+ hexDigit(i);
		}
		escapes[34] = "\\\"";
		escapes[92] = "\\\\";
		escapes[9] = "\\t";
		escapes[8] = "\\b";
		escapes[10] = "\\n";
		escapes[13] = "\\r";
		escapes[12] = "\\f";
		ESCAPES = escapes;
		byte[] codes = new byte[93];
		for (int i = 0; i < 32; i++) {
			codes[i] = (byte) 1;
		}
		codes[34] = (byte) 34;
		codes[92] = (byte) 92;
		codes[9] = (byte) 116;
		codes[8] = (byte) 98;
		codes[10] = (byte) 110;
		codes[13] = (byte) 114;
		codes[12] = (byte) 102;
		ESCAPE_CODES = codes;
	}

	public static final void appendQuoted(StringBuilder sb, String value) {
		Preconditions2.checkNotNullParameter(value, "value");
		sb.append('\"');
		int length = value.length();
		int start = 0;
		// Unescaped runs are copied in one append from start to i; start is 0 at the end only when
		// no char was escaped, so the whole value is appended at once.
		for (int i = 0; i < length; i++) {
			char charAt = value.charAt(i);
			if (charAt < ESCAPES.length && ESCAPES[charAt] != null) {
				sb.append(value, start, i);
				sb.append(ESCAPES[charAt]);
				start = i + 1;
			}
		}
		if (start != 0) {
			sb.append(value, start, value.length());
		} else {
			sb.append(value);
		}
		sb.append('\"');
	}

	public static final char hexDigit(int i) {
		i &= 15;
		// Keeps the low nibble and maps it to a lowercase hex digit, for example 11 gives 'b'.
		return (char) (i < 10 ? i + 48 : (i - 10) + 97);
	}
}
