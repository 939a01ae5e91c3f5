/*
 * Click handler for a WebPageFragment's navigation controls, where index picks the action: 0 goes
 * back, 1 forward, 2 reloads, and any other value shares the page URL as plain text through a
 * chooser. Back and forward do nothing when the WebView has no history in that direction, and each
 * navigation that starts a load turns on the activity's indeterminate progress indicator.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

public final class WebNavClickListener implements View.OnClickListener {
    public final int index;

    public final WebPageFragment owner;

    public WebNavClickListener(WebPageFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                if (owner.webView.canGoBack()) {
                    owner.webView.goBack();
                    // The fragment may have no activity once detached, so the progress indicator
                    // is only set when one is present.
                    if (owner.getActivity() != null)
                        ((AppCompatActivity) owner.getActivity()).setSupportProgressBarIndeterminateVisibility(true);
                }
                break;
            case 1:
                if (owner.webView.canGoForward()) {
                    owner.webView.goForward();
                    if (owner.getActivity() != null)
                        ((AppCompatActivity) owner.getActivity()).setSupportProgressBarIndeterminateVisibility(true);
                }
                break;
            case 2:
                owner.webView.reload();
                if (owner.getActivity() != null)
                    ((AppCompatActivity) owner.getActivity()).setSupportProgressBarIndeterminateVisibility(true);
                break;
            default: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, owner.url);
                // createChooser with a null title shows the system chooser without a custom
                // heading.
                startActivityLogged(owner, Intent.createChooser(intent, null));
                break;
            }
        }
    }

    public static void startActivityLogged(Fragment fragment, Intent intent) {
        // A fixed marker line is logged before each start, and a null intent is then ignored
        // rather than passed to startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
