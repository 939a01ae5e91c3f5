/*
 * Fixed set of four named prefix-type constants. equals isn't overridden, so they compare by
 * identity, and toString gives the name passed to the constructor.
 */
package unnamed;

public final class OutputPrefixType2 {
	public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
	public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY");
	public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
	public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
	public final String name;

	public OutputPrefixType2(String str) {
		this.name = str;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
