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
 * Its fields hold different types depending on the constructor. Each method casts them for one
 * layout only, so call only the methods that match the constructor used.
 */
public final class MbIdDao implements MarkerInterface, ViewBinding {
    public Object primary;
    public Object insertAdapter;
    public Object appInfo;
    public Object deleteAdapter;
    public Object binaries;

    /**
     * The views are checked in order. id ends up as the first one missing, and its resource name
     * is reported. The root must be a LinearLayout, or the cast throws.
     */
    public static MbIdDao bind(View rootView) {

        int id = R.id.iv_thumbnail;
        ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImageView != null) {
            id = R.id.tv_subscript;
            TextView subscriptTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptTextView != null) {
                id = R.id.tv_subtitle;
                TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleTextView != null) {
                    id = R.id.tv_title;
                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        return new MbIdDao((LinearLayout) rootView, thumbnailImageView,
                                subscriptTextView, subtitleTextView, titleTextView);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final Object get() {
        Object processInfo = ((Provider3) this.primary).get();
        // insertAdapter and deleteAdapter are passed on through ObjectUtils.lazy and
        // ProviderWrapper. The other three are resolved right here.
        Lazy exceptionWrapper = ObjectUtils.lazy((Provider3) this.insertAdapter);
        ProviderWrapper exceptionProvider = new ProviderWrapper(exceptionWrapper);
        Object splitState = ((Provider3) this.appInfo).get();
        Lazy stateWrapper = ObjectUtils.lazy((Provider3) this.deleteAdapter);
        ProviderWrapper stateProvider = new ProviderWrapper(stateWrapper);
        Object moduleInfo = ((Provider3) this.binaries).get();

        return new CrashData((ProcessInfo) processInfo, exceptionProvider, (SplitState) splitState, stateProvider, (ModuleInfo) moduleInfo);
    }

    /**
     * Uses the same slots that buildSessionEvent reads, so an event can be rebuilt from an
     * instance made this way.
     */
    public MbIdDao(SessionEvent sessionEvent) {
        this.primary = sessionEvent.timestamp;
        this.insertAdapter = sessionEvent.type;
        this.appInfo = sessionEvent.app;
        this.deleteAdapter = sessionEvent.device;
        this.binaries = sessionEvent.logData;
    }

    /**
     * flag goes into deleteAdapter and sentryData into binaries. The copy constructor depends on
     * this mapping.
     */
    public MbIdDao(io.sentry.protocol.SentryId id, io.sentry.SpanId firstId, io.sentry.SpanId secondId, io.sentry.Baggage sentryData, Boolean flag) {
        this.primary = id;
        this.insertAdapter = firstId;
        this.appInfo = secondId;
        this.binaries = sentryData;
        this.deleteAdapter = flag;
    }

    /**
     * Uses the slots buildSpannableText reads: fonts in binaries, text in insertAdapter, global
     * styles in appInfo, per-icon styles in deleteAdapter.
     */
    public MbIdDao(Context context, List<? extends FontProvider> fonts, SpannableString text, List<? extends CharacterStyle> styles, HashMap<String, List<CharacterStyle>> styleMap) {
        this.primary = context;
        this.binaries = fonts;
        this.insertAdapter = text;
        this.appInfo = styles;
        this.deleteAdapter = styleMap;
    }

    public MbIdDao(Object iconsLength, Object styleBuilder, Object iconicsPlugins,
            Object possibleIconsLengths, Object iconicsLengthMap) {
        this.primary = iconsLength;
        this.insertAdapter = styleBuilder;
        this.appInfo = iconicsPlugins;
        this.deleteAdapter = possibleIconsLengths;
        this.binaries = iconicsLengthMap;
    }

    // Only kind 7 fills the id fields; any other kind leaves every field null.
    public MbIdDao(int kind) {
        if (kind != 7) {
            return;
        }
        this.primary = new io.sentry.protocol.SentryId((UUID) null);
        this.insertAdapter = new io.sentry.SpanId();
    }

    /**
     * primary, insertAdapter and appInfo are shared with other. The value in binaries is rebuilt
     * from its four fields, so that one object is not shared.
     */
    public MbIdDao(MbIdDao other) {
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
     * binaries is optional. Each missing required slot adds its name to the message, e.g. "Missing
     * required properties: type device".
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

    /**
     * Only signal and binaries are required. The first three slots may be null.
     */
    public final CrashReport buildCrashReport() {
        String missingProperties = "";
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
     * appInfo is the only optional slot, passed as the third argument.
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
        // Fonts are keyed by mapping prefix. A later font with the same prefix replaces an earlier
        // one.
        HashMap mappediconPrefix = new HashMap<>();
        for (Object o : (List) binaries) {
            FontProvider fontProvider = (FontProvider) o;
            mappediconPrefix.put(fontProvider.getMappingPrefix(), fontProvider);
        }
        Context context = (Context) primary;
        Spanned text = (Spanned) insertAdapter;

        IconRegistry.registerFonts(context);
        // With no fonts given, the registry's fonts are used. registerFonts runs before
        // fontsByPrefix is read.
        if (mappediconPrefix.size() == 0) {
            mappediconPrefix = IconRegistry.fontsByPrefix;
        }

        List<SpanRange> intermediate = new LinkedList<>();
        List<SpanRange> attribMap = new LinkedList<>();
        // A span that is both a ParcelableSpan and a CharacterStyle is recorded once by each loop.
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

        // sb holds the output. formatterTemplate buffers characters from an open '{' until the
        // matching '}'.
        for (int pos = 0; pos < text.length(); ++pos) {
            Character content = text.charAt(pos);
            // A new '{' flushes any unfinished token into the output as plain text.
            if (content.equals('{')) {
                sb.append(formatterTemplate);
                formatterTemplate = new SpannableStringBuilder();
                formatterTemplate.append((char) content);
            } else if (content.equals('}')) {
                formatterTemplate.append((char) content);
                // At least 6 characters, meaning '{' plus 4 or more characters plus '}'. Shorter
                // tokens stay as text.
                if (formatterTemplate.length() > 5) {
                    SpanRange iconRange = null;
                    if (formatterTemplate.length() >= 6) {
                        String iconName = formatterTemplate.subSequence(1, formatterTemplate.length() - 1).toString().replace("-", "_");
                        // The prefix is the 3 characters after '{'. For example, "{abc-star}"
                        // gives the prefix "abc" and the icon name "abc_star".
                        String prefix = formatterTemplate.subSequence(1, 4).toString();

                        try {
                            FontProvider fontProvider = (FontProvider) mappediconPrefix.get(prefix);
                            if (fontProvider != null) {
                                IconGlyph icon = fontProvider.getIcon(iconName);
                                if (icon != null) {
                                    sb.append(icon.getCharacter());
                                    // The glyph takes exactly one character, the last one in sb.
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

                        // A token of length L shrinks to one glyph, so span edges after it move
                        // left by L-1. For "{abc-star}" that is 10 - 1 = 9. pos - removedChars is
                        // the '}' position in the span coordinates already shifted by earlier
                        // icons.
                        for (SpanRange sm : attribMap) {
                            if (sm.start > pos - removedChars) {
                                sm.start -= formatterTemplate.length() - 1;
                            }
                            if (sm.end > pos - removedChars) {
                                sm.end -= formatterTemplate.length() - 1;
                            }
                        }

                        removedChars += formatterTemplate.length() - 1;
                    }
                } else {
                    sb.append(formatterTemplate);
                }

                formatterTemplate = new SpannableStringBuilder();
            } else {
                // Characters outside a token go straight to the output.
                if (formatterTemplate.length() == 0) {
                    sb.append((char) content);
                } else {
                    formatterTemplate.append((char) content);
                }
            }
        }

        // An unclosed '{' at the end is kept as plain text.
        sb.append(formatterTemplate);
        // Icon ranges come first in the list, followed by the original spans.
        intermediate.addAll(attribMap);

        JsonWriterAdapter formatter = new JsonWriterAdapter(sb, intermediate, 4);

        SpannableString intrinsicText = SpannableString.valueOf((SpannableStringBuilder) formatter.primary);
        for (SpanRange span : (List<SpanRange>) formatter.secondary) {
            if (span.characterStyle != null) {
                intrinsicText.setSpan(span.characterStyle, span.start, span.end, span.flags);
            } else if (span.parcelableSpan != null) {
                intrinsicText.setSpan(span.parcelableSpan, span.start, span.end, span.flags);
            } else {
                // Used when a range carries neither span. The typeface comes from the range's
                // payload.
                intrinsicText.setSpan(new IconicsTypefaceSpan(span.payload.getTypeface(context)), span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            // Per-name styles replace the global styles. When span.text has an entry, the global
            // styles are skipped for that range.
            Map styleMap = (Map) deleteAdapter;
            if (styleMap != null) {
                if (styleMap.containsKey(span.text)) {
                    Iterator styleIterator = ((Iterable) styleMap.get(span.text)).iterator();

                    while (styleIterator.hasNext()) {
                        CharacterStyle characterStyle = (CharacterStyle) styleIterator.next();
                        // wrap gives each range its own style object. Setting one span instance
                        // again would move it, not add it.
                        intrinsicText.setSpan(CharacterStyle.wrap(characterStyle), span.start, span.end, span.flags);
                    }
                    continue;
                }
            }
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

    public final MbId queryMbId() {
        // Picks the row with the highest id. Returns null when the table is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(0, "SELECT * FROM mbid WHERE 1=1 ORDER BY id DESC");
        ((RoomDatabase) this.primary).b();
        final Cursor _cursor = DBUtil.b((RoomDatabase) this.primary, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.b(_cursor, "uuid");
            final int _cursorIndexOfUsername = CursorUtil.b(_cursor, "username");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "email");
            final int _cursorIndexOfEncryptToken = CursorUtil.b(_cursor, "encryptToken");
            final int _cursorIndexOfToken = CursorUtil.b(_cursor, "token");
            final MbId _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                final String _tmpUsername;
                // Nullable columns map to null instead of a default value.
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpEncryptToken;
                if (_cursor.isNull(_cursorIndexOfEncryptToken)) {
                    _tmpEncryptToken = null;
                } else {
                    _tmpEncryptToken = _cursor.getString(_cursorIndexOfEncryptToken);
                }
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                _result = new MbId(_tmpId, _tmpUuid, _tmpUsername, _tmpEmail, _tmpEncryptToken, _tmpToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and statement are released even when reading throws.
            _cursor.close();
            _statement.release();
        }

    }

    public final void insertMbIds(final MbId... users) {
        ((RoomDatabase) primary).b();
        ((RoomDatabase) primary).c();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).g(users);
            ((RoomDatabase) primary).p();
        } finally {
            ((RoomDatabase) primary).f();
        }
    }

    public final void deleteMbIds(final MbId... users) {
        ((RoomDatabase) this.primary).b();
        ((RoomDatabase) this.primary).c();
        try {
            ((EntityDeletionOrUpdateAdapter) this.deleteAdapter).g(users);
            ((RoomDatabase) this.primary).p();
        } finally {
            ((RoomDatabase) this.primary).f();
        }
    }

    /**
     * The two DeleteAdapter instances differ only in their last argument. deleteMbIds uses the one
     * in deleteAdapter.
     */
    public MbIdDao(RoomDatabase roomDatabase) {
        this.primary = roomDatabase;
        this.insertAdapter = new InsertAdapter(this, roomDatabase, 0);
        this.appInfo = new DeleteAdapter(roomDatabase, 0);
        this.deleteAdapter = new DeleteAdapter(roomDatabase, 1);
        this.binaries = new QueryAdapter(roomDatabase);
    }
}
