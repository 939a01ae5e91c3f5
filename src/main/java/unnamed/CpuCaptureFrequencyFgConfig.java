/*
 * Supplies three fixed key strings for the foreground CPU capture frequency setting of performance
 * sessions, one per overridden getter; INSTANCE is a static field that this class never sets.
 */
package unnamed;

public final class CpuCaptureFrequencyFgConfig extends MiscUtils {
    
    public static CpuCaptureFrequencyFgConfig INSTANCE;
    
    @Override
    public final String getTitle() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
    
    @Override
    public final String getSubtitle() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }
    
    @Override
    public final String getLabel() {
        return "fpr_session_gauge_cpu_capture_frequency_fg_ms";
    }
}
