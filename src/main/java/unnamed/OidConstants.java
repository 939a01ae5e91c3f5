/*
 * Running either static field's initializer builds KeyParams objects for a fixed set of dotted
 * identifiers. IDENTIFIERS keeps only the last one built, and registered is always true.
 */
package unnamed;

public interface OidConstants {
    KeyParams IDENTIFIERS = defineOids();
    boolean registered = defineExtraOids();

    // Only the last identifier is kept; the others are created and discarded.
    static KeyParams defineOids() {
        new KeyParams("1.3.14.3.2.2");
        new KeyParams("1.3.14.3.2.3");
        new KeyParams("1.3.14.3.2.4");
        new KeyParams("1.3.14.3.2.6");
        new KeyParams("1.3.14.3.2.7");
        new KeyParams("1.3.14.3.2.8");
        new KeyParams("1.3.14.3.2.9");
        new KeyParams("1.3.14.3.2.17");
        return new KeyParams("1.3.14.3.2.26");
    }

    static boolean defineExtraOids() {
        // Each KeyParams is constructed and then dropped. The method returns true regardless of
        // what the constructors do.
        new KeyParams("1.3.14.3.2.27");
        new KeyParams("1.3.14.3.2.29");
        new KeyParams("1.3.14.7.2.1.1");
        return true;
    }
}
