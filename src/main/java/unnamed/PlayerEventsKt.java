/*
 * Static hooks, one per player event, each taking a qh.c listener followed by that event's values.
 * Every method body is empty, so a call reads none of its arguments, touches no state and returns
 * at once. Calls can therefore come in any order, and with null arguments, without effect. The
 * class is abstract and holds only static methods.
 */
package unnamed;

public abstract class PlayerEventsKt {
   public static void notifyRepeatMode(com.applovin.impl.qh.c listener, int mode) {
   }

   public static void notifyTrackSelected(com.applovin.impl.qh.c listener, com.applovin.impl.fo track, int reason) {
   }

   public static void notifySourceLoaded(com.applovin.impl.qh.c listener, com.applovin.impl.nh error) {
   }

   public static void notifyMetadata(com.applovin.impl.qh.c listener, com.applovin.impl.ph metadata) {
   }

   public static void notifyTracksChanged(com.applovin.impl.qh.c listener, com.applovin.impl.po groups, com.applovin.impl.to selections) {
   }

   public static void notifyPlaybackError(com.applovin.impl.qh.c listener, com.applovin.impl.qh.b error) {
   }

   /**
    * Receives both an old and a new position object plus an int reason; none of them is read.
    */
   public static void notifyPositionChanged(com.applovin.impl.qh.c listener, com.applovin.impl.qh.f oldPosition, com.applovin.impl.qh.f newPosition, int reason) {
   }

   /**
    * Takes the player itself and its events object along with the listener.
    */
   public static void notifyTimelineChanged(com.applovin.impl.qh.c listener, com.applovin.impl.qh player, com.applovin.impl.qh.d events) {
   }

   public static void notifyVideoSizeChanged(com.applovin.impl.qh.c listener, com.applovin.impl.td item, int reason) {
   }

   public static void notifyCuesChanged(com.applovin.impl.qh.c listener, com.applovin.impl.vd cues) {
   }

   public static void notifyPlayWhenReadyChanged(com.applovin.impl.qh.c listener, boolean enabled, int reason) {
   }

   public static void notifyStopped(com.applovin.impl.qh.c listener) {
   }

   public static void notifySourceRemoved(com.applovin.impl.qh.c listener, com.applovin.impl.nh error) {
   }

   public static void notifyLoadingChanged(com.applovin.impl.qh.c listener, boolean loading) {
   }

   public static void notifyDeviceVolumeChanged(com.applovin.impl.qh.c listener, boolean enabled, int value) {
   }

   public static void notifySeekProcessed(com.applovin.impl.qh.c listener, int value) {
   }

   public static void notifyShuffleChanged(com.applovin.impl.qh.c listener, boolean enabled) {
   }

   public static void notifyMuteChanged(com.applovin.impl.qh.c listener, boolean muted) {
   }

   public static void notifyRepeatStateSet(com.applovin.impl.qh.c listener, int repeatMode) {
   }

   /**
    * The boolean here is named isLoading, and notifyLoadingChanged also takes a loading flag;
    * neither method reads it.
    */
   public static void notifyIsPlayingChanged(com.applovin.impl.qh.c listener, boolean isLoading) {
   }
}
