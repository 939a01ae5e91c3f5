/*
 * Immutable four-value holder; the first value is stored as a plain Object and the other three as
 * ComposableScopeContent, each set once.
 */
package unnamed;

public final class Quad {
   public final Object first;
   public final ComposableScopeContent second;
   public final ComposableScopeContent third;
   public final ComposableScopeContent fourth;

   public Quad(lx3 symbol, ComposableScopeContent parent, ComposableScopeContent scope, cw parameter) {
      this.first = symbol;
      this.second = parent;
      this.third = scope;
      this.fourth = parameter;
   }
}
