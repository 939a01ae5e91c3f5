/*
 * Four constants naming containment outcomes, their ordinals following declaration order.
 */
package unnamed;

public enum ContainmentState {
   NOT_CONTAINED,
   CONTAINED,
   SIMPLE,
   CONDITION_COUNT
}
