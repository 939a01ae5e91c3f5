package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Applies a feed answer of ResponseHandler2 on the main thread. Kind 0 (post edited, owner the
 * composer FeedItemFactory): the edited post takes the sent text, the progress goes away and the
 * feed reloads. Kind 1 (pinned feeds parsed): runs the follow-up runnable that loads the feed.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final ResponseHandler2 handler;
    public final Object payload;

    public UpdateRunnable(int kind, ResponseHandler2 handler, Object payload) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FeedItemFactory composer = (FeedItemFactory) handler.owner;
                if (composer.feedItem != null) {
                    composer.feedItem.message = (String) payload;
                }
                FeedItemFactory.hideProgress(composer);
                EventBus.getDefault().post(new BusEvent(12));
                return;
            }
            default:
                ((Runnable) payload).run();
        }
    }
}
