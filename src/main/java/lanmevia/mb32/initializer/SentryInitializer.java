package lanmevia.mb32.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import io.sentry.android.core.SentryAndroid;

import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.Preconditions2;
import kotlin.Unit;

/**
 * Starts Sentry, where ErrorReporter hands its reports, with the DSN of the manifest meta-data. With the setting
 * api.base (the API stand-in's root) the reports go to <api.base>ext/<DSN host>/, as ApiClient sends other hosts'
 * calls.
 */
public final class SentryInitializer implements Initializer<Unit> {
    @Override
    public final Unit create(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        SentryAndroid.init(context, options -> {
            String apiBase = System.getProperty("api.base");
            if (apiBase != null && options.getDsn() != null && !options.getDsn().isEmpty()) {
                URI dsn = URI.create(options.getDsn());
                URI base = URI.create(apiBase);
                options.setDsn(base.getScheme() + "://" + dsn.getUserInfo() + "@" + base.getAuthority() + base.getPath()
                        + "ext/" + dsn.getHost() + dsn.getPath());
            }
        });
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }
}
