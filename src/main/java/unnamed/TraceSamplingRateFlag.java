package unnamed;

/**
 * Flag that corresponds to the sampling rate for traces that we should send to Firebase.
 */
public final class TraceSamplingRateFlag extends MiscUtils {

  /**
   * Not assigned in this class, so it stays null until set from outside.
   */
  public static TraceSamplingRateFlag instance;

  @Override
  public final String getTitle() {
    return "com.google.firebase.perf.TraceSamplingRate";
  }

  @Override
  public final String getLabel() {
    return "fpr_vc_trace_sampling_rate";
  }
}
