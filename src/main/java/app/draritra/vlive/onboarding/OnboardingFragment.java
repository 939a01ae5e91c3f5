/*
 * Runs the onboarding as a list of page objects shown one at a time in a container, with one
 * shared spinner over them. onCreateView either asks the host for the page list, building it when
 * the answer comes through Q, or builds the default list at once. nextPage then finishes the
 * current page and shows the next one, or closes this fragment and shows the room list after the
 * last. Server replies reach the listener methods here, which advance, fill or reset the current
 * page on the UI thread only when its type matches. mPageIndex alone says which page is current.
 */
package app.draritra.vlive.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.LayoutUtils;

/**
 * Walks a new user through the onboarding pages one at a time. The page list comes from the
 * host's "onboarding_pages" config (a JSON array of {"type": ...}); without one the default order
 * is used. After the last page the room list is shown.
 */
public class OnboardingFragment extends BaseFragment {
    /**
     * Used when the host has no config interface, when its answer is empty or not a String, and
     * when its JSON does not parse.
     */
    private static final String DEFAULT_PAGES =
            "[{\"type\":\"welcome\"},{\"type\":\"createuser\"},{\"type\":\"userName\"},{\"type\":\"userId\"},"
                    + "{\"type\":\"avatar\"},{\"type\":\"suggestion\"}]";

    private final List<OnboardingPage> mPages = new ArrayList<>();
    /**
     * -1 means no page is shown yet; the first nextPage call moves it to 0.
     */
    private int mPageIndex = -1;
    private boolean mWelcomePageEnabled;
    /**
     * Set through setTypedUserId; only while it is non-null is a type-1 error routed to the userId
     * page.
     */
    private String mTypedUserId;
    private FrameLayout mPageContainer;
    private View mProgressBar;

    public static OnboardingFragment newInstance(String tag) {
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.setArguments(LayoutUtils.createStringBundle("fragment-tag", tag));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // Clickable so that touches on this full-screen page are consumed here instead of reaching
        // the views underneath.
        view.setClickable(true);
        mPageContainer = new FrameLayout(inflater.getContext());
        view.addView(mPageContainer);
        mProgressBar = new ProgressBar(inflater.getContext());
        view.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden at first; showLoadingProgressBar, hideLoadingProgressBar and the pages' loading
        // callback toggle it later.
        mProgressBar.setVisibility(View.GONE);
        DraritraSDK.ClientConfigInterface configInterface = DraritraSDK.getInstance().getClientConfigInterface();
        if (configInterface != null) {
            showLoadingProgressBar();
            // Shows the spinner while the host's answer is awaited. Q posts the build to the UI
            // thread, so the answer need not arrive on it.
            configInterface.getConfig("string", "onboarding_pages", config -> Q(this, config));
        } else {
            buildPages(DEFAULT_PAGES);
        }
        return view;
    }

    /** The host's page list arrived; anything but a JSON array string gives the default order. */
    public static void Q(OnboardingFragment fragment, Object config) {
        // A non-String answer, such as null, or an empty string falls back to DEFAULT_PAGES. A
        // String that is not a JSON array is caught later in buildPages.
        fragment.mActivity.runOnUiThread(() -> fragment.buildPages(
                config instanceof String && !((String) config).isEmpty() ? (String) config : DEFAULT_PAGES));
    }

