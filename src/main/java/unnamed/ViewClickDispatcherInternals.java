/*
 * Sends a click to one behaviour chosen by the kind set at construction, casting target to the
 * type that kind expects. Several kinds pass the click to a static handler of a library screen or
 * dialog. Others act directly: clearing a text field, toggling a dropdown, switching password
 * visibility, opening a report and delete menu, rebinding a card, building a radio query from
 * action parameters, dismissing a dialog or opening a playlist picker. Kinds without a case, such
 * as 13, 15 or 17, do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.draritra.vlive.ui.dialogs.ZoomableAvatarDialog;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal click roles that R8 merged into ViewClickDispatcher (the live-room SDK's avatar
 * dialog, AppLovin's native ad view, Facebook's web and device-auth dialogs, Material's clear-text,
 * dropdown and password-toggle end icons and three Intercom screens), and the click roles whose
 * targets stand in no file of this tree (kinds 14, 19, 23 and 26: PlayListCommentControlItem, FeedCard, ActionParams,
 * ConfirmDialog) together with case 16's path through an add-to-playlist sheet that hands its
 * songs on (CreatePlaylistItem has no such sheet here; DialogTarget and the sheet's fields and
 * DialogUtils.showPlaylistPicker exist nowhere). Nothing in the app constructs these kinds. Moved
 * here unchanged when ViewClickDispatcher was split by role; only the class name in the
 * constructor follows the new class. This class is not part of the build.
 */
