/*
 * Gson writes targetUserIds as a JSON array of strings; a null list is left out of the body.
 */
package app.draritra.vlive.protocol.model.request;

import java.util.List;

public class BatchFollowRequest {
    public String token;
    public List<String> targetUserIds;

    public BatchFollowRequest(String token, List<String> targetUserIds) {
        this.token = token;
        this.targetUserIds = targetUserIds;
    }
}
