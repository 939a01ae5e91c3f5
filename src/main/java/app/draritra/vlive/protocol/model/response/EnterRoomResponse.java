package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class EnterRoomResponse extends BaseResponse {
    public RoomInfo data;

    /** The room as the member who entered finds it, with what its voice channel needs. */
    public static class RoomInfo {
        public String roomId;
        public String roomName;
        public User owner;
        /** The users on the seats, the owner first. */
        public List<User> broadcasters;
        public int memberCount;
        public String rtcAppId;
        public String rtcToken;
    }
}
