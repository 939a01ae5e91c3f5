/*
 * Runs one of two dialogs on a MainPage. Kind 0 builds a confirmation dialog that asks the user to
 * copy a random four-digit code before confirming, and any other kind hands text to showWebDialog.
 * The dialog setup runs in order: the views are found and styled, the code watcher is attached,
 * and then the dialog is created, bound to the listener and shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class VerificationDialogTask implements Runnable {
    public final int kind;
    public final MainPage page;
    public final String text;

    public VerificationDialogTask(MainPage page, String text, int i) {
        this.kind = i;
        this.page = page;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final String title = page.getResources().getString(R.string.ask_multi_mb);
                // The caller's text comes first, followed on a new line by the double-confirm
                // instruction.
                final String content = new StringBuilder().append(text).append("\n").append(page.getResources().getString(R.string.double_confirm_verification_code)).toString();
                final String positiveBtnText = page.getResources().getString(R.string.dialog_ok);
                final String negativeBtnText = page.getResources().getString(R.string.dialog_cancel);
                // Passed to DialogUtils.bindDialog below as the dialog's listener.
                final DispatchRunnable7 listener = new DispatchRunnable7(this, 15);

                AlertDialog.Builder builder = new AlertDialog.Builder(page);
                View rootView = LayoutInflater.from(page).inflate(R.layout.dialog_verification_code, null);
                TextView titleTv = rootView.findViewById(R.id.tv_dialog_bottom_sheet_title);
                TextView contentTv = rootView.findViewById(R.id.tv_dialog_bottom_sheet_content);
                EditText codeEt = rootView.findViewById(R.id.et_code_input);
                TextView codeTv = rootView.findViewById(R.id.tv_code_answer);
                TextView positiveBtn = rootView.findViewById(R.id.btn_dialog_yes);
                TextView negativeBtn = rootView.findViewById(R.id.btn_dialog_no);
                // Both buttons are stored as tags on the root view under their own ids, so code
                // that receives only the root view can look them up.
                rootView.setTag(R.id.dialog_positive_btn_id, positiveBtn);
                rootView.setTag(R.id.dialog_negative_btn_id, negativeBtn);
                Drawable bottomSheetDrawable = rootView.findViewById(R.id.ll_dialog_bottom).getBackground();
                final int actionBarColor = ThemeManager.getActionBarColor(page);
                // Tints the bottom sheet background to the theme's action bar color. Shape,
                // Gradient and Color drawables are handled, and any other background keeps its
                // color.
                if (bottomSheetDrawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) bottomSheetDrawable).getPaint().setColor(actionBarColor);
                } else if (bottomSheetDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) bottomSheetDrawable).setColor(actionBarColor);
                } else if (bottomSheetDrawable instanceof ColorDrawable) {
                    ((ColorDrawable) bottomSheetDrawable).setColor(actionBarColor);
                }
                titleTv.setText(title);
                contentTv.setText(content);
                MixerBoxUtils.setSpacedUpperText(positiveBtn, positiveBtnText, 0.4f);
                MixerBoxUtils.setSpacedUpperText(negativeBtn, negativeBtnText, 0.4f);
                // The confirm button stays disabled until the shown code is typed in
                positiveBtn.setEnabled(false);
                positiveBtn.setAlpha(0.5f);
                Random random = new Random();
                // nextInt(10000) gives 0 to 9999 and %04d pads the result to four digits, so 42
                // shows as 0042. The code string handed to the watcher keeps those leading zeros.
                String randomCode = String.format("%04d", random.nextInt(10000));
                codeTv.setText(randomCode);
                TextWatcher verifyCodeTextWatcher = new VerifyCodeTextWatcher(randomCode, positiveBtn, 2);
                codeEt.addTextChangedListener(verifyCodeTextWatcher);
                builder.setView(rootView);
                // create comes after setView so the built dialog uses this layout.
                Dialog dialog = builder.create();
                DialogUtils.bindDialog(dialog, rootView, listener, null, null);
                // A transparent window background leaves only the layout's own tinted background
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Requests the soft keyboard when the dialog's window gains focus, ready for
                // typing the code.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
                break;
            default:
                page.showWebDialog(this.text);
        }

    }
}
