package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.Room;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class FeedListResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public List<Feed> list;
        /** Cursor of the next page; empty on the last one. */
        public String next;
    }

    /** One feed entry; type is banner, userCard, roomCard or divider. */
    public static class Feed {
        public String type;
        public String title;
        public User user;
        public Room room;
        public double aspectRatio;
        public String imageUrl;
        public String scheme;
    }
}
