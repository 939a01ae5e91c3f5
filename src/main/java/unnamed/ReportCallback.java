/*
 * Routes a completed Graph request's response to a Facebook SDK instrumentation handler chosen by
 * kind.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class ReportCallback implements GraphRequest.Callback {
    public final Object target;
    public final int kind;

    public ReportCallback(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Kind 0 treats target as InstrumentData for ExceptionAnalyzer. Any other kind treats it
        // as an ArrayList for ErrorReportHandler, so a mismatched target throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) this.target, response);
                break;
            default:
                ErrorReportHandler.b((ArrayList) this.target, response);
        }

    }
}
