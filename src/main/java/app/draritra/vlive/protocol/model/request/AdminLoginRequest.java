/*
 * Gson turns these fields into the JSON body ClientProxy posts, keyed by field name, so renaming a
 * field changes the request.
 */
package app.draritra.vlive.protocol.model.request;

public class AdminLoginRequest {
    public String token;
    /** The answer to the challenge nonce. */
    public String answer;
    public String challengeToken;

    public AdminLoginRequest(String token, String answer, String challengeToken) {
        this.token = token;
        this.answer = answer;
        this.challengeToken = challengeToken;
    }
}
