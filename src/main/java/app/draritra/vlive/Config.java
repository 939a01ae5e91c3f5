/*
 * Holds the signed-in user's state as three objects built once with the Config and never replaced,
 * so callers fetch one through its getter and change its fields in place. The user profile carries
 * login data such as the session token and room-creation rights, the admin profile carries the
 * admin token that isAdmin tests, and the settings carry the region and challenge data. No method
 * here checks or saves a value; every setter stores exactly what it receives.
 */
package app.draritra.vlive;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;

import java.util.List;

/**
 * The signed-in user of the module: profile, admin login and settings, kept in memory while the
 * module runs (DraritraManager fills it from the login reply and the preferences).
 */
public class Config {
    /**
     * The three parts are final, so a reference taken from a getter stays valid for the Config's
     * whole life and sees every later change.
     */
    private final UserProfile mUserProfile = new UserProfile();
    private final AdminProfile mAdminProfile = new AdminProfile();
    private final UserSettings mUserSettings = new UserSettings();

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public AdminProfile getAdminProfile() {
        return mAdminProfile;
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /** True once an admin login has given an admin token. */
    public boolean isAdmin() {
        // Null and empty both count as not admin. Before an admin login reply has set a token,
        // adminToken is null and this returns false.
        return mAdminProfile.adminToken != null && !mAdminProfile.adminToken.isEmpty();
    }

    /**
     * Every setter assigns the value as given with no checks, so a null passed in simply replaces
     * the earlier value.
     */
    public static class UserProfile {
        private String token;
        private String userId;
        private String userName;
        private String userFirstName;
        private String userLastName;
        private String avatar;
        private String localAvatar;
        private boolean anonymous;
        private boolean enableCreateRoom;
        private boolean powerUser;
        /** This user's uid in the room's voice channel (Agora). */
        private long agoraUid;
        /**
         * The setter stores the list as passed, not copied, so later changes to the caller's list
         * show through here.
         */
        private List<CreateRoomOption> createRoomAvailableOptions;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLocalAvatar() {
            return localAvatar;
        }

        public void setLocalAvatar(String localAvatar) {
            this.localAvatar = localAvatar;
        }

        /**
         * This getter and setAnonymous read and write the same field despite their different
         * names.
         */
        public boolean isAnonymousUser() {
            return anonymous;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        /**
         * Like the other boolean fields, this is false until a login reply sets it.
         */
        public boolean getEnableCreateRoom() {
            return enableCreateRoom;
        }

        public void setEnableCreateRoom(boolean enableCreateRoom) {
            this.enableCreateRoom = enableCreateRoom;
        }

        public boolean getIsPowerUser() {
            return powerUser;
        }

        public void setIsPowerUser(boolean powerUser) {
            this.powerUser = powerUser;
        }

        /**
         * Returns 0 until a login reply sets it, since a long field starts at zero.
         */
        public long getAgoraUid() {
            return agoraUid;
        }

        public void setAgoraUid(long agoraUid) {
            this.agoraUid = agoraUid;
        }

        public List<CreateRoomOption> getCreateRoomAvailableOptions() {
            return createRoomAvailableOptions;
        }

        public void setCreateRoomAvailableOptions(List<CreateRoomOption> createRoomAvailableOptions) {
            this.createRoomAvailableOptions = createRoomAvailableOptions;
        }
    }

    public static class AdminProfile {
        private String adminToken;
        private String password;

        public String getAdminToken() {
            return adminToken;
        }

        public void setAdminToken(String adminToken) {
            this.adminToken = adminToken;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public static class UserSettings {
        /**
         * Can stay null: nothing here gives the region a default.
         */
        private String region;
        /**
         * Holds the data part of a challenge reply; each new reply replaces it whole through the
         * setter.
         */
        private ChallengeResponse.ChallengeInfo challengeInfo;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public ChallengeResponse.ChallengeInfo getChallengeInfo() {
            return challengeInfo;
        }

        public void setChallengeInfo(ChallengeResponse.ChallengeInfo challengeInfo) {
            this.challengeInfo = challengeInfo;
        }
    }
}
