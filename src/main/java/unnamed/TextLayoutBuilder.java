/*
 * Configures and builds a StaticLayout from a text, a paint and a width. On API 23 and later,
 * build() uses the platform builder through compat helpers. On older versions it uses a reflected
 * constructor, cached in static fields shared by all instances. build() writes back end and, for
 * right-to-left single-line text, mAlignment, so later builds on the same object start from those
 * values.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class TextLayoutBuilder {
    /**
     * Value 1 on API 23 and later, 0 before. It is stored in mBreakStrategy and only passed on for
     * multi-line layouts.
     */
    public static final int DEFAULT_BREAK_STRATEGY = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
    public int end;
    public Layout.Alignment mAlignment;
    public int mBreakStrategy;
    public TextUtils.TruncateAt mEllipsize;
    public int mMaxLines;
    public boolean mRtl;
    public CharSequence mText;
    public final TextPaint mTextPaint;
    public final int mWidth;
    public static boolean sReflectionInited;
    public static Constructor sConstructor;
    public static TextDirectionHeuristic sTextDirection;
    public float spacingAdd;
    public float spacingMult;
    public boolean includePad;

    /**
     * text must be non-null here because its length is read for end; build() only covers mText
     * being set to null afterwards.
     */
    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.mText = text;
        this.mTextPaint = paint;
        this.mWidth = width;
        this.end = text.length();
        this.mAlignment = Layout.Alignment.ALIGN_NORMAL;
        this.mMaxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0F;
        this.spacingMult = 1.0F;
        this.mBreakStrategy = DEFAULT_BREAK_STRATEGY;
        this.includePad = true;
        this.mEllipsize = null;
    }

    public final StaticLayout build() throws StaticLayoutException {
        if (this.mText == null) {
            this.mText = "";
        }

        // A negative width is treated as 0.
        int mWidth = Math.max(0, this.mWidth);
        CharSequence mText = this.mText;
        // Single-line text is ellipsized to the width first, so its shorter length bounds end: a
        // 40-character text cut to 15 characters gives end 15.
        if (mMaxLines == 1) {
            mText = TextUtils.ellipsize(mText, mTextPaint, (float) mWidth, mEllipsize);
        }

        // The clamped value is stored in the field, so a later build with longer text still stops
        // at it.
        end = Math.min(mText.length(), end);
        StaticLayout.Builder builder;
        if (Build.VERSION.SDK_INT >= 23) {
            if (mRtl && mMaxLines == 1) {
                mAlignment = Layout.Alignment.ALIGN_OPPOSITE;
            }

            builder = TextLayoutCompat.obtainBuilder(mText, end, mTextPaint, mWidth);
            StaticLayoutCompat.applyAlignment(builder, mAlignment);
            StaticLayoutCompat.applyIncludePad(builder, includePad);
            TextLayoutCompat.setTextDirection(builder, mRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (mEllipsize != null) {
                StaticLayoutCompat.applyEllipsize(builder, mEllipsize);
            }

            TextLayoutCompat.setMaxLines(builder, mMaxLines);
            if (spacingAdd != 0.0F || spacingMult != 1.0F) {
                StaticLayoutCompat.applyLineSpacing(builder, spacingAdd, spacingMult);
            }

            // mBreakStrategy is handed to applyHyphenationFrequency only when more than one line
            // is allowed.
            if (mMaxLines > 1) {
                StaticLayoutCompat.applyHyphenationFrequency(builder, mBreakStrategy);
            }

            return builder.build();
        } else {
            // Older platforms: use the hidden StaticLayout constructor via reflection
            if (!sReflectionInited) {
                try {
                    sTextDirection = mRtl && Build.VERSION.SDK_INT >= 23 ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                    sConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE);
                    sConstructor.setAccessible(true);
                    sReflectionInited = true;
                } catch (Exception e) {
                    throw new StaticLayoutException(e);
                }
            }

            try {
                Constructor constructor = sConstructor;
                // Arguments follow the parameter order looked up above: text, start 0, end, paint,
                // width, alignment, direction, spacing multiplier 1, extra spacing 0, includePad,
                // no ellipsize, ellipsized width equal to the width, and mMaxLines. The spacing
                // fields and mEllipsize therefore do not reach this path.
                Object[] objects = new Object[13];
                objects[0] = mText;
                objects[1] = 0;
                objects[2] = end;
                objects[3] = mTextPaint;
                objects[4] = mWidth;
                objects[5] = mAlignment;
                TextDirectionHeuristic direction = sTextDirection;
                direction.getClass();
                objects[6] = direction;
                objects[7] = 1.0F;
                objects[8] = 0.0F;
                objects[9] = includePad;
                objects[10] = null;
                objects[11] = mWidth;
                objects[12] = mMaxLines;
                StaticLayout layout = (StaticLayout) constructor.newInstance(objects);
                return layout;
            } catch (Exception e) {
                // Reflection failures, including exceptions thrown by the constructor itself,
                // surface as StaticLayoutException.
                throw new StaticLayoutException(e);
            }

        }
    }
}
