// Stand-in for the Agora video-capture framework (not served): only the static call the app's
// merged lambdas make. Without the SDK there is no producer, so it does nothing.
package io.agora.framework.modules.producers;

import io.agora.capture.video.camera.VideoCaptureFrame;

public class VideoProducer {
    public static void a(VideoProducer producer, VideoCaptureFrame frame) {
    }
}
