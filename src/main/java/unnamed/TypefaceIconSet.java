package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Contract for an icon set backed by a typeface.
 */
public interface TypefaceIconSet {

    /**
     * Retrieves the prefix mapped to a specific icon set.
     *
     * @return the string representing the icon set
     */
    String getMappingPrefix();

    /**
     * Retrieves the typeface associated with a specific icon set.
     *
     * @param context context to instantiate the typeface object
     * @return android typeface object
     */
    Typeface getTypeface(Context context);

    /**
     * Retrieves a simple icon from a specific icon set.
     *
     * @param key the identifier of the icon
     * @return a simple icon for the specified key
     */
    IconGlyph getIcon(String key);
}
