/*
 * Four screen states: unknown, on with the system lock, on, and off.
 */
package unnamed;

public enum ScreenState {
   SCREEN_UNKNOWN,
   SCREEN_ON_SYSTEM_LOCK,
   SCREEN_ON,
   SCREEN_OFF;
}
