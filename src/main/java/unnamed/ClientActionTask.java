/*
 * Runs one method of the held client, picked by the action code fixed at construction: 0 calls g,
 * 1 calls b, and any other value, negatives included, calls d.
 */
package unnamed;

public final class ClientActionTask implements Runnable {
    public final int action;
    public final com.elvovia.ad.internal.http.client.a client;

    public ClientActionTask(com.elvovia.ad.internal.http.client.a client, int action) {
        this.action = action;
        this.client = client;
    }

    @Override
    public final void run() {
        int action = this.action;
        com.elvovia.ad.internal.http.client.a client = this.client;
        switch (action) {
            case 0:
                client.g();
                return;
            case 1:
                client.b();
                return;
            default:
                client.d();
                return;
        }
    }
}
