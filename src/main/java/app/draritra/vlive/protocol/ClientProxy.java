/*
 * Turns numbered requests into posts to the rooms server and fans each reply out to listeners.
 * sendRequest looks up the endpoint name with apiName and picks the body form: multipart for an
 * avatar upload, a JSONObject's own text, or Gson JSON for anything else. It hands that body, with
 * an OkHttp Callback, to ApiClient. The callback runs on the network thread and checks the HTTP
 * status; handleResponse then checks the reply's code, parses the reply into the type for that
 * request code and passes it to deliver. apiName and handleResponse must list the same codes,
 * because a code known only to apiName is sent but its success reaches no listener.
 */
package app.draritra.vlive.protocol;

import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BaseResponse;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.ApiClient;

/**
 * Sends the module's requests to the rooms API of the app's own server (through ApiClient, under
 * "draritra/<name>") and hands each reply to every registered listener. A request is named by its
 * code; replies with a code other than 0, HTTP errors and failed calls go to onResponseError.
 */
public class ClientProxy {
    /**
     * One Gson serves every request and reply, including callbacks on network threads; Gson
     * instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Copy-on-write so the network thread can iterate while listeners are added or removed
     * elsewhere. Each loop sees a snapshot, so a listener removed during a dispatch may still get
     * that reply.
     */
    private final List<ClientProxyListener> mListeners = new CopyOnWriteArrayList<>();

