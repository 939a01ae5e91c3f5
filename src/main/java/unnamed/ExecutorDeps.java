package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDeps {
	public final Executor executor;
	public final Listener listener;
	public final SchedulerHolder schedulerHolder;
	public final AnalyticsTracker analyticsTracker;

	/**
	 * 생성자입니다.
	 *
	 * @param executor  실행기
	 * @param listener 리스너
	 * @param schedulerHolder 스케줄러 홀더
	 * @param analyticsTracker 분석 트래커
	 */
	public ExecutorDeps(Executor executor, Listener listener, SchedulerHolder schedulerHolder, AnalyticsTracker analyticsTracker) {
		this.executor = executor;
		this.listener = listener;
		this.schedulerHolder = schedulerHolder;
		this.analyticsTracker = analyticsTracker;
	}
}
