package unnamed;

/** Receives the text a user typed into an input dialog when it is confirmed. */
public interface InputCallback {
    void accept(String input);
}
