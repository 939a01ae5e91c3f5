package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * IO 작업을 실행하고 끝날 때까지 기다립니다.
 */
public final class SyncTaskRunner {
	public final AtomicBoolean running;
	public boolean done;

	/**
	 * 생성자입니다.
	 */
	public SyncTaskRunner() {
		this.running = new AtomicBoolean();
		this.done = false;
	}

	/**
	 * IO 작업을 제출하고 완료될 때까지 기다립니다. 오류는 무시합니다.
	 *
	 * @param name      이름
	 * @param dictionary 작업 컨텍스트
	 * @param callback      콜백
	 */
	public final void runOnIoSync(String name, TaskContext dictionary, LinkErrorCallback callback) {
		try {
			dictionary.dispatcher.submitKtTask(ErrorKind.IO, new IoTask(this, name, dictionary, callback, 0)).get();
		} catch (Throwable ignore) {
		}
	}
}
