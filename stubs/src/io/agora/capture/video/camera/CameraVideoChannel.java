// Stand-in for the Agora video-capture framework (not served): only the three static calls
// CameraChannelTask makes. Without the SDK there is no camera channel, so they do nothing.
package io.agora.capture.video.camera;

import io.agora.framework.modules.channels.VideoChannel;

public class CameraVideoChannel extends VideoChannel {
    public static void d(CameraVideoChannel channel) {
    }

    public static void e(CameraVideoChannel channel) {
    }

    public static void f(CameraVideoChannel channel) {
    }
}
