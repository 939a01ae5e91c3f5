/*
 * Runtime-retained annotation readable by reflection; with defaults to Serializer.class.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TargetAnnotation {
    Class with() default Serializer.class;
}
