/*
 * Wraps a Comparator and hands compare, equals, hashCode and toString to it, so two wrappers
 * behave alike exactly when their inner comparators are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends OrderedComparator implements Serializable {

  public final Comparator comparator;

  public ComparatorWrapper(Comparator comparator) {
    // A null comparator is rejected here with NullPointerException, so the later calls never meet
    // a null field.
    comparator.getClass();
    this.comparator = comparator;
  }

  private static final long serialVersionUID = 0L;

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof ComparatorWrapper) {
      ComparatorWrapper that = (ComparatorWrapper)other;
      Comparator own = this.comparator;
      return own.equals(that.comparator);
    } else {
      return false;
    }
  }

  @Override
  public final int compare(Object left, Object right) {
    return this.comparator.compare(left, right);
  }

  @Override
  public final int hashCode() {
    // Uses the same inner object as equals, which keeps the two consistent.
    return this.comparator.hashCode();
  }

  @Override
  public final String toString() {
    return this.comparator.toString();
  }
}
