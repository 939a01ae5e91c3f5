/*
 * Converter whose convert ignores its argument and always returns EmptyMetadata.EMPTY.
 */
package unnamed;

public final class EmptyResultProvider implements Converter2 {
    @Override
    public final BitmapUtils convert(ViewMode moshi) {
        return EmptyMetadata.EMPTY;
    }
}
