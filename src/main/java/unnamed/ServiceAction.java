/*
 * Names three actions; ordinals follow declaration order, with INITIALIZE as 0.
 */
package unnamed;

public enum ServiceAction {
    INITIALIZE,

    SWITCH_TO_SOURCE_SERVICE,

    DECODE_DATA
}
