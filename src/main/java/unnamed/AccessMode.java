/*
 * Enumerates the four combinations of read and write permission, each constant carrying its two
 * flags: ENABLED allows both, DISABLED allows neither.
 */
package unnamed;

public enum AccessMode {
   ENABLED(true, true),
   READ_ONLY(true, false),
   WRITE_ONLY(false, true),
   DISABLED(false, false);

   private final boolean readEnabled;
   private final boolean writeEnabled;
   /**
    * Built once in the static block from values(), so getEntries returns the same shared object on
    * every call.
    */
   private static final kotlin.enums.EnumEntries $ENTRIES;

   static {
      AccessMode[] modes = values();
      $ENTRIES = GeneralUtils.createEnumEntries(modes);
   }

   private AccessMode(boolean readEnabled, boolean writeEnabled) {
      this.readEnabled = readEnabled;
      this.writeEnabled = writeEnabled;
   }

   public final boolean getReadEnabled() {
      return this.readEnabled;
   }

   public final boolean getWriteEnabled() {
      return this.writeEnabled;
   }

   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
