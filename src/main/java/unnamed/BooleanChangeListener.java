/*
 * Single-method callback interface that hands a boolean value to onChanged.
 */
package unnamed;

public interface BooleanChangeListener {
	void onChanged(boolean value);
}
