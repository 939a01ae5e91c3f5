package unnamed;

/** A list row that keeps its own selection flag. */
public interface SelectableItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
