/*
 * Kotlin one-argument function that writes an Integer into one of the six code text views of an
 * MBEmailVerifyActivity, chosen by the index given at construction. The view is read from the
 * activity on each call, so the write goes to whatever view the activity holds at that moment, and
 * it is skipped while that view is null. invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.widget.TextView;

import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class CounterTextUpdater extends Lambda implements Function1 {
    public final int index;
    public final MBEmailVerifyActivity activity;

    public CounterTextUpdater(MBEmailVerifyActivity activity, int index) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not an Integer fails this cast with ClassCastException.
        this.updateText(((Integer)value));
        return Unit.INSTANCE;
    }

    public final void updateText(Integer value) {
        // Indices 0 to 4 pick codeInput1 to codeInput5, and any other value, such as 6 or -1,
        // picks codeInput6.
        switch(this.index) {
            case 0: {
                TextView textView = this.activity.codeInput1;
                if(textView != null) {
                    // String.valueOf on a null Integer sets the text "null" instead of throwing.
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
            }
            case 1: {
                TextView textView = this.activity.codeInput2;
                if(textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
            }
            case 2: {
                TextView textView = this.activity.codeInput3;
                if(textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
            }
            case 3: {
                TextView textView = this.activity.codeInput4;
                if(textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
            }
            case 4: {
                TextView textView = this.activity.codeInput5;
                if(textView != null) {
                    textView.setText(String.valueOf(value));
                    return;
                }
                return;
            }
            default: {
                TextView textView = this.activity.codeInput6;
                if(textView != null) {
                    textView.setText(String.valueOf(value));
                }
            }
        }
    }
}
