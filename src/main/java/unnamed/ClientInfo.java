/*
 * Value type pairing a client type with Android client details, compared, hashed and printed by
 * both fields. Null fields are allowed and count as equal to each other.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {

    public final ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal only when both fields match, null matching null, using each
        // field's own equals.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractClientInfo)) {
            return false;
        }
        AbstractClientInfo other = (AbstractClientInfo) obj;
        ClientType type = this.clientType;
        if (type != null ? type.equals(((ClientInfo) other).clientType) : ((ClientInfo) other).clientType == null) {
            AndroidClientInfo androidInfo = this.androidClientInfo;
            if (androidInfo == null) {
                if (((ClientInfo) other).androidClientInfo == null) {
                    return true;
                }
            } else if (androidInfo.equals(((ClientInfo) other).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ClientType type = this.clientType;
        // Each null field counts as 0 and the arithmetic overflows int, e.g. both fields null
        // gives (0 ^ 1000003) * 1000003 = -721379959, and XOR with 0 leaves that as the hash.
        int hashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo androidInfo = this.androidClientInfo;
        return hashCode ^ (androidInfo != null ? androidInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
