/*
 * A MAC primitive backed by a set of keyed entries from primitives. computeMac uses the primary
 * entry held in primitives.listener and prefixes its identifier to the tag. verifyMac splits off a
 * five-byte prefix, tries each entry listed under that prefix, then each entry listed under the
 * empty prefix against the whole tag. For LEGACY entries the data gets MacWrapper.formatVersion
 * appended before computing or checking. The constructor sets both library fields to
 * BinaryUtils.DEFAULT_LIBRARY in either branch.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class MacVerifier implements MacPrimitive {

    public final MessagingAutoInit primitives;
    public final LocalLibrary computeLibrary;
    public final LocalLibrary verifyLibrary;

    public MacVerifier(MessagingAutoInit messagingAutoInit) {
        this.primitives = messagingAutoInit;
        // Validation through BinaryUtils runs only when the annotation set has entries; the
        // libraries chosen are the same either way.
        if (!((AnnotationSet) messagingAutoInit.messaging).entries.isEmpty()) {
            MonitoringClient client = (MonitoringClient) MonitoringRegistry.INSTANCE.clientRef.get();
            client = client == null ? MonitoringRegistry.DEFAULT_CLIENT : client;
            BinaryUtils.validate(messagingAutoInit);
            client.getClass();
            LocalLibrary localLibrary = BinaryUtils.DEFAULT_LIBRARY;
            this.computeLibrary = localLibrary;
            this.verifyLibrary = localLibrary;
            return;
        }
        LocalLibrary localLibrary2 = BinaryUtils.DEFAULT_LIBRARY;
        this.computeLibrary = localLibrary2;
        this.verifyLibrary = localLibrary2;
    }

    @Override // unnamed.MacPrimitive
    public final void verifyMac(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        byte[] bArr3;
        // The tag must be longer than five bytes; a five-byte tag is rejected as too short. A
        // 21-byte tag, for example, gives a 5-byte prefix and a 16-byte remainder.
        if (bArr.length > 5) {
            byte[] copyOf = Arrays.copyOf(bArr, 5);
            byte[] copyOfRange = Arrays.copyOfRange(bArr, 5, bArr.length);
            // The first entry that verifies wins. A matching prefix whose check fails is logged
            // and the next entry is tried.
            for (PrimitiveEntry primitiveEntry : (List<PrimitiveEntry>) this.primitives.lookupTopics(copyOf)) {
                if (primitiveEntry.outputPrefixType.equals(OutputPrefixType3.LEGACY)) {
                    bArr3 = ObjectUtils.concat(bArr2, MacWrapper.formatVersion);
                } else {
                    bArr3 = bArr2;
                }
                try {
                    ((MacPrimitive) primitiveEntry.primitive).verifyMac(copyOfRange, bArr3);
                    int length = bArr3.length;
                    this.verifyLibrary.getClass();
                    return;
                } catch (GeneralSecurityException e) {
                    MacWrapper.logger.info("tag prefix matches a key, but cannot verify: " + e);
                }
            }
            // The fallback checks the whole tag against the unmodified data, and failures are not
            // logged. If every entry fails, invalid MAC is thrown.
            for (PrimitiveEntry primitiveEntry2 : (List<PrimitiveEntry>) this.primitives.lookupTopics(CommonHelpers.emptyPrefix)) {
                try {
                    ((MacPrimitive) primitiveEntry2.primitive).verifyMac(bArr, bArr2);
                    int length2 = bArr2.length;
                    this.verifyLibrary.getClass();
                    return;
                } catch (GeneralSecurityException unused) {
                }
            }
            this.verifyLibrary.getClass();
            throw new GeneralSecurityException("invalid MAC");
        }
        this.verifyLibrary.getClass();
        throw new GeneralSecurityException("tag too short");
    }

    @Override // unnamed.MacPrimitive
    public final byte[] computeMac(byte[] bArr) throws GeneralSecurityException {
        // For a LEGACY primary entry the data is extended with the format version before it is
        // computed, which matches what verifyMac does for LEGACY entries.
        if (((PrimitiveEntry) this.primitives.listener).outputPrefixType.equals(OutputPrefixType3.LEGACY)) {
            bArr = ObjectUtils.concat(bArr, MacWrapper.formatVersion);
        }
        try {
            // The tag is the primary entry's identifier followed by the raw MAC; a
            // GeneralSecurityException from the entry is rethrown unchanged.
            byte[] mac = ObjectUtils.concat(((PrimitiveEntry) this.primitives.listener).getIdentifier(), ((MacPrimitive) ((PrimitiveEntry) this.primitives.listener).primitive).computeMac(bArr));
            int keyId = ((PrimitiveEntry) this.primitives.listener).keyId;
            int length = bArr.length;
            this.computeLibrary.getClass();
            return mac;
        } catch (GeneralSecurityException e) {
            this.computeLibrary.getClass();
            throw e;
        }
    }
}
