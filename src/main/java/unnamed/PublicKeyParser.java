/*
 * Turns a public key structure into a typed key object. The static table maps each algorithm
 * identifier to a KeyTypeInfo whose type code picks a branch of parsePublicKey's switch, and each
 * branch reads the key element, the raw key bits or the algorithm parameters in its own layout. An
 * identifier missing from the table raises an IOException, and any throwable leaving the method is
 * thrown again unchanged without a checked declaration.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public abstract class PublicKeyParser
{
    /**
     * Filled in the static block and looked up by algorithm identifier.
     */
    public static final HashMap keyAlgorithms = new HashMap();
    
    public static ParsedKey parsePublicKey(final PublicKeyInfo keyInfo) {
        try {
            final KeyAlgorithmId algId = keyInfo.algorithm;
            // The table value is cast to KeyTypeInfo to read its type code; a failed lookup goes
            // to the IOException branch.
            final KeyTypeHandler handler = (KeyTypeHandler) PublicKeyParser.keyAlgorithms.get(algId.algorithm);
            if (handler != null) {
                final EncodedBits keyData = keyInfo.keyData;
                switch (((KeyTypeInfo)handler).type) {
                    case 0: {
                        final byte[] keyBytes = OctetData.from(keyInfo.getKeyElement()).bytes;
                        // Type 0: a leading int of 1 selects the typed encoding, parsed from the
                        // bytes after that 4-byte prefix. Otherwise a 64-byte value also loses its
                        // first 4 bytes, leaving 60, while any other length goes whole to the
                        // versioned parser.
                        if (BinaryUtils.readInt(0, keyBytes) == 1) {
                            return TypedKeyEncoding.parseKey(AppUtils.copyByteRange(4, keyBytes.length, keyBytes));
                        }
                        byte[] copyByteRange;
                        if (keyBytes.length == 64) {
                            copyByteRange = AppUtils.copyByteRange(4, keyBytes.length, keyBytes);
                        }
                        else {
                            copyByteRange = keyBytes;
                        }
                        return VersionedKeyEncoding.parseKey(copyByteRange);
                    }
                    case 1: {
                        final EncodedElement element = keyInfo.getKeyElement();
                        SizedKeySequence sequence;
                        // Type 1: the element is used as it is when it already is a
                        // SizedKeySequence, otherwise it is wrapped in one. Its two values, its
                        // data and the digest name for its digest id form the result.
                        if ((Object) element instanceof SizedKeySequence) {
                            sequence = (SizedKeySequence) (Object) element;
                        }
                        else {
                            sequence = null;
                            if (element != null) {
                                sequence = new SizedKeySequence(ElementArrayHolder.fromElement(element));
                            }
                        }
                        return new SizedConfig(sequence.first, sequence.second, sequence.data, AlgorithmRegistry.getDigestName(sequence.digestId.algorithm));
                    }
                    case 2: {
                        // Type 2 keeps the key bits' bytes as a raw key.
                        return new RawPublicKey(keyData.getBytes());
                    }
                    case 3: {
                        // Type 3 pairs the registered key size for this algorithm with the raw bit
                        // bytes.
                        return new SecurityKey2((Integer) AlgorithmRegistry.keySizes.get(algId.algorithm), keyData.getRawBytes());
                    }
                    case 4: {
                        // Type 4 adds the name of the parameter set given in the algorithm
                        // parameters.
                        return new BytesPayload(keyData.getBytes(), AlgorithmRegistry.getParameterName(NamedParameters.getInstance(algId.parameters)));
                    }
                    case 5: {
                        // Type 5: when the parameters parse as a VersionedSequence, its number and
                        // digest define the config, and the seed and state come from the key
                        // element's two byte fields. Otherwise the key bytes' leading int looks up
                        // a registered LevelConfig, and the whole array becomes the encoded key.
                        final VersionedSequence instance = VersionedSequence.getInstance(algId.parameters);
                        if (instance != null) {
                            final KeyParams params = instance.payload.params;
                            final EncodedElement element = keyInfo.getKeyElement();
                            AuthParams authParams;
                            if ((Object) element instanceof AuthParams) {
                                authParams = (AuthParams) (Object) element;
                            }
                            else {
                                authParams = null;
                                if (element != null) {
                                    authParams = new AuthParams(ElementArrayHolder.fromElement(element));
                                }
                            }
                            final PlaylistDao playlistDao = new PlaylistDao(new LevelConfig(instance.number, AlgorithmRegistry.getDigest(params)));
                            playlistDao.seed = Navigator2.fromBytes(AppUtils.cloneBytes(authParams.firstBytes));
                            playlistDao.state = Navigator2.fromBytes(AppUtils.cloneBytes(authParams.secondBytes));
                            return new MiscUtils(playlistDao);
                        }
                        final byte[] keyBytes = OctetData.from(keyInfo.getKeyElement()).bytes;
                        final PlaylistDao playlistDao = new PlaylistDao((LevelConfig) LevelConfig.registry.get(BinaryUtils.readInt(0, keyBytes)));
                        playlistDao.encodedKey = Navigator2.fromBytes(keyBytes);
                        return new MiscUtils(playlistDao);
                    }
                    default: {
                        // Any other type code, 6 in the table, follows the type-5 pattern using
                        // TreeInfo's number and count and the TreeConfig registry, and keeps the
                        // encoded bytes in extra.
                        final TreeInfo treeInfo = TreeInfo.getInstance(algId.parameters);
                        if (treeInfo != null) {
                            final KeyParams params = treeInfo.payload.params;
                            final EncodedElement element = keyInfo.getKeyElement();
                            AuthParams authParams2;
                            if ((Object) element instanceof AuthParams) {
                                authParams2 = (AuthParams) (Object) element;
                            }
                            else {
                                authParams2 = null;
                                if (element != null) {
                                    authParams2 = new AuthParams(ElementArrayHolder.fromElement(element));
                                }
                            }
                            final ConfigHolder configHolder = new ConfigHolder(new TreeConfig(treeInfo.number, treeInfo.count, AlgorithmRegistry.getDigest(params)));
                            configHolder.seed = Navigator2.fromBytes(AppUtils.cloneBytes(authParams2.firstBytes));
                            configHolder.state = Navigator2.fromBytes(AppUtils.cloneBytes(authParams2.secondBytes));
                            return new MultiTreeKey(configHolder);
                        }
                        final byte[] keyBytes = OctetData.from(keyInfo.getKeyElement()).bytes;
                        final ConfigHolder configHolder2 = new ConfigHolder((TreeConfig) TreeConfig.registry.get(BinaryUtils.readInt(0, keyBytes)));
                        configHolder2.extra = Navigator2.fromBytes(keyBytes);
                        return new MultiTreeKey(configHolder2);
                    }
                }
            }
            else {
                // Raised for any algorithm identifier absent from keyAlgorithms, with the
                // identifier in the message.
                throw new IOException("algorithm identifier in public key not recognised: " + algId.algorithm);
            }
        } catch (Throwable thrown) {
            // Catches the IOException above as well as parser failures. rethrow throws the same
            // object, so callers see the original type although none is declared.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...) so the branch visibly
        // ends.
        throw (T) thrown;
    }
    
    static {
        // Several identifiers share a type code: two map to 3, two to 5 and two to 6.
        keyAlgorithms.put(AlgorithmOids.securityKeyOid, new KeyTypeInfo(3, 0));
        keyAlgorithms.put(AlgorithmOids.securityKeyAltOid, new KeyTypeInfo(3, 0));
        keyAlgorithms.put(AlgorithmOids.parameterizedKeyOid, new KeyTypeInfo(4, 0));
        keyAlgorithms.put(AlgorithmOids.rawKeyOid, new KeyTypeInfo(2, 0));
        keyAlgorithms.put(AlgorithmOids.treeKeyOid, new KeyTypeInfo(5, 0));
        keyAlgorithms.put(AlgorithmOids.multiTreeKeyOid, new KeyTypeInfo(6, 0));
        keyAlgorithms.put(DefaultValues.emptyA, new KeyTypeInfo(5, 0));
        keyAlgorithms.put(DefaultValues.emptyB, new KeyTypeInfo(6, 0));
        keyAlgorithms.put(PrefixedKeyOids.prefixedKeyOid, new KeyTypeInfo(0, 0));
        keyAlgorithms.put(AlgorithmOids.sizedKeyOid, new KeyTypeInfo(1, 0));
    }
}
