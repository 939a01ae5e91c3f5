/*
 * Two-mode sharing strategy: mode 0 is SharingStarted.Eagerly and any other value is
 * SharingStarted.Lazily, as toString reports.
 */
package unnamed;

public final class SharingStartedImpl implements SharingStrategy {
    public final int mode;

    @Override
    public Flow command(CountFlow subscriptionCount) {
        switch(this.mode) {
            case 0: {
                // Eager mode ignores subscriptionCount and wraps SharingCommand.START in a
                // SimpleFlow.
                return new SimpleFlow(SharingCommand.START, 0);
            }
            default: {
                // Lazy mode builds its command flow from subscriptionCount, so what it emits
                // depends on subscribers.
                return new SimpleFlow(new LazyStartAction(subscriptionCount, null));
            }
        }
    }

    public SharingStartedImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        switch(this.mode) {
            case 0: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return "SharingStarted.Lazily";
            }
        }
    }
}
