/*
 * Names four queue states: idle, queuing, queued and running.
 */
package unnamed;

public enum QueueState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING;
}
