/*
 * Static notification points, one for each stage of a video ad reward's life, each taking the
 * listener and the reward it concerns. None keeps state or returns a value, so any of them can be
 * called at any point without setup or a fixed order. The class is abstract, so the methods are
 * reached statically.
 */
package unnamed;

import com.elvovia.ad.FiveAdVideoReward;
import com.elvovia.ad.FiveAdVideoRewardEventListener;

public abstract class FiveRewardEventNotifier {
    public static void notifyRewardStarted(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardCompleted(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardClosed(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardFailed(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardClicked(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardImpression(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }

    public static void notifyRewardReady(final FiveAdVideoRewardEventListener fiveAdVideoRewardEventListener, final FiveAdVideoReward fiveAdVideoReward) {
    }
}
