/*
 * Stores one process exit as a value with final fields: pid, process name, reason code,
 * importance, pss, rss, timestamp, an optional trace file and an optional build-id list. equals
 * compares all nine fields and accepts null for the trace file and the list. hashCode mixes the
 * same fields with the 1000003 multiplier, so records that are equal hash alike. toString prints
 * the fields under an ApplicationExitInfo label.
 */
package unnamed;

public final class ExitInfoRecord extends ThreadData {
    public final ReadOnlyListView buildIdMappingForArch;
    public final int importance;
    public final long pss;
    public final int pid;
    public final String processName;
    public final long timestamp;
    public final String traceFile;
    public final int reasonCode;
    public final long rss;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ThreadData)) {
            return false;
        }
        ExitInfoRecord exitInfoRecord = (ExitInfoRecord) obj;
        // processName is compared directly, so records being compared need a non-null name.
        if (this.pid != exitInfoRecord.pid || !this.processName.equals(exitInfoRecord.processName) || this.reasonCode != exitInfoRecord.reasonCode || this.importance != exitInfoRecord.importance || this.pss != exitInfoRecord.pss || this.rss != exitInfoRecord.rss || this.timestamp != exitInfoRecord.timestamp) {
            return false;
        }
        String str = this.traceFile;
        // Two null trace files match, but a null one never matches a non-null one.
        if (str == null ? exitInfoRecord.traceFile != null : !str.equals(exitInfoRecord.traceFile)) {
            return false;
        }
        ReadOnlyListView readOnlyListView = this.buildIdMappingForArch;
        ReadOnlyListView readOnlyListView2 = exitInfoRecord.buildIdMappingForArch;
        return readOnlyListView == null ? readOnlyListView2 == null : readOnlyListView.equals(readOnlyListView2);
    }

    @Override
    public final int hashCode() {
        // Each step XORs one field into the running value and multiplies by 1000003. A long is
        // folded to an int by XORing its high 32 bits into its low ones; for example, pss
        // 0x100000005 folds to 4.
        int hashCode = (((((((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003) ^ ((int) (this.pss ^ (this.pss >>> 32)))) * 1000003) ^ ((int) (this.rss ^ (this.rss >>> 32)))) * 1000003;
        long j = this.timestamp;
        // timestamp is folded the same way, and a null trace file or a null list adds 0.
        int i = (((((int) (j ^ (j >>> 32))) ^ hashCode) * 1000003) ^ (this.traceFile == null ? 0 : this.traceFile.hashCode())) * 1000003;
        ReadOnlyListView readOnlyListView = this.buildIdMappingForArch;
        return i ^ (readOnlyListView != null ? readOnlyListView.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode
                + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp
                + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }

    /**
     * Arguments follow field order from pid through to the list; nothing is validated or copied.
     */
    public ExitInfoRecord(int i, String str, int i2, int i3, long j, long j2, long j3, String str2, ReadOnlyListView readOnlyListView) {
        this.pid = i;
        this.processName = str;
        this.reasonCode = i2;
        this.importance = i3;
        this.pss = j;
        this.rss = j2;
        this.timestamp = j3;
        this.traceFile = str2;
        this.buildIdMappingForArch = readOnlyListView;
    }
}
