package app.draritra.vlive.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The user-ID field of the onboarding page.
 */
public class UserIdEditText extends AppCompatEditText {
    public UserIdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
