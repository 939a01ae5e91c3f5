package unnamed;

/**
 * Failures arrive as an Exception, so an Error cannot be passed here.
 */
public interface ExceptionCallback {

  /**
   * Called with the exception that occurred.
   *
   * @param exception The exception.
   */
  void onError(Exception exception);

}
