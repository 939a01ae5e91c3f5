/*
 * Routes a click to one action chosen by kind, with target supplying the object that action works
 * on. The branches follow a few patterns: passing the click to a dialog's static handler,
 * recording a trace event through MixerBoxUtils, posting an event on the default EventBus, opening
 * or closing a dialog, or queuing an API request whose reply goes to an ApiResponseHandler. Both
 * fields are final, so one instance always performs the same action.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;

import app.draritra.vlive.ui.dialogs.AnonymousWarningDialog;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.dialogs.WebViewDialog;



import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener class serves many views. The kind value picks the branch and also fixes the runtime
 * type that target must have, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Every kind outside 0 to 28 falls through to the search-button branch. The library
 * roles (kinds 3 to 12) and the roles whose targets stand in no file of this tree
 * (kinds 14, 19, 23 and 26) are in ViewClickDispatcherInternals.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Cast in onClick to the type the current kind expects; the constructor does not check it.
     */
    public final Object target;
    /**
     * Selects the switch branch and is fixed for the listener's lifetime.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Kinds 0 to 2 pass the dialog and the clicked view straight to a static handler on
            // that dialog's class.
            case 0:
                AnonymousWarningDialog.onCancelClicked((AnonymousWarningDialog) this.target, v);
                break;
            case 1:
                MessageDialogSingleButton.onActionClicked((MessageDialogSingleButton) this.target, v);
                break;
            case 2: {
                WebViewDialog.handleClick((WebViewDialog) this.target, v);
                break;
            }
            case 13: {
                // Here the target itself must be a Context, since it is used directly for the
                // trace call.
                Context context = (Context) target;
                MixerBoxUtils.sendTraceEvent(context, "pointsClubActionBtnClick", null);

                BusEvent event = new BusEvent(37);
                String baseUrl = SysInfoManager.loadSysInfo().getPointsClubSetting().getActionButtonUrl();
                String locale = MyApplication.locale;
                String country = MyApplication.country;
                // The country is upper-cased with Locale.ROOT, so the change of case does not
                // depend on the device's default locale. TextUtil.replace then gets the locale,
                // the original country and that upper-cased country.
                String localizedCountry = TextUtil.replace(locale, country, MyApplication.country.toUpperCase(Locale.ROOT));
                event.url = baseUrl + "?locale=" + localizedCountry;

                // The event is posted only after its url is filled in, so subscribers receive the
                // complete link.
                EventBus.getDefault().post(event);
                break;
            }
            case 15: {
                CrRoomItem item = (CrRoomItem) this.target;
                // The item's context and json are passed on, and the three remaining arguments are
                // null.
                Navigator2.openItem(item.context, item.json, null, null, null);
                break;
            }
            case 16: {
                CreatePlaylistItem item = (CreatePlaylistItem) this.target;
                JSONObject data = new JSONObject();
                // If the put fails, the error is printed and the trace below is still sent, with
                // data left empty.
                try {
                    data.put("isAddToNewPlaylist", item.isAddToNewPlaylist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Context context = item.context;
                MixerBoxUtils.sendTraceEvent(context, "ClickCreatePlaylistItem", data);

                // A true flag opens an input dialog only when the context is an Activity; with any
                // other context, nothing appears.
                if (item.createNewPlaylist) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Dialog dialog = DialogUtils.createInputDialog(
                                activity,
                                activity.getResources().getString(R.string.create),
                                null,
                                activity.getResources().getString(R.string.dialog_ok),
                                activity.getResources().getString(R.string.dialog_cancel),
                                (InputCallback) name -> MixerBoxUtils.createLocalPlaylist(activity, name, null),
                                null,
                                "",
                                activity.getResources().getString(R.string.enter_playlist_name),
                                0
                        );
                        // Showing a dialog on a finishing Activity can throw
                        // WindowManager.BadTokenException, so the dialog stays hidden in that
                        // case.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                } else {
                    // This branch only runs when createNewPlaylist is false, so the dialog always
                    // receives false here.
                    DialogFactory.showCreatePlaylistDialog(item.context, null, null, item.createNewPlaylist, null);
                }
                break;
            }
            case 17:
                ((MainPage) ((DividerItem) this.target).page).showRedirectDialog(((DividerItem) this.target).url);
                break;
            case 18: {
                HomeListItem item = (HomeListItem) this.target;
                ArrayList songItems = new ArrayList<>();

                // item.data must be an ArrayList. Only EpisodeItem2 entries are converted to
                // SongItem, and all other entries are skipped. A list with no episodes is still
                // posted, just empty.
                for (int i = 0; i < ((ArrayList<?>) item.data).size(); i++) {
                    Object entry = ((ArrayList<?>) item.data).get(i);
                    if (entry instanceof EpisodeItem2) {
                        songItems.add(((EpisodeItem2) entry).toSongItem());
                    }
                }

                EventBus.getDefault().post(new PlaylistPlayEvent(songItems, null, 0, 0, false));

                // item.extra must be a String. A non-empty value is sent as url with the trace,
                // and an empty one sends the trace with no data. If building the data throws, the
                // error is reported and that trace is not sent.
                if (!((String) item.extra).isEmpty()) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("url", (String) item.extra);
                        MixerBoxUtils.sendTraceEvent(item.context, "ClickPlayAllEpisodes", data);
                    } catch (Exception e) {
                        ErrorReporter.getInstance().report(e);
                    }
                } else {
                    MixerBoxUtils.sendTraceEvent(item.context, "ClickPlayAllEpisodes", null);
                }
                break;
            }
            case 20: {
                FullWidthBannerItem item = (FullWidthBannerItem) this.target;
                String scheme = item.scheme;
                Context ctx = item.context;

                boolean schemeNotEmpty = !scheme.isEmpty();
                // The deep link is routed only when the scheme is non-empty and the context is a
                // MainPage. A new router is built on each click, and paused is cleared before
                // handleUri.
                if (schemeNotEmpty && ctx instanceof MainPage) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("type", "banner");
                        data.put("scheme", scheme);
                        MixerBoxUtils.sendTraceEvent(ctx, "ClickItem", data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    DeepLinkRouter router = new DeepLinkRouter((MainPage) ctx);
                    router.paused = false;
                    router.handleUri(scheme);
                }

                // This check is separate from the one above. The signup scheme therefore logs
                // EMSEmbeddedImage even when the context is not a MainPage, and logs it after
                // ClickItem when it is.
                if (!scheme.isEmpty() && scheme.equals("exampleapp://page/ems/signup")) {
                    try {
                        JSONObject data = new JSONObject();
                        data.put("action", "click");
                        MixerBoxUtils.sendTraceEvent(ctx, "EMSEmbeddedImage", data);
                    } catch (Exception e) {
                        // 静默忽略
                    }
                }
                break;
            }
            case 21: {
                DialogOwner owner = (DialogOwner) this.target;
                Context context = owner.context;
                // The progress indicator appears only when the context is a MainPage; the trace
                // and the request below run for any context.
                if (context instanceof MainPage) {
                    ((MainPage) context).setProgressVisible(true);
                }

                MixerBoxUtils.sendTraceEvent(context, "ClickRefreshRecommendation", null);
                String apiUrl = ApiClient.buildApiUrl("refreshRecommendPodcasts");
                // A GET to the refreshRecommendPodcasts endpoint; the reply goes to an
                // ApiResponseHandler that holds both the owner and the context.
                ApiClient.enqueueGetWithListener(apiUrl, new ApiResponseHandler(owner, context, 5));
                break;
            }
            case 22: {
                ProfileListItem item = (ProfileListItem) this.target;
                PlaylistEditDialog editDialog = new PlaylistEditDialog(item.context, true);
                // The show call casts the dialog's context to Activity. It is skipped when no
                // dialog was built or the Activity is finishing.
                if (editDialog.dialog != null && !((Activity) editDialog.context).isFinishing()) {
                    editDialog.dialog.show();
                }
                break;
            }
            case 24: {
                FeedItemAdapter adapter = (FeedItemAdapter) this.target;
                // The text is trimmed before use, so a comment made only of whitespace counts as
                // empty.
                String message = ((FeedCommentFieldHolder) adapter.value).editText.getText().toString().trim();
                String uuid = adapter.label;

                // A comment is sent only when the uuid taken from label and the trimmed message
                // are both non-empty. The send button is then swapped for the progress bar until
                // the reply arrives.
                if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(message)) {
                    ((FeedCommentFieldHolder) adapter.value).sendButton.setVisibility(View.INVISIBLE);
                    ((FeedCommentFieldHolder) adapter.value).sendingProgressBar.setVisibility(View.VISIBLE);

                    MainPage page = (MainPage) adapter.context;
                    String apiUrl = ApiClient.buildCommentUrl(uuid);

                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("message", message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The reply goes to an ApiResponseHandler holding the adapter and the page;
                    // adapter.context must be a MainPage because of the cast above.
                    ApiClient.enqueuePostJsonAsync(
                            apiUrl,
                            postData,
                            new ApiResponseHandler(adapter, page, 6));
                }
                break;
            }
            case 25: {
                // 取消按钮
                MergeAccountDialog mergeDialog = (MergeAccountDialog)this.target;
                mergeDialog.logAction("cancel");
                mergeDialog.dismiss();
                // The context is read after dismiss, because Dialog keeps its context once
                // dismissed.
                MixerBoxUtils.startLoginWithExtras(mergeDialog.getContext(), null);
                break;
            }

            case 27: {
                // 全选/取消全选
                YouTubePlaylistImportDialog dialog = (YouTubePlaylistImportDialog)this.target;
                // The checkbox tag holds the current select-all state and must already contain a
                // Boolean, or unboxing fails.
                boolean isAllSelected = (Boolean)dialog.selectAllCheckbox.getTag();
                java.util.Set<Integer> includes = dialog.selectedIds;
                java.util.Set<Integer> excludes = dialog.excludedIds;

                if (isAllSelected) {
                    for (int index = 0; index < dialog.items.size(); index++) {
                        ((FolderItem) dialog.items.get(index)).selected = false;
                        if ((Boolean) dialog.checkedStates.get(index)) {
                            // Set has only remove(Object), so index is boxed and removed by value,
                            // not by position as with List.remove(int).
                            excludes.remove(index);
                        } else {
                            includes.remove(index);
                        }
                    }
                    dialog.setYesEnabled(false);
                    dialog.listAdapter.updateItems(dialog.items);
                    dialog.selectAllCheckbox.setTag(false);
                    ImageLoader2.loadImage(
                        dialog.context,
                        R.drawable.checkbox,
                        dialog.selectAllCheckbox,
                        ImageType.IMAGE_TYPE_OTHERS.ordinal());
                } else {
                    for (int index = 0; index < dialog.items.size(); index++) {
                        ((FolderItem) dialog.items.get(index)).selected = true;
                        if ((Boolean) dialog.checkedStates.get(index)) {
                            excludes.add(index);
                        } else {
                            includes.add(index);
                        }
                    }
                    // The Yes button is enabled only when at least one index is tracked. For
                    // example, three items with checkedStates true, false, false give excludes {0}
                    // and includes {1, 2}, a total of 3. With no items, the button is left as it
                    // was.
                    if (excludes.size() + includes.size() > 0) {
                        dialog.setYesEnabled(true);
                    }
                    dialog.listAdapter.updateItems(dialog.items);
                    dialog.selectAllCheckbox.setTag(true);
                    ImageLoader2.loadImage(
                        dialog.context,
                        R.drawable.checked,
                        dialog.selectAllCheckbox,
                        ImageType.IMAGE_TYPE_OTHERS.ordinal());
                }
                break;
            }

            case 28: {
                // The binding's mediaSourceIcon field is cast to BottomSheetDialog; a null value
                // simply skips the dismiss.
                BottomSheetDialog sheet = (BottomSheetDialog)
                ((PlaylistDialogBinding)this.target).mediaSourceIcon;
                if (sheet != null) {
                    sheet.dismiss();
                }
                break;
            }

            default: {
                // 搜索按钮点击
                ItemListFragment fragment = (ItemListFragment)this.target;
                // getActivity returns null while the fragment is not attached, and that value is
                // passed to the trace call as it is.
                MixerBoxUtils.sendTraceEvent(fragment.getActivity(),
                    "ClickAddSongRecommendSearchButton", null);
                EventBus.getDefault().post(new BusEvent(17));
                break;
            }
        }

    }

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
