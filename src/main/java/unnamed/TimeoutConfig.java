/*
 * Holds a timeout in seconds and an interval in milliseconds, both mutable. The no-argument form
 * defaults to 60 seconds and Defaults.DEFAULT_INTERVAL_MS.
 */
package unnamed;

public final class TimeoutConfig {

    public long timeoutSeconds;

    public long intervalMs;

    /**
     * Copies both primitive values, so later changes to either object leave the other unchanged.
     */
    public TimeoutConfig(TimeoutConfig timeoutConfig) {
        this.timeoutSeconds = timeoutConfig.timeoutSeconds;
        this.intervalMs = timeoutConfig.intervalMs;
    }

    public TimeoutConfig(long timeoutSeconds, long intervalMs) {
        this.timeoutSeconds = timeoutSeconds;
        this.intervalMs = intervalMs;
    }

    public TimeoutConfig() {
        this.timeoutSeconds = 60L;
        this.intervalMs = Defaults.DEFAULT_INTERVAL_MS;
    }
}
