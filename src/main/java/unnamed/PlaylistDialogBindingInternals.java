/*
 * Fills eight untyped slots plus a kind tag, with a meaning set by the constructor: kind 0 holds
 * Material calendar day and year item styles plus a paint for the range fill, kind 3 holds paired
 * cursors, lookups, grids and buffers over one character-table reader, and kind 2 holds seven
 * providers of a dependency graph and one provider built from them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * Library-internal roles that R8 merged into PlaylistDialogBinding (Material's calendar item styles,
 * a character-table reader's lookup tables and a dependency graph's providers). Moved here unchanged
 * when PlaylistDialogBinding was split by role; only the constructor names follow the new class name.
 * This class is not part of the build.
 */
public final class PlaylistDialogBindingInternals {
    public int kind;
    public Object rootView;
    public Object title;
    public Object guideline;
    public Object mediaSourceIcon;
    public Object mediaSubscript;
    public Object subTitle;
    public Object thumbnail;
    public Object constraintLayout;

    /**
     * Day styles go into the first four style slots and year styles into the next three, each
     * resolved from the theme's calendar style.
     */
    public PlaylistDialogBindingInternals(Context context) {
        kind = 0;
        TypedArray themeAttributes = context.obtainStyledAttributes(
            ThemeAttributes.resolveOrThrow(MaterialAttr.materialCalendarStyle, context,
                MaterialCalendar.class.getCanonicalName()),
            MaterialStyleable.MaterialCalendar);
        this.rootView = ItemStyle.fromStyleRes(themeAttributes.getResourceId(
            MaterialStyleable.MaterialCalendar_dayStyle, 0),
            context);
        this.title = ItemStyle.fromStyleRes(themeAttributes
                .getResourceId(MaterialStyleable.MaterialCalendar_dayInvalidStyle, 0),
            context);
        this.guideline = ItemStyle.fromStyleRes(
            themeAttributes.getResourceId(MaterialStyleable.MaterialCalendar_daySelectedStyle, 0),
            context);
        this.mediaSourceIcon = ItemStyle.fromStyleRes(themeAttributes.getResourceId(
            MaterialStyleable.MaterialCalendar_dayTodayStyle, 0), context);

        ColorStateList rangeFillColor = TypedArrayResources.getColorStateList(context, themeAttributes,
            MaterialStyleable.MaterialCalendar_rangeFillColor);

        this.mediaSubscript = ItemStyle.fromStyleRes(themeAttributes.getResourceId(MaterialStyleable.MaterialCalendar_yearStyle, 0), context);
        this.subTitle = ItemStyle.fromStyleRes(themeAttributes.getResourceId(MaterialStyleable.MaterialCalendar_yearSelectedStyle, 0), context);
        this.thumbnail = ItemStyle.fromStyleRes(themeAttributes.getResourceId(MaterialStyleable.MaterialCalendar_yearTodayStyle, 0), context);

        var rangeFillPaint = new Paint();
        constraintLayout = rangeFillPaint;
        // Only the default color of the range fill list is used, so its state-dependent colors are
        // not kept.
        rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
        // Recycled only after every attribute is read, since a TypedArray must not be used once
        // recycled.
        themeAttributes.recycle();
    }

    /**
     * Each kind of helper is created twice over the same reader.
     */
    public PlaylistDialogBindingInternals(CharTableReader propertyFile) {
        kind = 3;
        this.rootView = new TableCursor(propertyFile);
        this.guideline = new TableCursor(propertyFile);
        this.mediaSourceIcon = new TableLookup(propertyFile);
        this.mediaSubscript = new TableLookup(propertyFile);
        this.subTitle = new PixelGrid();
        this.thumbnail = new PixelGrid();
        this.title = new EntryBuffer();
        this.constraintLayout = new EntryBuffer();
    }

    /**
     * Same as the one-argument form; the int is not read.
     */
    public PlaylistDialogBindingInternals(CharTableReader reader, int x) {
        this(reader);
        kind = 3;
    }

    /**
     * Same as the one-argument form; the int is not read.
     */
    public PlaylistDialogBindingInternals(DependencyGraph upperCase, int x) {
        this(upperCase);
        kind = 2;
    }

    /**
     * The seven providers are passed to SongEditDialog in a fixed order, and the result is stored
     * in constraintLayout.
     */
    public PlaylistDialogBindingInternals(DependencyGraph upperCase) {
        kind = 2;
        this.rootView = new ComponentProvider(upperCase, 1);
        this.guideline = new ComponentProvider(upperCase, 2);
        this.mediaSourceIcon = new ProviderFactory2(upperCase, 1);
        this.mediaSubscript = new ProviderFactory2(upperCase, 3);
        this.subTitle = new ProviderFactory2(upperCase, 2);
        this.thumbnail = new ProviderFactory2(upperCase, 0);
        this.title = new ComponentProvider(upperCase, 3);
        SongEditDialog songEditDialog = new SongEditDialog((ComponentProvider) this.rootView, (ComponentProvider) this.guideline, (ProviderFactory2) this.mediaSourceIcon, (ProviderFactory2) this.mediaSubscript, (ProviderFactory2) this.subTitle, (ProviderFactory2) this.thumbnail, (ComponentProvider) this.title);
        Object provider = songEditDialog;
        // Wrapped in DoubleCheckProvider unless it already is one, so it is never wrapped twice.
        this.constraintLayout = provider instanceof DoubleCheckProvider ? provider : new DoubleCheckProvider(songEditDialog);
    }
}
