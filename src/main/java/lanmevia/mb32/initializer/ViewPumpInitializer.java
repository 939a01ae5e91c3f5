/*
 * Picks one default font from the device language at startup and installs it process-wide through
 * ViewPump with a Calligraphy interceptor. The language is read only once, so a later locale
 * change keeps the old font until the process restarts.
 */
package lanmevia.mb32.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.List;
import java.util.Locale;

import lanmevia.mb32.R;

import unnamed.Preconditions2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ViewPumpInitializer implements Initializer<Unit> {
    @Override
    public final Unit create(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        String language = Locale.getDefault().getLanguage();
        String fontPath;
        // Example: language "ru" picks Roboto-Light, "th" picks Thonburi, and any other code, such
        // as "en", falls back to Calibre-Medium.
        if (Preconditions2.areEqual(language, "ru")) {
            fontPath = "fonts/Roboto-Light.ttf";
        } else if (Preconditions2.areEqual(language, "th")) {
            fontPath = "fonts/Thonburi.ttf";
        } else {
            fontPath = "fonts/Calibre-Medium.ttf";
        }
        ViewPump.Builder builder = ViewPump.builder();
        // The fontPath attribute lets a single view name its own font in place of this default.
        builder.addInterceptor(new CalligraphyInterceptor(
            new CalligraphyConfig.Builder()
                .setDefaultFontPath(fontPath)
                .setFontAttrId(R.attr.fontPath)
                .build()
        ));
        // Reflection and custom view creation stay on (the builder's defaults).
        ViewPump chain = builder.build();

        ViewPump.init(chain);
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }
}
