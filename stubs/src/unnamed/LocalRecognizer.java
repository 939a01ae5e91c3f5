// Stand-in for the music-recognition SDK's local recognizer (not served on Maven Central): it
// matches against fingerprints on the device, so it needs a context to find them. The stand-in
// holds no fingerprints, so no recording matches.
package unnamed;

import com.lorvovex.rec.sdk.utils.LorvoVexException;

public final class LocalRecognizer implements Recognizer {
    public final SdkConfig config;
    public final String deviceId;

    public LocalRecognizer(SdkConfig config, String deviceId) {
        this.config = config;
        this.deviceId = deviceId;
    }

    @Override
    public void init() throws LorvoVexException {
        if (config.context == null) {
            throw new LorvoVexException(2001, "context is required");
        }
    }

    @Override
    public String recognize(byte[] recording) {
        return NO_RESULT;
    }
}
