/*
 * Four phases of showing and hiding: two in transition, two settled.
 */
package unnamed;

public enum VisibilityState {
   HIDING,
   HIDDEN,
   SHOWING,
   SHOWN;
}
