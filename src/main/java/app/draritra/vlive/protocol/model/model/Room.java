/*
 * Plain fields that Gson fills by name from the server's JSON; header maps to a nested object with
 * type and text.
 */
package app.draritra.vlive.protocol.model.model;

import java.util.List;

/**
 * A room card of the feed.
 */
public class Room {
    public String roomId;
    public String roomName;
    public int hostCount;
    public int currentUsers;
    public List<User> displayList;
    public RoomHeader header;

    public static class RoomHeader {
        public String type;
        public String text;
    }
}
