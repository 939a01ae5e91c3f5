package lanmevia.mb32.classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text callers set through setCustomText. */
public class CustomLineSpaceTextView extends AppCompatTextView {
    public CustomLineSpaceTextView(Context context) {
        super(context);
    }

    public CustomLineSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomText(CharSequence text) {
        setText(text);
    }

    /** Sets the text with lines spaced at lineSpacing times the normal height (e.g. 1.3f). */
    public void setCustomText(CharSequence text, float lineSpacing) {
        setLineSpacing(0f, lineSpacing);
        setText(text);
    }
}
