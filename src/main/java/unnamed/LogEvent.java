/*
 * Value object holding one logged event's times, code, source extension payload and network info,
 * with equals, hashCode and toString over all seven fields. eventCode, sourceExtension,
 * sourceExtensionJsonProto3 and networkConnectionInfo may be null, and each method treats null as
 * a value of its own.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        byte[] otherExtension;
        Integer code;
        // Compares the cheap long and Integer fields first and stops at the first mismatch, before
        // touching the array, string and network info.
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogEventBase) {
            LogEventBase logEventBase = (LogEventBase) obj;
            if ((this.eventTimeMs == ((LogEvent) logEventBase).eventTimeMs) && ((code = this.eventCode) != null ? code.equals(((LogEvent) logEventBase).eventCode) : ((LogEvent) logEventBase).eventCode == null) && this.eventUptimeMs == ((LogEvent) logEventBase).eventUptimeMs) {
                if (logEventBase instanceof LogEvent) {
                    otherExtension = ((LogEvent) logEventBase).sourceExtension;
                } else {
                    otherExtension = ((LogEvent) logEventBase).sourceExtension;
                }
                // Arrays.equals compares bytes by content, so two distinct arrays with equal bytes
                // match, and two null arrays also match.
                if (Arrays.equals(this.sourceExtension, otherExtension)) {
                    String json = this.sourceExtensionJsonProto3;
                    String otherJson = ((LogEvent) logEventBase).sourceExtensionJsonProto3;
                    if ((json == null ? otherJson == null : json.equals(otherJson)) && this.timezoneOffsetSeconds == ((LogEvent) logEventBase).timezoneOffsetSeconds) {
                        NetworkConnectionInfo networkConnectionInfo = ((LogEvent) logEventBase).networkConnectionInfo;
                        NetworkConnectionInfo networkConnectionInfo2 = this.networkConnectionInfo;
                        // A null network info equals only null. Otherwise the comparison is
                        // delegated to NetworkConnectionInfo.equals.
                        return networkConnectionInfo2 == null ? networkConnectionInfo == null : networkConnectionInfo2.equals(networkConnectionInfo);
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        Integer code = this.eventCode;
        // Each field is folded in as h = (h ^ field) * 1000003, starting from 1000003, and each
        // long is first reduced to an int by XORing its two halves. For eventTimeMs = 1 the first
        // step gives 1 ^ 1000003 = 1000002, which is then multiplied with int overflow wrapping.
        int hash = ((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        // Arrays.hashCode is content-based like Arrays.equals, so equal events keep equal hashes.
        // A null array contributes 0.
        int hash2 = ((hash ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003 ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String json = this.sourceExtensionJsonProto3;
        int hash3 = (hash2 ^ (json == null ? 0 : json.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        return (hash3 ^ ((int) (offsetSeconds ^ (offsetSeconds >>> 32)))) * 1000003 ^ (networkConnectionInfo != null ? networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes in a form such as [1, 2], or prints null when the array
        // is absent.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
