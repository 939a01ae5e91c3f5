/*
 * Holds five untyped slots that each constructor fills for a different role, and the role decides
 * which methods make sense. The session-event constructor pairs with buildSessionEvent, the Sentry
 * id constructors with the copy constructor, and the font/text constructor with
 * buildSpannableText. The build methods check their required slots and throw IllegalStateException
 * naming every missing one. get() assembles CrashData from five providers held in the same slots.
 * buildSpannableText swaps icon tokens in a text for single glyphs, moves the text's existing
 * spans to match, and then lays icon and style spans over the result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.utils.IconicsTypefaceSpan;
import com.synelix.mbid.loginsdk.data.model.MbId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lanmevia.mb32.R;

/**
 * Library-internal roles that R8 merged into MbIdDao (Firebase Crashlytics session-event, crash-report and
 * stack-frame builders and a crash-data provider, Sentry's propagation context, and the Iconics icon-span
 * formatter). Moved here unchanged when MbIdDao was split by role; only the constructor names follow the
 * new class name. This class is not part of the build.
 */
public final class MbIdDaoInternals implements MarkerInterface {
    /**
     * Slot meaning depends on the constructor: primary is, for example, a timestamp, a SentryId or
     * a Context.
     */
    public Object primary;
    public Object insertAdapter;
    public Object appInfo;
    public Object deleteAdapter;
    public Object binaries;

    @Override
    public final Object get() {
        // The providers in primary, appInfo and binaries are read now; those in insertAdapter and
        // deleteAdapter go through ObjectUtils.lazy and a ProviderWrapper instead of being read
        // here.
        Object processInfo = ((Provider3) this.primary).get();
        Lazy exceptionWrapper = ObjectUtils.lazy((Provider3) this.insertAdapter);
        ProviderWrapper exceptionProvider = new ProviderWrapper(exceptionWrapper);
        Object splitState = ((Provider3) this.appInfo).get();
        Lazy stateWrapper = ObjectUtils.lazy((Provider3) this.deleteAdapter);
        ProviderWrapper stateProvider = new ProviderWrapper(stateWrapper);
        Object moduleInfo = ((Provider3) this.binaries).get();

        return new CrashData((ProcessInfo) processInfo, exceptionProvider, (SplitState) splitState, stateProvider, (ModuleInfo) moduleInfo);
    }

    /**
     * Copies an event's fields into the slots that buildSessionEvent reads back in the same order.
     */
    public MbIdDaoInternals(SessionEvent sessionEvent) {
        this.primary = sessionEvent.timestamp;
        this.insertAdapter = sessionEvent.type;
        this.appInfo = sessionEvent.app;
        this.deleteAdapter = sessionEvent.device;
        this.binaries = sessionEvent.logData;
    }

    /**
     * The order crosses over: the Baggage goes into binaries and the flag into deleteAdapter.
     */
    public MbIdDaoInternals(io.sentry.protocol.SentryId id, io.sentry.SpanId firstId, io.sentry.SpanId secondId, io.sentry.Baggage sentryData, Boolean flag) {
        this.primary = id;
        this.insertAdapter = firstId;
        this.appInfo = secondId;
        this.binaries = sentryData;
        this.deleteAdapter = flag;
    }

    /**
     * Slots used by buildSpannableText: primary is the context, binaries the fonts, insertAdapter
     * the text, appInfo the styles for every span and deleteAdapter the styles keyed by icon name.
     */
    public MbIdDaoInternals(Context context, List<? extends FontProvider> fonts, SpannableString text, List<? extends CharacterStyle> styles, HashMap<String, List<CharacterStyle>> styleMap) {
        this.primary = context;
        this.binaries = fonts;
        this.insertAdapter = text;
        this.appInfo = styles;
        this.deleteAdapter = styleMap;
    }

    // Only kind 7 fills the id fields; any other kind leaves every field null.
    public MbIdDaoInternals(int kind) {
        // Any kind other than 7 leaves every slot null; kind 7 leaves appInfo, binaries and
        // deleteAdapter null.
        if (kind != 7) {
            return;
        }
        this.primary = new io.sentry.protocol.SentryId((UUID) null);
        this.insertAdapter = new io.sentry.SpanId();
    }

    public MbIdDaoInternals(MbIdDaoInternals other) {
        // The ids and the flag are passed on as they are; a non-null Baggage is replaced by a new
        // Baggage built from the old one.
        this(
                (io.sentry.protocol.SentryId) other.primary,
                (io.sentry.SpanId) other.insertAdapter,
                (io.sentry.SpanId) other.appInfo,
                ((io.sentry.Baggage) other.binaries) == null ? null
                        : new io.sentry.Baggage((io.sentry.Baggage) other.binaries),
                (Boolean) other.deleteAdapter
        );
    }

