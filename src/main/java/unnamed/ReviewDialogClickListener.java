/*
 * Handles clicks in a review prompt dialog whose views and flags sit in a shared
 * ReviewPromptState, with the mode fixed at construction. Mode 0 just dismisses the dialog if it
 * is showing. Any other mode joins the labels of checked answer boxes and the free-text answer
 * into one response. It sends that response with the prompt-origin flag as a "ReviewQuestionnaire"
 * trace event from the main page, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewDialogClickListener implements View.OnClickListener {

    public final ReviewPromptState holder;
    public final int  mode;

    public ReviewDialogClickListener(ReviewPromptState dialogHolder,
            int mode) {
        this.mode = mode;
        this.holder = dialogHolder;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ReviewPromptState state = holder;
                Dialog dialog = (Dialog) state.dialog;
                // The dialog may be absent or already hidden, so dismiss is called only on a
                // showing dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                // Collect the checked answers, one per line.
                String response = "";
                // Exactly five answer boxes are read, so the state's array must hold at least
                // five; each checked label is appended followed by a newline.
                for (int i = 0; i < 5; i++) {
                    CheckBox[] checkBoxes = (CheckBox[]) holder.checkBoxes;
                    if (checkBoxes[i].isChecked()) {
                        response = ViewUtils2.concat(new StringBuilder().append(response).append(
                                        checkBoxes[i].getText()
                                                .toString())
                                .toString(),
                                "\n");
                    }
                }
                // The typed answer is included only when its checkbox is checked, whatever the
                // field holds.
                if (((CheckBox) holder.otherCheckBox).isChecked()) {
                    response = ViewUtils2.concat(new StringBuilder().append(response).append(
                                    ((EditText) holder.otherInput)
                                            .getText()
                                            .toString())
                            .toString(),
                            "\n");
                }
                JSONObject event = new JSONObject();
                try {
                    event.put("response", response);
                    event.put(
                            "fromReviewPrompt",
                            holder.fromReviewPrompt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The state's activity must be a MainPage or this cast fails.
                MixerBoxUtils.sendTraceEvent(
                        (MainPage)holder.activity,
                        "ReviewQuestionnaire",
                        event);
                Dialog shownDialog = (Dialog) holder.dialog;
                if (shownDialog != null && shownDialog.isShowing()) {
                    shownDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
