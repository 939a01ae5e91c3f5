/*
 * Immutable value holding an installation id, a registration status, auth and refresh tokens, two
 * long times and an error string. Its equals, hashCode and toString are built over all seven
 * fields. Loading the class first runs the static block, which builds a SongEditDialog, and only
 * then is NO_VALUE set to 0.
 */
package unnamed;

public final class PersistedInstallationEntry {

    public final long expiresInSecs;
    public final String fisError;
    public final String firebaseInstallationId;
    public final RegistrationStatus registrationStatus;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final String authToken;


    public static final int NO_VALUE;

    static {
        SongEditDialog builder = new SongEditDialog();
        builder.song = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.activity = 0L;
        builder.build();
        NO_VALUE = 0;
    }

    /**
     * The parameters come in a different order from the field declarations: id, status, auth
     * token, refresh token, expiresInSecs, tokenCreationEpochInSecs, then fisError.
     */
    public PersistedInstallationEntry(String str, RegistrationStatus registrationStatus2, String str2, String str3, long j, long j2, String str4) {
        this.firebaseInstallationId = str;
        this.registrationStatus = registrationStatus2;
        this.authToken = str2;
        this.refreshToken = str3;
        this.expiresInSecs = j;
        this.tokenCreationEpochInSecs = j2;
        this.fisError = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry) obj;
        String str = this.firebaseInstallationId;
        // String fields compare null-safely, and null matches only null. registrationStatus is
        // compared with equals directly, so it must be non-null here and in hashCode.
        if (str != null ? str.equals(persistedInstallationEntry.firebaseInstallationId) : persistedInstallationEntry.firebaseInstallationId == null) {
            if (this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
                String str2 = this.authToken;
                if (str2 != null ? str2.equals(persistedInstallationEntry.authToken) : persistedInstallationEntry.authToken == null) {
                    String str3 = this.refreshToken;
                    if (str3 != null ? str3.equals(persistedInstallationEntry.refreshToken) : persistedInstallationEntry.refreshToken == null) {
                        if (this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                            String str4 = this.fisError;
                            String str5 = persistedInstallationEntry.fisError;
                            if (str4 == null) {
                                if (str5 == null) {
                                    return true;
                                }
                            } else if (str4.equals(str5)) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.firebaseInstallationId;
        int i = 0;
        // Each step XORs in a field hash and multiplies by 1000003, and null strings contribute 0.
        // The first step XORs the id hash with 1000003 before multiplying.
        int hashCode = ((((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode())) * 1000003;
        String str2 = this.refreshToken;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        long j = this.expiresInSecs;
        long j2 = this.tokenCreationEpochInSecs;
        // Longs fold to int as Long.hashCode does: for 0x100000002 the two halves XOR to 3.
        int i2 = (((hashCode ^ hashCode2) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        if (this.fisError != null) {
            i = this.fisError.hashCode();
        }
        // fisError is XORed in last, without a further multiply.
        return ((i2 ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        // The builder, the fisError value and the closing brace go to
        // LayoutUtils.appendTwoStrings, whose result is returned.
        return LayoutUtils.appendTwoStrings(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(this.firebaseInstallationId).append(", registrationStatus=").append(this.registrationStatus).append(", authToken=").append(this.authToken).append(", refreshToken=").append(this.refreshToken).append(", expiresInSecs=").append(this.expiresInSecs).append(", tokenCreationEpochInSecs=").append(this.tokenCreationEpochInSecs).append(", fisError="), this.fisError, "}");
    }
}
