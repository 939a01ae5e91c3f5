// Stand-in for the music-recognition SDK's recognition session thread (not served on Maven
// Central): the client cancels a running session through its flag. With no SDK to record and
// identify, a session that is not cancelled answers the client with the SDK's "no result" reply.
package unnamed;

import android.os.Message;

import com.lorvovex.rec.sdk.LorvoVexClient;

public class RecordSession extends Thread {
    public volatile boolean cancelled;
    public final ResultCallback7 recognizer;
    public final LorvoVexClient client;

    public RecordSession(ResultCallback7 recognizer, LorvoVexClient client) {
        this.recognizer = recognizer;
        this.client = client;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        StringHolder reply = new StringHolder();
        reply.value = "{\"status\":{\"code\":1001,\"msg\":\"No result\"}}";
        Message message = new Message();
        message.what = 1001;
        message.obj = reply;
        client.g.sendMessage(message);
    }
}
