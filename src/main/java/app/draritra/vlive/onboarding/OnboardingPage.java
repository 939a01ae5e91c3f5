/*
 * Builds one onboarding screen whose layout and behaviour are picked by the "type" string of a
 * JSON object: welcome text, first and last name entry, user id entry, avatar choice, a list of
 * suggested users to follow, or a silent user creation step. The constructor inflates the matching
 * layout and wires its listeners. start() is run when the page is shown, and public methods such
 * as setSuggestionUsers, setPreviewAvatar, showErrorText and resetIsViewClicked update the page
 * afterwards. Entered values go into the fragment's user profile and shared preferences under
 * "key-user-*" keys, and are sent out as requests with numeric codes through the fragment. Leaving
 * a page by Next or Skip runs the supplied action runnable, while the id, avatar and follow steps
 * only send a request and show the loading bar.
 */
package app.draritra.vlive.onboarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.R;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.BatchFollowRequest;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.ui.components.UserIdEditText;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.RandomUtil;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.yalantis.ucrop.UCrop;

import unnamed.OnboardingClickListener;


public class OnboardingPage {

    private String LOG_TAG = getClass().getSimpleName();

    /**
     * Notified of loading state changes; start() reports that loading has finished.
     */
    private PageListener mPageListener;
    private Activity mActivity;
    /**
     * Gives access to the user profile (config()), shared preferences, the request senders and the
     * loading bar that every page type uses.
     */
    private OnboardingFragment mFragment;

    /**
     * Read once from the JSON "type" field. For a value that matches no branch of the constructor,
     * including a missing field (optString gives ""), no layout is inflated and mView stays null.
     */
    private String mType;
    private View mView;
    /**
     * Empty until setPreviewAvatar runs on an avatar page; the no-argument setPreviewAvatar()
     * re-applies it only when it is non-empty.
     */
    private String mLocalAvatarPath = "";
    /**
     * Runs on welcome Next, name Next, avatar Skip and suggestion Skip. The id, avatar-upload and
     * follow steps do not call it.
     */
    private Runnable mActionRunnable;
    /**
     * Set only at the end of start(), so it tells whether start() has run at least once.
     */
    private boolean mIsInitialized = false;

    /**
     * Holds the views of one suggested-user row, looked up once when the row is created.
     */
    public class SuggestionUserViewHolder extends RecyclerView.ViewHolder {
        TextView iconTextView;
        ImageView iconImageView;
        TextView userNameTextView;
        TextView userIdTextView;

        ImageView followButton;
        TextView userFollowerCountTextView;

        public SuggestionUserViewHolder(View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.cr_user_icon_tv);
            iconImageView = itemView.findViewById(R.id.cr_user_icon_iv);
            userNameTextView = itemView.findViewById(R.id.cr_user_name_tv);
            userIdTextView = itemView.findViewById(R.id.cr_user_id_tv);

