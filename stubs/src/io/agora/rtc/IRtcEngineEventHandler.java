// Stand-in for the Agora RTC SDK (io.agora.rtc, not served on Maven Central): only the speaker
// volume report that the live-rooms seat list reads.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    /** One speaker's volume report; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
    }
}
