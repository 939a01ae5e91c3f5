/*
 * Gson fills data from a nested object with nonce and token keys; data is null when that object is
 * absent.
 */
package app.draritra.vlive.protocol.model.response;

public class ChallengeResponse extends BaseResponse {
    public ChallengeInfo data;

    public static class ChallengeInfo {
        public String nonce;
        public String token;
    }
}