    private void buildPages(String pagesJson) {
        JSONArray pages;
        try {
            pages = new JSONArray(pagesJson);
        } catch (JSONException e) {
            // Unparsable JSON from the host is replaced by the default list, which parses, so this
            // recursion goes only one level deep.
            buildPages(DEFAULT_PAGES);
            return;
        }
        for (int i = 0; i < pages.length(); i++) {
            // Each page gets nextPage to advance the flow and a callback that toggles the shared
            // spinner directly. optJSONObject yields null for an entry that is not a JSON object.
            OnboardingPage page = new OnboardingPage(mActivity, this, pages.optJSONObject(i), this::nextPage,
                    loading -> mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
            // Unknown types have no view and are left out.
            if (page.getView() != null) {
                mPages.add(page);
                // True if any kept page has type "welcome"; the |= keeps it true once set.
                mWelcomePageEnabled |= page.getType().equals("welcome");
            }
        }
        // Shows the page at index 0; with no kept pages this call ends the onboarding at once.
        nextPage();
    }

    /**
     * Null both before the first page (index -1) and past the last one, and nextPage treats that
     * null as the end.
     */
    private OnboardingPage currentPage() {
        return mPageIndex >= 0 && mPageIndex < mPages.size() ? mPages.get(mPageIndex) : null;
    }

    /** Shows the next page, or ends the onboarding after the last one. */
    private void nextPage() {
        OnboardingPage page = currentPage();
        if (page != null) {
            page.finish();
        }
        // With the six default pages the index runs from 0 to 5. The seventh call moves it to 6,
        // currentPage returns null, and the flow ends.
        mPageIndex++;
        page = currentPage();
        if (page == null) {
            // Closes this fragment by its tag, then opens the room list with no action and empty
            // params.
            DraritraManager.getInstance().popFragment(mFragmentTag);
            DraritraManager.getInstance().showMainFragment(null, new org.json.JSONObject());
            return;
        }
        mPageContainer.removeAllViews();
        mPageContainer.addView(page.getView());
        page.start();
        // The suggestion page is filled by the reply to request 5, sent with the session token. A
        // reply goes to setSuggestionUsers, and an error of type 5 skips the page.
        if (page.getType().equals("suggestion")) {
            showLoadingProgressBar();
            proxy().sendRequest(5, new UserRequest(config().getUserProfile().getToken()));
        }
    }

    /**
     * The type check runs on the caller's thread at call time. The action runs later on the UI
     * thread with the page captured at that moment.
     */
    private void runOnPage(String type, java.util.function.Consumer<OnboardingPage> action) {
        OnboardingPage page = currentPage();
        if (page != null && page.getType().equals(type) && mActivity != null) {
            mActivity.runOnUiThread(() -> action.accept(page));
        }
    }

    @Override
    public void onCreateUserResponse(CreateUserResponse response) {
        hideLoadingProgressBar();
        OnboardingPage page = currentPage();
        // A create-user reply answers both the createuser and the userId pages, so either one
        // advances. On any other page the reply only hides the spinner.
        if (page != null && (page.getType().equals("createuser") || page.getType().equals("userId"))) {
            mActivity.runOnUiThread(this::nextPage);
        }
    }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse response) {
        config().getUserProfile().setAvatar(response.data.avatar);
        // Saved under the same key that DraritraManager.init reads back as the avatar, so the new
        // image is restored on the next init.
        preferences().edit().putString("key-image-url", response.data.avatar).apply();
        hideLoadingProgressBar();
        runOnPage("avatar", page -> nextPage());
    }

    @Override
    public void onUserFollowResponse(BooleanResponse response) {
        hideLoadingProgressBar();
        runOnPage("suggestion", page -> nextPage());
    }

    @Override
    public void onRecommendUserListResponse(RecommendUserListResponse response) {
        hideLoadingProgressBar();
        runOnPage("suggestion", page -> page.setSuggestionUsers(response.data));
    }

    @Override
    public void onResponseError(int type, int code, String message) {
        hideLoadingProgressBar();
        // A type-1 error goes to the userId page only after a user ID was typed; otherwise it just
        // hides the spinner.
        if (type == 1 && mTypedUserId != null) {
            // The typed user ID was refused (e.g. taken): show the error and let the user retry.
            runOnPage("userId", page -> {
                page.showErrorText();
                page.resetIsViewClicked("userId");
            });
        } else if (type == 4) {
            // Resets the avatar page's clicked state after a failed upload.
            runOnPage("avatar", page -> page.resetIsViewClicked("avatar"));
        } else if (type == 5) {
            // A failed suggestion request skips the suggestion page instead of leaving it waiting.
            runOnPage("suggestion", page -> nextPage());
        }
    }

    /** The picked image is copied into the app's files, shrunk, and previewed on the avatar page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnboardingPage page = currentPage();
        // Results are ignored when no page is showing or when the result is not RESULT_OK, for
        // example a cancelled pick.
        if (page == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == AvatarUtils.REQUEST_CODE && data != null && data.getData() != null) {
            // The file name is fixed, so each pick overwrites the previous copy.
            File file = new File(mActivity.getFilesDir(), "cr-avatar-picked");
            try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream; a
                // read of 0 also ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the copy fails, nothing is previewed and the page is left as it was.
                return;
            }
            page.setPreviewAvatar(ViewUtils.compressImageForUploading(mActivity, file.getAbsolutePath()));
        } else {
            // The crop result is written over the previewed file.
            page.setPreviewAvatar();
        }
    }

    public boolean getWelcomePageEnabled() {
        return mWelcomePageEnabled;
    }

    /**
     * Until this is called, a type-1 error only hides the spinner.
     */
    public void setTypedUserId(String typedUserId) {
        mTypedUserId = typedUserId;
    }

    public void sendRequest(int type, Object request) {
        proxy().sendRequest(type, request);
    }

    public void showLoadingProgressBar() {
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> mProgressBar.setVisibility(View.VISIBLE));
        }
    }

    public void hideLoadingProgressBar() {
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> mProgressBar.setVisibility(View.GONE));
        }
    }
}
