/*
 * Single-method callback that receives a ResultData.
 */
package unnamed;

public interface DataCallback {
    void onResult(ResultData resultData);
}
