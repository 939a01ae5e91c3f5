// Stand-in for the music-recognition SDK's recognition session thread (not served on Maven
// Central): the client cancels a running session through its flag.
package unnamed;

public class RecordSession extends Thread {
    public volatile boolean cancelled;
}
