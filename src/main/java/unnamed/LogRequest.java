/*
 * Holds one log upload request as an immutable set of seven values: two timestamps, client info, a
 * numeric or named log source, the list of events and a QoS tier. Equality, hashing and the text
 * form all cover the same seven fields. So two requests built from equal values compare equal,
 * hash alike and print alike.
 */
package unnamed;

import java.util.List;

public final class LogRequest extends LogRequestBase {

    /**
     * Compared by exact value in equals, and folded to 32 bits in hashCode by XORing its upper and
     * lower halves.
     */
    public final long requestTimeMs;

    public final long requestUptimeMs;

    public final ClientInfo clientInfo;

    /**
     * May be null: equals treats two null sources as equal, and hashCode counts a null as 0.
     */
    public final Integer logSource;

    public final String logSourceName;

    /**
     * Compared with List.equals, so the same events in a different order make two requests
     * unequal.
     */
    public final List logEvents;

    public final QosTier qosTier;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBase) {
            LogRequest other = (LogRequest) ((LogRequestBase) obj);
            if (this.requestTimeMs == other.requestTimeMs
                    && this.requestUptimeMs == other.requestUptimeMs
                    && (this.clientInfo == null ? other.clientInfo == null : this.clientInfo.equals(other.clientInfo))
                    && (this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource))
                    && (this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName))
                    && (this.logEvents == null ? other.logEvents == null : this.logEvents.equals(other.logEvents))
                    && (this.qosTier == null ? other.qosTier == null : this.qosTier.equals(other.qosTier))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long requestTime = this.requestTimeMs;
        long requestUptime = this.requestUptimeMs;
        ClientInfo clientInfo = this.clientInfo;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003
        // with int overflow wrapping silently. For requestTimeMs 1 the first term is (1 ^ 1000003)
        // * 1000003, that is 1000002 * 1000003.
        int hashCode = ((((((int) (requestTime ^ (requestTime >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((requestUptime >>> 32) ^ requestUptime))) * 1000003
                ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        Integer num = this.logSource;
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = (hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List list = this.logEvents;
        int hashCode4 = (hashCode3 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        QosTier qosTier = this.qosTier;
        // The last field is XORed in without a final multiply.
        return hashCode4 ^ (qosTier != null ? qosTier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("LogRequest{");
        sb2.append("requestTimeMs=");
        sb2.append(this.requestTimeMs);
        sb2.append(", requestUptimeMs=");
        sb2.append(this.requestUptimeMs);
        sb2.append(", clientInfo=");
        sb2.append(this.clientInfo);
        sb2.append(", logSource=");
        sb2.append(this.logSource);
        sb2.append(", logSourceName=");
        sb2.append(this.logSourceName);
        sb2.append(", logEvents=");
        sb2.append(this.logEvents);
        sb2.append(", qosTier=");
        sb2.append(this.qosTier);
        sb2.append("}");
        return sb2.toString();
    }
}
