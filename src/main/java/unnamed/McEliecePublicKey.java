/*
 * Wraps key parameters as a java.security.PublicKey named McEliece. Equality and hashing use
 * width, height and hints; getEncoded writes an algorithm identifier followed by those parameters
 * as one DER sequence into a byte array, and toString prints them as code length, error correction
 * capability and generator matrix.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;

public final class McEliecePublicKey implements PublicKey {
	private static final long serialVersionUID = 1;
	public final RequestConfig keyParams;

	public McEliecePublicKey(RequestConfig requestConfig) {
		this.keyParams = requestConfig;
	}

	@Override
	public final boolean equals(Object obj) {
		// Returns false for null or any other type; otherwise it compares only width, height and
		// hints.
		if (obj instanceof McEliecePublicKey) {
			McEliecePublicKey other = (McEliecePublicKey) obj;
			if ((this.keyParams.width == other.keyParams.width)
					&& (this.keyParams.height == other.keyParams.height)
					&& this.keyParams.hints
					.equals(other.keyParams.hints))
				return true;
			return false;
		}
		return false;
	}

	@Override
	public final String getAlgorithm() {
		return "McEliece";
	}

	@Override
	public final byte[] getEncoded() {
		PublicKeyParams publicKeyParams = new PublicKeyParams(this.keyParams.width,
				this.keyParams.height, this.keyParams.hints);
		try {
			KeyEncodingUtils derGf2mSeq = new KeyEncodingUtils(publicKeyParams);
			AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(
					McElieceOids.MCELIECE);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			ASN1EncodableVector vector = new ASN1EncodableVector(2);
			vector.add(algorithmIdentifier);
			vector.add(derGf2mSeq);
			// The sequence holds the algorithm identifier first and the parameters second; an
			// IOException while writing makes the method return null instead of bytes.
			new DERSequence(vector, 0).writeTo(
					new ProtoHelper(byteArrayOutputStream, 27), true);
			return byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public final String getFormat() {
		return "X.509";
	}

	@Override
	public final int hashCode() {
		// Uses the same three fields as equals, so equal keys hash alike; for example height 2 and
		// width 5 give (2*37+5)*37 = 2923, plus the hints hash.
		return ((this.keyParams.height * 37) + this.keyParams.width) * 37
				+ this.keyParams.hints.hashCode();
	}

	@Override
	public final String toString() {
		return LayoutUtils.appendIntAndString(
				UiAndTextHelpers.newBuilderWithTwoStrings(LayoutUtils
						.appendIntAndString(UiAndTextHelpers
								.newBuilderWithTwoStrings(
										new StringBuilder(
												"McEliecePublicKey:\n length of the code         : "),
										this.keyParams.width,
										"\n"),
								" error correction capability: "),
						this.keyParams.height,
						"\n"),
				" generator matrix           : ").append(this.keyParams.hints)
				.toString();
	}
}
