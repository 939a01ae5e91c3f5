package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * Provides function to initialize custom fonts
 *
 * @see TypefaceIconSet
 *
 */
public abstract class FontInitializer
{
    /**
     * Maps each three-character mapping prefix to its font instance. A later font with the same
     * prefix replaces the earlier one.
     */
    public static final HashMap<String, TypefaceIconSet> fontsByPrefix = new HashMap<>();
    public static boolean initialized = false;

    /**
     *
     * Registers fonts by providing the context for the related <strong>res</strong> directory
     *
     * @param context Context used to access the application
     */
    public static void registerFonts(Context context) {
        // Runs at most once per process. Calls after the first do nothing, even with another
        // context.
        if (initialized)
            return;

        // Try to retrieve the class that was generated for the string resources
        String packageName = context.getPackageName();
        Class stringsHandle = null;
        // Drops one trailing package segment per failed lookup until an R$string class is found or
        // the name is used up; "a.b.c" tries a.b.c, then a.b, then a.
        while (true) {
            try {
                stringsHandle = Class.forName(packageName + ".R$string");
                break;
            } catch (ClassNotFoundException e) {
                if (packageName.contains(".")) {
                    int lastDotIndex = packageName.lastIndexOf('.');
                    packageName = packageName.substring(0, lastDotIndex);
                } else
                    packageName = "";
            }
            // Once no segments remain, the loop exits with stringsHandle still null, so no fonts
            // are registered.
            if (TextUtils.isEmpty(packageName))
                break;
        }

        // Retrieve font class names from the string resources
        String[] fontClasses;
        if (stringsHandle != null) {
            Field[] fields = stringsHandle.getFields();
            ArrayList<String> fontDefintions = new ArrayList<>();
            for (Field field : fields) {
                if (field.getName().contains("define_font_")) {
                    String resourceName = field.getName();
                    String packAge = context.getPackageName();
                    int id = context.getResources().getIdentifier(resourceName, "string", packAge);
                    // A field whose resource cannot be found adds an empty name. Class.forName
                    // then fails on it, and the catch below skips it.
                    fontDefintions.add(id == 0 ? "" : context.getString(id));
                }
            }
            fontClasses = fontDefintions.toArray(new String[fontDefintions.size()]);
        } else
            fontClasses = new String[0];

        // Instantiate and map all fonts to their mapping prefix
        for (String className : fontClasses)
            try {
                Class classHandle = Class.forName(className);
                TypefaceIconSet newFont = (TypefaceIconSet) classHandle.newInstance();
                // A prefix of any other length is rejected. That font, like any class that fails
                // to load, instantiate or cast, is skipped without notice by the empty catch.
                if (newFont.getMappingPrefix().length() != 3)
                    throw new IllegalArgumentException("The mapping prefix of a font must be three characters long.");
                fontsByPrefix.put(newFont.getMappingPrefix(), newFont);
            } catch (Exception e) {
            }

        // Set even when nothing was registered, so a failed lookup is never retried.
        initialized = true;
    }
}
