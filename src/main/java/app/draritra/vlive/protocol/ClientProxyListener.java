/*
 * Every method has an empty default body, and ClientProxy picks which one to call from the request
 * code, so a new request code needs a case there as well as a method here. Each success callback
 * runs only after the reply's code was 0, and every listener gets the same parsed object. Errors
 * also cover HTTP failures: code is then the HTTP status, e.g. 404, and message is the raw body
 * text. -1 also covers unknown request codes and replies that fail to parse. An unknown code's
 * error is reported on the thread that called sendRequest.
 */
package app.draritra.vlive.protocol;

import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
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
import app.draritra.vlive.protocol.model.response.ModifyUserStateResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.RefreshTokenResponse;
import app.draritra.vlive.protocol.model.response.RefreshUserTokenResponse;
import app.draritra.vlive.protocol.model.response.RoomListResponse;
import app.draritra.vlive.protocol.model.response.SeatStateResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;

/**
 * Receives the replies of the rooms server from ClientProxy; a listener overrides the ones it
 * needs. Replies may arrive on a network thread.
 */
public interface ClientProxyListener {
    /**
     * Called for request code 1001 once the server accepted the admin login.
     */
    default void onAdminLoginResponse(AdminLoginResponse response) { }

    /**
     * First page of a member list whose group is neither 3 nor 4, that is, a request whose next
     * was null.
     */
    default void onAudienceListResponse(UserListResponse response) { }

    default void onBanRoomResponse(BanRoomResponse response) { }

    default void onBanUserResponse(BanUserResponse response) { }

    /**
     * Reply to request code 3.
     */
    default void onChallengeResponse(ChallengeResponse response) { }

    default void onConnectFacebookResponse(ConnectFacebookResponse response) { }

    default void onConnectInstagramResponse(ConnectInstagramResponse response) { }

    default void onConnectTwitterResponse(ConnectTwitterResponse response) { }

    /**
     * Reply to request code 100.
     */
    default void onCreateRoomResponse(CreateRoomResponse response) { }

    default void onCreateUserResponse(CreateUserResponse response) { }

    /**
     * Every page of the creator list, group 4.
     */
    default void onCreatorListResponse(UserListResponse response) { }

    default void onDisconnectFacebookResponse(DisconnectFacebookResponse response) { }

    default void onDisconnectInstagramResponse(DisconnectInstagramResponse response) { }

    default void onDisconnectTwitterResponse(DisconnectTwitterResponse response) { }

    default void onEditUserResponse(EditUserResponse response) { }

    /**
     * Reply to request code 110, enterRoom.
     */
    default void onEnterRoomResponse(EnterRoomResponse response) { }

    /**
     * Reply to request code 200.
     */
    default void onFeedListResponse(FeedListResponse response) { }

    /**
     * Reply to request code 111.
     */
    default void onLeaveRoomResponse(LeaveRoomResponse response) { }

    /**
     * Reply to request code 0.
     */
    default void onLoginResponse(LoginResponse response) { }

    default void onModifyUserStateResponse(ModifyUserStateResponse response) { }

    /**
     * A later audience page: same group rule as onAudienceListResponse, but the request carried a
     * non-null next cursor.
     */
    default void onMoreAudienceListResponse(UserListResponse response) { }

    default void onRecommendUserListResponse(RecommendUserListResponse response) { }

    default void onRefreshRtcTokenResponse(RefreshTokenResponse response) { }

    default void onRefreshUserTokenResponse(RefreshUserTokenResponse response) { }

    default void onRequestSeatStateResponse(SeatStateResponse response) { }

    /**
     * type is the request code of the failed request; code is the server's error code, or -1
     * when no reply came.
     */
    default void onResponseError(int type, int code, String message) { }

    default void onRoomListResponse(RoomListResponse response) { }

    default void onSeatInteractionResponse(long length, String seatList, int seatLayoutMode, int seatState) { }

    /**
     * Every page of the sponsor list, group 3, whatever next was.
     */
    default void onSponsorListResponse(UserListResponse response) { }

    default void onUploadAvatarResponse(UploadAvatarResponse response) { }

    default void onUserFollowListResponse(UserFollowListResponse response) { }

    /**
     * Both request codes 6 and 20 end here; data is the reply's boolean.
     */
    default void onUserFollowResponse(BooleanResponse response) { }

    default void onUserProfileResponse(UserProfileResponse response) { }

    default void onUserSearchResponse(UserSearchResponse response) { }

    /**
     * Only request code 7 ends here.
     */
    default void onUserUnfollowResponse(BooleanResponse response) { }

    default void onVerifyUserResponse(LoginResponse response) { }
}
