// Stand-in for the music-recognition SDK's remote recognizer (not served on Maven Central): it
// sends recordings to the recognition host, so it needs the host and the access key pair.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

public final class RemoteRecognizer implements ResultCallback7 {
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
}
