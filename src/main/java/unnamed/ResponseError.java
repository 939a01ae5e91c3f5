/*
 * Error type that passes status and message to ye5 and adds an integer code, a delay and a detail
 * string.
 */
package unnamed;

public final class ResponseError extends ye5 {
   public final int code;
   public final long delay;
   public final String detail;

   public ResponseError(long delay, String message, int status, int code, String detail) {
      super(status, message);
      this.code = code;
      this.delay = delay;
      this.detail = detail;
   }
}
