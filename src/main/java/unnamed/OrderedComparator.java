package unnamed;

import java.util.Comparator;

/**
 * Extension to {@link Comparator} with additional view methods.
 *
 * <p>For example, {@link #flipOrder} provides a view of a comparator where the order is flipped.
 */
public abstract class OrderedComparator implements Comparator {
  /** Wraps a comparator to ensure the type extends {@link OrderedComparator}. */
  public static OrderedComparator of(Comparator comparator) {
    return (comparator instanceof OrderedComparator)
        ? (OrderedComparator) comparator
        : new ComparatorWrapper(comparator);
  }

  /**
   * Returns a comparator that compares the same values as this comparator but in the opposite
   * direction.
   */
  public OrderedComparator flipOrder() {
    return new ReversedComparator(this);
  }
}
