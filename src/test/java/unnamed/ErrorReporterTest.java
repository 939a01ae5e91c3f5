/*
 * Checks that an exception handed to the singleton ErrorReporter arrives at the Sentry SDK as an
 * event carrying that same throwable and the user id set just before it. Sentry's beforeSend hook
 * records each event in a list and returns null, which drops the event so nothing leaves the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A report through ErrorReporter reaches Sentry, with the exception and the user set before it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorReporterTest {
    @Test
    public void aReportIsHandedOnWithItsUser() {
        // Filled by the beforeSend hook, one entry per event Sentry would send.
        List<SentryEvent> sent = new ArrayList<>();
        // Sentry must be initialised before the report so that the call reaches a live SDK with
        // this hook installed.
        Sentry.init(options -> {
            options.setDsn("https://key@127.0.0.1/1");
            options.setBeforeSend((event, hint) -> {
                sent.add(event);
                // Returning null discards the event after it has been recorded.
                return null;
            });
        });
        try {
            IllegalStateException failure = new IllegalStateException("playlist sync failed");
            // The user id is set before the report so that the event picks it up from the current
            // scope.
            ErrorReporter.getInstance().setUserId("u42");
            ErrorReporter.getInstance().report(failure);
            // Exactly one event means the report was neither dropped nor sent twice.
            assertEquals(1, sent.size());
            assertSame(failure, sent.get(0).getThrowable());
            assertEquals("u42", sent.get(0).getUser().getId());
        } finally {
            // Closing in finally keeps this SDK and its hook from carrying over into later tests,
            // even when an assertion fails.
            Sentry.close();
        }
    }
}
