/*
 * Builds a two-button message dialog from plain strings and optional runnables. Two constructors
 * store their arguments and call initUI(), which inflates the layout, hides the title or content
 * view when its string is null or empty, and wires both buttons. Each button runs its runnable if
 * one is present and then cancels the dialog. The context-only constructor skips initUI(), so
 * every field stays null until something sets the protected fields and calls initUI() itself.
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

public class MessageDialogDualButtons extends AlertDialog {
    protected String mTitle;
    protected String mContent;
    protected String mPositiveAction;
    protected String mNegativeAction;
    protected Runnable mPositiveActionRunnable;
    protected Runnable mNegativeActionRunnable;

    public MessageDialogDualButtons(Context context) {
        super(context);
    }

    /**
     * No negative action is given here, so the negative button keeps the layout's text and only
     * cancels the dialog.
     */
    public MessageDialogDualButtons(Context context, String title, String content, String positiveAction, Runnable positiveActionRunnable) {
        super(context);

        mTitle = title;
        mContent = content;
        mPositiveAction = positiveAction;
        mPositiveActionRunnable = positiveActionRunnable;

        initUI();
    }

    public MessageDialogDualButtons(Context context, String title, String content,
                                    String positiveAction, String negativeAction,
                                    Runnable positiveActionRunnable, Runnable negativeActionRunnable) {
        super(context);

        mTitle = title;
        mContent = content;
        mPositiveAction = positiveAction;
        mNegativeAction = negativeAction;
        mPositiveActionRunnable = positiveActionRunnable;
        mNegativeActionRunnable = negativeActionRunnable;

        initUI();
    }

    /**
     * The runnable runs before cancel(), so it executes while the dialog is still open.
     */
    private void onPositiveClicked(View v) {
        if (mPositiveActionRunnable != null)
            mPositiveActionRunnable.run();

        cancel();
    }

    private void onNegativeClicked(View v) {
        if (mNegativeActionRunnable != null)
            mNegativeActionRunnable.run();

        cancel();
    }

    /**
     * Reads the fields, so it must run after they are set; when a button label is null or empty,
     * the button keeps whatever text the layout defines.
     */
    public void initUI() {
        try {
            // Colour 0 gives a transparent window background; a NullPointerException here is only
            // printed.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_message_dual_buttons, null);
        setView(view);

        TextView title_tv = view.findViewById(R.id.cr_dialog_message_title_tv);
        TextView content_tv = view.findViewById(R.id.cr_dialog_message_content_tv);
        TextView positiveAction_tv = view.findViewById(R.id.cr_dialog_message_positive_action_tv);
        TextView negativeAction_tv = view.findViewById(R.id.cr_dialog_message_negative_action_tv);

        if (mTitle != null && !mTitle.isEmpty()) {
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText(mTitle);
        } else {
            title_tv.setVisibility(View.GONE);
        }

        if (mContent != null && !mContent.isEmpty()) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(mContent);
        } else {
            content_tv.setVisibility(View.GONE);
        }

        if (mPositiveAction != null && !mPositiveAction.isEmpty()) {
            positiveAction_tv.setText(mPositiveAction);
        }
        // The listener is attached whether or not a custom label was given.
        positiveAction_tv.setOnClickListener(this::onPositiveClicked);


        if (mNegativeAction != null && !mNegativeAction.isEmpty()) {
            negativeAction_tv.setText(mNegativeAction);
        }
        negativeAction_tv.setOnClickListener(this::onNegativeClicked);
    }
}
