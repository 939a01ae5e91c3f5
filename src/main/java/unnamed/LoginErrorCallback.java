/*
 * Callback for a login failure that receives a numeric code, a message and an Error model object.
 */
package unnamed;

public interface LoginErrorCallback {
    void onError(int code, String message, lanmevia.mb32.model.Error error);
}
