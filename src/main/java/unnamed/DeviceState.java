/*
 * An immutable snapshot of device readings: battery level (which may be null), battery velocity,
 * proximity, orientation, RAM used and disk used. equals, hashCode and toString each cover all six
 * fields, so two snapshots with the same readings compare equal and hash alike.
 */
package unnamed;

public final class DeviceState extends DeviceInfo4 {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof DeviceInfo4) {
            DeviceInfo4 that = (DeviceInfo4) o;
            Double bl = this.batteryLevel;
            // Two null levels match; otherwise Double.equals is used, so NaN equals NaN while 0.0
            // and -0.0 differ.
            if (bl == null ? ((DeviceState) that).batteryLevel == null : bl.equals(((DeviceState) that).batteryLevel)) {
                // The remaining fields are compared in declaration order, and the first mismatch
                // returns false.
                if (this.batteryVelocity == ((DeviceState) that).batteryVelocity) {
                    if (this.proximityOn == ((DeviceState) that).proximityOn) {
                        if (this.orientation == ((DeviceState) that).orientation) {
                            if (this.ramUsed == ((DeviceState) that).ramUsed) {
                                return this.diskUsed == ((DeviceState) that).diskUsed;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Double bl = this.batteryLevel;
        // Fields are folded in declaration order with multiplier 1000003 and XOR. A boolean
        // contributes 1231 or 1237, as Boolean.hashCode does, and a null level contributes 0.
        int result = (((((((bl == null ? 0 : bl.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation;
        long l = this.ramUsed;
        // The long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // for example, 2^32 + 1 folds to 1 ^ 1 = 0.
        result = (result * 1000003) ^ (int) (l ^ (l >>> 32));
        long d = this.diskUsed;
        result = (result * 1000003) ^ (int) (d ^ (d >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "Device{", not with the class name.
        return "Device{batteryLevel=" + this.batteryLevel +
                ", batteryVelocity=" + this.batteryVelocity +
                ", proximityOn=" + this.proximityOn +
                ", orientation=" + this.orientation +
                ", ramUsed=" + this.ramUsed +
                ", diskUsed=" + this.diskUsed +
                "}";
    }
}
