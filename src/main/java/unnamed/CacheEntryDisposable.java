package unnamed;

/**
 * {@link SharedFlowBase} 버퍼의 한 슬롯을 비우는 {@link Disposable2} 구현입니다.
 */
public final class CacheEntryDisposable implements Disposable2 {
	public final SharedFlowBase cache;
	public final long index;
	public final Object value;
	public final Continuation2 cleanup;

	/**
	 * 생성자입니다.
	 *
	 * @param flow SharedFlow
	 * @param index index
	 * @param value 값
	 * @param cleanup 클린업
	 */
	public CacheEntryDisposable(SharedFlowBase flow, long index, Object value, CleanupAction cleanup) {
		this.cache = flow;
		this.index = index;
		this.value = value;
		this.cleanup = cleanup;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void dispose()  {
		SharedFlowBase sharedFlow = this.cache;
		synchronized (sharedFlow) {
			if (this.index < sharedFlow.getFirstIndex()) {
				return;
			}

			Object[] buffer = sharedFlow.buffer;
			if (buffer[((int)this.index & (buffer.length - 1))] != this) {
				return;
			}

			FormattedMessage message = DictionaryLoader.EMPTY_SLOT;
			// 슬롯을 비웁니다
			int slot = (int)this.index;
			buffer[(buffer.length - 1) & slot] = message;
			sharedFlow.cleanupBuffer();
		}
	}
}
