/*
 * Passes a fixed first argument of 64 to BitFlagBase, with i and intPace passed through.
 */
package unnamed;

public final class BitFlagSlot extends BitFlagBase {
	public BitFlagSlot(int i, IntPace intPace) {
		super(64, i, intPace);
	}
}
