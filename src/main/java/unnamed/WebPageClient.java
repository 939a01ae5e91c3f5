package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One WebViewClient shared by several screens. variant picks the behaviour and also fixes what
 * owner is cast to: variants 0 and 4 take a Context or Activity, 1 a View, 2 a WebPageChromeClient
 * and 3 a SearchFragment. A mismatched owner fails with ClassCastException on the first callback
 * that casts it.
 */
public final class WebPageClient extends WebViewClient {
    // Selects which of the merged client behaviours this instance uses.
    public final int variant;
    /**
     * Held as Object because its type depends on variant; each branch casts it to what that
     * variant expects.
     */
    public final Object owner;

    public WebPageClient(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        switch (this.variant) {
            // Runs for every resource the page requests, not once per page, so each resource load
            // re-sends the theme event, the pending query and the dark-mode script.
            case 3: {
                super.onLoadResource(view, url);
                SearchFragment fragment = (SearchFragment) this.owner;
                DjContentBinding binding = fragment.binding;
                // A null fragment field is reported by name through Preconditions2, and the
                // following throw null makes sure this path cannot go on with a null binding.
                if (binding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView nowWebView = (WebView) binding.webView;
                AndroidViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Colours come from the application context; when it is null, each colour below
                // falls back to a fixed hex literal.
                Context applicationContext = viewModel.getApplication().getApplicationContext();
                String backgroundColor = ThemeManager.getBackgroundColorHex(applicationContext);
                int themeMode = ThemeManager.themeMode;
                ThemeMode dark = ThemeMode.Dark;
                int darkOrdinal = dark.ordinal();
                String navigationTextColor = "#000000";
                // Masking with 0xffffff drops the alpha byte before formatting, so a resource
                // colour of 0xFF1A2B3C becomes "#1a2b3c", always six lowercase hex digits.
                String titleColor = themeMode == darkOrdinal
                        ? applicationContext != null
                        ? String.format("#%06x",
                        Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.white) & 0xffffff))
                        : "#ffffff"
                        : applicationContext != null
                        ? String.format("#%06x",
                        Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.black) & 0xffffff))
                        : "#000000";
                // The dark theme uses the dedicated subtitle resource and the light theme reuses
                // black; only the null-context dark fallback carries eight digits.
                String subtitleColor = ThemeManager.themeMode == dark.ordinal()
                        ? applicationContext != null
                        ? String.format("#%06x",
                        Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.subtitle_dark_theme)
                        & 0xffffff)) : "#CCFFFFFF"
                        : applicationContext != null
                        ? String.format("#%06x",
                        Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.black) & 0xffffff))
                        : "#000000";
                // Decided through isDarkTheme() instead of comparing themeMode like the
                // neighbouring colours.
                String itemBlockColor = ThemeManager.isDarkTheme() ? "#0000004D" : "#B1B1B14D";
                String navigationBackgroundColor = ThemeManager.getBackgroundColorHex(applicationContext);
                // navigationTextColor starts as the light-theme fallback and is replaced when a
                // dark theme or a context is available.
                if (ThemeManager.themeMode == dark.ordinal()) {
                    navigationTextColor = applicationContext != null
                            ? String.format("#%06x",
                            Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.text_dark_theme)
                            & 0xffffff)) : "#7f7f7f";
                } else if (applicationContext != null) {
                    navigationTextColor = String.format("#%06x",
                            Integer.valueOf(ContextCompat.getColor(applicationContext, R.color.black) & 0xffffff));
                }
                // The JSON is assembled by concatenation with no escaping, so every inserted value
                // must be a bare colour string for the page to parse it; the button colour is
                // fixed.
                String payload = new StringBuilder("{ \"type\": \"theme\", \"data\": { \"backgroundColor\": \"")
                        .append(backgroundColor)
                        .append("\", \"title\": \"")
                        .append(titleColor)
                        .append("\", \"subtitle\": \"")
                        .append(subtitleColor)
                        .append("\", \"button\": \"#2CB8ED\", \"itemBlock\": \"")
                        .append(itemBlockColor)
                        .append("\", \"navigation\": { \"backgroundColor\" : \"")
                        .append(navigationBackgroundColor)
                        .append("\",  \"textColor\": \"")
                        .append(navigationTextColor)
                        .append("\"}}}")
                        .toString();
                Preconditions2.checkNotNullParameter(payload, "payload");
                // Delivers the payload as the detail of an 'mbplayerevent' CustomEvent on window,
                // where the page's listeners receive it; the null callback discards the script
                // result.
                nowWebView.evaluateJavascript("var clientEvent = new CustomEvent('mbplayerevent', { detail: " + payload
                        + " }); window.dispatchEvent(clientEvent);", null);
                // binding and viewModel are read and checked again before each of the three
                // injections.
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nowWebView = (WebView) binding.webView;
                if (fragment.viewModel == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // pendingQuery is spliced into the script as a raw expression, so it must be
                // non-null and already a valid JavaScript value.
                String eventPayload = fragment.pendingQuery;
                Preconditions2.checkNotNullParameter(eventPayload, "payload");
                nowWebView.evaluateJavascript("var clientEvent = new CustomEvent('mbplayerevent', { detail: " + eventPayload
                        + " }); window.dispatchEvent(clientEvent);", null);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nowWebView = (WebView) binding.webView;
                if (fragment.viewModel == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Defines window.toggleDarkMode, which inverts elements with the gsc-adBlock class
                // when enabled. The script's own DOMContentLoaded handler passes false, so dark
                // styling comes only from the toggleDarkMode(true) call in onPageFinished.
                nowWebView.evaluateJavascript("const NIGHT_MODE_STYLESHEET = `\n            .gsc-adBlock {\n                -webkit-filter: brightness(80%) invert(100%) hue-rotate(180deg) !important;\n            }\n        `;\n        \n        let invertedBackgroundImageElements = [];\n        \n        function toggleDarkMode(enabled) {\n            const styleElement = document.createElement(\"style\");\n            styleElement.type = \"text/css\";\n            styleElement.appendChild(document.createTextNode(NIGHT_MODE_STYLESHEET));\n        \n            if (enabled) {\n                document.documentElement.appendChild(styleElement);\n            } else {\n                if (styleElement.parentNode) {\n                    styleElement.parentNode.removeChild(styleElement);\n                }\n            }\n        }\n        \n        window.addEventListener(\"DOMContentLoaded\", function() {\n            // Initialize dark mode if needed\n            // Replace this with your own condition\n            const darkModeEnabled = false;  // Replace with your condition\n            toggleDarkMode(darkModeEnabled);\n        });\n        \n        // Expose the function to window object for Android to call\n        window.toggleDarkMode = toggleDarkMode;",
                        null);
                return;
            }
            default:
                super.onLoadResource(view, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        switch (this.variant) {
            // Variant 1 hides its owner View once loading finishes.
            case 1:
                super.onPageFinished(webView, url);
                ((View) this.owner).setVisibility(View.GONE);
                return;
            // Variant 3 reveals the page only after it loads: the progress bar is hidden before
            // the web view is made visible.
            case 3: {
                super.onPageFinished(webView, url);
                SearchFragment fragment = (SearchFragment) this.owner;
                DjContentBinding binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Swaps the loading bar for the web view.
                View loading = (ProgressBar) binding.progressBar;
                Preconditions2.checkNotNullExpressionValue(loading, "mbSearchLoading");
                loading.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    Preconditions2.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View nowWebView = (WebView) binding.webView;
                Preconditions2.checkNotNullExpressionValue(nowWebView, "mbNowWebview");
                nowWebView.setVisibility(View.VISIBLE);
                // toggleDarkMode exists only because onLoadResource injected it earlier; calling
                // it here applies the inverted stylesheet for dark themes.
                if (ThemeManager.isDarkTheme()) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Preconditions2.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((WebView) binding.webView).evaluateJavascript("toggleDarkMode(true);", null);
                }
                return;
            }
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.variant) {
            // Both branches only delegate, so onPageStarted behaves like the framework default for
            // every variant.
            case 3:
                super.onPageStarted(view, url, favicon);
                return;
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // In this request-based overload only variant 3 adds behaviour; every other variant keeps
        // the framework behaviour.
        boolean handled;
        switch (this.variant) {
            case 3:
                Preconditions2.checkNotNullParameter(view, "view");
                Preconditions2.checkNotNullParameter(request, "request");
                String url = request.getUrl().toString();
                Preconditions2.checkNotNullExpressionValue(url, "toString(...)");
                // URLs containing the search host stay in this WebView, since false lets it load
                // them. They are also posted on the default EventBus as a NowState with
                // LOAD_SEARCH, so subscribers see the new query.
                if (TextUtil.contains(url, "search-portal.example")) {
                    NowState nowState = new NowState();
                    String searchUrl = request.getUrl().toString();
                    Preconditions2.checkNotNullExpressionValue(searchUrl, "toString(...)");
                    nowState.query = searchUrl;
                    nowState.setLoadType(WebNavigationType.LOAD_SEARCH);
                    EventBus.getDefault().post(nowState);
                    handled = false;
                } else {
                    // Any other URL is blocked here (true) and handed to the shared view model's
                    // stateLiveData; LiveData.setValue needs the main thread, which is where
                    // WebView delivers this callback.
                    PlaylistViewModel playlistViewModel = ((SearchFragment) this.owner).sharedViewModel;
                    if (playlistViewModel == null) {
                        Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                        throw null;
                    }
                    String otherUrl = request.getUrl().toString();
                    playlistViewModel.stateLiveData.setValue(otherUrl);
                    handled = true;
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Shortcut for variant 0 with the activity as owner, so its links take the Context paths
     * below.
     */
    public WebPageClient(FragmentActivity fragmentActivity) {
        this.variant = 0;
        this.owner = fragmentActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // handled starts true, so every branch that opens something itself tells the WebView not
        // to load the URL; only the final else defers to super.
        boolean handled = true;
        switch (this.variant) {
            case 0:
                if (url.contains("fb://")) {
                    Context context = (Context) this.owner;
                    // Only users whose stored locale preference equals zh-tw, ignoring case, get
                    // the report dialog; everyone else goes straight to the page.
                    if (PreferenceCache.getStringOrDefault(context, "locale", "").equalsIgnoreCase("zh-tw")) {
                        // The dialog needs an Activity for isFinishing; with any other Context
                        // nothing is shown, yet the method still returns true.
                        if (context instanceof Activity) {
                            // deviceInfo lists the manufacturer, the model, the SDK level, a login
                            // flag from either sign-in method and the application's UUID. The same
                            // text goes into the dialog message and is also handed to the
                            // TaskRunner built for the dialog.
                            String deviceInfo = new StringBuilder("手機型號：")
                                    .append(Build.MANUFACTURER).append(" - ")
                                    .append(Build.MODEL).append("\n")
                                    .append("手機系統：")
                                    .append(Build.VERSION.SDK_INT).append("\n")
                                    .append("Tunely 版本：2003\n")
                                    .append(MixerBoxUtils.isFacebookLoggedIn(context) || Navigator2.isEmailLoggedIn(context) ? "登入狀態：有登入\n" : "登入狀態：無登入\n")
                                    .append("UUID：")
                                    .append(((MyApplication) context.getApplicationContext()).uniqueUuid)
                                    .append("\n")
                                    .toString();
                            String reportMessage = "為了加速解決您的問題，我們會自動複製以下資訊。請在 facebook 粉絲頁點選「訊息」，長按對話框後選擇「貼上」，並描述您的問題。\n\n" + deviceInfo;
                            String cancelText = context.getResources().getString(R.string.dialog_cancel);
                            Dialog reportDialog = DialogUtils.createDialog(context, "回報問題", reportMessage, "自動複製並前往回報", cancelText, new TaskRunner(25, this, deviceInfo), null);
                            // A finishing activity can no longer host a new window, so the dialog
                            // is shown only while the activity is still alive.
                            if (!((Activity) context).isFinishing()) {
                                reportDialog.show();
                            }
                        }
                    } else {
                        MixerBoxUtils.openFacebookPage(context);
                    }
                } else if (url.contains("://play.google.com/store/apps/details?id=")) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                    storeIntent.setData(Uri.parse(url));
                    startActivityFromContext((Context) this.owner, storeIntent);
                } else if (url.startsWith("mailto:")) {
                    // MailTo.parse pulls the recipient out of the link, and the message/rfc822
                    // type asks for an email app. A device without one throws
                    // ActivityNotFoundException, which is reported rather than crashing.
                    MailTo mailTo = MailTo.parse(url);
                    Intent mailIntent = new Intent(Intent.ACTION_SEND);
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    mailIntent.setType("message/rfc822");
                    try {
                        startActivityFromContext((Context) this.owner, mailIntent);
                    } catch (ActivityNotFoundException e) {
                        ErrorReporter.getInstance().report(e);
                    }
                } else {
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
                return handled;
            // Variant 2 never navigates: it shows the URL text in a simple dialog with an ok
            // button and returns true. A context that is not an Activity throws ClassCastException
            // here, which is reported like any other exception.
            case 2:
                try {
                    Dialog urlDialog = DialogUtils.createSimpleDialog(((WebPageChromeClient) this.owner).context, null, url, null, "ok", false, false);
                    if (!((Activity) ((WebPageChromeClient) this.owner).context).isFinishing()) {
                        urlDialog.show();
                    }
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                return true;
            case 4:
                if (url.contains("fb://")) {
                    MixerBoxUtils.openFacebookPage((Activity) this.owner);
                } else if (url.contains("://play.google.com/store/apps/details?id=")) {
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                    storeIntent.setData(Uri.parse(url));
                    startActivityFromActivity((Activity) this.owner, storeIntent);
                } else if (url.startsWith("mailto:")) {
                    MailTo mailTo = MailTo.parse(url);
                    Intent mailIntent = new Intent(Intent.ACTION_SEND);
                    mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    mailIntent.setType("message/rfc822");
                    try {
                        startActivityFromActivity((Activity) this.owner, mailIntent);
                    } catch (ActivityNotFoundException e) {
                        ErrorReporter.getInstance().report(e);
                    }
                } else if (url.endsWith(".pdf")) {
                    startActivityFromActivity((Activity) this.owner,
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Logs a fixed trace line before the null check, so the line appears even when no activity is
     * started; a null intent is silently ignored.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as startActivityFromActivity, but through a Context, which is the type variant 0 casts
     * its owner to.
     */
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
