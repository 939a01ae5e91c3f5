package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * ClickHandler2 kind 8 (the referral-code redeem dialog's confirm button). Nothing in this version
 * constructs ClickHandler2 with kind 8, and its callback class ReferralRedeemCallback stands in no
 * file of this tree. Moved here unchanged; only the class name differs. This class is not part of
 * the build.
 */
public final class ClickHandler2Unreached implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ClickHandler2Unreached(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 8:
                Context context = (Context) target;
                EditText editText = (EditText) arg1;
                AlertDialog dialog = (AlertDialog) arg2;
                // A null context skips the redeem request, but the dialog is dismissed in every
                // case.
                if (context != null) {
                    String code = editText.getText().toString();
                    String apiHost = ApiClient.apiHost;
                    ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("redeemReferralCode") + "&code=" + code, new ReferralRedeemCallback(context, code, context));

                }
                dialog.dismiss();
                break;
        }
    }
}
