/*
 * States a request can be in. The declaration order fixes each ordinal, starting with NONE at 0.
 */
package unnamed;

public enum RequestState {
    NONE,
    IDLE,
    FAILED,
    TIMED_OUT,
    VALID,
    WAITING,
    JOINED,
}
