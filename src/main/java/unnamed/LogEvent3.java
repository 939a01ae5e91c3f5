/*
 * Immutable event record of a timestamp, type, app, device and optional log data, with value
 * equality, a matching hash code and a readable string form.
 */
package unnamed;

public final class LogEvent3 extends EventBase {
    public final AppInfo app;
    public final DeviceInfo4 device;
    public final LogInfo logData;
    public final long timestamp;
    public final String type;

    public LogEvent3(long timestamp, String type, AppInfo app, DeviceInfo4 device, LogInfo logData) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.logData = logData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // logData is the only field allowed to be null; the other four are compared with == or
        // equals.
        if (o instanceof EventBase) {
            LogEvent3 other = (LogEvent3) o;
            if (this.timestamp == other.timestamp && this.type.equals(other.type) && this.app.equals(other.app) && this.device.equals(other.device) && (this.logData == null ? other.logData == null : this.logData.equals(other.logData))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The long timestamp is folded to an int by XOR of its two halves, and then each field is
        // mixed in by XOR and multiplication by 1000003. A null logData contributes 0; for
        // example, a timestamp of 1 folds to 1 before mixing.
        long j3 = this.timestamp;
        int i3 = (((((int) (j3 ^ (j3 >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003;
        return ((i3 ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ (this.logData == null ? 0 : this.logData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.logData + "}";
    }
}
