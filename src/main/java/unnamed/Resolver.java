/*
 * Declares one operation that derives a value from a SongEditDialog.
 */
package unnamed;

public interface Resolver {
    Object resolve(SongEditDialog dialog);
}
