/*
 * Holds one report's six scalar values (five strings and an int platform code) and three optional
 * nested parts, all in final fields set once by the constructor. equals and hashCode give value
 * semantics over all nine fields, with null handled only for session, ndkPayload and appExitInfo.
 * toString prints every field as name=value.
 */
package unnamed;

public final class CrashReport extends Utf8Charsets {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final Session session;
    public final NdkPayload ndkPayload;
    public final ThreadData appExitInfo;

    /**
     * Arguments map in order: str to sdkVersion, str2 to gmpAppId, i to platform, str3 to
     * installationUuid, str4 to buildVersion and str5 to displayVersion. Nothing is checked for
     * null here.
     */
    public CrashReport(String str, String str2, int i, String str3, String str4, String str5, Session session, NdkPayload ndkPayload, ThreadData appExitInfoObj) {
        this.sdkVersion = str;
        this.gmpAppId = str2;
        this.platform = i;
        this.installationUuid = str3;
        this.buildVersion = str4;
        this.displayVersion = str5;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfoObj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a Utf8Charsets, including null, is unequal. A match is then treated
        // as a CrashReport.
        if (!(obj instanceof Utf8Charsets)) {
            return false;
        }
        CrashReport utf8Charsets = (CrashReport) (Utf8Charsets) obj;
        // All six scalar fields must match first. Each String comparison is called on this
        // object's value, so those fields are expected to be non-null.
        if (this.sdkVersion.equals(utf8Charsets.sdkVersion) && this.gmpAppId.equals(utf8Charsets.gmpAppId) && this.platform == utf8Charsets.platform && this.installationUuid.equals(utf8Charsets.installationUuid) && this.buildVersion.equals(utf8Charsets.buildVersion) && this.displayVersion.equals(utf8Charsets.displayVersion)) {
            // The nested branches compare session, then ndkPayload, then appExitInfo without null
            // errors: two nulls match, a null and a non-null do not, and two non-nulls use equals.
            // Every path that misses a return true falls through to the final false.
            Session session = utf8Charsets.session;
            Session session2 = this.session;
            if (session2 == null) {
                if (session == null) {
                    ThreadData threadData;
                    NdkPayload ndkPayload = utf8Charsets.ndkPayload;
                    NdkPayload ndkPayload2 = this.ndkPayload;
                    if (ndkPayload2 == null) {
                        if (ndkPayload == null) {
                            threadData = utf8Charsets.appExitInfo;
                            ThreadData threadData2 = this.appExitInfo;
                            if (threadData2 == null) {
                                if (threadData == null) {
                                    return true;
                                }
                            } else if (threadData2.equals(threadData)) {
                                return true;
                            }
                        }
                    } else if (ndkPayload2.equals(ndkPayload)) {
                        threadData = utf8Charsets.appExitInfo;
                        ThreadData threadData3 = this.appExitInfo;
                        if (threadData3 == null) {
                            if (threadData == null) {
                                return true;
                            }
                        } else if (threadData3.equals(threadData)) {
                            return true;
                        }
                    }
                }
            } else if (session2.equals(session)) {
                NdkPayload ndkPayload3 = utf8Charsets.ndkPayload;
                NdkPayload ndkPayload4 = this.ndkPayload;
                if (ndkPayload4 == null) {
                    if (ndkPayload3 == null) {
                        ThreadData threadData4 = utf8Charsets.appExitInfo;
                        ThreadData threadData5 = this.appExitInfo;
                        if (threadData5 == null) {
                            if (threadData4 == null) {
                                return true;
                            }
                        } else if (threadData5.equals(threadData4)) {
                            return true;
                        }
                    }
                } else if (ndkPayload4.equals(ndkPayload3)) {
                    ThreadData threadData6 = utf8Charsets.appExitInfo;
                    ThreadData threadData7 = this.appExitInfo;
                    if (threadData7 == null) {
                        if (threadData6 == null) {
                            return true;
                        }
                    } else if (threadData7.equals(threadData6)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sdkVersion.hashCode();
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, and
        // int overflow wraps. platform contributes its raw value. Example: a sdkVersion hash of 0
        // starts the chain at 0 ^ 1000003 = 1000003 before the first multiply.
        int hashCode2 = (((((hashCode ^ 1000003) * 1000003 ^ this.gmpAppId.hashCode()) * 1000003 ^ this.platform) * 1000003 ^ this.installationUuid.hashCode()) * 1000003 ^ this.buildVersion.hashCode()) * 1000003 ^ this.displayVersion.hashCode();
        Session session = this.session;
        int hashCode3 = 0;
        // A null nested part contributes 0, so reports that are equal with null parts also hash
        // the same.
        int hashCode4 = (hashCode2 * 1000003) ^ (session == null ? 0 : session.hashCode());
        NdkPayload ndkPayload = this.ndkPayload;
        int hashCode5 = (hashCode4 * 1000003) ^ (ndkPayload == null ? 0 : ndkPayload.hashCode());
        ThreadData threadData = this.appExitInfo;
        if (threadData != null) {
            hashCode3 = threadData.hashCode();
        }
        // appExitInfo is XORed into hashCode5 without a further multiply.
        return hashCode5 ^ hashCode3;
    }

    @Override
    public final String toString() {
        // Lists all nine fields in declaration order; null nested parts print as null.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + ", gmpAppId=" + this.gmpAppId + ", platform=" + this.platform + ", installationUuid=" + this.installationUuid + ", buildVersion=" + this.buildVersion + ", displayVersion=" + this.displayVersion + ", session=" + this.session + ", ndkPayload=" + this.ndkPayload + ", appExitInfo=" + this.appExitInfo + "}";
    }
}
