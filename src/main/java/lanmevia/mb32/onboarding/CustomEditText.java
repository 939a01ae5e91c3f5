/*
 * An AppCompatEditText whose onKeyPreIme reports every key event as handled, so back and other
 * keys pressed while the keyboard is up never reach the default handling; both constructors defer
 * to the superclass and then require a non-null context.
 */
package lanmevia.mb32.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.Preconditions2;

public final class CustomEditText extends AppCompatEditText {
    // Consumes every key event before the IME sees it.
    @Override
    public final boolean onKeyPreIme(int i, KeyEvent event) {
        return true;
    }

    public CustomEditText(Context context) {
        super(context);
        Preconditions2.checkNotNullParameter(context, "context");
    }

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions2.checkNotNullParameter(context, "context");
    }
}
