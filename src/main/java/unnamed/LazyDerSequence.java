/*
 * ASN.1 sequence that keeps its raw content bytes until something needs the elements, then parses
 * them once in parseLazy and drops the bytes. Enumeration, encoding and length work straight from
 * the bytes while they are still held; every other accessor calls parseLazy first. Reads of the
 * encoded field take the object lock, because parseLazy clears the field under the same lock.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * Sequence that keeps its encoded bytes and only parses them into elements
 * when they are first needed.
 */
public final class LazyDerSequence
        extends SequenceBase
{
    /**
     * Non-null until a successful parse; once parseLazy succeeds it is null and elements holds the
     * parsed form.
     */
    public byte[] encoded;

    @Override public final Asn1Element getObjectAt(int n) {
        parseLazy();
        return elements[n];
    }

    @Override public final Enumeration getObjects() {
        byte[] encoded;
        // The field is copied under the lock, so a concurrent parse cannot null it between the
        // check and its use.
        synchronized (this) {
            encoded = this.encoded;
        }
        // Unparsed bytes are enumerated by decoding on the fly, without storing the elements.
        return encoded != null
                ? new Asn1ElementEnumeration(encoded)
                : new ArrayEnumeration(this);
    }

    /**
     * Writes the stored encoding as a constructed sequence if it has not been parsed yet,
     * otherwise writes the parsed form.
     */
    @Override public final void encode(final Asn1Writer writer, final boolean pack) throws IOException {
        byte[] encoded;
        synchronized (this) {
            encoded = this.encoded;
        }
        if (encoded != null) {
            // Tag 48 is the constructed SEQUENCE tag, so the stored content is written out without
            // re-encoding its elements.
            writer.writeByteArrayWithTag(encoded, 48, pack);
            return;
        }
        super.getCanonical().encode(writer, pack);
    }

    @Override public final int encodedLength(final boolean pack) {
        byte[] encoded;
        synchronized (this) {
            encoded = this.encoded;
        }
        if (encoded != null) {
            // The length is computed from the byte count alone, again without parsing.
            return Asn1Writer.computeBoolSizeWithTag(encoded.length, pack);
        }
        return super.getCanonical().encodedLength(pack);
    }

    /**
     * @return the number of objects in this sequence.
     */
    @Override public final int size() {
        parseLazy();
        return elements.length;
    }

    public LazyDerSequence(final byte[] encoded) {
        this.encoded = encoded;
    }

    @Override public final SequenceView getSequenceView() {
        // The views come from the canonical form, and getCanonical parses first.
        return ((SequenceBase) getCanonical()).getSequenceView();
    }

    @Override public final Asn1BitString getSetView() {
        return ((SequenceBase) getCanonical()).getSetView();
    }

    @Override public final TaggedView getTaggedView() {
        return ((SequenceBase) getCanonical()).getTaggedView();
    }

    public final synchronized void parseLazy() {
        if (encoded != null) {
            EncodedReader r = new EncodedReader(encoded);
            try {
                ElementVector v = r.readVector();
                r.close();
                elements = v.toArray();
                // the elements are parsed now, the encoding is no longer needed
                encoded = null;
            } catch (IOException e) {
                // A malformed encoding surfaces as an unchecked ASN1ParsingException, so any
                // accessor that parses may throw it; encoded stays set, so a later call tries
                // again.
                throw new ASN1ParsingException("malformed ASN.1: " + e, e);
            }
        }
    }

    @Override public final int hashCode() {
        parseLazy();
        return super.hashCode();
    }

    @Override public final Iterator iterator() {
        parseLazy();
        return super.iterator();
    }

    @Override public final Asn1Object asMutable() {
        parseLazy();
        return super.asMutable();
    }

    @Override public final Asn1Object getCanonical() {
        parseLazy();
        return super.getCanonical();
    }
}
