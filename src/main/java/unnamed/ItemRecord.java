/*
 * Holds a DialogType, a count and a label, all final and set only by the constructor.
 */
package unnamed;

public final class ItemRecord {

    public final DialogType value;

    public final int count;

    public final String label;

    public ItemRecord(DialogType type, int count, String label) {
        this.value = type;
        this.count = count;
        this.label = label;
    }
}
