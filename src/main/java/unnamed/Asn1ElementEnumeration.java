/*
 * Enumerates the objects decoded from a DER byte array by keeping one object read ahead from the
 * StreamParser. A null look-ahead marks the end, and read failures surface as an unchecked
 * ASN1ParsingException.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class Asn1ElementEnumeration implements Enumeration {
	public final StreamParser parser;
	public Asn1Primitive next;

	public Asn1ElementEnumeration(byte[] der) {
		this.parser = new StreamParser(der);
		try {
			this.next = this.parser.readObject();
		} catch (IOException e) {
			throw new ASN1ParsingException("malformed ASN.1: " + e, e);
		}
	}

	@Override
	public final Object nextElement() {
		Asn1Primitive obj = this.next;

		if (obj == null) {
			throw new NoSuchElementException();
		}

		try {
			// Reads the following object before returning the current one, so hasMoreElements can
			// answer from the stored value alone.
			this.next = this.parser.readObject();
		} catch (IOException e) {
			throw new ASN1ParsingException("malformed ASN.1: " + e, e);
		}

		return obj;
	}

	@Override
	public final boolean hasMoreElements() {
		return (this.next != null);
	}
}
