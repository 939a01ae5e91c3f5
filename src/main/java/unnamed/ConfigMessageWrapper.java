/*
 * Exposes the PlayerStateSource reads over a PlayerStateMessage held in the inherited c_2 field,
 * and is constructed from that message's default instance. Each of the six getters casts c_2 to
 * PlayerStateMessage and returns the same-named value, so c_2 must hold that type or the cast
 * throws ClassCastException.
 */
package unnamed;

public final class ConfigMessageWrapper extends com.google.protobuf.b implements PlayerStateSource {
    public ConfigMessageWrapper() {
        super(PlayerStateMessage.getDefaultInstance());
    }

    @Override
    public final boolean isPlaying() {
        return ((PlayerStateMessage) this.c_2).isPlaying();
    }

    @Override
    public final boolean isPaused() {
        return ((PlayerStateMessage) this.c_2).isPaused();
    }

    @Override
    public final NetworkMetric getQueue() {
        return ((PlayerStateMessage) this.c_2).getQueue();
    }

    @Override
    public final boolean isShuffling() {
        return ((PlayerStateMessage) this.c_2).isShuffling();
    }

    @Override
    public final ConfigProto getRepeatMode() {
        return ((PlayerStateMessage) this.c_2).getRepeatMode();
    }

    @Override
    public final SourceInfo getSourceInfo() {
        return ((PlayerStateMessage) this.c_2).getSourceInfo();
    }
}
