/*
 * Names a message digest algorithm; the five constants cover SHA-1 and the SHA-2 sizes, and
 * toString returns the bare name, such as "SHA256".
 */
package unnamed;

public final class DigestAlgorithm {
	public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");
	public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");
	public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
	public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
	public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");

	public final String name;

	public DigestAlgorithm(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}


}
