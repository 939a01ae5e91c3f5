/*
 * Value object describing a binary image by base address, size, name and optional uuid, with
 * equality, hashing and a text form over all four fields.
 */
package unnamed;

public final class BinaryImageInfo extends BinaryImageBase {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImageInfo(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BinaryImageBase)) {
            return false;
        }
        BinaryImageInfo that = (BinaryImageInfo) ((BinaryImageBase) o);
        return this.baseAddress == that.baseAddress && this.size == that.size && this.name.equals(that.name) && (this.uuid == null ? that.uuid == null : this.uuid.equals(that.uuid));
    }

    @Override
    public final int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int by xoring its upper and lower halves. The four fields are
        // then combined by alternating xor with multiplication by 1000003. A null uuid contributes
        // 0, consistent with equals.
        return ((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003) ^ (this.uuid == null ? 0 : this.uuid.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text like "BinaryImage{baseAddress=4096, size=512, name=libx.so, uuid=null}".
        StringBuilder sb2 = new StringBuilder("BinaryImage{baseAddress=");
        sb2.append(this.baseAddress);
        sb2.append(", size=");
        sb2.append(this.size);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", uuid=");
        return LayoutUtils.appendTwoStrings(sb2, this.uuid, "}");
    }
}
