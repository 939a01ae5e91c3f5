/*
 * Maps a reflected Field to the String name chosen for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameTranslator {
    String translateName(Field field);
}
