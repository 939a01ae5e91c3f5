package unnamed;

import android.content.Context;

public final class SyncServiceScheduler extends SyncSchedulerBase {
	public static final Object lock = new Object();
	public static SyncServiceScheduler instance;

	/**
	 * 인스턴스를 가져옵니다.
	 *
	 * @return 인스턴스
	 */
	public static SyncServiceScheduler getInstance() {
		if (instance == null)
			// 인스턴스를 생성합니다
			synchronized (lock) {
				if (instance == null) instance = new SyncServiceScheduler();
			}

		return instance;
	}

	public Long nextScheduledSyncTimeMs = 0L;

	/**
	 * 동기화 작업을 예약합니다. 지연 시간은 최소 5초입니다.
	 *
	 * @param context 컨텍스트
	 * @param delayMs 지연 밀리초
	 */
	public final void scheduleSyncTask(Context context, long delayMs) {
		synchronized (SyncSchedulerBase.LOCK) {
			// 이미 예약된 경우
			if (this.nextScheduledSyncTimeMs != 0L) {
				long newScheduledSyncTimeMs = System.currentTimeMillis() + delayMs;
				// 기존 예약이 더 이른 경우
				if (newScheduledSyncTimeMs > this.nextScheduledSyncTimeMs) {
					com.onesignal.x.b(LogLevel.VERBOSE, "OSSyncService scheduleSyncTask already update scheduled nextScheduledSyncTimeMs: " + this.nextScheduledSyncTimeMs, null);
					return;
				}
			}

			// 지연 시간이 최소 지연 시간보다 짧은 경우
			final long syncDelayMillis = 5000L;
			if (syncDelayMillis > delayMs) {
				delayMs = syncDelayMillis;
			}

			scheduleWithDelay(context, delayMs);
			this.nextScheduledSyncTimeMs = System.currentTimeMillis() + delayMs;
		}
	}
}
