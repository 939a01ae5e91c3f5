package unnamed;

/** A piece of work a CompletableFromAction runs when subscribed. */
public interface Action {
    void run();
}
