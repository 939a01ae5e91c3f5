/*
 * Enumerates five named animation effect kinds.
 */
package unnamed;

public enum AnimationEffect {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT;
}
