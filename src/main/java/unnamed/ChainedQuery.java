/*
 * Array builder whose build flags the backing array as shared and wraps size and that array as a
 * read-only list, while copyWith appends to this same builder and returns it for chaining.
 */
package unnamed;

public final class ChainedQuery extends ArrayBuilder {
  public final ReadOnlyList build() {
    shared = true;
    return ReadOnlyLists.fromArray(size, elements);
  }

  @Override
  public final MiscUtils copyWith(Object element) {
    super.addItem(element);
    return this;
  }
}
