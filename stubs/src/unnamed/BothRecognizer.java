// Stand-in for the music-recognition SDK's both recognizer (not served on Maven Central): it
// sends recordings to the recognition host, so it needs the host and the access key pair. The
// stand-in asks the device's fingerprints first, then the host.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

public final class BothRecognizer implements Recognizer {
    public final SdkConfig config;
    public final String deviceId;

    public BothRecognizer(SdkConfig config, String deviceId) {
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
        String local = new LocalRecognizer(config, deviceId).recognize(recording);
        return local.equals(NO_RESULT) ? new RemoteRecognizer(config, deviceId).recognize(recording) : local;
    }
}