    /**
     * Names are appended with a leading space, so a null timestamp and device give "Missing
     * required properties: timestamp device"; binaries (the log data) may be null.
     */
    public final SessionEvent buildSessionEvent() {
        String missingProperties = "";
        if (this.primary == null) {
            missingProperties = " timestamp";
        }
        if (this.insertAdapter == null) {
            missingProperties += " type";
        }
        if (this.appInfo == null) {
            missingProperties = missingProperties + " app";
        }
        if (this.deleteAdapter == null) {
            missingProperties = missingProperties + " device";
        }
        if (missingProperties.isEmpty()) {

            return new SessionEvent((Long) this.primary,
                    (String) this.insertAdapter,
                    (AppInfo) this.appInfo,
                    (DeviceInfo2) this.deleteAdapter,
                    (LogInfo) this.binaries);

        }

        throw new IllegalStateException("Missing required properties:".concat(missingProperties));
    }

    public final CrashReport buildCrashReport() {
        String missingProperties = "";
        // Only signal and binaries are required; primary, insertAdapter and appInfo may be null,
        // and primary is cast to BinaryImages just as binaries is.
        if (deleteAdapter == null) {
            missingProperties = " signal";
        }
        if (binaries == null) {
            missingProperties = missingProperties + " binaries";
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        }
        return new CrashReport(
                (BinaryImages) primary,
                (ExceptionInfo) insertAdapter,
                (ThreadData) appInfo,
                (Signal) deleteAdapter,
                (BinaryImages) binaries
        );
    }

    /**
     * appInfo is optional here; with pc and importance null the message ends " pc importance".
     */
    public final StackFrame buildStackFrame() {
        String missingProperties = "";
        if (this.primary == null) {
            missingProperties = " pc";
        }
        if (this.insertAdapter == null) {
            missingProperties = missingProperties + " symbol";
        }
        if (this.deleteAdapter == null) {
            missingProperties = missingProperties + " offset";
        }
        if (this.binaries == null) {
            missingProperties = missingProperties + " importance";
        }
        if (missingProperties.isEmpty()) {
            return new StackFrame((Long) this.primary,
                    (String) this.insertAdapter,
                    (String) this.appInfo,
                    (Long) this.deleteAdapter,
                    (Integer) this.binaries);

        }

        throw new IllegalStateException("Missing required properties:".concat(missingProperties));
    }

