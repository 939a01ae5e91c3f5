// Stand-in for the Agora video-capture framework (io.agora.framework, not served on Maven
// Central): only the two static calls the app's merged lambdas make. Without the SDK there is no
// video channel, so they do nothing.
package io.agora.framework.modules.channels;

import io.agora.framework.modules.consumers.IVideoConsumer;

public class VideoChannel {
    public static void c(VideoChannel channel, boolean enabled) {
    }

    public static void a(VideoChannel channel, IVideoConsumer consumer) {
    }
}
