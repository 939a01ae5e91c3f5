/*
 * Shows a web page for an InAppWebData inside a sized Android Dialog. show computes the size from
 * the screen and builds the dialog and its WebView. It styles the header and close text from
 * optional color strings and wires both close and cancel to destroy the WebView. When
 * stateHolder.showNow is set, the page loads and the dialog shows at once. Otherwise the page
 * loads with a client that also receives this dialog, and show is not called here.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synelix.commonlib.iaa.html.FocusableWebView;

public final class InAppWebDialog extends IaaDialog {

    public final InAppWebData dialogData;

    public InAppWebDialog(InAppWebData iaaWebData) {
        this.dialogData = iaaWebData;
    }

    @Override
    public final void show(Context context, DialogStateHolder stateHolder) {
        Preconditions2.checkNotNull(context, "context");
        // dismiss() runs before any of the early returns below.
        dismiss();

        // Dialog is 90% of the screen width at 16:9 plus the cancel bar, capped to the height below the status bar
        Object systemService = context.getSystemService("window");
        WindowManager windowManager;
        if (systemService instanceof WindowManager) {
            windowManager = (WindowManager) systemService;
        } else {
            windowManager = null;
        }
        Point dialogSize;
        if (windowManager == null) {
            dialogSize = new Point(0, 0);
        } else {
            Display display = windowManager.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0;
            // This is 8 dp in pixels; at density 2.0 it is 16 px.
            int margin = (int) (8.0F * context.getResources().getDisplayMetrics().density);
            int cancelHeight = context.getResources().getDimensionPixelSize(lanmevia.mb32.R.dimen.iaa_webview_dialog_cancel_height);
            int height = screenSize.y - statusBarHeight - margin;
            int width = screenSize.x * 90 / 100;
            // 1.777778 is about 16/9. Example: a 1080x2340 screen with a 60 px status bar, 16 px
            // margin and 120 px cancel bar gives height 2264 and width 972. Then fullHeight is
            // (int)(972 × 1.777778) + 120 = 1848, which fits, so the dialog is 972x1848.
            int fullHeight = (int) (width * 1.777778F) + cancelHeight;
            if (fullHeight > height) {
                // When the dialog is too tall, height keeps the available space and width shrinks
                // to keep the web area 16:9. For example, height 1000 with a 120 px cancel bar
                // gives width (int)(880 / 1.777778) = 494.
                width = (int) ((height - cancelHeight) / 1.777778F);
            } else {
                height = fullHeight;
            }
            dialogSize = new Point(width, height);
        }
        if (dialogSize.x == 0 || dialogSize.y == 0) {
            return;
        }


        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Dialog newDialog = new Dialog((Activity) context);

        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(lanmevia.mb32.R.layout.commonlib_html_iaa_dialog);

        // The dialog is stored before the window check, so dismiss can reach it even if
        // setup stops early.
        this.dialog = newDialog;
        Window window = newDialog.getWindow();
        if (window == null) return;

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(dialogSize.x, dialogSize.y);


        FocusableWebView webDialogView = newDialog.findViewById(lanmevia.mb32.R.id.iaaWebView);
        if (webDialogView == null) return;

        webDialogView.getSettings().setJavaScriptEnabled(true);
        webDialogView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webDialogView.getSettings().setDomStorageEnabled(true);
        webDialogView.getSettings().setLoadWithOverviewMode(true);
        webDialogView.getSettings().setUseWideViewPort(true);
        webDialogView.getSettings().setSupportZoom(true);
        webDialogView.getSettings().setBuiltInZoomControls(true);
        webDialogView.getSettings().setDisplayZoomControls(false);
        webDialogView.getSettings().setDefaultTextEncodingName("UTF-8");
        webDialogView.getSettings().setDomStorageEnabled(true);
        webDialogView.getSettings().setDatabaseEnabled(true);
        webDialogView.setWebChromeClient(new WebChromeClient());

        // WebView content debugging is turned on only when the app is debuggable; the switch is
        // static and applies to every WebView in the process.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (this.dialog != null) {
            TextView headerTextView = this.dialog.findViewById(lanmevia.mb32.R.id.iaaDialogHeaderTextView);
            if (headerTextView != null) {
                headerTextView.setText(dialogData.title);
                if (dialogData.titleColor != null) {
                    // A null color keeps the layout's default. A malformed string makes
                    // Color.parseColor throw IllegalArgumentException out of show.
                    headerTextView.setTextColor(Color.parseColor(dialogData.titleColor));
                }
            }
        }

        if (this.dialog != null) {
            RelativeLayout headerRelativeLayout = this.dialog.findViewById(lanmevia.mb32.R.id.iaaDialogHeaderRelativeLayout);
            if (headerRelativeLayout != null) {
                if (dialogData.headerColor != null) {
                    headerRelativeLayout.setBackgroundColor(Color.parseColor(dialogData.headerColor));
                }
            }
        }

        if (this.dialog != null) {
            TextView closeTextView = this.dialog.findViewById(lanmevia.mb32.R.id.closeIaaDialogTextView);
            if (closeTextView != null) {

                // Closing drops the page and the dialog.
                closeTextView.setOnClickListener(v -> {
                    webDialogView.destroy();
                    dismiss();
                });
                if (dialogData.closeColor != null) {
                    closeTextView.setTextColor(Color.parseColor(dialogData.closeColor));
                }
            }
        }

        // A cancelled dialog (Back) drops its page too.
        newDialog.setOnCancelListener(d -> webDialogView.destroy());

        if (stateHolder.showNow) {

            String url = dialogData.url;
            // A finishing or destroyed Activity ends show without loading the page, since a window
            // cannot be shown over it.
            boolean visible = !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
            if (visible) {
                webDialogView.loadUrl(url);
                webDialogView.setWebViewClient(new IaaWebViewClient((Activity) context, stateHolder));
            } else {
                return;
            }
            // Any exception from the url check or from showing the dialog is printed and
            // swallowed, so show still returns normally.
            try {
                if (stateHolder.callback != null) {
                    Preconditions2.checkNotNull(url, "url");
                }

                if (this.dialog != null) {
                    this.dialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            webDialogView.loadUrl(dialogData.url);
            // Unlike the branch above, this client also receives the dialog itself, and the dialog
            // is not shown here.
            webDialogView.setWebViewClient(new IaaWebViewClient((Activity) context, stateHolder, this));
        }
    }
}
