/*
 * Immutable position and length pair, with a shared EMPTY of (0, 0) and a readable toString;
 * neither value is range-checked.
 */
package unnamed;

public final class TextRange2 {
    public final int position;
    public final int length;

    public static final TextRange2 EMPTY = new TextRange2(0, 0);

    public TextRange2(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        // For (3, 5) the result is "TextRange2[position = 3, length = 5]".
        StringBuilder sb = new StringBuilder();
        sb.append(TextRange2.class.getSimpleName())
                .append("[position = ")
                .append(position)
                .append(", length = ")
                .append(length)
                .append("]");
        return sb.toString();
    }
}
