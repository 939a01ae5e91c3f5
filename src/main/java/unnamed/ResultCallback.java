/*
 * Receives a result object together with a ResultSource.
 */
package unnamed;

public interface ResultCallback {

  void onResult(ResultSource source, Object result);
}
