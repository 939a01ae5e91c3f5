package unnamed;

/**
 * fpr_rl_trace_event_count_fg 설정입니다.
 */
public final class ForegroundTraceEventCount extends MiscUtils {
	public static ForegroundTraceEventCount instance;

	/**
	 * 첫 번째 키 이름을 반환합니다.
	 *
	 * @return 키
	 */
	@Override
	public final String getTitle() {
		return "com.google.firebase.perf.TraceEventCountForeground";
	}

	/**
	 * 두 번째 키 이름을 반환합니다.
	 *
	 * @return 키
	 */
	@Override
	public final String getLabel() {
		return "fpr_rl_trace_event_count_fg";
	}
}
