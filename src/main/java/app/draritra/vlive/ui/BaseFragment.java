/*
 * Ties each page to the DraritraManager singleton: config, proxy and preferences are looked up
 * there on every call, and the proxy listener is added in onAttach and removed in onDetach.
 * mActivity is set and cleared in the same two callbacks, and the dialog helpers check it before
 * building anything. The tag read from the "fragment-tag" argument in onCreate is what back press
 * hands to the manager's popFragment. The two dialog builders wire their buttons to listener
 * objects. The static handlers below either run an optional action and dismiss, or only dismiss.
 */
package app.draritra.vlive.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.draritra.R;
import app.draritra.vlive.Config;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.ClientProxyListener;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;

import unnamed.DialogButtonClickListener;
import unnamed.RoomDialogButtonListener;

/**
 * Base of the module's full-screen pages: receives the proxy's replies while attached, knows its
 * tag for finishing, and gives access to the config, proxy and preferences.
 */
public class BaseFragment extends Fragment implements ClientProxyListener {
    /**
     * Non-null only between onAttach and onDetach; the dialog helpers return early when it is
     * null.
     */
    protected FragmentActivity mActivity;
    /**
     * Stays null when the fragment has no arguments, and finish passes it to popFragment as it is.
     */
    protected String mFragmentTag;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // Paired with removeProxyListener in onDetach, so this fragment gets proxy replies only
        // while attached.
        proxy().registerProxyListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFragmentTag = bundle.getString("fragment-tag");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the listener is removed, so a reply handled at this moment sees null;
        // subclasses check mActivity before posting to the UI thread.
        mActivity = null;
        proxy().removeProxyListener(this);
        super.onDetach();
    }

    /**
     * Public and overridable: by default back press closes this page through the manager.
     */
    public void onBackButtonPress() {
        finish();
    }

    private void finish() {
        DraritraManager.getInstance().popFragment(mFragmentTag);
    }

    /**
     * A title and message with cancel and confirm; confirm runs positiveAction, which may be null.
     */
    public void showDialog(@StringRes int title, @StringRes int message, Runnable positiveAction) {
        // A Dialog needs a live window, so nothing is shown once the fragment is detached or its
        // activity is closing.
        if (mActivity == null || mActivity.isFinishing()) return;
        Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
        dialog.setContentView(R.layout.cr_room_dialog);
        ((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_title)).setText(title);
        ((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_message)).setText(message);
        // The negative button gets a null action and the value 1; the positive one below gets
        // positiveAction and the value 0. Both are given the dialog.
        dialog.findViewById(R.id.cr_dialog_negative_button).setOnClickListener(new RoomDialogButtonListener(null, dialog, 1));
        dialog.findViewById(R.id.cr_dialog_positive_button).setOnClickListener(new RoomDialogButtonListener(positiveAction, dialog, 0));
        dialog.show();
    }

    /** Asks the reason for reporting a user; submit is enabled once it has text. */
    public void showReportDialog(String userId, String userName, String userAvatar, String roomId) {
        if (mActivity == null || mActivity.isFinishing()) return;
        Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
        dialog.setContentView(R.layout.cr_dialog_report_user);
        AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
        EditText editText = dialog.findViewById(R.id.cr_report_reason_et);
        // The listener gets everything the report needs: this fragment, the dialog, the reason
        // field and the reported user's id, name, avatar and room.
        positiveButton.setOnClickListener(new DialogButtonClickListener(this, dialog, editText, userId, userName, userAvatar, roomId, 0));
        // Submit starts disabled; the watcher turns it on when text appears and off again when the
        // field is cleared.
        positiveButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is not trimmed, so a reason of only spaces enables submit.
                positiveButton.setEnabled(!editable.toString().isEmpty());
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) { }
        });
        dialog.findViewById(R.id.cr_dialog_negative_button).setOnClickListener(new RoomDialogButtonListener(null, dialog, 1));
        dialog.show();
    }

    /** Sends the report: "incident" when that type is checked, else "cyberbullying". */
    public static void submitReport(BaseFragment fragment, Dialog dialog, EditText editText, String userId,
                                    String userName, String userAvatar, String roomId, View view) {
        RadioGroup radioGroup = dialog.findViewById(R.id.cr_type_rg);
        // With no button checked, getCheckedRadioButtonId gives -1, which also yields
        // "cyberbullying".
        String type = radioGroup.getCheckedRadioButtonId() == R.id.cr_type_incident_rb ? "incident" : "cyberbullying";
        // The reason is sent untrimmed; the activity comes from the fragment, so this relies on it
        // still being attached.
        UserUtil.reportUser(fragment.mActivity, type, editText.getText().toString(), userId, userName, userAvatar, roomId);
        Global.hideKeyboard(editText);
        dialog.dismiss();
    }

    /** The confirming buttons of a module dialog (RoomDialogButtonListener): run the action, which may be null, and close. */
    public static void onPositiveButtonClick(Runnable action, Dialog dialog, View view) {
        // Confirm, neutral and action buttons share runAndDismiss, so they behave the same.
        runAndDismiss(action, dialog);
    }

    public static void onNeutralButtonClick(Runnable action, Dialog dialog, View view) {
        runAndDismiss(action, dialog);
    }

    public static void onActionButtonClick(Runnable action, Dialog dialog, View view) {
        runAndDismiss(action, dialog);
    }

    /** The cancelling buttons only close the dialog. */
    public static void onNegativeButtonClick(Runnable action, Dialog dialog, View view) {
        // The action argument is ignored; only the dialog is closed.
        dialog.dismiss();
    }

    public static void onCloseButtonClick(Runnable action, Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void runAndDismiss(Runnable action, Dialog dialog) {
        // A null action is skipped, so a confirming button may simply close the dialog; the action
        // runs before dismiss.
        if (action != null) {
            action.run();
        }
        dialog.dismiss();
    }

    /**
     * No caching: each call asks the manager again, so a changed config is seen at once.
     */
    public Config config() {
        return DraritraManager.getInstance().config();
    }

    public ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }

    public SharedPreferences preferences() {
        return DraritraManager.getInstance().preferences();
    }

    /** Body of a lambda that does nothing; kept for its merged caller (ActionRunnable case 0). */
    public static void D() {
    }
}
