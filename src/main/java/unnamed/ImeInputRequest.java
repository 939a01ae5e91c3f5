/*
 * Answers a platform request to start text input. It translates the field's ImeOptions into
 * EditorInfo action, input type and capitalisation values, seeds the initial selection and
 * surrounding text from the field's current text, and returns a StatelessInputConnection backed by
 * a text input session built from the same field state, input method manager and Mapper2.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.compose.foundation.text2.input.TextFieldCharSequence;
import androidx.compose.foundation.text2.input.internal.AndroidTextInputSession_androidKt$platformSpecificTextInputSession$2$2$textInputSession$1;
import androidx.compose.foundation.text2.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text2.input.internal.StatelessInputConnection;
import androidx.compose.foundation.text2.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.core.view.inputmethod.EditorInfoCompat;

/**
 * Fills the {@link EditorInfo} from the text field's {@link ImeOptions} and opens an input
 * connection for the focused text field.
 */
public final class ImeInputRequest implements PlatformTextInputMethodRequest {
    public final TransformedTextFieldState textFieldState;
    public final ImeOptions imeOptions;
    public final ComposeInputMethodManager inputMethodManager;
    public final Mapper2 inputSession;

    public ImeInputRequest(
            TransformedTextFieldState textFieldState,
            ImeOptions imeOptions,
            ComposeInputMethodManager inputMethodManager,
            Mapper2 inputSession
    ) {
        this.textFieldState = textFieldState;
        this.imeOptions = imeOptions;
        this.inputMethodManager = inputMethodManager;
        this.inputSession = inputSession;
    }

    @Override
    public final StatelessInputConnection a(EditorInfo outAttrs) {
        ComposeInputMethodManager composeImm = inputMethodManager;
        TransformedTextFieldState transformedTextFieldState = textFieldState;
        Mapper2 currentInputSession = inputSession;

        // A new session object is created on each call, so each returned connection gets its own.
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$2$2$textInputSession$1 textInputSession =
                new AndroidTextInputSession_androidKt$platformSpecificTextInputSession$2$2$textInputSession$1(
                        transformedTextFieldState, composeImm, currentInputSession
                );

        // Text and selection are read once, before any EditorInfo field is written, and reused for
        // both the selection and the surrounding text.
        TextFieldCharSequence state = textFieldState.c();

        ImeOptions imeOptions = this.imeOptions;
        // Maps action code e to an imeOptions value for codes 0 to 7, e.g. e = 6 gives 5 and e = 5
        // gives 7. Any other code throws IllegalStateException.
        if (imeOptions.e == 1) {
            // Single-line fields get action 6, others 0
            int bl = (this.imeOptions.a ? 6 : 0);
            outAttrs.imeOptions = bl;
        } else if (imeOptions.e == 0) {
            outAttrs.imeOptions = 1;
        } else if (imeOptions.e == 2) {
            outAttrs.imeOptions = 2;
        } else if (imeOptions.e == 6) {
            outAttrs.imeOptions = 5;
        } else if (imeOptions.e == 5) {
            outAttrs.imeOptions = 7;
        } else if (imeOptions.e == 3) {
            outAttrs.imeOptions = 3;
        } else if (imeOptions.e == 4) {
            outAttrs.imeOptions = 4;
        } else if (imeOptions.e == 7) {
            outAttrs.imeOptions = 6;
        } else {
            String errorMessage = "invalid ImeAction";
            throw new IllegalStateException(errorMessage.toString());
        }

        int bl;
        ImeOptions imeOptions2 = this.imeOptions;
        int type = 1;
        // Maps keyboard code d to an input type, e.g. d = 7 gives 129. d = 2 keeps type 1 but also
        // ORs the top bit into imeOptions, and codes outside 1 to 9 throw.
        if (imeOptions2.d == 1) {
            type = 1;
        } else if (imeOptions2.d == 2) {
            type = 1;
            outAttrs.imeOptions |= 0x80000000;
        } else if (imeOptions2.d == 3) {
            type = 2;
        } else if (imeOptions2.d == 4) {
            type = 3;
        } else if (imeOptions2.d == 5) {
            type = 17;
        } else if (imeOptions2.d == 6) {
            type = 33;
        } else if (imeOptions2.d == 7) {
            type = 129;
        } else if (imeOptions2.d == 8) {
            type = 18;
        } else if (imeOptions2.d == 9) {
            type = 8194;
        } else {
            String errorMessage = "Invalid Keyboard Type";
            throw new IllegalStateException(errorMessage.toString());
        }
        outAttrs.inputType = type;

        // Applies only when flag a is false and the type has its low bit set. For example, d = 1,
        // e = 1, a = false gives inputType 0x00020001 and imeOptions 0x40000000 before the last
        // flag is added.
        if (!imeOptions.a && ((type & 1) == 1)) {
            outAttrs.inputType |= 0x00020000;
            bl = outAttrs.imeOptions;
            if (imeOptions.e == 1)
                outAttrs.imeOptions = bl | 0x40000000;
        }

        // Capitalisation code b and flag c count only for types with the low bit set, so they are
        // ignored for d = 3 (type 2). Values of b outside 1 to 3 add nothing.
        bl = outAttrs.inputType;
        if ((bl & 1) == 1) {
            if (imeOptions.b == 1) {
                outAttrs.inputType = bl | 0x00001000;
            } else if (imeOptions.b == 2) {
                outAttrs.inputType = bl | 0x00002000;
            } else if (imeOptions.b == 3) {
                outAttrs.inputType = bl | 0x00004000;
            }
            if (imeOptions.c) {
                outAttrs.inputType |= 0x00008000;
            }
        }

        // The packed selection holds its start in the upper 32 bits. The end comes from the same
        // value through TextRange.d.
        long selection = state.a();
        outAttrs.initialSelStart = (int) (selection >> 32);
        outAttrs.initialSelEnd = TextRange.d(state.a());

        EditorInfoCompat.setInitialSurroundingText(outAttrs, state);

        // This flag is ORed in last, so it is kept whatever action and flags were chosen above.
        outAttrs.imeOptions |= 0x02000000;
        return new StatelessInputConnection(textInputSession);
    }
}
