/*
 * Single-method contract that turns a ViewMode into a BitmapUtils instance.
 */
package unnamed;

public interface Converter2 {
    BitmapUtils convert(ViewMode viewMode);
}
