/*
 * Gson leaves next out of the JSON when it is null, so a first-page body carries only region and
 * token.
 */
package app.draritra.vlive.protocol.model.request;

public class FeedListRequest {
    public String region;
    public String token;
    /** null for the first page. */
    public String next;

    public FeedListRequest(String region, String token, String next) {
        this.region = region;
        this.token = token;
        this.next = next;
    }
}
