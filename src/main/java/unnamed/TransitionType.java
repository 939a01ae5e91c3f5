/*
 * Declares a two-constant enum carrying no fields or methods of its own.
 */
package unnamed;

public enum TransitionType
{
    NONE,
    FADE
}
