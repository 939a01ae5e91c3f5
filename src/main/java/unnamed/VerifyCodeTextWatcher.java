/*
 * Acts as a TextWatcher for four jobs, chosen by mode. Mode 0 drives a six-box verification code
 * entry in MBEmailVerifyActivity and submits the code once it is full. Mode 1 refreshes a comment
 * field's send button. Mode 2 enables a TextView only while the text equals an expected string.
 * Any other mode updates a search field's clear button and suggestions. The host and extra fields
 * are plain Objects that each branch casts, so a mode paired with the wrong objects fails with a
 * ClassCastException. Modes 0 and 2 work in onTextChanged and the others in afterTextChanged.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.TimeZone;

import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.MbIdVerify;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class VerifyCodeTextWatcher implements TextWatcher {
    /**
     * Picks the branch in both callbacks. Any value above 2 takes the search-field path.
     */
    public final int mode;
    /**
     * Per mode: the watched code box (0), the comment view holder (1), the expected text (2) or
     * the Context hosting the search field (others).
     */
    public final Object extra;
    /**
     * Per mode: the verify activity (0), the HomeGridAdapter (1), the TextView to toggle (2) or
     * the SearchEditText (others).
     */
    public final Object host;

    public VerifyCodeTextWatcher(int mode, Object host, Object extra) {
        this.mode = mode;
        this.host = host;
        this.extra = extra;
    }

    /**
     * Takes the same values in another order. Views and activities both implement
     * KeyEvent.Callback, so either can be the host.
     */
    public VerifyCodeTextWatcher(Object extra, KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.extra = extra;
        this.host = callback;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
            // These modes already acted in onTextChanged.
            case 2:
                return;
            case 1:
                HomeGridAdapter homeGridAdapter = (HomeGridAdapter) this.host;
                CommentFieldViewHolder commentFieldViewHolder = (CommentFieldViewHolder) this.extra;
                // getClass serves only to throw if the adapter is null, before the static call is
                // made.
                homeGridAdapter.getClass();
                HomeGridAdapter.updateSendButtonState(commentFieldViewHolder);
                return;
            default:
                SearchEditText searchEditText = (SearchEditText) this.host;
                View clearButton = searchEditText.clearTextButton;
                if (clearButton != null) {
                    // The clear button shows only while there is text.
                    clearButton.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                }
                // Without a listener nothing is filtered. Outside MainPage, only
                // SearchOnboardingActivity gets the dropdown toggle and filtering; any other
                // context does nothing further.
                if (searchEditText.listener != null) {
                    Context context = (Context) this.extra;
                    if (!searchEditText.fromMainPage) {
                        // For example, typing "a" shows the dropdown and filters on "a", and
                        // deleting it again hides the dropdown and filters on the empty string.
                        if (context instanceof SearchOnboardingActivity) {
                            if (editable.length() > 0) {
                                ((SearchDropDownListener) context).showDropDown();
                            } else {
                                ((SearchDropDownListener) context).hideDropDown();
                            }
                            searchEditText.listener.suggestionFilter.filter(editable.toString());
                            return;
                        }
                        return;
                    }
                    searchEditText.listener.suggestionFilter.filter(editable.toString());
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // count is the number of characters inserted. Any insertion stores the box's whole
                // text in its slot, then empties the next box and moves focus to it.
                if (count > 0) {
                    View view = (View) this.extra;
                    MBEmailVerifyActivity activity = (MBEmailVerifyActivity) this.host;
                    ArrayList codeDigits = activity.codeDigits;
                    // The box that fired is found by comparing extra with each of the six inputs
                    // in turn. Its slot index is its position from 0 to 5.
                    if (Preconditions2.areEqual(view, activity.codeInput1)) {
                        EditText input = activity.codeInput1;
                        codeDigits.set(0, String.valueOf(input == null ? null : input.getText()));
                        TextView nextText = activity.codeInput2;
                        if (nextText != null) {
                            // Emptying a box that holds one character fires its watcher with before
                            // == 1, which clears that box's slot too. This keeps codeDigits in step
                            // with the boxes.
                            nextText.setText("");
                        }
                        View nextView = activity.codeInput2;
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    } else if (Preconditions2.areEqual(view, activity.codeInput2)) {
                        EditText input = activity.codeInput2;
                        codeDigits.set(1, String.valueOf(input == null ? null : input.getText()));
                        TextView nextText = activity.codeInput3;
                        if (nextText != null) {
                            nextText.setText("");
                        }
                        View nextView = activity.codeInput3;
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    } else if (Preconditions2.areEqual(view, activity.codeInput3)) {
                        EditText input = activity.codeInput3;
                        codeDigits.set(2, String.valueOf(input == null ? null : input.getText()));
                        TextView nextText = activity.codeInput4;
                        if (nextText != null) {
                            nextText.setText("");
                        }
                        View nextView = activity.codeInput4;
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    } else if (Preconditions2.areEqual(view, activity.codeInput4)) {
                        EditText input = activity.codeInput4;
                        codeDigits.set(3, String.valueOf(input == null ? null : input.getText()));
                        TextView nextText = activity.codeInput5;
                        if (nextText != null) {
                            nextText.setText("");
                        }
                        View nextView = activity.codeInput5;
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    } else if (Preconditions2.areEqual(view, activity.codeInput5)) {
                        EditText input = activity.codeInput5;
                        codeDigits.set(4, String.valueOf(input == null ? null : input.getText()));
                        TextView nextText = activity.codeInput6;
                        if (nextText != null) {
                            nextText.setText("");
                        }
                        View nextView = activity.codeInput6;
                        if (nextView != null) {
                            nextView.requestFocus();
                        }
                    } else if (Preconditions2.areEqual(view, activity.codeInput6)) {
                        EditText input = activity.codeInput6;
                        codeDigits.set(5, String.valueOf(input == null ? null : input.getText()));
                    }
                    // The code counts as complete when the joined slots add up to six characters.
                    // For example, slots 1, 2, 3, 4, 5 and 6 join to 123456 and are submitted,
                    // while one empty slot leaves five characters and takes the else branch. A
                    // slot holds its box's whole text, so one box holding two characters also adds
                    // two to the count.
                    if (String.join("", activity.codeDigits).length() == 6) {
                        if (activity.useNewVerifyUi) {
                            EmailCodeVerifyBinding binding = activity.emailCodeVerifyBinding;
                            // In the new verify UI, the binding must be set before a full code
                            // arrives, or this throws.
                            if (binding == null) {
                                Preconditions2.throwUninitializedProperty("emailCodeVerifyBinding");
                                throw null;
                            }
                            // The hidden error text keeps its layout space.
                            binding.errorText.setVisibility(View.INVISIBLE);
                        }
                        View progressBar = activity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        // The joined code is stored in SysInfo first; the trace and every
                        // submission path read it back from there.
                        SysInfoManager.loadSysInfo().setMbVerifyCode(String.join("", activity.codeDigits));
                        JSONObject json = new JSONObject();
                        // If building the trace fails, the error is wrapped as a failure value and
                        // dropped, and the submission still goes ahead.
                        try {
                            json.put("code", SysInfoManager.loadSysInfo().getMbVerifyCode());
                            json.put("email", activity.email);
                            json.put("from", activity.source);
                            MixerBoxUtils.sendTraceEvent(activity, "mbIdRequest", json);
                        } catch (Throwable failure) {
                            kotlin.ResultKt.createFailure(failure);
                        }
                        // There are three submission paths. With MB ID enabled and source
                        // mbIdConnect, an MbIdVerify holding the code, token and challenge
                        // response is posted to authConnect. With MB ID enabled and any other
                        // source, LoginTracker.verifyMbIdCode is used. Without MB ID,
                        // LoginTracker.verifyEmailCode is used.
                        if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
                            if (Preconditions2.areEqual(activity.source, "mbIdConnect")) {
                                String typeStr = activity.flowType.getTypeStr();
                                EmailVerifyTask emailVerifyTask = activity.backClickListener;
                                EmailVerifyCallback emailVerifyCallback = activity.keyHandler;
                                MbIdVerify mbIdVerify = new MbIdVerify();
                                mbIdVerify.getMbIdAuth().setCode(SysInfoManager.loadSysInfo().getMbVerifyCode());
                                mbIdVerify.getMbIdAuth().setVerifyToken(SysInfoManager.loadSysInfo().getMbIdToke());
                                mbIdVerify.getMbIdAuth().setChallengeResponse(SysInfoManager.loadSysInfo().getMbChallengeResponse());
                                LoginResultCallback loginResultCallback = new LoginResultCallback(activity, activity, typeStr, emailVerifyTask, emailVerifyCallback, 2);
                                String authConnectUrl = ApiClient.buildUrl("authConnect", null);
                                // The raw time-zone offset in milliseconds is appended. UTC+8, for
                                // example, gives &timeZoneOffset=28800000. getRawOffset ignores
                                // daylight saving.
                                ApiClient.post(new StringBuilder(authConnectUrl).append(String.format("&timeZoneOffset=%d", Integer.valueOf(TimeZone.getDefault().getRawOffset()))).toString(), new com.google.gson.Gson().toJson(mbIdVerify), loginResultCallback);
                            } else {
                                LoginTracker.verifyMbIdCode(activity, new DjContentBinding(null, null, SysInfoManager.loadSysInfo().getMbVerifyCode(), SysInfoManager.loadSysInfo().getMbIdToke(), SysInfoManager.loadSysInfo().getMbChallengeResponse()), new EmailVerifyTask(activity, 1), activity.keyHandler, activity.flowType.getTypeStr());
                            }
                        } else {
                            LoginTracker.verifyEmailCode(activity, new EmailVerifyTask(activity, 2), activity.flowType.getTypeStr(), activity.keyHandler);
                        }
                    } else {
                        // While the code is short, every box's text is set to white on a dark
                        // background and to black otherwise.
                        int colorRes = activity.isDarkBackground ? R.color.white : R.color.black;
                        TextView input1 = activity.codeInput1;
                        if (input1 != null) {
                            input1.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                        TextView input2 = activity.codeInput2;
                        if (input2 != null) {
                            input2.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                        TextView input3 = activity.codeInput3;
                        if (input3 != null) {
                            input3.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                        TextView input4 = activity.codeInput4;
                        if (input4 != null) {
                            input4.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                        TextView input5 = activity.codeInput5;
                        if (input5 != null) {
                            input5.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                        TextView input6 = activity.codeInput6;
                        if (input6 != null) {
                            input6.setTextColor(ContextCompat.getColor(activity, colorRes));
                        }
                    }
                } else if (before == 1) {
                    View view = (View) this.extra;
                    MBEmailVerifyActivity activity = (MBEmailVerifyActivity) this.host;
                    if (Preconditions2.areEqual(view, activity.codeInput1)) {
                        activity.codeDigits.set(0, "");
                    } else if (Preconditions2.areEqual(view, activity.codeInput2)) {
                        activity.codeDigits.set(1, "");
                    } else if (Preconditions2.areEqual(view, activity.codeInput3)) {
                        activity.codeDigits.set(2, "");
                    } else if (Preconditions2.areEqual(view, activity.codeInput4)) {
                        activity.codeDigits.set(3, "");
                    } else if (Preconditions2.areEqual(view, activity.codeInput5)) {
                        activity.codeDigits.set(4, "");
                    } else if (Preconditions2.areEqual(view, activity.codeInput6)) {
                        activity.codeDigits.set(5, "");
                    }
                }
                return;
            case 2:
                // Compares the whole current text with extra, case-sensitively, on every change.
                // For example, with extra DELETE, typing DELETE enables the view at full opacity,
                // and any other text disables it at half opacity.
                if (text.toString().equals((String) this.extra)) {
                    TextView enabledView = (TextView) this.host;
                    enabledView.setEnabled(true);
                    enabledView.setAlpha(1.0f);
                    return;
                }
                TextView disabledView = (TextView) this.host;
                disabledView.setEnabled(false);
                disabledView.setAlpha(0.5f);
                return;
            default:
                return;
        }
    }
}
