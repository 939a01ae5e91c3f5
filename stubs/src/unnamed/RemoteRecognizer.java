// Stand-in for the music-recognition SDK's remote recognizer (not served on Maven Central): it
// sends recordings to the recognition host, so it needs the host and the access key pair. The
// stand-in posts the recording to http://HOST/identify (in runs and tests that is the local API
// stand-in, through ApiClient) and hands back the host's JSON reply.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RemoteRecognizer implements Recognizer {
    public final SdkConfig config;
    public final String deviceId;

    public RemoteRecognizer(SdkConfig config, String deviceId) {
        this.config = config;
        this.deviceId = deviceId;
    }

    @Override
    public void init() throws LorvoVexException {
        if (config.host == null || config.host.isEmpty() || config.accessKey == null || config.accessKey.isEmpty()
                || config.accessSecret == null || config.accessSecret.isEmpty()) {
            throw new LorvoVexException(2001, "host, accessKey and accessSecret are required");
        }
    }

    @Override
    public String recognize(byte[] recording) {
        try (Response response = ApiClient.executePost("http://" + config.host + "/identify",
                RequestBody.create(recording, MediaType.parse("application/octet-stream")))) {
            return response != null && response.isSuccessful() ? response.body().string() : NO_RESULT;
        } catch (java.io.IOException e) {
            return NO_RESULT;
        }
    }
}
