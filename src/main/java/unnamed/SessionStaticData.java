/*
 * Immutable value holding app, OS and device data for a session, with field-by-field equality and
 * hashing.
 */
package unnamed;

public final class SessionStaticData {
    public SessionStaticData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionStaticData) {
            SessionStaticData other = (SessionStaticData) o;
            // All three fields are dereferenced, so none may be null.
            return this.appData.equals(other.appData)
                    && this.osData.equals(other.osData)
                    && this.deviceData.equals(other.deviceData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed into the running value, which is then multiplied by 1000003, so
        // swapping two fields changes the result.
        return ((appData.hashCode() ^ 1000003) * 1000003 ^ osData.hashCode()) * 1000003 ^ deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }

    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;
}
