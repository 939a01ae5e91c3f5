/*
 * Flag pairing the label fpr_enabled with the Firebase Performance SDK-enabled setting name;
 * instance starts null.
 */
package unnamed;

public final class PerfSdkEnabledFlag extends MiscUtils {
    public static PerfSdkEnabledFlag instance = null;

    @Override
    public final String getLabel() {
        return "fpr_enabled";
    }

    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
