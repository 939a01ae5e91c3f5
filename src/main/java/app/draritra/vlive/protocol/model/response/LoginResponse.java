package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class LoginResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String token;
        /** null when the identity has no user yet, which starts the onboarding. */
        public User user;
        public String firstName;
        public String lastName;
        public boolean enableCreateRoom;
        public boolean powerUser;
        public List<CreateRoomOption> createRoomAvailableOptions;
    }
}
