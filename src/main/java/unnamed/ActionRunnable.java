/*
 * Dispatches on the kind fixed at construction to one small action each: posting an EventBus
 * event, dismissing a shared dialog, or sending an empty JSON payload named "switchTab".
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import app.draritra.vlive.ui.BaseFragment;

import java.util.HashSet;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * Runs a parameterless action chosen by kind. Values outside 0 to 27 do nothing, and only case 0
 * reaches the call after the switch. The library kinds 1 to 19 stand in ActionRunnableInternals.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Set once in the constructor and final, so each instance always runs the same branch.
     */
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                return;
            }
            case 27: {
                HashSet selectedIds = ThemeManager.downloadingIds;
                // Posts code 1 on the default EventBus; subscribers to BusEvent receive it under
                // EventBus's own delivery rules.
                EventBus.getDefault().post(new BusEvent(1));
                return;
            }
            case 26: {
                int viewType = ProfileViewHolder.VIEW_TYPE;
                return;
            }
            case 25: {
                int viewType = ProfileViewHolder.VIEW_TYPE;
                return;
            }
            case 24: {
                // Cases 23 and 24 post the same event, code 102 tagged "Setting".
                EventBus.getDefault().post(new BusEvent(102, "Setting"));
                return;
            }
            case 23: {
                int requestCode = SettingsFragment.NONE;
                EventBus.getDefault().post(new BusEvent(102, "Setting"));
                return;
            }
            case 22: {
                // Requires Navigator2.currentDialog to be set when this runs.
                Navigator2.currentDialog.dismiss();
                return;
            }
            case 21: {
                int requestCode = MainPage.REQUEST_CODE;
                int count = AcpsHelper.acpsVersion;
                // Sends a fresh, empty JSONObject under the name "switchTab" through
                // AcpsHelper.dispatch.
                AcpsHelper.dispatch(new JSONObject(), "switchTab", false);
                return;
            }
            case 20: {
                int requestCode = MainPage.REQUEST_CODE;
                return;
            }
            case 0: 
        }
        BaseFragment.D();
    }
}
