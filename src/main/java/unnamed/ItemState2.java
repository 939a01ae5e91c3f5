package unnamed;

/**
 * A list of rows where one row can be picked by its index (the add-to-playlist sheet).
 */
public interface ItemState2 {
    void selectItem(int index);
}
