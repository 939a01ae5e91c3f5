package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Library-internal roles that R8 merged into MultiTextWatcher (kind 0: Material SearchView's clear
 * button watcher; kind 1: TextInputLayout's edit-text watcher). Moved here unchanged when
 * MultiTextWatcher was split by role; only the class name differs. This class is not part of the build.
 */
public final class MultiTextWatcherInternals implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcherInternals(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            // Shows m while there is text (0 = VISIBLE) and hides it when the field is empty (8 =
            // GONE).
            case 0:
                ((SearchView) this.target).m.setVisibility(s.length() > 0 ? 0 : 8);
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.t(!textInputLayout.z0, false);
                if (textInputLayout.m) {
                    textInputLayout.n(s);
                }
                if (textInputLayout.u) {
                    textInputLayout.u(s);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
