/*
 * Receives the outcomes of an email sign-in flow: authorization with tokens and login type,
 * cancellation, email sent, or success.
 */
package unnamed;

import lanmevia.mb32.model.EmailAuthorizationModel;

public interface EmailAuthCallback {
    void onAuthorized(String email, String token, String userId, EmailAuthorizationModel authorizationModel, LoginType loginType);
    void onCancel(String message);
    void onEmailSent(String email);
    void onSuccess(String result);
}
