/*
 * Creates locale-specific format objects for a key, but only after checking that the key's primary
 * id is among the names available for this provider's bundle. Those names are loaded lazily and
 * cached on a key object obtained per bundle name and class loader. The subclass's formatType then
 * picks one of two factories or a number format. For number formats the pattern, currency handling
 * and integer-only mode depend on the key's kind, and algorithmic numbering systems get a
 * rule-based formatter instead.
 */
package unnamed;

import java.util.Set;

public abstract class LocaleFormatProvider {
    /**
     * Set to true by the constructor and never changed; only toString reports it.
     */
    public final boolean visible;

    public LocaleFormatProvider() {
        visible = true;
    }

    /**
     * Returns null when key is null or its primary id is not available for this bundle. The casts
     * require every subclass to be both a BundleFormatProvider and a FormatServiceProvider.
     */
    public final Cloneable createFormat(FormatKey key) {
        boolean contains;
        if (key != null) {
            String id = key.primaryId;
            BundleFormatProvider provider = (BundleFormatProvider) this;
            String bundleName = provider.bundleName;
            ClassLoader loader = provider.getClass().getClassLoader();
            // A null class loader is replaced by a fallback, so the cache lookup always has a
            // loader.
            if (loader == null) {
                loader = ClassLoaders.getFallbackLoader();
            }
            // The name set is stored on the key object returned from the cache, so later calls
            // that get the same object reuse the loaded set.
            ClassLoaderKey loaderKey = (ClassLoaderKey) BundleLoader.availableCache.getInstance(bundleName, loader);
            Set set = loaderKey.loadedServices;
            if (set == null) {
                // Double-checked lazy load of the available names
                synchronized (loaderKey) {
                    // Re-reading inside the lock means only one thread calls loadNames for a given
                    // key; threads that waited find the set already filled.
                    set = loaderKey.loadedServices;
                    if (set == null) {
                        String serviceName = loaderKey.serviceName;
                        ClassLoader classLoader = loaderKey.classLoader;
                        set = BundleLoader.loadNames(classLoader, serviceName);
                        loaderKey.loadedServices = set;
                    }
                }
                contains = set.contains(id);
            } else {
                contains = set.contains(id);
            }
        } else {
            contains = false;
        }
        if (contains) {
            int format = key.kind;
            int offset = key.variantStart;
            ViewMode locale;
            // variantStart -1 means there is no variant; otherwise the tail of currentId from that
            // index is appended. Example: primaryId "ab", currentId "ab_CD_X" and variantStart 5
            // give "ab" + "_X" = "ab_X".
            if (offset == -1) {
                locale = new ViewMode(key.primaryId);
            } else {
                String primaryId = key.primaryId;
                String variant = key.currentId.substring(offset);
                locale = new ViewMode(primaryId + variant);
            }
            Cloneable result;
            // formatType 0 and 1 delegate to factories; any other value builds a number format.
            switch (((FormatServiceProvider) this).formatType) {
                case 0:
                    result = KindFormatFactory.create(locale, format);
                    break;

                case 1:
                    result = LocaleObjectFactory.createForLocale(locale);
                    break;

                default:
                    String pattern = BaseNumberFormat.getPattern(locale, format);
                    FormatSymbols symbols = new FormatSymbols(locale);
                    // Formats 1, 5 and 7 use the symbols' currency pattern instead whenever one
                    // exists.
                    if (format == 1 || format == 5 || format == 7) {
                        String currencyPattern = symbols.currencyPattern;
                        if (currencyPattern != null) {
                            pattern = currencyPattern;
                        }
                    }
                    if (format == 5) {
                        // Format 5 replaces each single currency sign, U+00A4, with
                        // BaseNumberFormat.doubleCurrencySign.
                        pattern = pattern.replace("\u00a4", BaseNumberFormat.doubleCurrencySign);
                    }
                    NumberingSystemInfo numberingSystem = NumberingSystemInfo.forLocale(locale);
                    BaseNumberFormat numberFormat;
                    // Algorithmic numbering systems get a rule-based formatter and ignore the
                    // pattern built above.
                    if (numberingSystem.algorithmic) {
                        String description = numberingSystem.description;
                        int indexOf = description.indexOf("/");
                        int lastIndexOf = description.lastIndexOf("/");

                        // This needs two distinct slashes. Example: "xx/SpelloutRules/%name" gives
                        // locale "xx", format 1 and rule set "%name"; any other rule type gives
                        // format 4. With fewer than two slashes the whole description is kept as
                        // the rule set name and format becomes 4.
                        if (lastIndexOf > indexOf) {
                            String localeName = description.substring(0, indexOf);
                            String ruleType = description.substring(indexOf + 1, lastIndexOf);
                            description = description.substring(lastIndexOf + 1);
                            locale = new ViewMode(localeName);

                            if (ruleType.equals("SpelloutRules")) {
                                format = 1;
                            } else {
                                format = 4;
                            }
                        } else {
                            format = 4;
                        }
                        RuleNumberFormat ruleFormat = new RuleNumberFormat(locale, format);
                        if (description == null) {
                            String[] names = ruleFormat.publicRuleSetNames;
                            // With no public rule sets, the default is searched from the last rule
                            // set backwards, first among three known names and then as the last
                            // set whose name lacks the private "%%" prefix; it stays null if none
                            // qualifies.
                            if (names.length <= 0) {
                                ruleFormat.defaultRuleSet = null;
                                for (int i = ruleFormat.ruleSets.length; --i >= 0; ) {
                                    String name = ruleFormat.ruleSets[i].name;
                                    if (name.equals("%spellout-numbering") || name.equals("%digits-ordinal") || name.equals("%duration")) {
                                        ruleFormat.defaultRuleSet = ruleFormat.ruleSets[i];
                                        break;
                                    }
                                }

                                if (ruleFormat.defaultRuleSet == null) {
                                    for (int i = ruleFormat.ruleSets.length; --i >= 0; ) {
                                        if (!ruleFormat.ruleSets[i].name.startsWith("%%")) {
                                            ruleFormat.defaultRuleSet = ruleFormat.ruleSets[i];
                                            break;
                                        }
                                    }
                                }

                            } else {
                                // Otherwise the first public rule set becomes the default.
                                ruleFormat.defaultRuleSet = ruleFormat.findRuleSet(names[0]);
                            }
                        } else if (description.startsWith("%%")) {
                            // A requested rule set starting with "%%" is private and is rejected
                            // rather than used as the default.
                            throw new IllegalArgumentException("cannot use private rule set: " + description);
                        } else {
                            ruleFormat.defaultRuleSet = ruleFormat.findRuleSet(description);
                        }
                        numberFormat = ruleFormat;
                    } else {
                        PatternNumberFormat decimalFormat = new PatternNumberFormat(pattern, symbols, format);
                        // Format 4 gives integer-only output and parsing: no fraction digits and
                        // no decimal separator.
                        if (format == 4) {
                            decimalFormat.setMaxFractionDigits(0);
                            decimalFormat.refresh();
                            decimalFormat.decimalSeparatorAlwaysShown = false;
                            decimalFormat.parseIntegerOnly = true;
                        }
                        numberFormat = decimalFormat;
                    }
                    result = numberFormat;
                    // The valid locale is the symbols' actual locale when the two ViewMode type
                    // constants are equal and the symbols' valid locale otherwise; the actual
                    // locale is always the symbols' actual locale.
                    numberFormat.setLocales(ViewMode.validLocaleType == ViewMode.actualLocaleType ? symbols.actualLocale : symbols.validLocale, symbols.actualLocale);
            }
            return result;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // Appends the visible flag to the default Object string.
        return new StringBuilder(super.toString()).append(", visible: ").append(visible).toString();
    }
}
