/*
 * Predicate over fragments that passes only an IndicatorListFragment whose shouldRefresh is true.
 * The and, negate and or overrides just use the interface defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import lanmevia.mb32.MainPage;

public final class ExpandedFragmentFilter implements Predicate {
  @Override
  public final boolean test(Object obj) {
    // A non-Fragment argument throws ClassCastException. Null passes the cast but fails
    // instanceof, so it yields false.
    Fragment fragment = (Fragment) obj;
    if ((fragment instanceof IndicatorListFragment)) {
      IndicatorListFragment f = (IndicatorListFragment) fragment;

      return f.shouldRefresh;
    } else {
      return false;
    }
  }

  @Override
  public final Predicate and(Predicate predicate) {
    return Predicate.super.and(predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate.super.negate();
  }

  @Override
  public final Predicate or(Predicate predicate) {
    return Predicate.super.or(predicate);
  }
}