            followButton = itemView.findViewById(R.id.cr_follow_action_tv);
            userFollowerCountTextView = itemView.findViewById(R.id.cr_user_follower_count_tv);
        }
    }

    /**
     * Shows the suggested users and keeps a count of selected rows. That count sets the text and
     * look of the two buttons and decides what each button does when tapped.
     */
    public class SuggestionListViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<OnboardingPage.SuggestionUserViewHolder> {

        /**
         * Filled by setData with copies of the references passed in, so toggling a row's following
         * flag changes the same UserFollowInfo objects the caller passed.
         */
        private List<UserFollowInfo> mUserList = new ArrayList<UserFollowInfo>();
        private TextView mNextButton;
        private TextView mSkipButton;
        /**
         * Number of selected rows. followUser and unfollowUser move it by one and unFollowAll sets
         * it to zero. A value above zero makes Next send a follow request and turns Skip into
         * "clear the selection".
         */
        private int mFollowedUser;

        private SuggestionListViewAdapter() {
        }

        public void setData(List<UserFollowInfo> users) {
            mUserList.clear();
            mUserList.addAll(users);
            notifyDataSetChanged();
            // The counter is set to the row count, so the button logic treats a freshly loaded
            // list as fully selected until a row is toggled.
            mFollowedUser = getItemCount();
        }

        public void setNextButton(TextView nextButton) {
            mNextButton = nextButton;
            mNextButton.setOnClickListener(view -> onNextButtonClicked());
        }

        public void setSkipButton(TextView skipButton) {
            mSkipButton = skipButton;
            mSkipButton.setOnClickListener(view -> onSkipButtonClicked());
        }

        /**
         * Does nothing while no row is selected. Otherwise it logs a "follow" click, shows the
         * loading bar, and builds and sends the batch request on a new thread.
         */
        private void onNextButtonClicked() {
            if (mFollowedUser > 0) {
                Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "follow");

                AnalyticUtils.log(mActivity, "onboardingClick", clickParams);

                mFragment.showLoadingProgressBar();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> followIds = new ArrayList<String>();
                        // Only rows whose flag is still set are sent, e.g. 5 rows with rows 1 and
                        // 4 selected give a list of two ids.
                        for (int i = 0; i < mUserList.size(); i++) {
                            UserFollowInfo followInfo = mUserList.get(i);
                            if (followInfo.following) {
                                followIds.add(followInfo.userId);
                            }
                        }
                        BatchFollowRequest batchFollowRequest = new BatchFollowRequest(mFragment.config().getUserProfile().getToken(), followIds);
                        // Request code 20 carries the batch follow. The page does not advance here
                        // and the loading bar stays up.
                        mFragment.proxy().sendRequest(20, batchFollowRequest);
                    }
                }).start();
            }
        }

        /**
         * With nothing selected the button acts as Skip and advances the flow. With any selection
         * it logs "individual_select" and clears every selection, so the user can then pick rows
         * one by one.
         */
        private void onSkipButtonClicked() {
            if (mFollowedUser <= 0) {
                Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "skip");

                AnalyticUtils.log(mActivity, "onboardingClick", clickParams);
                mActionRunnable.run();
            } else {
                Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "individual_select");

                AnalyticUtils.log(mActivity, "onboardingClick", clickParams);
                unFollowAll();
            }
        }

        /**
         * Runs on every bind, so both the icon and the click listener follow the row's current
         * flag. A selected row's button unselects it, and an unselected row's button selects it.
         */
        public void setFollowButton(final UserFollowInfo userFollowInfo, final ImageView followButton) {

            if (userFollowInfo.following) {
                followButton.setImageResource(R.drawable.cr_ic_onboarding_selected);
                followButton.setOnClickListener(view -> unfollowUser(userFollowInfo, view));
            } else {
                followButton.setImageResource(R.drawable.cr_ic_onboarding_unselected);
                followButton.setOnClickListener(view -> followUser(userFollowInfo, view));
            }
        }

        private void followUser (UserFollowInfo userFollowInfo, View view) {
            userFollowInfo.following = true;
            // Rebinding all rows is what swaps this row's icon and listener to the opposite state.
            notifyDataSetChanged();
            mFollowedUser++;
            updateNextButton();
            updateSkipButton();
        }

        private void unfollowUser(UserFollowInfo userFollowInfo, View view) {
            userFollowInfo.following = false;
            notifyDataSetChanged();
            mFollowedUser--;
            updateNextButton();
            updateSkipButton();
        }

        /**
         * The flags and the counter are reset on the main thread, where row taps also update them.
         * The view and button updates are posted with runOnUiThread because views may only be
         * touched on the main thread.
         */
        public void unFollowAll() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mUserList.size(); i++) {
                        mUserList.get(i).following = false;
                    }
                    mFollowedUser = 0;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                            updateNextButton();
                            updateSkipButton();
                        }
                    });
                }
            });
        }

        /**
         * Three states by count, e.g. with 5 rows: 0 selected gives the faded capsule with the
         * follow label, 3 selected gives the solid capsule with the same label, and 5 selected
         * gives the solid capsule with the follow-all label.
         */
        public void updateNextButton() {
            if (mFollowedUser <= 0) {
                mNextButton.setText(mActivity.getText(R.string.cr_button_follow));
                mNextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
            } else if (mFollowedUser < getItemCount()) {
                mNextButton.setText(mActivity.getText(R.string.cr_button_follow));
                mNextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
            } else {
                mNextButton.setText(mActivity.getText(R.string.cr_onboarding_follow_all));
                mNextButton.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
            }
        }

        /**
         * The skip button reads as skip only while nothing is selected. Otherwise it shows the
         * individual-select label, which matches what onSkipButtonClicked does.
         */
        public void updateSkipButton() {
            if (mFollowedUser <= 0) {
                mSkipButton.setText(mActivity.getText(R.string.cr_onboarding_skip));
            } else {
                mSkipButton.setText(mActivity.getText(R.string.cr_onboarding_individual_select));
            }
        }

        @NonNull
        @Override
        public SuggestionUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
            // The parent is passed for layout params, but attachToRoot is false because
            // RecyclerView attaches rows itself.
            View suggestionUserView = layoutInflater.inflate(R.layout.cr_onboarding_suggestion_user_item, parent, false);
            return new OnboardingPage.SuggestionUserViewHolder(suggestionUserView);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionUserViewHolder holder, int position) {
            // Positions past the list end leave the row as it was instead of throwing.
            if (position >= mUserList.size()) {
                return;
            }
            UserFollowInfo userFollowInfo = mUserList.get(position);
            holder.userNameTextView.setText(userFollowInfo.userName);
            holder.userIdTextView.setText(userFollowInfo.userId);

            // For example, a followerCount of 12 shows as "12 " followed by the localized
            // followers word.
            String followerInfoString = userFollowInfo.followerCount + " " + mActivity.getString(R.string.cr_user_profile_followers);
            holder.userFollowerCountTextView.setText(followerInfoString);
            ViewUtils.setUserIcon(holder.iconTextView, holder.iconImageView, userFollowInfo.userName, userFollowInfo.avatar);

            setFollowButton(userFollowInfo, holder.followButton);
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }
    }

    public String getType() {
        return mType;
    }

    public View getView() {
        return mView;
    }

    /**
     * Inflates with a null root, which is why the InflateParams lint warning is suppressed. Each
     * branch looks its views up in the layout it just inflated, so the view ids used in a branch
     * must exist in that layout.
     */
    @SuppressLint("InflateParams")
    public OnboardingPage(
            Activity activity, OnboardingFragment fragment,
            final JSONObject pageObj, final Runnable actionRunnable, PageListener pageListener) {
        mActivity = activity;
        mFragment = fragment;
        mPageListener = pageListener;

        mActionRunnable = actionRunnable;

        mType = pageObj.optString("type");
        if (mType.equals("welcome")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_welcome, null, false);

            // With a client config interface the welcome text stays hidden behind the loading bar
            // until the config value arrives. Without one the text is shown at once with the
            // layout's default content.
            DraritraSDK.ClientConfigInterface configInterface = DraritraSDK.getInstance().getClientConfigInterface();
            if (configInterface != null) {
                mFragment.showLoadingProgressBar();
                // handleConfigLoaded hides the loading bar shown just above, whatever value
                // arrives.
                configInterface.getConfig("string", "onboarding_welcome_content", item -> handleConfigLoaded(item));
            } else {
                mView.findViewById(R.id.cr_onboarding_page_text_sv).setVisibility(View.VISIBLE);
            }

            TextView nextTextView = mView.findViewById(R.id.cr_onboarding_page_welcome_next_tv);
            nextTextView.setOnClickListener(view -> handleWelcomeNext(activity, actionRunnable, view));
        } else if (mType.equals("userName")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_user_name, null, false);

            TextView onboardingTitleTextView = mView.findViewById(R.id.cr_onboarding_page_title_tv);
            TextView onboardingHintTextView = mView.findViewById(R.id.cr_onboarding_page_hint_tv);

            EditText firstNameEditText = mView.findViewById(R.id.cr_onboarding_page_edit_first_name_et);
            EditText lastNameEditText = mView.findViewById(R.id.cr_onboarding_page_edit_last_name_et);

            TextView nextTextView = mView.findViewById(R.id.cr_onboarding_page_real_name_next_tv);

            // When the welcome page is disabled, this page is the first one shown and uses its own
            // title and hint.
            if (!mFragment.getWelcomePageEnabled()) {
                onboardingTitleTextView.setText(R.string.cr_onboarding_no_welcome_title);
                onboardingHintTextView.setText(R.string.cr_onboarding_no_welcome_content);
            }

            // One listener instance is shared by both text watchers, which attach it to or detach
            // it from Next.
            View.OnClickListener nextButtonOnClickListener = view -> handleUserNameNext(firstNameEditText, lastNameEditText, activity, actionRunnable, view);

            // In last-name-first languages the hints are swapped, so the first field asks for the
            // family name and the second for the given name.
            if (UserUtil.isLastNameFirstLanguage()) {
                CharSequence firstNameHint = firstNameEditText.getHint();
                CharSequence lastNameHint = lastNameEditText.getHint();

                firstNameEditText.setHint(lastNameHint);
                lastNameEditText.setHint(firstNameHint);
            }

            // each name is limited to 20 characters
            InputFilter nameCharFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Returning "" drops the whole inserted text and returning null keeps it. A
                    // single bad typed character is silently ignored, while a pasted or longer
                    // invalid insertion also shows a dialog.
                    if (source != null && !UserUtil.isValidName(source.toString())) {
                        // show the dialog only when more than one character is inserted
                        if (source.length() > 1) {
                            new MessageDialogSingleButton(
                                    mActivity, mActivity.getString(R.string.cr_onboarding_full_name_invalid), "", mActivity.getString(R.string.cr_dialog_button_ok)
                            ).show();
                        }
                        return "";
                    }
                    return null;
                }
            };


            // Filters run in array order: the name check first, then the 20-character cap, which
            // trims anything longer.
            firstNameEditText.setFilters(new InputFilter[]{nameCharFilter, new InputFilter.LengthFilter(20)});
            firstNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Next is enabled only while both fields hold something other than spaces.
                    // Clearing its listener makes taps on the faded button do nothing.
                    if (firstNameEditText.getText().toString().trim().isEmpty() ||
                            lastNameEditText.getText().toString().trim().isEmpty()) {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextTextView.setOnClickListener(null);
                    } else {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextTextView.setOnClickListener(nextButtonOnClickListener);
                    }
                }
            });

            lastNameEditText.setFilters(new InputFilter[]{nameCharFilter, new InputFilter.LengthFilter(20)});
            lastNameEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (firstNameEditText.getText().toString().trim().isEmpty() ||
                            lastNameEditText.getText().toString().trim().isEmpty()) {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextTextView.setOnClickListener(null);
                    } else {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextTextView.setOnClickListener(nextButtonOnClickListener);
                    }
                }
            });

            // The host's names are filled in after the filters and watchers are attached, so they
            // pass through the filters and a valid pair enables Next at once. The order is swapped
            // to match the swapped hints.
            DraritraSDK.ClientUserInfoInterface userInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (userInfoInterface != null) {
                String firstName = userInfoInterface.getFirstName();
                String lastName = userInfoInterface.getLastName();
                if (UserUtil.isValidName(firstName) && UserUtil.isValidName(lastName)) {
                    if (UserUtil.isLastNameFirstLanguage()) {
                        firstNameEditText.setText(lastName);
                        lastNameEditText.setText(firstName);
                    } else {
                        firstNameEditText.setText(firstName);
                        lastNameEditText.setText(lastName);
                    }
                }
            }

        } else if (mType.equals("userId")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_user_id, null, false);

            // The field is filled and focused by start(), not here.
            final UserIdEditText etUserId = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
            final TextView nextTextView = mView.findViewById(R.id.cr_onboarding_page_user_id_next_tv);

            View.OnClickListener nextOnClickListener = view -> handleUserIdNext(nextTextView, etUserId, activity, view);

            etUserId.setOnClickListener(new OnboardingClickListener(this, 0));
            etUserId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An id of 3 or fewer characters keeps Next faded and makes it show a length
                    // toast, e.g. "abc" is refused and "abcd" enables the real handler.
                    if (s.toString().length() <= 3) {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue_alpha));
                        nextTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ViewUtils.showShortToast(
                                        mActivity,
                                        mActivity.getResources().getString(R.string.cr_onboarding_user_id_length_error));
                            }
                        });
                    } else {
                        nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
                        nextTextView.setOnClickListener(nextOnClickListener);
                    }
                }
            });
        } else if (mType.equals("avatar")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_avatar, null, false);

            ImageView addImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_add_iv);
            ImageView imageImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_image_iv);
            TextView skipTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);

            addImageView.setOnClickListener(new OnboardingClickListener(this, 1));
            imageImageView.setOnClickListener(new OnboardingClickListener(this, 2));
            skipTextView.setOnClickListener(new OnboardingClickListener(this, 3));

            // A host-supplied avatar is compressed and shown as the preview, which also enables
            // Next and hides Skip.
            DraritraSDK.ClientUserInfoInterface userInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (userInfoInterface != null){
                if (userInfoInterface.getAvatar() != null){
                    String originAvatarPath = userInfoInterface.getAvatar();
                    String smallAvatarPath = ViewUtils.compressImageForUploading(activity, originAvatarPath);
                    setPreviewAvatar(smallAvatarPath);
                }
            }


        } else if (mType.equals("suggestion")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_suggestion, null, false);

        } else if (mType.equals("createuser")) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.cr_onboarding_page_createuser, null, false);

            // Runs on construction with no user input. It builds a profile from the host app's
            // data when there is any, and otherwise falls back to "New User" and keeps the
            // anonymous flag.
            SharedPreferences.Editor preferenceEditor = mFragment.preferences().edit();
            String userName = "New User";
            String userFirstName = "";
            String userLastName = "";
            // Anonymous is the default and is cleared only when the host gives a non-empty full
            // name.
            mFragment.config().getUserProfile().setAnonymous(true);
            // use the host app's user name if there is one already
            DraritraSDK.ClientUserInfoInterface userInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
            if (userInfoInterface != null) {
                userFirstName = userInfoInterface.getFirstName();
                userLastName = userInfoInterface.getLastName();
                String fullName = UserUtil.concatName(userFirstName, userLastName);
                boolean validFullName = !fullName.isEmpty();
                if (validFullName){
                    userName = fullName;
                    mFragment.config().getUserProfile().setUserFirstName(userFirstName);
                    mFragment.config().getUserProfile().setUserLastName(userLastName);
                    mFragment.config().getUserProfile().setAnonymous(false);
                    preferenceEditor.putString("key-user-name", fullName);
                    preferenceEditor.putString("key-user-first-name", userFirstName);
                    preferenceEditor.putString("key-user-last-name", userLastName);
                } else {
                    // The host names are dropped when they do not make a usable full name, so the
                    // request below carries empty first and last names.
                    userFirstName = "";
                    userLastName = "";
                }
                if (userInfoInterface.getAvatar() != null){
                    String originAvatarPath = userInfoInterface.getAvatar();
                    String smallAvatarPath = ViewUtils.compressImageForUploading(activity, originAvatarPath);
                    mFragment.config().getUserProfile().setLocalAvatar(smallAvatarPath);
                    // Request code 4 uploads the avatar, the same code the avatar page uses.
                    UploadAvatarRequest uploadAvatarRequest = new UploadAvatarRequest(mFragment.config().getUserProfile().getToken(), smallAvatarPath);
                    mFragment.proxy().sendRequest(4, uploadAvatarRequest);
                }
            }

            mFragment.config().getUserProfile().setUserName(userName);
            // This write replaces the earlier "key-user-name" value in the same editor; with a
            // valid host name both writes hold the same text. apply() saves asynchronously.
            preferenceEditor.putString("key-user-name", userName);
            preferenceEditor.apply();
            // Request code 1 creates or updates the user. The id argument is null here, while
            // handleUserIdNext sends the typed id.
            mFragment.sendRequest(1, new UserRequest(userName, userFirstName, userLastName, null, ""));
        }
    }

    /**
     * Hides the error line if it is shown, reopens the keyboard on the id field and puts the
     * cursor at the end. On pages without these views the null checks make each part a no-op.
     */
    public void hideErrorTextAndReshowKeyBoard() {
        final View errorTextView = mView.findViewById(R.id.cr_onboarding_page_error_tv);
        if (errorTextView != null && errorTextView.getVisibility() == View.VISIBLE) {
            errorTextView.setVisibility(View.GONE);
        }

        final UserIdEditText etUserId = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
        if (etUserId != null) {
            Global.showKeyboard(etUserId);

            String curText = "";
            try {
                curText = etUserId.getText().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Text longer than 20 characters is cleared rather than trimmed, e.g. 25 characters
            // become "" and 12 characters are kept as is.
            curText = (curText.length() <= 20 ? curText : "");
            etUserId.setText(curText);
            etUserId.setSelection(curText.length());
        }
    }

    /**
     * Stores the one-shot "already tapped" flag in the view's tag, so a second tap is ignored
     * until the flag is cleared.
     */
    public void setIsViewClicked(final View button, final boolean isClicked) {
        button.setTag(isClicked);
    }

    private boolean getIsViewClicked(final View button) {
        Object isClicked = button.getTag();
        // An unset tag reads as false. Any tag on these buttons must be a Boolean, because the
        // cast unboxes it.
        return ((isClicked != null) && (boolean) isClicked);
    }

    /**
     * Clears the tap guard on the id or avatar Next button so it can send again. Other type
     * strings do nothing.
     */
    public void resetIsViewClicked(final String type) {
        switch (type) {
            case "userId": {
                View userIdNextButton = mView.findViewById(R.id.cr_onboarding_page_user_id_next_tv);
                if (userIdNextButton != null) {
                    setIsViewClicked(userIdNextButton, false);
                }
                break;
            }
            case "avatar": {
                View avatarNextButton = mView.findViewById(R.id.cr_onboarding_page_avatar_next_tv);
                if (avatarNextButton != null) {
                    setIsViewClicked(avatarNextButton, false);
                }
                break;
            }
        }
    }

    public void showErrorText() {
        final View errorTextView = mView.findViewById(R.id.cr_onboarding_page_error_tv);
        if (errorTextView != null) {
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guarded by the tap flag so a double tap sends one request. The flag stays set until
     * resetIsViewClicked("userId") is called.
     */
    private void handleUserIdNext(final TextView nextTextView, final UserIdEditText etUserId, Activity activity, final View view) {
        if (!getIsViewClicked(nextTextView)) {
            setIsViewClicked(nextTextView, true);

            String temp = etUserId.getText().toString();
            String userId = temp.trim();

            // The preference keeps the bare trimmed id, while the profile and the request get it
            // with "@" in front, e.g. " bob " is stored as "bob" and sent as "@bob".
            mFragment.preferences().edit().putString("key-user-id", userId).apply();

            userId = "@" + userId;
            mFragment.config().getUserProfile().setUserId(userId);

            Map<String, Object> updateMetadataParams = AnalyticUtils.getUpdateMetadataParams("userId", userId);
            AnalyticUtils.log(activity, "updateMetadata", updateMetadataParams);
            Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "next");
            AnalyticUtils.log(activity, "onboardingClick", clickParams);

            Global.hideKeyboard(mActivity.getCurrentFocus());

            // A random user name is made and saved only when no name was saved earlier, so the
            // request always carries a non-empty name.
            String userName = mFragment.preferences().getString("key-user-name", "");
            if (userName.isEmpty()) {
                userName = RandomUtil.randomUserName(mActivity);
                mFragment.preferences().edit().putString("key-user-name", userName).apply();
            }
            String userFirstName = mFragment.preferences().getString("key-user-first-name", "");
            String userLastName = mFragment.preferences().getString("key-user-last-name", "");

            mFragment.setTypedUserId(userId);
            // The page does not advance here. The loading bar stays up and the next step depends
            // on how this request is answered.
            mFragment.sendRequest(1, new UserRequest(userName, userFirstName, userLastName, userId, ""));
            mFragment.showLoadingProgressBar();
        }
    }

    private void hideErrorView(View view) {
        mView.findViewById(R.id.cr_onboarding_page_error_tv).setVisibility(View.GONE);
    }

    /**
     * Joins the names without a space in last-name-first languages and with one otherwise, and
     * saves them in given and family order. For example, fields "Jane" and "Doe" in a normal
     * language give "Jane Doe" with first name "Jane". Fields "Doe" and "Jane" in a
     * last-name-first language give "DoeJane", with first name "Jane" and last name "Doe".
     */
    private void handleUserNameNext(EditText firstNameEditText, EditText lastNameEditText, Activity activity, Runnable actionRunnable, View view) {
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();

        // if true we have to switch the order of first and last name in the full name and when we save them
        boolean lastNameFirst = UserUtil.isLastNameFirstLanguage();

        // create full name
        String fullName = firstName + (lastNameFirst ? "" : " ") + lastName;
        // according to language, put first and last name to variable to save
        String toSaveFirstName = lastNameFirst ? lastName : firstName;
        String toSaveLastName = lastNameFirst ? firstName : lastName;

        // change names in to settings
        mFragment.config().getUserProfile().setUserName(fullName);
        mFragment.config().getUserProfile().setUserFirstName(toSaveFirstName);
        mFragment.config().getUserProfile().setUserLastName(toSaveLastName);
        // store new name in shared preference
        SharedPreferences.Editor preferencesEditor = mFragment.preferences().edit();
        preferencesEditor.putString("key-user-name", fullName);
        preferencesEditor.putString("key-user-first-name", toSaveFirstName);
        preferencesEditor.putString("key-user-last-name", toSaveLastName);
        preferencesEditor.apply();

        // The host app is told the new full name when it provides a user info interface.
        DraritraSDK.ClientUserInfoInterface infoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
        if (infoInterface != null) {
            infoInterface.onUserNameChanged(fullName);
        }

        Map<String, Object> updateMetadataParams = AnalyticUtils.getUpdateMetadataParams("userName", fullName);
        AnalyticUtils.log(activity, "updateMetadata", updateMetadataParams);
        Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "next");
        AnalyticUtils.log(activity, "onboardingClick", clickParams);
        // The name page advances right away; the name is only stored locally and reported here,
        // and no request is sent.
        actionRunnable.run();
    }

    /**
     * Tapping the preview image and tapping the add button both open the same avatar selection.
     */
    private void handleAvatarImage(View view) {
        AvatarUtils.selectAvatar(mActivity);
    }

    /**
     * Re-applies the last chosen avatar, for example after the page's views need refreshing. It
     * does nothing before an avatar has been set.
     */
    public void setPreviewAvatar() {
        if (!mLocalAvatarPath.isEmpty()) {
            setPreviewAvatar(mLocalAvatarPath);
        }
    }

    /**
     * Crops the current avatar file in place to a square of at most 500 by 500 pixels with a
     * circular overlay. The edit click is logged even when there is no path, and any exception is
     * printed and swallowed.
     */
    private void handleEditAvatar(String localAvatarPath, View view) {
        try {
            UCrop.Options options = new UCrop.Options();
            options.setCircleDimmedLayer(true);
            if (localAvatarPath != null && !localAvatarPath.isEmpty()) {
                // crop the current avatar file and write the result back to it
                File avatarFile = new File(localAvatarPath);
                Uri imageUri = Uri.fromFile(avatarFile);
                Uri saveImageUri = Uri.fromFile(avatarFile);
                // The crop result comes back to onActivityResult with request code 69
                // (UCrop.REQUEST_CROP).
                UCrop.of(imageUri, saveImageUri).withOptions(options).withAspectRatio(1, 1).withMaxResultSize(500, 500).start(mActivity);
            }
            Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "editAvatar");
            AnalyticUtils.log(mActivity, "onboardingClick", clickParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleAvatarAdd(View view) {
        AvatarUtils.selectAvatar(mActivity);
    }

    /**
     * Lets the owner react to loading state changes of the page.
     */
    public interface PageListener {
        /**
         * Called when loading starts or stops.
         *
         * @param loading The current status of loading.
         */
        void onLoading(boolean loading);
    }

    /** Static entry point used by MultiCallback for its default kind. */
    public static void c(OnboardingPage page, Object item) {
        page.handleConfigLoaded(item);
    }

    /** Static entry points used by ClickHandler2 and OnboardingClickListener. */
    public static void onWelcomeNextClick(OnboardingPage page, Activity activity, Runnable actionRunnable, View view) {
        page.handleWelcomeNext(activity, actionRunnable, view);
    }

    public static void onAvatarUploadClick(OnboardingPage page, TextView nextTextView, String localAvatarPath, View view) {
        page.handleAvatarNext(nextTextView, localAvatarPath, view);
    }

    public static void onErrorDismissClick(OnboardingPage page, View view) {
        page.hideErrorView(view);
    }

    public static void onAvatarAddClick(OnboardingPage page, View view) {
        page.handleAvatarAdd(view);
    }

    public static void onAvatarImageClick(OnboardingPage page, View view) {
        page.handleAvatarImage(view);
    }

    public static void onSkipClick(OnboardingPage page, View view) {
        page.handleSkip(view);
    }

    /**
     * Only a non-empty String replaces the welcome text and hides the title. Any other value keeps
     * the layout's default text. Both cases end by hiding the loading bar and showing the text
     * area.
     */
    private void handleConfigLoaded(Object item) {
        if (item instanceof String) {
            String content = (String) item;
            if (!content.isEmpty()) {
                View titleTextView = mView.findViewById(R.id.cr_onboarding_page_title_tv);
                titleTextView.setVisibility(View.GONE);

                TextView contentTextView = mView.findViewById(R.id.cr_onboarding_page_content_tv);
                // Two-character backslash-n sequences in the config value become real newlines
                // before the HTML is parsed, e.g. "Hi\\nthere" becomes "Hi", a newline, then
                // "there".
                contentTextView.setText(Html.fromHtml(content.replace("\\n", "\n")));
            }
        }

        mFragment.hideLoadingProgressBar();
        mView.findViewById(R.id.cr_onboarding_page_text_sv).setVisibility(View.VISIBLE);
    }

    private void handleWelcomeNext(Activity activity, Runnable actionRunnable, View view) {
        Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "next");
        AnalyticUtils.log(activity, "onboardingClick", clickParams);
        actionRunnable.run();
    }

    /**
     * Only the suggestion page reacts. Each call makes a new adapter and a new layout manager, so
     * earlier selections are dropped. The skip and follow buttons come from the suggestion layout,
     * even though their ids carry "avatar" in the name.
     */
    public void setSuggestionUsers(List<UserFollowInfo> users) {
        if (mType.equals("suggestion")) {
            RecyclerView suggestionListView = mView.findViewById(R.id.cr_suggestion_list);
            TextView skipTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);
            TextView followTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_follow_all_tv);
            suggestionListView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            SuggestionListViewAdapter suggestionListViewAdapter = new SuggestionListViewAdapter();
            suggestionListViewAdapter.setData(users);
            suggestionListViewAdapter.setNextButton(followTextView);
            suggestionListViewAdapter.setSkipButton(skipTextView);
            suggestionListView.setAdapter(suggestionListViewAdapter);
        }
    }

    /**
     * Same one-shot guard as the id page, cleared by resetIsViewClicked("avatar"). The path passed
     * in is the one captured when the preview was set.
     */
    private void handleAvatarNext(TextView nextTextView, String localAvatarPath, View view) {
        if (!getIsViewClicked(nextTextView)) {
            setIsViewClicked(nextTextView, true);

            UploadAvatarRequest uploadAvatarRequest = new UploadAvatarRequest(mFragment.config().getUserProfile().getToken(), localAvatarPath);
            // Request code 4 uploads the avatar. The page waits with the loading bar shown instead
            // of running the action runnable.
            mFragment.proxy().sendRequest(4, uploadAvatarRequest);
            mFragment.showLoadingProgressBar();

            Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "next");
            AnalyticUtils.log(mActivity, "onboardingClick", clickParams);

        }
    }

    /**
     * Logs a skip and advances without uploading anything.
     */
    private void handleSkip(View view) {
        Map<String, Object> clickParams = AnalyticUtils.getOnboardingClickParams(mType, "skip");
        AnalyticUtils.log(mActivity, "onboardingClick", clickParams);
        mActionRunnable.run();
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * Must run after the constructor, once the page is shown. It ends loading, then focuses the
     * first name field on the name page, or pre-fills the id field on the id page.
     */
    public void start() {
        mPageListener.onLoading(false);
        if (mType.equals("userName")) {
            Global.showKeyboard(mView.findViewById(R.id.cr_onboarding_page_edit_first_name_et));
        } else if (mType.equals("userId")) {
            final UserIdEditText etUserId = mView.findViewById(R.id.cr_onboarding_page_user_id_et);
            String userId = "";
            try {
                // The id suggestion is the profile name with every character other than ASCII
                // letters and digits removed and then lowercased, e.g. "Ana Li-2" becomes
                // "anali2". Results longer than 20 are cut to 20 characters.
                userId = mFragment.config().getUserProfile().getUserName().replaceAll("[^0-9a-zA-Z]", "").toLowerCase();
                if (userId.length() > 20) {
                    userId = userId.substring(0, 20);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (userId.isEmpty()) {
                userId = RandomUtil.randomUserId(mActivity);
            }
            etUserId.setText(userId);
            // Selecting all text lets the user overwrite the suggestion by simply typing.
            etUserId.selectAll();

            Global.showKeyboard(etUserId);
        }
        mIsInitialized = true;
    }

    public void finish() {

    }

    /**
     * Only the avatar page's views are touched. It swaps the add button and skip text for the
     * image card and edit link, retitles the page, and points Next and edit at this path.
     */
    public void setPreviewAvatar(String localAvatarPath) {
        // the avatar may be set while another page is shown, so only update the avatar page's views
        if (mType.equals("avatar")) {
            mLocalAvatarPath = localAvatarPath;

            TextView nextTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_next_tv);
            nextTextView.setBackground(mActivity.getDrawable(R.drawable.cr_color_capsule_blue));
            nextTextView.setOnClickListener(v -> handleAvatarNext(nextTextView, localAvatarPath, v));

            ImageView avatarImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_image_iv);
            File imgFile = new  File(localAvatarPath);
            // A time-based signature gives every load a new cache key, so Glide reads the file
            // again even when cropping rewrote it under the same path.
            Glide.with(avatarImageView).load(imgFile).apply(new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))).into(avatarImageView);

            ImageView addImageView = mView.findViewById(R.id.cr_onboarding_page_avatar_add_iv);
            addImageView.setVisibility(View.GONE);

            TextView skipTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_skip_tv);
            skipTextView.setVisibility(View.GONE);

            View avatarImageCV = mView.findViewById(R.id.cr_onboarding_page_avatar_image_cv);
            avatarImageCV.setVisibility(View.VISIBLE);

            View editImageTextView = mView.findViewById(R.id.cr_onboarding_page_avatar_edit_tv);
            editImageTextView.setVisibility(View.VISIBLE);
            editImageTextView.setOnClickListener(view -> handleEditAvatar(localAvatarPath, view));

            TextView titleTextView = mView.findViewById(R.id.cr_onboarding_page_title_tv);
            titleTextView.setText(mActivity.getString(R.string.cr_onboarding_avatar_uploaded_title));
        }
    }
}
