/*
 * Describes one span over the start to end range. Each constructor fills exactly one kind of
 * content: a CharacterStyle, a ParcelableSpan, or a text string with a TypefaceIconSet payload.
 * The first two also take span flags.
 */
package unnamed;

import android.text.ParcelableSpan;
import android.text.style.CharacterStyle;

public final class SpanHolder {
    public CharacterStyle characterStyle;
    public int end;
    public int flags;
    public ParcelableSpan parcelableSpan;
    public int start;
    public String text;
    public TypefaceIconSet payload;

    public SpanHolder(int start, int end, CharacterStyle characterStyle, int flags) {
        // flags defaults to 33 and is overwritten just below by the argument.
        this.flags = 33;
        this.start = start;
        this.end = end;
        this.characterStyle = characterStyle;
        this.flags = flags;
    }

    public SpanHolder(int start, int end, ParcelableSpan parcelableSpan, int flags) {
        this.flags = 33;
        this.start = start;
        this.end = end;
        this.parcelableSpan = parcelableSpan;
        this.flags = flags;
    }

    /**
     * Only this constructor keeps the default flags value of 33, because it takes no flags
     * argument.
     */
    public SpanHolder(int start, int end, String text, TypefaceIconSet payload) {
        this.flags = 33;
        this.start = start;
        this.end = end;
        this.text = text;
        this.payload = payload;
    }
}
