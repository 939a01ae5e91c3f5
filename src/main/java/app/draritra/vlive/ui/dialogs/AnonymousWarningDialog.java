/*
 * Shows a guideline dialog to an anonymous user and, on accept, hands off to the username editor.
 * The constructor inflates the layout and wires two text buttons. Accept closes this dialog, logs
 * a click and opens a ModifyUsernameDialog carrying the same runnable, so that runnable only runs
 * once a name is saved there. Cancel closes the dialog and logs. show() logs an impression after
 * the dialog appears, and all three analytics events use the userNameGuideline dialog name.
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
import app.draritra.vlive.utils.AnalyticUtils;

import java.util.Map;

/**
 * Anonymous user warning dialog - guideline dialog for anonymous users regarding their username preference.
 */
public class AnonymousWarningDialog extends AlertDialog {
    private Context mContext;

    public AnonymousWarningDialog(final Context context, Runnable positiveRunnable) {
        super(context);

        mContext = context;
        // Colour 0 makes the window background fully transparent; a NullPointerException from this
        // window setup is printed and construction carries on.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_anonymous_warning, null);
        setView(view);

        TextView positiveAction_tv = view.findViewById(R.id.cr_dialog_anonymous_warning_positive_action_tv);
        TextView negativeAction_tv = view.findViewById(R.id.cr_dialog_anonymous_warning_negative_action_tv);

        // The lambda captures the constructor's context and runnable so that accept can pass them
        // on to the next dialog.
        positiveAction_tv.setOnClickListener(clickedView -> onAcceptClicked(context, positiveRunnable, clickedView));
        negativeAction_tv.setOnClickListener(this::onCancelClicked);
    }

    private void onAcceptClicked(Context context, Runnable positiveRunnable, View view) {
        // This dialog is cancelled before the username dialog is created and shown, so the two are
        // not on screen together.
        cancel();
        Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", "accept");
        AnalyticUtils.log(mContext, "dialogClick", params);
        new ModifyUsernameDialog(context, positiveRunnable).show();
    }

    /** Static entry points used by ClickHandler2 kind 2 and ViewClickDispatcher. */
    public static void onAcceptClicked(AnonymousWarningDialog dialog, Context context, Runnable positiveRunnable, View view) {
        dialog.onAcceptClicked(context, positiveRunnable, view);
    }

    public static void onCancelClicked(AnonymousWarningDialog dialog, View view) {
        dialog.onCancelClicked(view);
    }

    private void onCancelClicked(View view) {
        cancel();
        Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", "cancel");
        AnalyticUtils.log(mContext, "dialogClick", params);
    }

    @Override
    public void show() {
        super.show();
        Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", null);
        AnalyticUtils.log(mContext, "dialogImpression", params);
    }
}
