/*
 * Lists the four states a load can report, including completion and failure.
 */
package unnamed;

public enum LoadState2 {
    READY,
    NOT_READY,
    DONE,
    FAILED;
}
