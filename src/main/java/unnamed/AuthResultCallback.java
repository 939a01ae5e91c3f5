package unnamed;

/**
 * The screen that waits for a mailed sign-in link, told by the delivery-status poll (TaskRunnable4 kind 21,
 * EmailDeliveryCallback) that the mail to the address bounced.
 */
public interface AuthResultCallback {
    void onEmailBounced(String email);
}
