/*
 * Value pair of an interface key and a flag. Two pairs are equal only when both parts match.
 */
package unnamed;

public final class SourceFlagPair {
    public final InterfaceKey key;
    public final boolean flag;

    public SourceFlagPair(InterfaceKey interfaceKey, boolean flag) {
        this.key = interfaceKey;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any non-SourceFlagPair, and null, returns false. A pair whose key is null throws
        // NullPointerException here.
        if (!(obj instanceof SourceFlagPair)) {
            return false;
        }
        SourceFlagPair sourceFlagPair = (SourceFlagPair) obj;
        if (sourceFlagPair.key.equals(this.key) && sourceFlagPair.flag == this.flag) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The key's hash is xored with 1000003 and multiplied by it, then xored with the flag's
        // hash, which is 1231 for true and 1237 for false.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flag).hashCode();
    }
}
