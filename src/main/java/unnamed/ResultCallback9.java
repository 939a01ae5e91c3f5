/*
 * Callback interface that receives a single int result.
 */
package unnamed;

public interface ResultCallback9 {
    void onResult(int result);
}
