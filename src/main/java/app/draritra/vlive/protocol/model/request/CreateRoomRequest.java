/*
 * Has no constructor, so callers fill the public fields; tags becomes a JSON array and each option
 * an object.
 */
package app.draritra.vlive.protocol.model.request;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;

import java.util.List;

public class CreateRoomRequest {
    public String token;
    public int type;
    public String roomName;
    public boolean unlimited;
    public String[] tags;
    public List<CreateRoomOption> createRoomOptions;
}
