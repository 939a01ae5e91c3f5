/*
 * Holds a level, message and throwable so that running it later passes them unchanged to the
 * owner's t method.
 */
package unnamed;

public final class LogTask implements Runnable {

    public final int level;
    public final String message;
    public final Throwable throwable;
    public final com.onesignal.c owner;

    public LogTask (com.onesignal.c owner, int level, String message, Throwable throwable) {
        this.owner = owner;
        this.level = level;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public void run () {
        this.owner.t(this.level, this.message, this.throwable);
    }
}
