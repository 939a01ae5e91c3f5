// Stand-in for the Agora RTC SDK (io.agora.rtc, not served on Maven Central): the engine a live room joins and leaves
// its voice channel with. It carries no audio and reports no events.
package io.agora.rtc;

import android.content.Context;

public abstract class RtcEngine {
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine() {
        };
    }

    public static synchronized void destroy() {
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }
}
