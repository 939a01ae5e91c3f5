/*
 * A text span that also carries a fixed MultiTypeHolder layout, passing the style and text on to
 * TextSpan.
 */
package unnamed;

public final class StaticTextSpan extends TextSpan {
    public final MultiTypeHolder textLayout;

    public StaticTextSpan(MultiTypeHolder textLayout, SpanStyle style, CharSequence charSequence) {
        super(style, charSequence);
        this.textLayout = textLayout;
    }
}
