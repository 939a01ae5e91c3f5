/*
 * Field names become the JSON keys when ClientProxy serializes this with Gson, so keep them as
 * they are.
 */
package app.draritra.vlive.protocol.model.request;

public class BanRoomRequest {
    public String token;
    public String adminToken;
    public String roomId;

    public BanRoomRequest(String token, String adminToken, String roomId) {
        this.token = token;
        this.adminToken = adminToken;
        this.roomId = roomId;
    }
}
