// Stand-in for the music-recognition SDK's recognition session thread (not served on Maven
// Central): records a few seconds from the microphone through the shared recorder, asks the
// client's recognizer for the SDK's reply to the recording, and hands the reply to the client's
// handler (message 1001). The client cancels a running session through its flag; a cancelled
// session hands over nothing.
package unnamed;

import android.os.Message;

import com.lorvovex.rec.sdk.LorvoVexClient;

public class RecordSession extends Thread {
    public volatile boolean cancelled;
    public final Recognizer recognizer;
    public final LorvoVexClient client;

    public RecordSession(Recognizer recognizer, LorvoVexClient client) {
        this.recognizer = recognizer;
        this.client = client;
    }

    @Override
    public void run() {
        byte[] recording = RecordManager.instance.record(this);
        if (cancelled) {
            return;
        }
        StringHolder reply = new StringHolder();
        reply.value = recognizer.recognize(recording);
        if (cancelled) {
            return;
        }
        Message message = new Message();
        message.what = 1001;
        message.obj = reply;
        client.handler.sendMessage(message);
    }
}
