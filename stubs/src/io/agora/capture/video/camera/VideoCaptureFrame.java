// Stand-in for the Agora video-capture framework (not served): one captured camera frame.
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
}
