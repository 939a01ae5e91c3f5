// Stand-in for the music-recognition SDK's configuration (not served on Maven Central; the shrunk
// code names it unnamed.SdkConfig): the settings the app fills in and the SDK client reads.
package unnamed;

import android.content.ContextWrapper;

public final class SdkConfig {
    public ContextWrapper context;
    public String host;
    public String accessKey;
    public String accessSecret;
    public ProtocolType protocol;
    public RecordMode recordMode;
    /** The app's result listener. */
    public Object callback;
    /** Recording volume level, 0 to 7. */
    public int level;
    /** Mixed into the device id the client hashes. */
    public String seed = "";
}
