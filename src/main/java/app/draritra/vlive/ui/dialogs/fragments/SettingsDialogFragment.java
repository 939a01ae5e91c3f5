/*
 * Shows a full-screen settings dialog with policy pages, a contact mail chooser, a region picker,
 * a power-user admin login and connect or disconnect actions for Facebook, Instagram and Twitter.
 * Three connection flags are the shared state: initSocialAppConfig and the set*Action methods
 * write them at any time, and onCreateView applies them once the action views exist. Taps reach
 * onClick by view id, or reach SettingsClickListener objects that call the static entry points.
 * Account changes and the admin login end as requests sent through proxy() with the user's token.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.request.AdminLoginRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.ui.dialogs.MessageDialogDualButtons;
import app.draritra.vlive.ui.dialogs.SelectRegionDialog;
import app.draritra.vlive.ui.dialogs.WebViewDialog;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;

import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

import unnamed.ClickListener;
import unnamed.LayoutUtils;
import unnamed.SettingsClickListener;

/**
 * Serves as its own click listener for the close button and every direct child of the settings
 * list, and onClick tells these apart by view id.
 */
public class SettingsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView mInstagramActionTextView;
    private TextView mFacebookActionTextView;
    private TextView mTwitterActionTextView;
    /**
     * These hold the latest connection state for each account, even while the fragment is not
     * added, so onCreateView can apply it once the views exist.
     */
    private boolean mInstagramConnected;
    private boolean mFacebookConnected;
    private boolean mTwitterConnected;
    /**
     * mContext supplies strings and mActivity hosts every dialog opened here. Both are null while
     * the fragment is detached.
     */
    private Context mContext;
    private Activity mActivity = null;

    public SettingsDialogFragment() {

    }

    /**
     * This only stores the three flags and does not touch the action views, so a change after
     * onCreateView needs the set*Action methods to refresh the rows.
     */
    public void initSocialAppConfig(boolean isInstagramConnected, boolean isFacebookConnected, boolean isTwitterConnected) {
        mInstagramConnected = isInstagramConnected;
        mFacebookConnected = isFacebookConnected;
        mTwitterConnected = isTwitterConnected;
    }

    /**
     * Only the fragment tag goes into the arguments. The connection flags that onCreate reads are
     * absent here, so the flags already stored are kept.
     */
    public static SettingsDialogFragment newInstance(String fragmentTag) {
        Bundle args = LayoutUtils.createStringBundle(
                "fragment-tag", fragmentTag);
        SettingsDialogFragment  f = new SettingsDialogFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme resource changes the dialog's
        // look.
        setStyle(0, R.style.cr_fullscreen_dialog);
        Bundle args = getArguments();
        // Missing keys keep the flags already stored, so any flags given to initSocialAppConfig
        // before onCreate are not replaced here.
        if (args != null) {
            boolean isInstagramConnected = args.getBoolean("instagramConnected", mInstagramConnected);
            boolean isFacebookConnected = args.getBoolean("facebookConnected", mFacebookConnected);
            boolean isTwitterConnected = args.getBoolean("twitterConnected", mTwitterConnected);
            initSocialAppConfig(isInstagramConnected, isFacebookConnected, isTwitterConnected);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.cr_fragment_settings, null);
        rootView.findViewById(R.id.cr_dialog_settings_close).setOnClickListener(this);

        TextView version = rootView.findViewById(R.id.cr_settings_app_version);
        version.setText("v 0.67");

        // The power-user flag is read once, from the user profile in config(), while the view is
        // built.
        if (!isPowerUser()) {
            rootView.findViewById(R.id.cr_settings_admin_login).setVisibility(View.GONE);
        }

        // mActivity is set in onAttach, which runs before onCreateView, so it is non-null here.
        // The region row is hidden for country "IN" and for any host that is not the Draritra app.
        if (UserUtil.getUserCountry(mActivity).equals("IN") || !DraritraManager.getInstance().clientIsDraritraApp()) {
            rootView.findViewById(R.id.cr_settings_region).setVisibility(View.GONE);
        }
        // Every direct child of the settings list reports to onClick. A child whose id matches no
        // branch there does nothing when tapped.
        ViewGroup container1 = rootView.findViewById(R.id.cr_dialog_settings_ll);
        for (int i = 0; i < container1.getChildCount(); i++) {
            container1.getChildAt(i).setOnClickListener(this);
        }

        mFacebookActionTextView = rootView.findViewById(R.id.cr_settings_facebook_action_tv);
        mInstagramActionTextView = rootView.findViewById(R.id.cr_settings_instagram_action_tv);
        mTwitterActionTextView = rootView.findViewById(R.id.cr_settings_twitter_action_tv);
        // These calls run after the loop above, and a View keeps only its latest click listener.
        // So when a login manager listener exists, the SettingsClickListener installed here is the
        // one the action view keeps.
        setFacebookAction(mFacebookConnected);
        setInstagramAction(mInstagramConnected);
        setTwitterAction(mTwitterConnected);
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host Activity is cached so that dialogs and the keyboard manager can reach it until
        // onDetach clears it.
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both fields drops the Activity reference at detach. Code that reads them, such
        // as handleAdminDialogDismiss and the dialog builders, works only while attached.
        mContext = null;
        mActivity = null;
    }

    @Override
    public void onClick(View v) {
        // Only one branch runs for each click, and an id with no branch is ignored.
        int id = v.getId();
        if (id == R.id.cr_dialog_settings_close) {
            finish();

        }  else if (id == R.id.cr_settings_community_guidelines) {
            // Each policy page opens in a WebViewDialog titled from a string resource, with the
            // client's app id added as a query parameter when one is known.
            String url = getPolicyUrlWithClientBundle("https://static.app-site.example/policy/community_guidelines.html");
            WebViewDialog dialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_communication_guidelines), url);
            dialog.show();

        }  else if (id == R.id.cr_settings_terms_of_service) {
            String url = getPolicyUrlWithClientBundle("https://static.app-site.example/policy/end_user_license_agreement.html");
            WebViewDialog dialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_terms_of_service), url);
            dialog.show();

        }  else if (id == R.id.cr_settings_privacy_policy) {
            String url = getPolicyUrlWithClientBundle("https://static.app-site.example/policy/privacy_policy.html");
            WebViewDialog dialog = new WebViewDialog(mActivity,
                    mContext.getString(R.string.cr_settings_privacy_policy), url);
            dialog.show();

        }  else if (id == R.id.cr_settings_contact_us) {
            // The address comes from the client config when it gives a non-empty one. A null
            // config, or a null or empty value, falls back to the built-in address.
            DraritraSDK.ClientConfigInterface configInterface = DraritraSDK.getInstance().getClientConfigInterface();
            String mail = null;
            if (configInterface != null) {
                mail = configInterface.getContactEmail();
            }
            if (mail == null || mail.isEmpty()) {
                mail = "help@app-site.example";
            }
            // ACTION_SENDTO with a mailto: URI lets only apps that handle mail answer, and the
            // address goes through Uri.encode before it is appended.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(mail)));
            startFragmentActivity(this,
                    Intent.createChooser(emailIntent, "Send mail..."));

        }   else if (id == R.id.cr_settings_admin_login) {
            // The admin row is GONE for users who are not power users, so only power users can
            // reach this branch.
            showAdminLoginDialog(R.string.cr_user_profile_admin_login, R.string.cr_user_profile_admin_login_hint);
        }   else if (id == R.id.cr_settings_facebook_action_tv) {
            // This branch and the Instagram one run only while onClick is the action view's
            // listener. Their confirm callbacks send the same request codes, 15 and 13, as the
            // disconnect dialogs further down.
            new MessageDialogDualButtons(mActivity,
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_content),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                    this::requestFacebookUnlinkConfirmed).show();
        }   else if (id == R.id.cr_settings_instagram_action_tv) {
            new MessageDialogDualButtons(mActivity,
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_content),
                    mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                    this::requestInstagramUnlinkConfirmed).show();
        }   else if (id == R.id.cr_settings_region) {
            new SelectRegionDialog(mActivity).show();
        }
    }

    private void showAdminLoginDialog(int titleResource, int hintResource) {
        // A Dialog needs a live Activity window, so nothing is shown when the fragment is detached
        // or its Activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
        dialog.setContentView(R.layout.cr_dialog_edit_text);

        AppCompatTextView title = dialog.findViewById(R.id.cr_dialog_title);
        title.setText(titleResource);

        AppCompatEditText editText = dialog.findViewById(R.id.cr_dialog_message);
        // The performClick after show() fires this listener at once, so the keyboard opens as soon
        // as the dialog is on screen.
        editText.setOnClickListener(new ClickListener(editText, 3));
        editText.setHint(hintResource);

        AppCompatTextView cancel = dialog.findViewById(R.id.cr_dialog_negative_button);
        cancel.setOnClickListener(view -> dialog.dismiss());
        AppCompatTextView submit = dialog.findViewById(R.id.cr_dialog_positive_button);
        // A submit takes the same path as submitAdminLogin: the typed text goes to
        // requestAdminLogin, then the dialog closes, which fires the dismiss listener below.
        submit.setOnClickListener((view) -> handleAdminLoginSubmit(editText, dialog, view));

        // Every dismissal, whether by cancel, submit or back, hides the keyboard through
        // handleAdminDialogDismiss.
        dialog.setOnDismissListener(this::handleAdminDialogDismiss);

        dialog.show();
        editText.performClick();
    }

    /**
     * Adds the client's app id as a clientBundle parameter, URL-encoded as UTF-8. For example, the
     * app id "a b&c" gives "?clientBundle=a+b%26c". A null client, or a null or empty app id,
     * returns the URL unchanged. The parameter is joined with '?', so target URLs are expected to
     * carry no query yet.
     */
    private String getPolicyUrlWithClientBundle(String targetUrl) {
        DraritraManager.ClientInfo clientInfo = DraritraManager.getInstance().client();
        if (clientInfo == null) {
            return targetUrl;
        }
        if (clientInfo.appId == null || clientInfo.appId.isEmpty()) {
            return targetUrl;
        }
        try {
            targetUrl += "?clientBundle=" + URLEncoder.encode(clientInfo.appId, "UTF-8");
        }   catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return targetUrl;
    }

    private boolean isPowerUser() {
        return config().getUserProfile().getIsPowerUser();
    }

    /** Static entry points used by SettingsClickListener, one for each social account row's action. */
    public static void loginTwitter(SettingsDialogFragment fragment, View view) {
        fragment.requestTwitterLogin(view);
    }

    public static void confirmTwitterDisconnect(SettingsDialogFragment fragment, View view) {
        fragment.showTwitterDisconnectDialog(view);
    }

    public static void loginFacebook(SettingsDialogFragment fragment, View view) {
        fragment.requestFacebookLogin(view);
    }

    public static void confirmFacebookDisconnect(SettingsDialogFragment fragment, View view) {
        fragment.showFacebookDisconnectDialog(view);
    }

    public static void loginInstagram(SettingsDialogFragment fragment, View view) {
        fragment.requestInstagramLogin(view);
    }

    /** The remaining row action: confirming the Instagram disconnect. */
    public static void onOtherItemClick(SettingsDialogFragment fragment, View view) {
        fragment.showInstagramDisconnectDialog(view);
    }

    /** A tap on the admin password field (unnamed.ClickListener) opens the keyboard for it. */
    public static void onEditTextClick(AppCompatEditText editText, View view) {
        Global.showKeyboard(editText);
    }

    public static void submitAdminLogin(SettingsDialogFragment fragment, AppCompatEditText editText,
                                        Dialog dialog, View view) {
        fragment.handleAdminLoginSubmit(editText, dialog, view);
    }

    /**
     * The text is read and the request sent before the dismiss, so the keyboard is hidden only
     * after the password has been taken.
     */
    private void handleAdminLoginSubmit(AppCompatEditText editText, Dialog dialog, View view) {
        requestAdminLogin(editText.getText().toString());
        dialog.dismiss();
    }

    private void handleAdminDialogDismiss(DialogInterface dialogInterface) {
        // The token of the Activity's decor view names the window whose keyboard is hidden, and
        // flag 0 adds no extra conditions.
        InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard opened when the dialog appeared, if it is still shown.
        manager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The password is stored on the admin profile before the challenge is read. Any
     * NullPointerException while reading the challenge info ends the call without sending
     * anything, but the password stays stored. Otherwise request code 1001 carries the user token,
     * the answer from calculateAnswer and the challenge's token.
     */
    private void requestAdminLogin(String pwd) {
        config().getAdminProfile().setPassword(pwd);
        ChallengeResponse.ChallengeInfo challengeInfo;
        try {
            challengeInfo = config().getUserSettings().getChallengeInfo();
        }   catch (NullPointerException e) {
            return;
        }
        AdminLoginRequest request = new AdminLoginRequest(config().getUserProfile().getToken(),
                calculateAnswer(pwd, challengeInfo.nonce), challengeInfo.token);
        proxy().sendRequest(1001, request);
    }

    /**
     * Reached from the confirmation dialog that onClick opens. It sends the same request code 15
     * and the same payload as requestFacebookUnlink.
     */
    private void requestFacebookUnlinkConfirmed() {
        UserRequest request = new UserRequest(token());
        proxy().sendRequest(15, request);
    }

    private void requestInstagramUnlinkConfirmed() {
        UserRequest request = new UserRequest(token());
        proxy().sendRequest(13, request);
    }

    /**
     * The Facebook login is started with the host Activity, while the Instagram and Twitter logins
     * are handed the fragment's Context.
     */
    private void requestFacebookLogin(View view) {
        DraritraSDK.getInstance().getFacebookLoginManagerListener().requestLogin(getActivity());
    }

    private void requestInstagramLogin(View view) {
        DraritraSDK.getInstance().getInstagramLoginManagerListener().requestLogin(getContext());
    }

    /**
     * Callback for the confirmation dialog opened on the SettingsClickListener path. It sends the
     * same request as requestFacebookUnlinkConfirmed.
     */
    private void requestFacebookUnlink() {
        UserRequest request = new UserRequest(token());
        proxy().sendRequest(15, request);
    }

    private void requestInstagramUnlink() {
        UserRequest request = new UserRequest(token());
        proxy().sendRequest(13, request);
    }

    /**
     * The dialog is built from the cached Activity and Context, and it is given
     * requestFacebookUnlink as its callback.
     */
    private void showFacebookDisconnectDialog(View view) {
        new MessageDialogDualButtons(mActivity,
                mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                this::requestFacebookUnlink).show();
    }

    private void showInstagramDisconnectDialog(View view) {
        new MessageDialogDualButtons(mActivity,
                mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                this::requestInstagramUnlink).show();
    }

    private void requestTwitterLogin(View view) {
        DraritraSDK.getInstance().getTwitterLoginManagerListener().requestLogin(getContext());
    }

    /**
     * Twitter unlink has only this path, which sends request code 18 with the user token.
     */
    private void requestTwitterUnlinkConfirmed() {
        UserRequest request = new UserRequest(token());
        proxy().sendRequest(18, request);
    }

    private void showTwitterDisconnectDialog(View view) {
        new MessageDialogDualButtons(mActivity,
                mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_title),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_content),
                mContext.getString(R.string.cr_dialog_confirm_disconnect_action),
                this::requestTwitterUnlinkConfirmed).show();
    }

    /**
     * Stores the flag whether or not the fragment is added. Once added, it shows the row only when
     * a Facebook login manager listener exists. It uses the add text with SettingsClickListener
     * kind 2 when not connected, and the disconnect title with kind 3 when connected.
     */
    public void setFacebookAction(boolean isConnected) {
        mFacebookConnected = isConnected;
        // Before attach, mContext is null and the views may not exist yet, so the view update
        // waits for onCreateView, which calls this again.
        if (!isAdded()) {
            return;
        }
        if (DraritraSDK.getInstance().getFacebookLoginManagerListener() != null) {
            if (!mFacebookConnected) {
                String text = mContext.getString(R.string.cr_user_profile_add_facebook);
                mFacebookActionTextView.setText(text);
                mFacebookActionTextView.setOnClickListener(new SettingsClickListener(this, 2));
            } else {
                String text = mContext.getString(R.string.cr_dialog_confirm_disconnect_facebook_title);
                mFacebookActionTextView.setText(text);
                mFacebookActionTextView.setOnClickListener(new SettingsClickListener(this, 3));
            }
            mFacebookActionTextView.setVisibility(View.VISIBLE);
        } else {
            mFacebookActionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as setFacebookAction for Instagram, with SettingsClickListener kind 4 when not
     * connected and kind 5 when connected.
     */
    public void setInstagramAction(boolean isConnected) {
        mInstagramConnected = isConnected;
        if (!isAdded()) {
            return;
        }
        if (DraritraSDK.getInstance().getInstagramLoginManagerListener() != null) {
            if (!mInstagramConnected) {
                String text = mContext.getString(R.string.cr_user_profile_add_instagram);
                mInstagramActionTextView.setText(text);
                mInstagramActionTextView.setOnClickListener(new SettingsClickListener(this, 4));
            } else {
                String text = mContext.getString(R.string.cr_dialog_confirm_disconnect_instagram_title);
                mInstagramActionTextView.setText(text);
                mInstagramActionTextView.setOnClickListener(new SettingsClickListener(this, 5));
            }
            mInstagramActionTextView.setVisibility(View.VISIBLE);
        } else {
            mInstagramActionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps for Twitter, with SettingsClickListener kind 0 when not connected and kind 1 when
     * connected.
     */
    public void setTwitterAction(boolean isConnected) {
        mTwitterConnected = isConnected;
        if (!isAdded()) {
            return;
        }
        if (DraritraSDK.getInstance().getTwitterLoginManagerListener() != null) {
            if (!mTwitterConnected) {
                String text = mContext.getString(R.string.cr_user_profile_add_twitter);
                mTwitterActionTextView.setText(text);
                mTwitterActionTextView.setOnClickListener(new SettingsClickListener(this, 0));
            } else {
                String text = mContext.getString(R.string.cr_dialog_confirm_disconnect_twitter_title);
                mTwitterActionTextView.setText(text);
                mTwitterActionTextView.setOnClickListener(new SettingsClickListener(this, 1));
            }
            mTwitterActionTextView.setVisibility(View.VISIBLE);
        } else {
            mTwitterActionTextView.setVisibility(View.GONE);
        }
    }

    // Answers the admin login challenge: last 16 hex digits of SHA-1("<password>_<nonce>").
    private String calculateAnswer(String code, String nonce) {
        // For password "pw" and nonce "n1" the payload is "pw_n1". Its 20-byte digest, read as a
        // non-negative BigInteger (signum 1), prints as up to 40 lowercase hex digits with no
        // leading zeros, and the last 16 of them are returned. Any exception from the digest or
        // the encoding returns an empty string instead.
        String payload = code + "_" + nonce;
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            digest.update(payload.getBytes("UTF-8"));
            BigInteger bigInteger = new BigInteger(1, digest.digest());
            result = bigInteger.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result.substring(result.length() - 16);
    }

    /**
     * Logs a fixed debug line through the Logger first. It then starts the Intent from the
     * fragment unless the Intent is null, and the contact branch passes a chooser built by
     * Intent.createChooser.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
