/*
 * Single-method callback interface that hands a boolean value to onResult.
 */
package unnamed;

public interface BooleanResultListener {
	void onResult(boolean value);
}
