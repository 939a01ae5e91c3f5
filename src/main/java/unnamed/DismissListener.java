package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import lanmevia.mb32.MainPage;

import lanmevia.mb32.onboarding.OnBoardingActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One dismiss listener for several screens: kind picks the case, and target must have the type
 * that case casts it to.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // The video-site sign-in page closed: the page takes back the resume work and ads it
                // held off while the page was up (MainPage.showGoogleImportDialog).
                MainPage page = (MainPage) target;
                page.hasResumedOnce = true;
                page.adsEnabled = true;
                return;
            }
            case 1:
                // A dialog with a countdown button closed: its countdown stops.
                ((CountDownTimer) target).cancel();
                return;
            case 2:
                // The add-to-playlist sheet closed without a button or row (swiped away): that is
                // logged as the buttons log theirs.
                if (target instanceof AddToPlaylistDialog && !((AddToPlaylistDialog) target).submitPending) {
                    AddToPlaylistDialog sheet = (AddToPlaylistDialog) target;
                    JSONObject event = new JSONObject();
                    try {
                        event.put("action", "dismiss");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sheet.logEvent("ClickAddToPlaylistDialogButton", event);
                }
                return;
            case 5:
                // The continue-with-email sheet closed: put the keyboard away.
                ((OnBoardingActivity) target).hideKeyboard();
                return;
            default:
                return;
        }
    }
}
