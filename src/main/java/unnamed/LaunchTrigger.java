/*
 * Three causes for a launch: startup, location prompt, sync service.
 */
package unnamed;

public enum LaunchTrigger {
    STARTUP,
    PROMPT_LOCATION,
    SYNC_SERVICE
}
