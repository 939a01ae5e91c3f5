package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.auth.api.credentials.Credential;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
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
            case 23:
                // The verification screen's open-mail button: the mail app opens in its own task.
                ((EmailVerificationLoginActivity) target).startActivity((Intent) arg);
                return;
            case 7:
                // The play button of a music tile in a carousel plays it as a tap on the tile does.
                Navigator2.openItem(((CarouselAdapter) target).context, (JSONObject) arg, null, null, view);
                return;
            case 8:
                // The writer's picture on a comment: opens the writer's page.
                if (arg != null) {
                    ((HomeGridAdapter) target).onCommentUserClick((DjData) arg, "userThumbnail");
                }
                return;
            case 17: {
                // The merge dialog's confirm button: asks the server to merge the other account into
                // this one; the answer (the dialog's ApiResponseHandler) stores the merged login or
                // tells why not, and hides the progress again.
                MergeAccountDialog dialog = (MergeAccountDialog) target;
                MergeDialogBinding binding = (MergeDialogBinding) arg;
                dialog.logAction("confirm");
                binding.authMergeProgress.setVisibility(View.VISIBLE);
                binding.authMergeConfirm.setEnabled(false);
                ApiClient.enqueueGetWithListener(ApiClient.buildUrl("authMerge", null) + "&email=" + ApiClient.encode(dialog.mergeEmail)
                        + "&mergeToken=" + ApiClient.encode(dialog.mergeSource) + "&mbId=" + ApiClient.encode(dialog.sourceUserId)
                        + "&otherUserId=" + ApiClient.encode(dialog.otherUserId), dialog.apiResponseHandler);
                return;
            }
            case 18: {
                // The select-all box of the playlist edit dialog: selects every playlist, or none.
                PlaylistEditDialog dialog = (PlaylistEditDialog) target;
                ImageView box = (ImageView) arg;
                boolean selectAll = !(Boolean) box.getTag();
                dialog.selectedItems.clear();
                for (Object o : dialog.items) {
                    if (o instanceof FolderItem) {
                        ((FolderItem) o).selected = selectAll;
                        if (selectAll) {
                            dialog.selectedItems.add(((FolderItem) o).playlistId);
                        }
                    }
                }
                box.setTag(selectAll);
                ImageLoader2.load(dialog.context, selectAll ? R.drawable.ic_checked_blue : R.drawable.ic_unchecked, box, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                dialog.setActionButtonsEnabled(selectAll);
                if (dialog.adapter != null) {
                    dialog.adapter.setItems(dialog.items);
                }
                return;
            }
            case 26: {
                // The load-more row under a post's comments: fetches the page the last answer named.
                CommentFragment fragment = (CommentFragment) target;
                ItemBinder loadMore = (ItemBinder) arg;
                if (loadMore.loading || fragment.mRequest == null) {
                    return;
                }
                loadMore.showLoading();
                ApiClient.enqueueGetWithListener(ApiClient.buildSocialFeedUrl(fragment.mRequest), new ApiResponseHandler(fragment, fragment.mMainPage, 29));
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
