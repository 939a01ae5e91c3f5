/*
 * Shows a one-button message dialog. Both constructors store the title, message and button label,
 * and the second also stores a runnable; each then calls initUI() to inflate the layout and wire
 * the button. A null or empty title or message hides its view. Pressing the button runs the
 * runnable when one was given and then cancels the dialog. The static method lets outside code
 * trigger the same private handler.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.draritra.R;

public class MessageDialogSingleButton extends AlertDialog {
    private String mTitle;
    private String mMessage;
    private String mAction;
    private Runnable mActionRunnable;

    /**
     * Without a runnable, the button only closes the dialog.
     */
    public MessageDialogSingleButton(Context context, String title, String message, String action) {
        super(context);
        mTitle = title;
        mMessage = message;
        mAction = action;

        initUI();
    }

    public MessageDialogSingleButton(Context context, String title, String message, String action, Runnable runnable) {
        super(context);
        mTitle = title;
        mMessage = message;
        mAction = action;
        mActionRunnable = runnable;

        initUI();
    }

    private void initUI() {
        try {
            // Colour 0 gives a transparent window background; a NullPointerException here is
            // printed and setup continues.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_message_single_button, null);
        setView(view);

        TextView title_tv = view.findViewById(R.id.cr_dialog_message_title_tv);
        TextView content_tv = view.findViewById(R.id.cr_dialog_message_content_tv);
        TextView action_btn = view.findViewById(R.id.cr_dialog_message_action_tv);

        if (mTitle != null && !mTitle.isEmpty()) {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(mTitle);
        } else {
            title_tv.setVisibility(View.GONE);
        }

        if (mMessage != null && !mMessage.isEmpty()) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(mMessage);
        } else {
            content_tv.setVisibility(View.GONE);
        }

        // Unlike the title and message, the label is set unconditionally, so the layout's default
        // text is replaced even by an empty string.
        action_btn.setText(mAction);

        action_btn.setOnClickListener(this::onActionClicked);
    }

    /** Static entry point used by ViewClickDispatcher kind 1. */
    public static void onActionClicked(MessageDialogSingleButton dialog, View view) {
        dialog.onActionClicked(view);
    }

    private void onActionClicked(View v) {
        if (mActionRunnable != null)
            mActionRunnable.run();
        cancel();
    }

}
