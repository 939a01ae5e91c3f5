package unnamed;

/**
 * A collection whose child collections can be fetched by index.
 */
public interface IndexedChildren extends ItemCollection {
    ItemCollection childAt(int index);
}
