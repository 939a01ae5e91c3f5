package unnamed;

import android.util.Log;

import io.sentry.Sentry;
import io.sentry.protocol.User;

/**
 * The app's crash and error reporter. Each report goes to logcat and on to Sentry (a no-op until
 * Sentry is started). Custom keys put into core.controller.metadata.customKeys ride along with
 * the reports that follow.
 */
public final class ErrorReporter {
    public static ErrorReporter instance;
    public final Core core = new Core();

    public static final class Core {
        public final Controller controller = new Controller();
    }

    public static final class Controller {
        public final Metadata metadata = new Metadata();
    }

    public static final class Metadata {
        public final Object customKeys = new CustomKeysStore();
    }

    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public final void report(Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(throwable), throwable);
        Sentry.captureException(throwable);
    }

    public final void recordException(Throwable throwable) {
        report(throwable);
    }

    public final void recordError(Throwable throwable) {
        report(throwable);
    }

    public final void reportException(Throwable throwable) {
        report(throwable);
    }

    public final void setUserId(String userId) {
        User user = new User();
        user.setId(userId);
        Sentry.setUser(user);
    }
}