public final class ViewClickDispatcherInternals implements View.OnClickListener {
    /**
     * The object the chosen kind acts on; if it does not match the kind, the click throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 3:
                ZoomableAvatarDialog.handleClick((ZoomableAvatarDialog) this.target, v);
                break;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) this.target, v);
                break;
            case 5: {
                WebDialog.a((WebDialog) this.target, v);
                break;
            }
            case 6:
                DeviceAuthDialog.C((DeviceAuthDialog) this.target, v);
                break;
            case 7: {
                // Acts only when an EditText exists. A null Editable skips the clear, but
                // notifyCleared is still called.
                ClearableInput clearableinput = (ClearableInput) this.target;
                EditText edittext = clearableinput.editText;
                if (edittext != null) {
                    Editable editable = edittext.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearableinput.notifyCleared();
                }
                break;
            }
            case 8:
                ((DropdownEndIconDelegate) this.target).toggleDropdown();
                break;
            case 9: {
                // 切换密码明文/密文显示，并保留光标位置
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
                EditText editText = delegate.editText;
                if (editText == null) return;

                // getSelectionEnd returns -1 when there is no selection, which the prevStart check
                // below skips; otherwise the caret is reapplied after the swap, for example at 5
                // in a five-char password.
                int prevStart = editText.getSelectionEnd();
                // A PasswordTransformationMethod means the text is currently hidden, so the toggle
                // shows it by clearing the method; any other method, or none, hides it.
                boolean isPassword = delegate.editText != null
                    && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod;

                if (isPassword) {
                    delegate.editText.setTransformationMethod(null);
                } else {
                    delegate.editText.setTransformationMethod(
                        android.text.method.PasswordTransformationMethod.getInstance());
                }

                if (prevStart >= 0) {
                    delegate.editText.setSelection(prevStart);
                }
                // refresh is called last, after both the transformation and the caret are set.
                delegate.refresh();
                break;
            }
            case 10:
                IntercomCarouselActivity.l(
                    (IntercomCarouselActivity) this.target, v
                );
                break;
            case 11:
                IntercomArticleSearchActivity.n(
                    (IntercomArticleSearchActivity) this.target, v
                );
                break;
            case 12:
                IntercomArticleSearchActivity.l(
                    (IntercomActivityArticleSearchBinding) this.target,
                    v
                );
                break;
            case 14: {
                // Report is always option 0, and delete is added as option 1 only when canDelete
                // is true. MenuOptionListener receives the item with code 29 to handle the choice.
                PlayListCommentControlItem item = (PlayListCommentControlItem) this.target;
                ArrayList options = new ArrayList<>();
                AppCompatActivity activity = item.activity;
                MixerBoxUtils.addMenuItem(options, activity.getResources().getString(R.string.report_violation), 2131231898, 0);
                if (item.canDelete) {
                    MixerBoxUtils.addMenuItem(options, activity.getResources().getString(R.string.menu_delete), 2131231620, 1);
                }
                DialogUtils.createMenuDialog(activity, options, new MenuOptionListener(item, 29), false).show();
                break;
            }
            case 19:
                ((FeedCard) this.target).bindContent((DjData) ((FeedCard) this.target).media, "contentView");
                break;
            // Turns queryParams into a query string: each key and value is URL-encoded as UTF-8
            // and appended as &key=value, so {vectorId: "a b"} gives "&vectorId=a+b". vectorId and
            // seedId are also copied into params. The context must be a MainPage, since
            // loadRadioPlaylist is called on the cast.
            case 23: {
                ActionParams action = (ActionParams) this.target;
                JSONObject extras = action.extras;
                Context context = action.context;

                MixerBoxUtils.runWhenMainPageReady(context);
                String seedId = "";
                HashMap<String, String> params = new HashMap<>();
                JSONObject actionObj = action.queryParams;

                for (Iterator<String> keys = actionObj.keys(); keys.hasNext(); ) {
                    // The try around each key means a failure on one pair drops only that pair,
                    // and the loop carries on.
                    try {
                        String key = keys.next();
                        String value = actionObj.getString(key);

                        if (key.equals("vectorId")) {
                            params.put("vectorId", value);
                        } else if (key.equals("seedId")) {
                            params.put("seedId", value);
                        }

                        // If encoding throws, whatever was already encoded is kept and the rest is
                        // appended raw.
                        try {
                            key = URLEncoder.encode(key, "utf-8");
                            value = URLEncoder.encode(value, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            // 静默忽略
                        }

                        seedId = seedId + "&" + key + "=" + value;
                    } catch (Exception e) {
                        // 静默忽略
                    }
                }

                // An onClick array in extras goes to addSocialSectionItems before the playlist
                // loads. isNull is true for a missing or null entry, which is skipped, and any
                // error here does not stop the load.
                try {
                    if (!extras.isNull("onClick")) {
                        MixerBoxUtils.addSocialSectionItems(context, extras.getJSONArray("onClick"));
                    }
                } catch (Exception e) {
                    // 静默忽略
                }
                ((MainPage) context).loadRadioPlaylist(seedId);
                break;
            }
            case 26: {
                // Only dismisses the dialog.
                ConfirmDialog dlg = (ConfirmDialog)this.target;
                dlg.dismiss();
                break;
            }

            case 16: {
                // With a dialog target, it marks creation as requested, dismisses the target's
                // dialog if it is showing, and opens the picker with the target's context, dialog,
                // modal flag and listener. Without one, it opens the picker from the item's
                // context, with its createNewPlaylist flag in the modal slot.
                CreatePlaylistItem item = (CreatePlaylistItem) this.target;
                    DialogTarget target = item.dialogTarget;
                    if (target != null) {
                        AddToPlaylistDialog playlistDialog = (AddToPlaylistDialog) target;
                        playlistDialog.createRequested = true;
                        Dialog dialog = playlistDialog.dialog;
                        // The dialog is dismissed, but the same reference is still passed to the
                        // picker below.
                        if (dialog != null && dialog.isShowing()) {
                            playlistDialog.dialog.dismiss();
                        }

                        boolean isFromModal = playlistDialog.isFromModal;
                        // Both branches pass the same values, because the first passes null
                        // exactly when songs is null.
                        if (playlistDialog.songs == null) {
                            DialogUtils.showPlaylistPicker(
                                    playlistDialog.context,
                                    null,
                                    playlistDialog.dialog,
                                    isFromModal,
                                    playlistDialog.listener);
                        } else {
                            DialogUtils.showPlaylistPicker(
                                    playlistDialog.context,
                                    playlistDialog.songs,
                                    playlistDialog.dialog,
                                    isFromModal,
                                    playlistDialog.listener);
                        }
                    } else {
                        Context ctxContext = item.context;

                        DialogUtils.showPlaylistPicker(ctxContext, null, null, item.createNewPlaylist, null);
                    }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the target and kind as given, target first; they must match, or onClick throws
     * ClassCastException.
     */
    public ViewClickDispatcherInternals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
