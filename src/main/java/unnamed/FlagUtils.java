/*
 * Static helpers that set or mask bits of an int flag word. Callers build a word with the
 * with-methods and read fields back with the get-methods.
 */
package unnamed;

public abstract class FlagUtils {

    public static int combineFlags(final int flags, final int a, final int b, final int c, final int d) { return flags | a | b | c | d; }
    /**
     * Bit 0x80 is always set, whatever the inputs. For example, withDefaultFlags(0x05) gives 0x85.
     */
    public  static int withDefaultFlags3(final int flags, final int a, final int b) { return combineFlags(flags, a, b, 0, 0x80); }
    public  static int withDefaultFlags(final int flags) { return withDefaultFlags3(flags, 0, 0); }

    /**
     * The mask 0x18 keeps bits 3 and 4 together. From 0x85, getAlignMask gives 0, getLowBits gives
     * 5 and getBit7 gives 0x80.
     */
    public static int getAlignMask(int flags) { return flags & 0x18; }
    public static int getLowBits(int flags) { return flags & 7; }
    public static int getBit5(int flags) { return flags & 32; }
    public static int getBit6(int flags) { return flags & 64; }
    public static int getBit7(int flags) { return flags & 0x80; }
}
