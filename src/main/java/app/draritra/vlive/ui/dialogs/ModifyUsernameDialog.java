/*
 * Lets an anonymous user enter a first and last name and saves them as their username. init()
 * inflates the layout, makes the dialog non-cancelable, gives both fields a character filter and a
 * 20-character limit, and starts with the save button disabled. afterTextChanged re-enables the
 * button only when UserUtil judges the two fields a valid name. On save, onClick writes the name
 * to shared preferences and the in-memory profile, marks the user as not anonymous, and sends a
 * UserRequest through the client proxy. It then logs analytics, notifies the SDK callback, closes
 * the dialog and runs the positive runnable 1.5 seconds later.
 */
package app.draritra.vlive.ui.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.UserUtil;

import java.util.Map;

/**
 * Dialog for anonymous user to update their username.
 */
public class ModifyUsernameDialog extends AlertDialog implements View.OnClickListener, TextWatcher {
    /**
     * The limit applies to each field separately, so before trimming the combined username can
     * reach 41 characters including the separating space.
     */
    private final int mMaxTextLength = 20;
    private Context mContext;
    private TextView mPositiveBtn;
    private TextView mNegativeBtn;
    private AppCompatEditText mName1EditText;
    private AppCompatEditText mName2EditText;
    private Runnable mPositiveRunnable;
    private Runnable mNegativeRunnable;
    private String mUpdatedUsername;

    public ModifyUsernameDialog(final Context context, Runnable positiveRunnable) {
        super(context, 0);
        mContext = context;
        mPositiveRunnable = positiveRunnable;
        init();
    }

    public ModifyUsernameDialog(final Context context, Runnable positiveRunnable, Runnable negativeRunnable) {
        super(context, 0);
        mContext = context;
        mPositiveRunnable = positiveRunnable;
        mNegativeRunnable = negativeRunnable;
        init();
    }

    private void init() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.cr_dialog_modify_username, null);
        setView(view);

        // Back presses and outside touches no longer dismiss the dialog, so the user closes it
        // through its buttons.
        setCancelable(false);

        mPositiveBtn = view.findViewById(R.id.cr_dialog_positive_button);
        mNegativeBtn = view.findViewById(R.id.cr_dialog_negative_button);
        mName1EditText = view.findViewById(R.id.cr_dialog_modify_username_before_action_first_name_et);
        mName2EditText = view.findViewById(R.id.cr_dialog_modify_username_before_action_last_name_et);

        // Returning null keeps the inserted text as is, and returning an empty string drops the
        // whole inserted chunk. A rejected single character is discarded silently. A rejected
        // insertion longer than one character, such as a paste, also shows an invalid-name message
        // with an empty body.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source == null || UserUtil.isValidName(source.toString()))
                return null;
            if (source.length() > 1) {
                MessageDialogSingleButton messageDialog = new MessageDialogSingleButton(mContext,
                        mContext.getString(R.string.cr_onboarding_full_name_invalid),
                        "",
                        mContext.getString(R.string.cr_dialog_button_ok));
                messageDialog.show();
            }
            return "";
        };
        // In last-name-first languages the hints are swapped, so the first field asks for the last
        // name; onClick reverses the name mapping the same way.
        if (UserUtil.isLastNameFirstLanguage()) {
            final CharSequence temp = mName1EditText.getHint();
            mName1EditText.setHint(mName2EditText.getHint());
            mName2EditText.setHint(temp);
        }
        // The name filter runs before LengthFilter, so invalid text is rejected before anything is
        // truncated to 20 characters.
        mName1EditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(mMaxTextLength)});
        mName1EditText.addTextChangedListener(this);
        mName2EditText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(mMaxTextLength)});
        mName2EditText.addTextChangedListener(this);

        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);

        // The button stays disabled and grey until afterTextChanged, which fires after every edit
        // to either field, finds a valid name.
        mPositiveBtn.setEnabled(false);
        mPositiveBtn.setTextColor(mContext.getResources().getColor(R.color.cr_gray));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean validName = UserUtil.isValidName(mName1EditText, mName2EditText);
        mPositiveBtn.setEnabled(validName);
        mPositiveBtn.setTextColor(validName ? mContext.getResources().getColor(R.color.cr_theme) :
                mContext.getResources().getColor(R.color.cr_gray));
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the dialog first and then runs the optional negative runnable at once.
        if (v.getId() == R.id.cr_dialog_negative_button) {
            Map<String, Object> params = AnalyticUtils.getDialogParams("userName", "cancel");
            AnalyticUtils.log(mContext, "dialogClick", params);
            cancel();
            if (mNegativeRunnable != null) {
                mNegativeRunnable.run();
            }
        } else if (v.getId() == R.id.cr_dialog_positive_button) {
            Map<String, Object> params = AnalyticUtils.getDialogParams("userName", "accept");
            AnalyticUtils.log(mContext, "dialogClick", params);
            String name1 = mName1EditText.getText().toString().trim();
            String name2 = mName2EditText.getText().toString().trim();

            boolean isLastNameFirst = UserUtil.isLastNameFirstLanguage();
            // For example, fields "ab" and "cd" give "ab cd", with first name ab and last name cd.
            // In a last-name-first language they give "abcd", with first name cd and last name ab,
            // because the first field then holds the last name.
            mUpdatedUsername = name1 + (isLastNameFirst ? "" : " ") + name2;

            String firstName = isLastNameFirst ? name2 : name1;
            String lastName = isLastNameFirst ? name1 : name2;

            // apply() commits the preferences asynchronously, while the profile update below takes
            // effect at once.
            SharedPreferences.Editor editor = preferences().edit();
            editor.putString("key-user-name", mUpdatedUsername);
            editor.putString("key-user-first-name", firstName);
            editor.putString("key-user-last-name", lastName);
            editor.apply();

            config().getUserProfile().setUserName(mUpdatedUsername);
            config().getUserProfile().setUserFirstName(firstName);
            config().getUserProfile().setUserLastName(lastName);
            config().getUserProfile().setAnonymous(false);

            UserRequest request = new UserRequest(
                    config().getUserProfile().getToken(),
                    config().getUserProfile().getUserId(),
                    mUpdatedUsername,
                    firstName,
                    lastName,
                    config().getUserProfile().getAvatar());
            // The request combines the profile's token, user id and avatar with the new names.
            proxy().sendRequest(2, request);

            params = AnalyticUtils.getUpdateMetadataParams("userName", mUpdatedUsername);
            AnalyticUtils.log(mContext, "updateMetadata", params);

            DraritraSDK.ClientUserInfoInterface userInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (userInfoInterface != null) {
                userInfoInterface.onUserNameChanged(mUpdatedUsername);
            }

            // Unlike the negative runnable, the positive runnable is not run at once: it is posted
            // to the main looper 1500 ms after the dialog is cancelled.
            cancel();

            if (mPositiveRunnable != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(mPositiveRunnable, 1500L);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        Map<String, Object> params = AnalyticUtils.getDialogParams("userName", null);
        AnalyticUtils.log(mContext, "dialogImpression", params);
    }

    /**
     * The three helpers fetch the preferences, proxy and config from the DraritraManager singleton
     * on each call rather than caching them.
     */
    private SharedPreferences preferences() {
        return DraritraManager.getInstance().preferences();
    }

    private ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }

    private Config config() {
        return DraritraManager.getInstance().config();
    }
}
