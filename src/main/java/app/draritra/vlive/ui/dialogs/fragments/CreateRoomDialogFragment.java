/*
 * A screen where the user types a room name and creates a live room. onCreate reads options from
 * the arguments, and onCreateView inflates the layout and wires both buttons to onClick. The
 * action button trims and checks the name, sets mIsCreating and sends a request of type 100
 * through the proxy. A successful response logs analytics and asks the manager for fragment 2 with
 * the room details, while an error of type 100 clears the flag and closes the screen. The close
 * button either reports onSdkFinished to the SDK event listener or finishes.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.request.CreateRoomRequest;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import java.util.List;
import java.util.Map;

import unnamed.LayoutUtils;

public class CreateRoomDialogFragment extends BaseDialogFragment
        implements View.OnClickListener {

    /**
     * Filled from response.data when the room has been created, and passed on to the room
     * fragment.
     */
    private String mRoomId;
    private String mRoomName;
    /**
     * Logged as the "from" analytics parameter. It defaults to "button" when the arguments do not
     * set it.
     */
    private String mCreateFrom;
    private boolean mUnlimited = false;
    private boolean mAssignedTopic = false;
    private boolean mCreateRoomEndWhenLeave = false;
    private List<CreateRoomOption> mCreateRoomOptions;

    private View mCloseButton;
    private View mActionButton;
    private EditText mEditText;
    /**
     * Guards against duplicate creates. It is set before the request is sent and cleared on the
     * response or on an error of type 100, and while it is true further taps on the action button
     * return at once.
     */
    private boolean mIsCreating;

    @Override
    public void finish() {
        // The fragment must be attached here, since getActivity() is used directly to hide the
        // keyboard on the UI thread before the base pop.
        getActivity().runOnUiThread(() -> hideKeyboardOnFinish(CreateRoomDialogFragment.this));

        super.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cr_close_iv) {
                // With end-when-leave set and an SDK event listener present, closing ends the
                // whole SDK through onSdkFinished and does not pop this fragment. In every other
                // case the close button just finishes.
                if (mCreateRoomEndWhenLeave) {
                    if (DraritraSDK.getInstance().getEventListener() != null){
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> hideKeyboardOnClick(CreateRoomDialogFragment.this));
                        }
                        DraritraSDK.getInstance().getEventListener().onSdkFinished();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
        } else if (id == R.id.cr_dialog_create_room_action_tv) {
                if (mIsCreating) {
                    return;
                }
                // Example: an input of "  " trims to "", fails validation and shows the empty-name
                // toast, and no request is sent.
                mRoomName = mEditText.getText() == null ? "" : mEditText.getText().toString().trim();
                if (!isRoomNameValid()) {
                    ViewUtils.showShortToast(
                            getContext(),
                            getContext().getResources().getString(R.string.cr_error_message_empty_room_name)
                    );
                    return;
                }
                // The flag is set before createRoom so that a second tap during the request is
                // ignored.
                mIsCreating = true;
                createRoom();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCreateFrom = bundle.getString("create-room-from");
            mUnlimited = bundle.getBoolean("create-room-with-unlimited");
            mAssignedTopic = bundle.getBoolean("create-room-with-assigned-topic");
            mRoomName = bundle.getString("create-room-with-name");
            mCreateRoomOptions = bundle.getParcelableArrayList("create-room-with-options");
            mCreateRoomEndWhenLeave = bundle.getBoolean("create-room-end-when-leave");
        }
        if (mCreateFrom == null) mCreateFrom = "button";
    }

    @Override
    public void onCreateRoomResponse(CreateRoomResponse response) {
        mIsCreating = false;
        // The response data is the new room's id.
        mRoomId = response.data;
        Map<String, Object> params = AnalyticUtils.getRoomParams(mRoomId, mRoomName);
        params.put("from", mCreateFrom);
        AnalyticUtils.log(mActivity, "createRoom", params);

        goToRoom();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cr_fragment_create_room, null);
        mCloseButton = rootView.findViewById(R.id.cr_close_iv);
        mActionButton = rootView.findViewById(R.id.cr_dialog_create_room_action_tv);
        mEditText = rootView.findViewById(R.id.cr_dialog_create_room_et);
        TextView makeContentTextView = rootView.findViewById(R.id.cr_dialog_create_room_content_tv);
        // The region comes from user settings and falls back to the device country. For "IN" or
        // "JP" the content text becomes the hashtag hint, and any other region keeps the layout's
        // default text.
        String region = config().getUserSettings().getRegion();
        if (region == null) region = UserUtil.getUserCountry(getContext());
        if (region.equals("IN") || region.equals("JP")) {
            makeContentTextView.setText(getContext().getString(R.string.cr_dialog_start_room_hashtag_hint));
        }
        mCloseButton.setOnClickListener(this);
        mActionButton.setOnClickListener(this);
        // A name passed in the arguments pre-fills the field, and the user can still edit it.
        if (mRoomName != null && !mRoomName.isEmpty()) {
            mEditText.setText(mRoomName);
        }
        return rootView;
    }

    @Override
    public void onResponseError(int type, int code, String message) {
        super.onResponseError(type, code, message);
        // Type 100 matches the request type sent in createRoom, so only errors for the create
        // request reset the flag and close the screen.
        if (type == 100){
            mIsCreating = false;
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page impression is logged only while the fragment is visible.
        if (!isHidden()) {
            Map<String, Object> params = AnalyticUtils.getPageImpressionParams(
                    "createRoomName", null, null);
            AnalyticUtils.log(mActivity, "pageImpression", params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus and the keyboard go to the name field as soon as the view exists.
        mEditText.requestFocus();
        Global.showKeyboard(mEditText);
    }

    private void createRoom() {
        CreateRoomRequest request = new CreateRoomRequest();
        request.token = config().getUserProfile().getToken();
        request.type = 2;
        request.roomName = mRoomName;
        request.unlimited = mUnlimited;
        request.createRoomOptions = mCreateRoomOptions;
        // With an assigned topic, the room name is also sent as the only tag.
        if (mAssignedTopic) {
            try {
                request.tags = new String[] { mRoomName };
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        proxy().sendRequest(100, request);
    }

    private void goToRoom() {
        // The keyboard is hidden before switching. The bundle passes this fragment's tag under
        // "override-fragment-tag", which BaseDialogFragment.onCreate prefers over "fragment-tag".
        getActivity().runOnUiThread(() -> hideKeyboardOnGoToRoom(CreateRoomDialogFragment.this));

        Bundle bundle = new Bundle();
        bundle.putBoolean("is-room-owner", true);
        bundle.putString("room-owner-id", config().getUserProfile().getUserId());
        bundle.putString("room-name", mRoomName);
        bundle.putString("room-id", mRoomId);
        bundle.putString("override-fragment-tag", mFragmentTag);
        bundle.putBoolean("end-when-leave", mCreateRoomEndWhenLeave);
        DraritraManager.getInstance().setFragment(2, bundle);
    }
    /**
     * A null or empty name is invalid. Names are already trimmed in onClick.
     */
    private boolean isRoomNameValid() {
        return mRoomName != null && !mRoomName.isEmpty();
    }

    /**
     * This and the next two helpers do the same thing. Each is called from its own runOnUiThread
     * lambda.
     */
    public static void hideKeyboardOnFinish(CreateRoomDialogFragment fragment) {
        Global.hideKeyboard(fragment.mEditText);
    }

    public static void hideKeyboardOnGoToRoom(CreateRoomDialogFragment fragment) {
        Global.hideKeyboard(fragment.mEditText);
    }

    public static void hideKeyboardOnClick(CreateRoomDialogFragment fragment) {
        Global.hideKeyboard(fragment.mEditText);
    }

    /**
     * Only the tag is put in the arguments, so every create-room option keeps its default in
     * onCreate, and mCreateFrom becomes "button".
     */
    public static CreateRoomDialogFragment newInstance(String fragmentTag) {
        Bundle bundle = LayoutUtils.createStringBundle("fragment-tag", fragmentTag);
        CreateRoomDialogFragment fragment = new CreateRoomDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean getCreateRoomEndWhenLeave() {
        return mCreateRoomEndWhenLeave;
    }
}