    // Replaces "{xxx-icon-name}" tokens with icon glyphs and shifts the existing spans accordingly.
    public final SpannableString buildSpannableText() {
        // Fonts are keyed by their mapping prefix; a later font with the same prefix replaces an
        // earlier one.
        HashMap mappediconPrefix = new HashMap<>();
        for (Object o : (List) binaries) {
            FontProvider fontProvider = (FontProvider) o;
            mappediconPrefix.put(fontProvider.getMappingPrefix(), fontProvider);
        }
        Context context = (Context) primary;
        Spanned text = (Spanned) insertAdapter;

        // Fonts are registered before the fallback below, and an empty supplied list falls back to
        // the registry's own prefix map.
        IconRegistry.registerFonts(context);
        if (mappediconPrefix.size() == 0) {
            mappediconPrefix = IconRegistry.fontsByPrefix;
        }

        List<SpanRange> intermediate = new LinkedList<>();
        List<SpanRange> attribMap = new LinkedList<>();
        // Existing spans are recorded with their positions and flags so they can be moved when
        // tokens shrink.
        for (ParcelableSpan ps : (ParcelableSpan[]) text.getSpans(0, text.length(), ParcelableSpan.class)) {
            SpanRange fontIcon = new SpanRange(
                    text.getSpanStart(ps),
                    text.getSpanEnd(ps),
                    ps, text.getSpanFlags(ps)
            );
            attribMap.add(fontIcon);
        }
        for (CharacterStyle cs : (CharacterStyle[]) text.getSpans(0, text.length(), CharacterStyle.class)) {
            SpanRange fontIcon = new SpanRange(
                    text.getSpanStart(cs),
                    text.getSpanEnd(cs),
                    cs,
                    text.getSpanFlags(cs));
            attribMap.add(fontIcon);
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder formatterTemplate = new SpannableStringBuilder();
        int removedChars = 0;

        // Characters outside braces go straight to sb; a '{' flushes any open group as text and
        // starts a new one.
        for (int pos = 0; pos < text.length(); ++pos) {
            Character content = text.charAt(pos);
            if (content.equals('{')) {
                sb.append(formatterTemplate);
                formatterTemplate = new SpannableStringBuilder();
                formatterTemplate.append((char) content);
            } else if (content.equals('}')) {
                formatterTemplate.append((char) content);
                // A group needs more than five characters including braces; "{ab}" stays text,
                // while "{faw-x}" (7) is looked up.
                if (formatterTemplate.length() > 5) {
                    SpanRange iconRange = null;
                    if (formatterTemplate.length() >= 6) {
                        // For "{faw-heart}" the icon name is "faw_heart" and the prefix is "faw",
                        // the three characters after the brace.
                        String iconName = formatterTemplate.subSequence(1, formatterTemplate.length() - 1).toString().replace("-", "_");
                        String prefix = formatterTemplate.subSequence(1, 4).toString();

                        try {
                            FontProvider fontProvider = (FontProvider) mappediconPrefix.get(prefix);
                            if (fontProvider != null) {
                                IconGlyph icon = fontProvider.getIcon(iconName);
                                if (icon != null) {
                                    sb.append(icon.getCharacter());
                                    // The glyph is one character, so its range covers only the
                                    // last position of sb.
                                    iconRange = new SpanRange(sb.length() - 1, sb.length(), iconName, (FontProvider) mappediconPrefix.get(prefix));
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            // unknown icons are kept as plain text
                        }
                    }
                    if (iconRange == null) {
                        sb.append(formatterTemplate);
                    } else {
                        intermediate.add(iconRange);

                        // A token of length L becomes one glyph, so spans past it move left by
                        // L-1; for "{faw-heart} hi" a span at 12 passes 12 > 10 and moves to 2,
                        // the 'h' of "G hi".
                        for (SpanRange sm : attribMap) {
                            if (sm.start > pos - removedChars) {
                                sm.start -= formatterTemplate.length() - 1;
                            }
                            if (sm.end > pos - removedChars) {
                                sm.end -= formatterTemplate.length() - 1;
                            }
                        }

                        // Accumulated so later tokens compare positions in output coordinates.
                        removedChars += formatterTemplate.length() - 1;
                    }
                } else {
                    // Also reached when a lookup fails, so unknown icons keep their braces.
                    sb.append(formatterTemplate);
                }

                formatterTemplate = new SpannableStringBuilder();
            } else {
                if (formatterTemplate.length() == 0) {
                    sb.append((char) content);
                } else {
                    formatterTemplate.append((char) content);
                }
            }
        }

        // An unclosed "{..." at the end is kept as plain text.
        sb.append(formatterTemplate);
        intermediate.addAll(attribMap);

        JsonWriterAdapter formatter = new JsonWriterAdapter(sb, intermediate, 4);

        // The formatter's primary is read as the built text and its secondary as the span list.
        SpannableString intrinsicText = SpannableString.valueOf((SpannableStringBuilder) formatter.primary);
        for (SpanRange span : (List<SpanRange>) formatter.secondary) {
            // A recorded style or span keeps its flags; an icon range gets a typeface span from
            // its font with exclusive bounds.
            if (span.characterStyle != null) {
                intrinsicText.setSpan(span.characterStyle, span.start, span.end, span.flags);
            } else if (span.parcelableSpan != null) {
                intrinsicText.setSpan(span.parcelableSpan, span.start, span.end, span.flags);
            } else {
                intrinsicText.setSpan(new IconicsTypefaceSpan(span.payload.getTypeface(context)), span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            // Styles keyed by the span's text take precedence; a match applies only those and
            // skips the styles for every span.
            Map styleMap = (Map) deleteAdapter;
            if (styleMap != null) {
                if (styleMap.containsKey(span.text)) {
                    Iterator styleIterator = ((Iterable) styleMap.get(span.text)).iterator();

                    while (styleIterator.hasNext()) {
                        CharacterStyle characterStyle = (CharacterStyle) styleIterator.next();
                        // wrap gives a fresh span object each time, so one style can be set over
                        // many ranges.
                        intrinsicText.setSpan(CharacterStyle.wrap(characterStyle), span.start, span.end, span.flags);
                    }
                    continue;
                }
            }
            // The styles for every span reach copied original spans as well as icons.
            List globalStyles = (List) appInfo;
            if (globalStyles != null) {
                Iterator globalIterator = globalStyles.iterator();

                while (globalIterator.hasNext()) {
                    CharacterStyle characterStyle = (CharacterStyle) globalIterator.next();
                    intrinsicText.setSpan(CharacterStyle.wrap(characterStyle), span.start, span.end, span.flags);
                }
            }
        }
        return intrinsicText;
    }
}
