/*
 * Locale service named "Collator" that registers one CollatorFactory and, when no factory supplies
 * a collator, falls back to the root collator.
 */
package unnamed;

import java.util.MissingResourceException;

public final class CollatorLocaleData extends LocaleService {
    public CollatorLocaleData() {
        super("Collator");
        registerFactory(new CollatorFactory());
        // Records how many factories are registered once construction finishes.
        this.defaultSize = this.factories.size();
    }

    // Falls back to the root locale's collator
    @Override
    public final Object createDefault(String[] actualIds) {
        if (actualIds != null) {
            // A non-null array must have at least one slot, since the resolved id is written to
            // index 0.
            actualIds[0] = "root";
        }
        try {
            return CollatorProvider.createCollator(ViewMode.ROOT);
        } catch (MissingResourceException e) {
            // A missing root resource yields null instead of an exception.
            return null;
        }
    }
}
