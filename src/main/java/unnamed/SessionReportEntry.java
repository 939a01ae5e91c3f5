/*
 * Value object pairing a crash report with its session id and report file. Equality, hash code and
 * string form are all built from the three fields.
 */
package unnamed;

import java.io.File;

public final class SessionReportEntry {
    public final CrashReport report;
    public final String sessionId;
    public final File reportFile;

    public SessionReportEntry(CrashReport crashReport, String str, File file) {
        this.report = crashReport;
        // Only sessionId is checked here; equals and hashCode call methods on report and file, so
        // they need non-null values.
        if (str == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = str;
        this.reportFile = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionReportEntry)) {
            return false;
        }
        SessionReportEntry crashlyticsReportWithSessionId = (SessionReportEntry) obj;
        return this.report.equals(crashlyticsReportWithSessionId.report) && this.sessionId.equals(crashlyticsReportWithSessionId.sessionId) && this.reportFile.equals(crashlyticsReportWithSessionId.reportFile);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 between the XOR steps, so the three field hashes are mixed in
        // order.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
