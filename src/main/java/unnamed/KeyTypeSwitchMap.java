/*
 * Maps each KeyType ordinal to a case number from 1 to 4 for switch statements; a constant missing
 * at run time raises NoSuchFieldError, which is caught so its entry, like any unlisted ordinal,
 * stays 0.
 */
package unnamed;

public abstract class KeyTypeSwitchMap {
    public static final int $EnumSwitchMapping$0[];

    static
    {
        int mapping[] = new int[KeyType.values().length];
        try
        {
            mapping[KeyType.TINK.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            mapping[KeyType.CRUNCHY.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            mapping[KeyType.LEGACY.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            mapping[KeyType.RAW.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) { }
        $EnumSwitchMapping$0 = mapping;
    }
}
