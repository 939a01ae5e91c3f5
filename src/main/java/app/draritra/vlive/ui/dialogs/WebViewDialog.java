/*
 * Builds its layout in code: a header row with a close image and the title, and below it a web
 * view taking the remaining height. The address is loaded last. A plain WebViewClient keeps link
 * navigation inside the web view instead of handing it to another app. The close image dismisses
 * the dialog through handleClick.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draritra.R;

/**
 * Full-screen page showing a web address (policies, banner links) under a title, with a close
 * button.
 */
public class WebViewDialog extends Dialog {
    public WebViewDialog(Context context, String title, String url) {
        super(context, R.style.cr_fullscreen_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> handleClick(this, v));
        header.addView(close);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        header.addView(titleView);
        layout.addView(header);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 makes the web view fill whatever the header leaves.
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        webView.loadUrl(url);
    }

    public static void handleClick(WebViewDialog dialog, View view) {
        dialog.dismiss();
    }
}
