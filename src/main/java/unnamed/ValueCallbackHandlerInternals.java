package unnamed;

import android.webkit.ValueCallback;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

/**
 * Library-internal kinds that R8 merged into ValueCallbackHandler (a WebView result flag and
 * Intercom's help-center article page). Moved here unchanged when ValueCallbackHandler was split by
 * role; only the class name follows the new name. This class is not part of the build.
 */
public final class ValueCallbackHandlerInternals implements ValueCallback {
    public final Object target;
    public final int caseIndex;

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(Object value) {
        int i = this.caseIndex;
        final Object target = this.target;
        switch (i) {
            case 0:
                TokenCallback tokenCallback = (TokenCallback) target;
                Boolean withoutError = (Boolean) value;
                Preconditions2.requireNonNullParam(tokenCallback, "$withoutError");
                Preconditions2.requireNonNullValue(withoutError, "value");
                tokenCallback.value = withoutError;
                return;
            case 1:
                ArticleFragment.y((ArticleFragment) target, (String) value);
                return;
        }
    }

    public ValueCallbackHandlerInternals(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }
}
