package unnamed;

import android.view.View;

import com.google.android.gms.auth.api.credentials.Credential;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener for several screens: kind picks the case, and target and arg must have the
 * types that case casts them to.
 */
public final class PostCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PostCommentClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The web tab of the bottom bar: opens the page sysinfo names for it.
                ((MainPage) target).showWebPage(((WebTabInfo) arg).getWebUrl());
                return;
            }
            case 24: {
                // The old-user alert's confirm button: close the alert and log in with the picked
                // account.
                OnBoardingActivity activity = (OnBoardingActivity) target;
                Credential credential = (Credential) arg;
                if (activity.oldUserDialog != null) {
                    activity.oldUserDialog.dismiss();
                }
                try {
                    JSONObject jObj = new JSONObject();
                    jObj.put("action", "confirm");
                    MixerBoxUtils.sendTraceEvent(activity, "oldUserAlertDialog", jObj);
                } catch (Exception ignored) {
                }
                activity.startLogin(credential.getId(), "continue_with_email");
                return;
            }
            case 19: {
                // The post button of a playlist's comments: sends the typed comment; the callback
                // reloads the list once the server has it.
                PlaylistCommentsFragment fragment = (PlaylistCommentsFragment) target;
                MainPage page = (MainPage) arg;
                String message = fragment.commentInput.getText().toString().trim();
                if (message.isEmpty()) {
                    return;
                }
                JSONObject body = new JSONObject();
                try {
                    body.put("message", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fragment.commentInput.setText("");
                page.hideKeyboard();
                ApiClient.enqueuePostJsonAsync(ApiClient.buildUrl("commentPlaylist", null) + "&playlistId=" + ApiClient.encode(fragment.playlistId),
                        body, new PlaylistCommentCallback(fragment, page, page, 1));
                return;
            }
            default:
                return;
        }
    }
}
