package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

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
            case 0:
                // The video site's sign-in closed (MainPage.showGoogleImportDialog).
                exchangeImportCode((MainPage) target);
                return;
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
                // The video-site import's progress dialog closed when done: the user's playlists show the new ones.
                if (target instanceof ImportDoneRunnable) {
                    ((MainPage) ((ImportDoneRunnable) target).owner.context).showMyPlaylists();
                }
                return;
            case 4: {
                // The edit-playlists sheet closed without its cancel button (swiped away): that is
                // logged as the cancel button logs its own.
                PlaylistEditDialog sheet = (PlaylistEditDialog) target;
                if (!sheet.allSelected) {
                    JSONObject event = new JSONObject();
                    try {
                        event.put("action", "dismiss");
                        if (sheet.context != null) {
                            event.put("playlistSize", ((MainPage) sheet.context).itemList.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixerBoxUtils.sendTraceEvent(sheet.context, "ClickEditPlaylistsDialogButton", event);
                }
                return;
            }
            case 5:
                // The continue-with-email sheet closed: put the keyboard away.
                ((OnBoardingActivity) target).hideKeyboard();
                return;
            default:
                return;
        }
    }

    /**
     * Exchanges the sign-in code that ImportDialogListener kept for an access token at the OAuth token endpoint
     * (the one the revoke call in the settings uses), puts it where the import reads it (googleAccessToken), and lists
     * the account's playlists (MainPageActionRunnable 8). A code is used once; without one (sign-in cancelled or
     * refused) nothing is asked.
     */
    private static void exchangeImportCode(MainPage page) {
        String code = PreferenceCache.getStringOrDefault(page, "youtubeimportcode", "");
        if (code.isEmpty()) {
            AppFlags.reportImportResult(page, false, "TokenNull");
            return;
        }
        PreferenceCache.putString(page, "youtubeimportcode", "");
        FormBody body = new FormBody.Builder().add("code", code)
                .add("client_id", "YOUR_CLIENT_ID.apps.googleusercontent.com")
                .add("redirect_uri", "https://www.app.example/import")
                .add("grant_type", "authorization_code").build();
        ApiClient.enqueuePost("https://oauth2.googleapis.com/token", body, new ApiCallback(page, false) {
            @Override
            public void success(String json, Response response, Request request) {
                String token = "";
                try {
                    token = new JSONObject(json).optString("access_token", "");
                } catch (Exception e) {
                    // no token in the answer
                }
                if (token.isEmpty()) {
                    AppFlags.reportImportResult(page, false, "TokenNull");
                    return;
                }
                page.googleAccessToken = token;
                runOnUIThread(new MainPageActionRunnable(8, page));
            }

            @Override
            public void failure(String json, Response response, Throwable th) {
                AppFlags.reportImportResult(page, false, "TokenException", json);
                runOnUIThread(new MainPageActionRunnable(10, page));
            }
        });
    }
}
