package app.draritra.vlive.protocol.model.request;

/**
 * One page of a room's members of one group (1 audience, 3 sponsors, 4 creators); next is the
 * paging cursor of the last reply, null for the first page.
 */
public class UserListRequest {
    public String token;
    public String roomId;
    public String next;
    /** How many to send; 0 leaves the page size to the server. */
    public int limit;
    public int type;
    public int group;

    public UserListRequest(String token, String roomId, String next, int limit, int type, int group) {
        this.token = token;
        this.roomId = roomId;
        this.next = next;
        this.limit = limit;
        this.type = type;
        this.group = group;
    }

    public UserListRequest(String token, String roomId, String next, int type, int group) {
        this(token, roomId, next, 0, type, group);
    }
}
