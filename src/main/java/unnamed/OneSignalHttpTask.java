/*
 * Runnable that performs one deferred call to com.onesignal.c.q with the stored endpoint, payload
 * and callback, plus the constant 120000 and null.
 */
package unnamed;

import org.json.JSONObject;

public final class OneSignalHttpTask implements Runnable {
    /**
     * 0 sends the request as PUT; every other value sends it as POST.
     */
    public final int methodIndex;
    public final String endpointUrl;
    public final JSONObject payload;
    public final com.onesignal.c callback;

    public OneSignalHttpTask(String endpointUrl, JSONObject payload, com.onesignal.c callback, int i) {
        this.methodIndex = i;
        this.endpointUrl = endpointUrl;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.methodIndex) {
            case 0:
                com.onesignal.c.q(this.endpointUrl, "PUT", this.payload, this.callback, 120000, null);
                return;
            default:
                com.onesignal.c.q(this.endpointUrl, "POST", this.payload, this.callback, 120000, null);
                return;
        }
    }
}
