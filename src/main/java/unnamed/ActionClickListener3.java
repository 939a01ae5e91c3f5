/*
 * Handles a click on a theme item's action button, choosing the flow by kind. Kind 0 checks the
 * media permission and either shows a permission dialog or starts the download. Kind 1 downloads
 * straight away. Any other kind runs the coin purchase flow: a login check, then a balance check,
 * then a redeem or confirmation step. Before a download starts, the button text is set to the
 * downloading string; the item, button and kind are fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final ThemeItem themeItem;
    public final TextView button;

    public ActionClickListener3(ThemeItem themeItem, Button button, int kind) {
        this.kind = kind;
        this.themeItem = themeItem;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TextView textView = this.button;
        ThemeItem themeItem = this.themeItem;
        switch (kind) {
            case 0:
                // The download and permission calls take a list, so the single item's JSON is
                // wrapped in a one-element list.
                ArrayList arrayList = new ArrayList();
                arrayList.add(themeItem.json);
                String permission = PermissionUtils.mediaPermission;
                Context context = themeItem.context;
                boolean hasPermission = PermissionUtils.hasPermission(context, permission);
                if (!hasPermission) {
                    Dialog dialog = DialogUtils.createPermissionDialog(context, arrayList, textView, null);
                    // The context is cast to Activity here, so kind 0 requires an Activity
                    // context; the dialog is not shown while that activity is finishing.
                    if (((Activity) context).isFinishing()) {
                        return;
                    }

                    dialog.show();
                    return;
                }
                textView.setText(context.getResources().getString(R.string.downloading));
                ThemeManager.downloadThemeList(context, arrayList, null, Boolean.FALSE, null);
                return;
            case 1:
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(themeItem.json);
                textView.setText(themeItem.context.getResources().getString(R.string.downloading));
                ThemeManager.downloadThemeList(themeItem.context, arrayList2, null, Boolean.FALSE, null);
                return;
            default:
                if (MixerBoxUtils.needsLogin(themeItem.context)) {
                    MixerBoxUtils.showAskLoginDialog(themeItem.context);
                    return;
                }
                try {
                    int coins = AlertHelper.getCoinAmount(themeItem.context);
                    JSONObject jSONObject = themeItem.json;
                    int cost = themeItem.cost;
                    Context context3 = themeItem.context;
                    // Example: with 50 coins and a cost of 80 the needs-more-coins dialog opens;
                    // with a cost of 0 the item is redeemed directly; with 100 coins and a cost of
                    // 80 a dialog asks to confirm spending 80.
                    if (coins < cost) {
                        // The dialog texts come from the item JSON; a missing key throws and ends
                        // in the try-again toast below.
                        JSONObject message = jSONObject.getJSONObject("needMoreCoinsMessage");
                        String title = message.getString("title");
                        String body = message.getString("body");
                        String rightButton = message.getString("rightButton");
                        String cancel = context3.getResources().getString(R.string.dialog_cancel);
                        ThemeDialogListener rightListener = new ThemeDialogListener(themeItem, 1);
                        ThemeDialogListener leftListener = new ThemeDialogListener(themeItem, 2);
                        DialogUtils.createConfirmDialog(themeItem.context, title, body, rightButton,
                                cancel, rightListener, leftListener).show();
                        return;
                    }
                    if (cost == 0) {
                        AlertHelper.redeemItem(context3, "appTheme", themeItem.id, jSONObject, textView);
                        return;
                    }
                    // The confirm button runs TaskRunner 28 with the item and the button, and the
                    // cancel button goes to ThemeDialogListener 0.
                    DialogUtils.createConfirmDialog(context3,
                            context3.getResources().getString(R.string.change_app_theme),
                            String.format(context3.getResources().getString(R.string.confirm_spending_n_coins),
                                    Integer.valueOf(cost)),
                            context3.getResources().getString(R.string.dialog_ok),
                            context3.getResources().getString(R.string.dialog_cancel),
                            new TaskRunner(28, themeItem, textView), new ThemeDialogListener(themeItem, 0)).show();
                    return;
                } catch (Exception e) {
                    MixerBoxUtils.showToastMessage(themeItem.context, themeItem.context.getResources().getString(R.string.try_again_later), 0);
                    return;
                }
        }
    }
}
