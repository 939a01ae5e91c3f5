/*
 * Accepts or rejects a Size2 and reports whether filtering is active.
 */
package unnamed;

public interface ItemFilter {
   boolean accepts(Size2 size);

   boolean isActive();
}
