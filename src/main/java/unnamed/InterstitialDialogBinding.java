/*
 * inflate builds the view from dialog_interstitial and looks up the close button by
 * iaa_iv_dialog_close; getRoot hands back that FrameLayout as the fragment's view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import lanmevia.mb32.R;

/** View binding of dialog_interstitial (the in-app ad's loading dialog). */
public final class InterstitialDialogBinding implements ViewBinding {
    public final FrameLayout root;
    /** The close button. */
    public final View deleteAdapter;

    public InterstitialDialogBinding(FrameLayout root, View deleteAdapter) {
        this.root = root;
        this.deleteAdapter = deleteAdapter;
    }

    public static InterstitialDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params, and the fragment
        // returns the root itself.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.dialog_interstitial, container, false);
        return new InterstitialDialogBinding(root, root.findViewById(R.id.iaa_iv_dialog_close));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
