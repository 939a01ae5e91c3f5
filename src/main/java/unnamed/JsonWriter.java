/*
 * Writes JSON tokens into a CharBufferWriter's growable char array: numbers as decimal text, raw
 * text as given, and strings quoted and escaped. writeString first copies the whole value in one
 * step and only switches to a char-by-char escaping loop when it meets a character flagged in the
 * escape table. firstItem is set true by the constructor and resetSeparator and false by either
 * begin call. No method here reads it, and the end calls write nothing.
 */
package unnamed;

public class JsonWriter {
    public boolean firstItem;
    public final CharBufferWriter writer;

    public void beginArray() {
        this.firstItem = false;
    }

    public void beginObject() {
        this.firstItem = false;
    }

    public void endArray() {
    }

    public void endObject() {
    }

    public JsonWriter(CharBufferWriter w) {
        Preconditions2.checkNotNullValue(w, "writer");
        this.writer = w;
        this.firstItem = true;
    }


    public void resetSeparator() {
        this.firstItem = true;
    }

    /**
     * A byte widens to long before conversion, so the text matches its signed value; for example,
     * (byte) -5 gives "-5".
     */
    public void writeByte(byte value) {
        CharBufferWriter writer = this.writer;
        writer.getClass();
        writer.append(String.valueOf((long) value));
    }

    public final void writeChar(char ch) {
        CharBufferWriter writer = this.writer;
        // Room for one char is reserved before writing at length and moving length past it.
        writer.ensureCapacity(writer.length, 1);
        char[] buffer = writer.buffer;
        int length = writer.length;
        writer.length = length + 1;
        buffer[length] = ch;
    }

    public void writeInt(int value) {
        CharBufferWriter writer = this.writer;
        writer.getClass();
        writer.append(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        CharBufferWriter writer = this.writer;
        writer.getClass();
        writer.append(String.valueOf(value));
    }

    public final void writeRaw(String v) {
        Preconditions2.checkNotNullValue(v, "v");
        this.writer.append(v);
    }

    public void writeShort(short value) {
        CharBufferWriter writer = this.writer;
        writer.getClass();
        writer.append(String.valueOf((long) value));
    }

    public void writeString(String value) {
        Preconditions2.checkNotNullValue(value, "value");
        CharBufferWriter writer = this.writer;
        writer.getClass();

        // Reserves the value plus its two quotes, which is enough when nothing needs escaping; the
        // escape path reserves more as it goes.
        int tailLength = value.length() + 2;
        writer.ensureCapacity(writer.length, tailLength);
        char[] buffer = writer.buffer;
        int quoteIndex = writer.length;
        int contentStart = quoteIndex + 1;
        buffer[quoteIndex] = '"';
        int valueLength = value.length();
        // The value is copied unescaped right after the opening quote and then scanned in place.
        value.getChars(0, valueLength, buffer, contentStart);
        int endColon = valueLength + contentStart;

        int position = contentStart;
        while (position < endColon) {
            char ch = buffer[position];
            byte[] temp = JsonEscapes.ESCAPE_CODES;
            // Characters beyond the escape table, or with code 0, need no escape, so the scan only
            // advances.
            if (ch >= temp.length || temp[ch] == 0) {
                position++;
                continue;
            }
            // A character needs escaping: write the rest of the value one character at a time
            int totalLength = value.length();
            // Rewriting resumes at the first flagged character's index in value and its matching
            // buffer position, so the characters before it, already copied, stay as they are.
            for (int index = position - contentStart; index < totalLength; index++) {
                // Two slots per character cover a backslash pair; a code-1 replacement reserves
                // its own full length below.
                writer.ensureCapacity(position, 2);
                char charAt = value.charAt(index);
                byte[] codes = JsonEscapes.ESCAPE_CODES;
                int next;
                if (charAt < codes.length) {
                    byte code = codes[charAt];
                    if (code != 0) {
                        // Code 1 takes its replacement text from ESCAPE_STRINGS; any other nonzero
                        // code is itself the character written after a backslash.
                        if (code == 1) {
                            String escaped = JsonEscapes.ESCAPE_STRINGS[charAt];
                            Preconditions2.requireNotNull(escaped);
                            writer.ensureCapacity(position, escaped.length());
                            char[] target = writer.buffer;
                            escaped.getChars(0, escaped.length(), target, position);
                            // position and writer.length both move past the inserted replacement.
                            position = writer.length = escaped.length() + position;
                            continue;
                        }
                        char[] target = writer.buffer;
                        target[position] = '\\';
                        target[position + 1] = (char) code;
                        position += 2;
                        writer.length = position;
                        continue;
                    }
                    char[] target = writer.buffer;
                    next = position + 1;
                    target[position] = (char) charAt;
                } else {
                    char[] target = writer.buffer;
                    next = position + 1;
                    target[position] = (char) charAt;
                }
                position = next;
            }
            // The closing quote gets its own reserved slot, because the escaping loop may have
            // filled the buffer.
            writer.ensureCapacity(position, 1);
            writer.buffer[position] = '"';
            writer.length = position + 1;
            return;
        }
        // Fast path with nothing to escape: for "ab" at length 0, the buffer gets the quoted text
        // in slots 0 to 3 and length becomes 4.
        buffer[endColon] = '"';
        writer.length = endColon + 1;
    }
}
