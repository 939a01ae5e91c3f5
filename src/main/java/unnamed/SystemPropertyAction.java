/*
 * PrivilegedAction whose run does one lookup on value, chosen by the setter code. Codes 0 and 2
 * read a system property, 1 resolves a resource against GeneralUtils' class, 3 and 4 load a class
 * by name, and 5 reads a security property. Any other code falls through to a system property. The
 * result is returned as Object, so callers cast it according to the code they passed.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class SystemPropertyAction implements PrivilegedAction {
    public final int setter;
    public final String value;

    @Override
    public final Object run() {
        String property = null;

        switch(setter){
            case 0:
                // Both inner branches call System.getProperty, so codes 0 and 2 give the same
                // result.
                switch (this.setter) {
                    case 0:
                        property = System.getProperty(this.value);
                        break;
                    default:
                        property = System.getProperty(this.value);
                        break;
                }
                return property;
            case 1:
                // Returns a URL, or null when the resource is not found.
                return GeneralUtils.class.getResource(this.value);
            case 2:
                switch (this.setter) {
                    case 0:
                        property = System.getProperty(this.value);
                        break;
                    default:
                        property = System.getProperty(this.value);
                        break;
                }
                return property;
            case 3:
                // Any Exception, such as ClassNotFoundException, yields null. Errors such as
                // ExceptionInInitializerError from class initialization are not caught and
                // propagate.
                try {
                    return Class.forName(this.value);
                } catch (Exception e) {
                    return null;
                }
            case 4:
                try {
                     return Class.forName(this.value);
                } catch (Exception e) {
                     return null;
                }
            case 5:
                // Returns null when the security property is not set.
                return Security.getProperty(this.value);
        }
        return System.getProperty(this.value);
    }

    /**
     * The argument order is value then setter.
     */
    public SystemPropertyAction(String value, int setter) {
        this.setter = setter;
        this.value = value;
    }
}
