/*
 * Lookup tables that map the ordinals of two enums to small case numbers, giving switch statements
 * stable case values. Each entry is filled in its own try block, so a constant that is missing at
 * run time leaves its slot at 0 instead of failing class loading.
 */
package unnamed;

public abstract class EnumSwitchMaps4 {
  public static final int[] $SwitchMap$unnamed$AuthConfigResult =
      new int[AuthConfigResult.values().length];
  public static final int[] $SwitchMap$unnamed$ConfigResult;

  static {
    try {
      $SwitchMap$unnamed$AuthConfigResult[AuthConfigResult.OK.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$unnamed$AuthConfigResult[AuthConfigResult.BAD_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$unnamed$AuthConfigResult[AuthConfigResult.AUTH_ERROR.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    // ConfigResult gets only two mapped entries; any other constant keeps the default 0.
    $SwitchMap$unnamed$ConfigResult = new int[ConfigResult.values().length];
    try {
      $SwitchMap$unnamed$ConfigResult[ConfigResult.OK.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$unnamed$ConfigResult[ConfigResult.BAD_CONFIG.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
