/*
 * Immutable record of nine hardware and status values for a device, held in public final fields
 * and compared by value. equals and hashCode both use every field, so two instances built from the
 * same arguments behave as the same key in hash-based collections. toString prints each field by
 * name.
 */
package unnamed;

public final class Device extends jg0 {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    public Device(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final String toString() {
        return "Device{arch=" + this.arch + ", model=" + this.model + ", cores=" + this.cores + ", ram=" + this.ram + ", diskSpace=" + this.diskSpace + ", simulator=" + this.simulator + ", state=" + this.state + ", manufacturer=" + this.manufacturer + ", modelClass=" + this.modelClass + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof jg0)) {
            return false;
        } else {
            jg0 that = (jg0)o;
            // Fields are matched in declaration order. The three strings are compared with equals,
            // and hashCode also calls hashCode on them, so model, manufacturer and modelClass must
            // be non-null.
            return this.arch == ((Device)that).arch && this.model.equals(((Device)that).model) && this.cores == ((Device)that).cores && this.ram == ((Device)that).ram && this.diskSpace == ((Device)that).diskSpace && this.simulator == ((Device)that).simulator && this.state == ((Device)that).state && this.manufacturer.equals(((Device)that).manufacturer) && this.modelClass.equals(((Device)that).modelClass);
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, so field order changes the
        // result. A long is folded by XORing its high half into its low half: a ram of 2^32 + 5
        // becomes (2^32 + 5) ^ 1, whose low 32 bits are 4. The boolean maps to 1231 or 1237, as
        // Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= this.arch;
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.cores;
        h *= 1000003;
        h ^= (int)(this.ram ^ this.ram >>> 32);
        h *= 1000003;
        h ^= (int)(this.diskSpace ^ this.diskSpace >>> 32);
        h *= 1000003;
        h ^= this.simulator ? 1231 : 1237;
        h *= 1000003;
        h ^= this.state;
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        return h ^ this.modelClass.hashCode();
    }
}
