/*
 * The three constructors fill different subsets of the fields; fields left null are dropped from
 * the Gson JSON body.
 */
package app.draritra.vlive.protocol.model.request;

/**
 * Creates or edits the user, or carries just the token (disconnect requests).
 */
public class UserRequest {
    public String token;
    public String userId;
    public String userName;
    public String firstName;
    public String lastName;
    public String avatar;

    public UserRequest(String token) {
        // All other fields stay null, so the body holds only the token.
        this.token = token;
    }

    /**
     * The argument order differs from the six-argument form: userName comes first and userId
     * fourth, so swapping constructors silently swaps fields.
     */
    public UserRequest(String userName, String firstName, String lastName, String userId, String avatar) {
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userId = userId;
        this.avatar = avatar;
    }

    public UserRequest(String token, String userId, String userName, String firstName, String lastName, String avatar) {
        // Delegates the five shared fields, then sets token.
        this(userName, firstName, lastName, userId, avatar);
        this.token = token;
    }
}
