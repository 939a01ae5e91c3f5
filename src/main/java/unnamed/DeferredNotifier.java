/*
 * Callable that writes a log entry of id and label through the owner's log writer. The write is
 * skipped while the owner's crash handler reports inHandler as true, and call always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredNotifier implements Callable<Object> {
    public final ReportController owner;
    public final long id;
    public final String label;

    public DeferredNotifier(ReportController owner, long id, String label) {
        this.owner = owner;
        this.id = id;
        this.label = label;
    }

    @Override
    public final Object call() {
        CrashHandler crashHandler = this.owner.crashHandler;
        // A null crash handler counts as not handling, so the log is written.
        if (!(crashHandler != null && crashHandler.inHandler.get())) {
            this.owner.logHolder.logWriter.writeLog(this.id, this.label);
        }
        return null;
    }
}
