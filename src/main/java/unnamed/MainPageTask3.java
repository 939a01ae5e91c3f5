/*
 * Runnable that performs one of several MainPage UI actions, chosen by an integer action code and
 * each driven by a single string argument. The action is fixed at construction, and run switches
 * on it once. The two-argument constructor always selects action 6, a toast with a fallback
 * message. The three-argument constructor accepts any code.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MainPageTask3 implements Runnable {
    public final int action;
    public final String argument;
    public final MainPage mainPage;

    /**
     * Fixes the action to 6, so run shows the argument as a toast, or a retry message when the
     * argument is empty.
     */
    public MainPageTask3(String argument, MainPage mainPage){
        this.action = 6;
        this.argument = argument;
        this.mainPage = mainPage;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Sets the shouldremindrestore preference to false, then passes the same argument
                // to the redirect-file write and to the store-page opener, and finally logs the
                // dialog with true.
                PreferenceCache.putBoolean(this.mainPage, "shouldremindrestore", false);
                this.mainPage.writeRedirectFile(this.argument);
                this.mainPage.openPlayStorePage(this.argument);
                this.mainPage.logDataTransferDialog(true);
                break;
            }
            case 1: {
                // A showing overlay is hidden before the search view is shown or updated.
                if (OverlayStateManager.getInstance(this.mainPage).overlay.showing) {
                    OverlayStateManager.getInstance(this.mainPage).overlay.hide();
                }

                // If search results are already the current fragment, that fragment is reused and
                // searched again. Otherwise a new SearchFragment carries the query, and
                // currentFragmentType is set before replaceFragment runs.
                if (this.mainPage.currentFragmentType == FragmentType.FRAGMENT_SEARCH_RESULT) {
                    SearchFragment fragment = (SearchFragment) this.mainPage.getSupportFragmentManager().findFragmentById(R.id.fragment);
                    // findFragmentById can return null, in which case no search is run.
                    if (fragment != null) {
                        fragment.search(this.argument);
                    }
                } else {
                    SearchFragment searchFragment = new SearchFragment();
                    searchFragment.query = this.argument;
                    this.mainPage.currentFragmentType = FragmentType.FRAGMENT_SEARCH_RESULT;
                    this.mainPage.replaceFragment(searchFragment, true, BrowsingPage.BROWSING_PAGE_SEARCH);
                }

                break;
            }
            case 2: {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tab", this.argument);
                    // Sends the tab name together with whether an interstitial can show for
                    // switchTab. Any failure while building or dispatching the JSON is printed and
                    // swallowed.
                    jsonObject.put("isInterstitialReady", AdManager.getInstance(this.mainPage).canShowInterstitial("switchTab"));
                    AcpsHelper.dispatch(jsonObject, "switchTab", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 3: {
                String emailBounceAlertMessage = String.format(this.mainPage.getString(R.string.email_bounce_alert_general_message), this.argument);
                // The argument fills the placeholder in the bounce message. The dialog is kept in
                // mainPage.alertDialog, and its OK button runs MainPageTask action 17.
                this.mainPage.alertDialog = DialogUtils.createAlertDialog(this.mainPage, this.mainPage.getString(R.string.email_bounce_alert_title), emailBounceAlertMessage, this.mainPage.getString(R.string.dialog_ok), new MainPageTask(17, this.mainPage));
                this.mainPage.alertDialog.show();
                break;
            }
            case 4: {
                (new PlaylistLoadTask(this.mainPage, this.mainPage, this.argument)).execute();
                break;
            }
            case 5: {
                // Hides the loading view before showing the argument as a toast.
                this.mainPage.binding.loadingView.setVisibility(View.GONE);
                MixerBoxUtils.showToastMessage(this.mainPage, this.argument, Toast.LENGTH_SHORT);
                break;
            }
            case 6: {
                // An empty argument is replaced by the try_again_later string. A null argument
                // would throw here.
                if (this.argument.isEmpty()) {
                    MixerBoxUtils.showToastMessage(this.mainPage, this.mainPage.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                } else {
                    MixerBoxUtils.showToastMessage(this.mainPage, this.argument, Toast.LENGTH_SHORT);
                }
                break;
            }
            default: {
                // Any other code, including negative values and values above 6, shows the argument
                // through AlertHelper.
                AlertHelper.showAlert(this.mainPage, this.argument);
            }
        }

    }

    public MainPageTask3(MainPage mainPage, String argument, int action) {
        this.action = action;
        this.mainPage = mainPage;
        this.argument = argument;
    }
}
