// Stand-in for the Agora video-capture framework (not served): a receiver of captured frames.
package io.agora.framework.modules.consumers;

public interface IVideoConsumer {
}
