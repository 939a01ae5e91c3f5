/*
 * Static lookup from each MatchMode ordinal to a fixed case number, used in switch statements: 1
 * for EXACT, 2 for INEXACT, 3 for AUTOMATIC.
 */
package unnamed;

public abstract class MatchModeOrdinals {
   public static final int[] $SwitchMap$unnamed$MatchMode;

   static {
      int[] ordinals = new int[MatchMode.values().length];
      // Each entry has its own guard, so a constant missing at run time leaves its slot at 0
      // instead of stopping class setup.
      try {
         ordinals[MatchMode.EXACT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MatchMode.INEXACT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[MatchMode.AUTOMATIC.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$MatchMode = ordinals;
   }
}
