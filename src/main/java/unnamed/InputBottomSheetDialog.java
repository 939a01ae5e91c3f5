/*
 * Builds the whole sheet in code inside the constructor, with no layout file. The constructor ends
 * with setContentView. The two button listeners keep using the EditText and the onOk and onCancel
 * objects captured at construction, so each tap reads the field's text as it is at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lanmevia.mb32.R;

/**
 * A bottom sheet with a title, an optional note, one text field (id et_dialog_bottom_sheet_edittext)
 * and OK / cancel buttons. OK hands the typed text to an InputCallback (or calls a click listener or
 * Runnable); both buttons close the sheet.
 */
public final class InputBottomSheetDialog extends BottomSheetDialog {

    public InputBottomSheetDialog(Context context, String title, String note, String okText, String cancelText,
                                  Object onOk, Object onCancel, String text, String hint, int inputType) {
        super(context);
        // 16 dp turned into pixels by the screen density, e.g. density 2.0 gives 32 px of padding
        // on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        if (note != null) {
            TextView noteView = new TextView(context);
            noteView.setText(note);
            layout.addView(noteView);
        }
        EditText editText = new EditText(context);
        editText.setId(R.id.et_dialog_bottom_sheet_edittext);
        editText.setSingleLine(true);
        // An inputType of 0 means none was given, and the field then falls back to text of the
        // email-address variation; any nonzero value is used as passed.
        editText.setInputType(inputType != 0 ? inputType
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setHint(hint);
        if (text != null) {
            editText.setText(text);
            // Puts the cursor after the prefilled text, e.g. "abc" leaves it at position 3, so
            // typing appends.
            editText.setSelection(text.length());
        }
        layout.addView(editText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(v -> {
            // The sheet is dismissed before the cancel action is fired.
            dismiss();
            DialogUtils.fire(onCancel, this, DialogInterface.BUTTON_NEGATIVE, v);
        });
        Button okButton = new Button(context);
        okButton.setText(okText);
        okButton.setOnClickListener(v -> {
            dismiss();
            // An InputCallback receives the typed text; any other onOk object goes to
            // DialogUtils.fire with BUTTON_POSITIVE, mirroring cancel's BUTTON_NEGATIVE.
            if (onOk instanceof InputCallback) {
                ((InputCallback) onOk).accept(editText.getText().toString());
            } else {
                DialogUtils.fire(onOk, this, DialogInterface.BUTTON_POSITIVE, v);
            }
        });
        // Cancel is added first, so it sits to the left of OK in the row.
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        layout.addView(buttons);
        setContentView(layout);
    }
}
