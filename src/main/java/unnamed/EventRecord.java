/*
 * Immutable event value holding a transport name, an optional code, an encoded payload, two
 * millisecond timestamps and a metadata map. equals and hashCode cover all six fields, and
 * toBuilder copies the record back into a mutable EventFileStorage. The metadata getters read the
 * map as string to string and return defaults for missing keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final EncodedData encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public EventRecord(String transportName, Integer code, EncodedData encodedPayload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * The metadata map is copied into a new HashMap, so edits made through the builder do not
     * reach this record's map.
     */
    public final EventFileStorage toBuilder() {
        EventFileStorage builder = new EventFileStorage(1);
        builder.setTransportName(this.transportName);
        builder.code = this.code;
        builder.setEncodedPayload(this.encodedPayload);
        builder.eventMillis = this.eventMillis;
        builder.uptimeMillis = this.uptimeMillis;
        builder.autoMetadata = new HashMap(this.autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EventRecord)) {
            return false;
        } else {
            EventRecord other = (EventRecord) o;
            // Only code may be null here; a null transportName, encodedPayload or autoMetadata in
            // this record throws NullPointerException.
            return this.transportName.equals(other.transportName) && (this.code != null ? this.code.equals(other.code) : other.code == null) && this.encodedPayload.equals(other.encodedPayload) && this.eventMillis == other.eventMillis && this.uptimeMillis == other.uptimeMillis && this.autoMetadata.equals(other.autoMetadata);
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field, in the same order as equals. Each long is
        // folded to 32 bits by XORing its high and low halves; for example, 0x1_00000002 gives 1 ^
        // 2 = 3.
        int multiplier = 1;
        int h = multiplier * 1000003 ^ this.transportName.hashCode();
        multiplier = 1000003;
        h = h * 1000003 ^ (this.code == null ? 0 : this.code.hashCode());
        h = multiplier * h ^ this.encodedPayload.hashCode();
        multiplier = 1000003;
        long millis = this.eventMillis;
        h = (int) (millis ^ millis >>> 32) ^ h * multiplier;
        multiplier = 1000003;
        millis = this.uptimeMillis;
        return (multiplier * h ^ (int) (millis >>> 32 ^ millis)) * 1000003 ^ this.autoMetadata.hashCode();
    }

    public final String getMetadata(String key) {
        String value = (String) this.autoMetadata.get(key);
        String result = value == null ? "" : value;
        return result;
    }

    /**
     * A missing key gives 0. A value that is not a decimal integer throws NumberFormatException,
     * and a value that is not a String throws ClassCastException.
     */
    public final int getIntMetadata(String key) {
        String value = (String) this.autoMetadata.get(key);
        if (value == null) {
            int result = 0;
            return result;
        } else {
            int result = Integer.valueOf(value);
            return result;
        }
    }

    @Override
    public final String toString() {
        String name = this.transportName;
        return "EventInternal{transportName=" + name + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
