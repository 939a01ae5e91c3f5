package unnamed;

/**
 * Thread that runs the given Runnable, with an optional name.
 */
public final class LoaderThread extends Thread {

    public LoaderThread(String name, Runnable target) {
        super(target, name);
    }

    public LoaderThread(Runnable target) {
        super(target);
    }
}