    public void registerProxyListener(ClientProxyListener listener) {
        // Skips a listener that is already present (compared by equals), so registering twice
        // still gives one call per reply.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeProxyListener(ClientProxyListener listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }

    /** The API name of each request code. */
    private static String apiName(int type) {
        // Any code not listed, such as 11 or 12, gives null, which sendRequest reports as an error
        // without making a network call. The returned name becomes the last part of the URL path.
        switch (type) {
            case 0: return "login";
            case 1: return "createUser";
            case 2: return "editUser";
            case 3: return "challenge";
            case 4: return "uploadAvatar";
            case 5: return "recommendUsers";
            case 6: return "followUser";
            case 7: return "unfollowUser";
            case 8: return "userProfile";
            case 9: return "userFollowList";
            case 10: return "userSearch";
            case 13: return "disconnectInstagram";
            case 15: return "disconnectFacebook";
            case 18: return "disconnectTwitter";
            case 20: return "batchFollow";
            case 100: return "createRoom";
            case 110: return "enterRoom";
            case 111: return "leaveRoom";
            case 104: return "userList";
            case 200: return "feedList";
            case 1001: return "adminLogin";
            case 1002: return "banRoom";
            default: return null;
        }
    }

    /**
     * Returns at once; the reply, or any error, comes later through the listeners, and only
     * listeners registered when it arrives see it.
     */
    public void sendRequest(int type, Object request) {
        String name = apiName(type);
        if (name == null) {
            // Reported synchronously on the caller's thread with code -1, e.g. the message
            // "unknown request 11".
            dispatchError(type, -1, "unknown request " + type);
            return;
        }
        Object body;
        if (request instanceof UploadAvatarRequest) {
            UploadAvatarRequest upload = (UploadAvatarRequest) request;
            File file = new File(upload.path);
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", String.valueOf(upload.token))
                    .addFormDataPart("avatar", file.getName(), RequestBody.create(file, MediaType.parse("image/*")))
                    .build();
        } else if (request instanceof JSONObject) {
            // A JSONObject is sent as its own JSON text, because passing it to Gson would
            // serialize the object's internal fields instead.
            body = request.toString();
        } else {
            // Every other request becomes JSON of its non-null fields, keyed by their Java names.
            body = GSON.toJson(request);
        }
        // The path is "draritra/" plus the API name, e.g. code 110 posts to draritra/enterRoom.
        // The request is captured so that a user-list reply can be routed by the group it asked
        // for.
        ApiClient.enqueuePostWithListener(ApiClient.buildUrl("draritra/" + name, null), body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No reply came at all, so the code is -1 and the message is the exception's
                // message, which may be null.
                dispatchError(type, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, in full; a missing body counts as empty text.
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    // A non-2xx status goes out as the error code, e.g. 500, with the raw body as
                    // the message, so listeners can see HTTP statuses as well as server codes.
                    dispatchError(type, response.code(), text);
                    return;
                }
                try {
                    // Exceptions from parsing, from the user-list cast or from a listener's
                    // callback all end up here with code -1. A listener that throws stops the loop
                    // in deliver, so later listeners miss the reply, and every listener, including
                    // those already served, then gets an error.
                    handleResponse(type, request, text);
                } catch (RuntimeException e) {
                    dispatchError(type, -1, e.getMessage());
                }
            }
        });
    }

    private void handleResponse(int type, Object request, String json) {
        // The reply is parsed twice: first only for code and message, then into the full type
        // below. Empty text parses to null, which counts as an error with the text itself as the
        // message.
        BaseResponse base = GSON.fromJson(json, BaseResponse.class);
        if (base == null || base.code != 0) {
            // For example, {"code":401,"message":"x"} for request code 7 reaches
            // onResponseError(7, 401, "x") and no success callback.
            dispatchError(type, base == null ? -1 : base.code, base == null ? json : base.message);
            return;
        }
        switch (type) {
            case 0: deliver(json, LoginResponse.class, ClientProxyListener::onLoginResponse); break;
            case 1: deliver(json, CreateUserResponse.class, ClientProxyListener::onCreateUserResponse); break;
            case 2: deliver(json, EditUserResponse.class, ClientProxyListener::onEditUserResponse); break;
            case 3: deliver(json, ChallengeResponse.class, ClientProxyListener::onChallengeResponse); break;
            case 4: deliver(json, UploadAvatarResponse.class, ClientProxyListener::onUploadAvatarResponse); break;
            case 5: deliver(json, RecommendUserListResponse.class, ClientProxyListener::onRecommendUserListResponse); break;
            // A single follow (6) and a batch follow (20) both land in onUserFollowResponse, so a
            // listener cannot tell them apart from the callback alone.
            case 6:
            case 20: deliver(json, BooleanResponse.class, ClientProxyListener::onUserFollowResponse); break;
            case 7: deliver(json, BooleanResponse.class, ClientProxyListener::onUserUnfollowResponse); break;
            case 8: deliver(json, UserProfileResponse.class, ClientProxyListener::onUserProfileResponse); break;
            case 9: deliver(json, UserFollowListResponse.class, ClientProxyListener::onUserFollowListResponse); break;
            case 10: deliver(json, UserSearchResponse.class, ClientProxyListener::onUserSearchResponse); break;
            case 13: deliver(json, DisconnectInstagramResponse.class, ClientProxyListener::onDisconnectInstagramResponse); break;
            case 15: deliver(json, DisconnectFacebookResponse.class, ClientProxyListener::onDisconnectFacebookResponse); break;
            case 18: deliver(json, DisconnectTwitterResponse.class, ClientProxyListener::onDisconnectTwitterResponse); break;
            case 100: deliver(json, CreateRoomResponse.class, ClientProxyListener::onCreateRoomResponse); break;
            case 110: deliver(json, EnterRoomResponse.class, ClientProxyListener::onEnterRoomResponse); break;
            case 111: deliver(json, LeaveRoomResponse.class, ClientProxyListener::onLeaveRoomResponse); break;
            // This is the only case that reads the original request. It must be a UserListRequest,
            // or the cast throws and the reply becomes an error with code -1.
            case 104: deliver(json, UserListResponse.class, userListCallback((UserListRequest) request)); break;
            case 200: deliver(json, FeedListResponse.class, ClientProxyListener::onFeedListResponse); break;
            case 1001: deliver(json, AdminLoginResponse.class, ClientProxyListener::onAdminLoginResponse); break;
            case 1002: deliver(json, BanRoomResponse.class, ClientProxyListener::onBanRoomResponse); break;
        }
    }

    /** A member list goes to the callback of the group asked for; audience pages after the first are "more". */
    private static BiConsumer<ClientProxyListener, UserListResponse> userListCallback(UserListRequest request) {
        // Sponsors and creators each get one callback for every page, and any other group,
        // including 1 and 2, is treated as audience. For example, group 1 with next "abc" goes to
        // onMoreAudienceListResponse, and with next null to onAudienceListResponse.
        switch (request.group) {
            case 3: return ClientProxyListener::onSponsorListResponse;
            case 4: return ClientProxyListener::onCreatorListResponse;
            default: return request.next == null ? ClientProxyListener::onAudienceListResponse : ClientProxyListener::onMoreAudienceListResponse;
        }
    }

    private <T> void deliver(String json, Class<T> responseClass, BiConsumer<ClientProxyListener, T> callback) {
        // Parsed once, and the same object is handed to each listener in registration order, so a
        // change one listener makes to it is seen by the listeners after it.
        T response = GSON.fromJson(json, responseClass);
        for (ClientProxyListener listener : mListeners) {
            callback.accept(listener, response);
        }
    }

    private void dispatchError(int type, int code, String message) {
        // Same fan-out as deliver: every registered listener gets every error, whichever request
        // it sent.
        for (ClientProxyListener listener : mListeners) {
            listener.onResponseError(type, code, message);
        }
    }
}
