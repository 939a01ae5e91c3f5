package unnamed;

/**
 * Posted to the UI thread when a request that was handed a completion ends: it runs the completion.
 * code says how the request ended (0 failed, 1 answered, 2 answer unreadable, 5 playlist created);
 * the completion itself reads what the request stored.
 */
public final class UiCallbackTask implements Runnable {
    public final Profile profile;
    public final int code;

    public UiCallbackTask(Profile profile, int code) {
        this.profile = profile;
        this.code = code;
    }

    @Override
    public final void run() {
        if (this.profile != null) {
            this.profile.onComplete();
        }
    }
}
