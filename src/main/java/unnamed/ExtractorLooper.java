/*
 * Holds the collaborators of an extraction loop, all injected through the constructor, plus a
 * closed flag. The only behaviour here is error handling, which queues deletion of a failed
 * session on the shared SplitState and logs if that queueing throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
  public static final PlayCoreLogger LOOPER_NAME = new PlayCoreLogger("ExtractorLooper", 0);

  public final SplitState queue;
  public final ExtractorListener listener;
  public final SchedulerProvider sessionScheduler;
  public final ExtractorReader reader;
  public final ExtractorWriter writer;
  public final ExtractorFactory extractorFactory;
  public final ExtractorSeeker seeker;
  public final BufferPool bufferPool;
  public final PackPromoter timeoutHandler;
  public final AtomicBoolean closed;

  public ExtractorLooper(
      SplitState queue,
      SchedulerProvider sessionScheduler,
      ExtractorFactory extractorFactory,
      BufferPool bufferPool,
      ExtractorReader reader,
      ExtractorSeeker seeker,
      ExtractorWriter writer,
      PackPromoter timeoutHandler,
      ExtractorListener listener) {
    // closed starts false and is atomic, so every thread sees one shared value.
    this.closed = new AtomicBoolean(false);
    this.queue = queue;
    this.sessionScheduler = sessionScheduler;
    this.extractorFactory = extractorFactory;
    this.bufferPool = bufferPool;
    this.reader = reader;
    this.seeker = seeker;
    this.writer = writer;
    this.timeoutHandler = timeoutHandler;
    this.listener = listener;
  }

  /**
   * Two SessionDeleter tasks for the same session run in order through queue.execute, the first
   * built with an extra 0 argument. If either throws ExtractorException, the message logged is
   * that of the original cause, not of the new exception.
   */
  public final void handleError(final int sessionId, final Exception cause) {
    try {
      queue.execute(new SessionDeleter(queue, sessionId, 0));
      queue.execute(new SessionDeleter(queue, sessionId));
    } catch (ExtractorException e) {
      LOOPER_NAME.error("Error during error handling: %s", new Object[] {cause.getMessage()});
    }
  }
}
