/*
 * Holds one recorded session as an immutable value. Its fields are a generator and identifier,
 * start and optional end times, a crash flag, app, user, OS and device details, a read-only event
 * list and a generator type. equals, hashCode and toString all cover these eleven fields in the
 * same order, so equal records hash alike.
 */
package unnamed;

public final class SessionRecord extends Session {
    public final ApplicationBase app;
    public final boolean crashed;
    public final DeviceBase device;
    /**
     * Null when no end time is recorded; two records with null end times count as equal in that
     * respect.
     */
    public final Long endedAt;
    public final ReadOnlyListView events;
    public final String generator;
    public final int generatorType;
    public final String identifier;
    public final OsInfo os;
    public final long startedAt;
    public final User user;

    /**
     * generator, identifier and app are dereferenced in equals and hashCode without a null check,
     * so they must be non-null. The other reference fields may be null.
     */
    public SessionRecord(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, ApplicationBase app, User user, OsInfo os, DeviceBase device, ReadOnlyListView events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof Session) {
            SessionRecord sessionRecord = (SessionRecord) ((Session) o);
            // The required fields are compared first. Each later check runs only when the earlier
            // ones matched, and the first mismatch returns false.
            if (this.generator.equals(sessionRecord.generator) && this.identifier.equals(sessionRecord.identifier) && this.startedAt == sessionRecord.startedAt) {
                Long l = sessionRecord.endedAt;
                Long l2 = this.endedAt;
                if ((l2 == null ? l == null : l2.equals(l)) && this.crashed == sessionRecord.crashed && this.app.equals(sessionRecord.app)) {
                    User user = sessionRecord.user;
                    User user2 = this.user;
                    if (user2 == null ? user == null : user2.equals(user)) {
                        OsInfo osInfo = sessionRecord.os;
                        OsInfo osInfo2 = this.os;
                        if (osInfo2 == null ? osInfo == null : osInfo2.equals(osInfo)) {
                            DeviceBase device = sessionRecord.device;
                            DeviceBase device2 = this.device;
                            if (device2 == null ? device == null : device2.equals(device)) {
                                ReadOnlyListView events = sessionRecord.events;
                                ReadOnlyListView events2 = this.events;
                                if (events2 == null ? events == null : events2.equals(events)) {
                                    if (this.generatorType == sessionRecord.generatorType) {
                                        return z;
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the XOR-then-multiply-by-1000003 scheme, starting from generator's hash XOR
        // 1000003.
        int hashCode = ((this.generator.hashCode() ^ 1000003) * 1000003 ^ this.identifier.hashCode()) * 1000003;
        // startedAt is folded to an int by XORing its upper 32 bits into the lower ones. For
        // example, 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0.
        int hashCode2 = (int) (this.startedAt ^ (this.startedAt >>> 32));
        Long l = this.endedAt;
        // crashed contributes 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        int hashCode3 = ((((((hashCode ^ hashCode2) * 1000003 ^ (l == null ? 0 : l.hashCode())) * 1000003) ^ (this.crashed ? 1231 : 1237)) * 1000003) ^ this.app.hashCode()) * 1000003;
        User user = this.user;
        int hashCode4 = (hashCode3 ^ (user == null ? 0 : user.hashCode())) * 1000003;
        OsInfo osInfo = this.os;
        int hashCode5 = (hashCode4 ^ (osInfo == null ? 0 : osInfo.hashCode())) * 1000003;
        DeviceBase deviceBase = this.device;
        int hashCode6 = (hashCode5 ^ (deviceBase == null ? 0 : deviceBase.hashCode())) * 1000003;
        ReadOnlyListView readOnlyListView = this.events;
        // generatorType is XORed in after the last multiply, so it only changes the low bits. For
        // example, type 3 instead of 0 flips the two lowest bits of the result.
        return ((hashCode6 ^ (readOnlyListView != null ? readOnlyListView.hashCode() : 0)) * 1000003) ^ this.generatorType;
    }

    @Override
    public final String toString() {
        // The text starts with Session{ rather than the class name. LayoutUtils.appendIntAndString
        // receives the builder, generatorType and the closing brace, and its result is returned.
        StringBuilder sb2 = new StringBuilder("Session{generator=");
        sb2.append(this.generator);
        sb2.append(", identifier=");
        sb2.append(this.identifier);
        sb2.append(", startedAt=");
        sb2.append(this.startedAt);
        sb2.append(", endedAt=");
        sb2.append(this.endedAt);
        sb2.append(", crashed=");
        sb2.append(this.crashed);
        sb2.append(", app=");
        sb2.append(this.app);
        sb2.append(", user=");
        sb2.append(this.user);
        sb2.append(", os=");
        sb2.append(this.os);
        sb2.append(", device=");
        sb2.append(this.device);
        sb2.append(", events=");
        sb2.append(this.events);
        sb2.append(", generatorType=");
        return LayoutUtils.appendIntAndString(sb2, this.generatorType, "}");
    }
}
