/*
 * Handles clicks for a RelatedAccountItem and picks one of three behaviours from the action code
 * fixed at construction: open settings and ask to log out, post a navigation event, or copy the
 * item's identifier.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final RelatedAccountItem host;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RelatedAccountItem _this = this.host;
        switch (action) {
            // Action 0 casts the item's context to MainPage, so the item must belong to that
            // activity; the settings fragment is shown before the logout confirmation.
            case 0:
                ((MainPage) _this.context).showSettingsFragment();
                ((MainPage) _this.context).confirmLogout();
                break;
            case 1:
                org.greenrobot.eventbus.EventBus.getDefault().post(new PageEvent(7, "FindRelatedAccounts"));
                break;
            // Any code other than 0 or 1, for example 2, copies the identifier under the clipboard
            // label "Copied Text" and confirms with a short toast.
            default:
                ClipboardManager clip = (ClipboardManager) _this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData paths = ClipData.newPlainText("Copied Text", _this.identifier);
                clip.setPrimaryClip(paths);
                MixerBoxUtils.showToastMessage(_this.context, _this.context.getResources().getString(R.string.tv_identifier_copied), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Constructor to initialize the fields with the given parameter values.
     *
     * @param relatedAccountItem Object instance of the RelatedAccountItem class.
     * @param action Integer value to determine the action to be taken.
     */
    public ActionClickListener(RelatedAccountItem relatedAccountItem, int action) {
        this.action = action;
        this.host = relatedAccountItem;
    }
}
