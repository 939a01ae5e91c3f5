/*
 * Registers itself as the static instance, then picks ProtoHelper when a PREFS_OS_LANGUAGE
 * preference exists and FallbackStringProvider otherwise.
 */
package unnamed;

public final class LanguageProvider {
    public static LanguageProvider instance;
    public final StringProvider provider;

    public LanguageProvider(com.onesignal.d source) {
        LanguageProvider.instance = this;
        // getClass makes a null source throw NullPointerException here.
        source.getClass();
        this.provider = PrefsUtils.getString(PrefsUtils.PREFS_NAME, "PREFS_OS_LANGUAGE", null) != null ? new ProtoHelper(source, 17) : new FallbackStringProvider(19);
    }
}
