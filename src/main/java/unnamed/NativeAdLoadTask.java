/*
 * Reloads one native ad slot: takes the slot's loader from the manager, treats its extra as the
 * holder, marks it not loaded and has the holder's loader load into its ad view.
 */
package unnamed;

/** Reloads one of AdManager's native ad slots: 0 small, 1 top, 2 large. */
public final class NativeAdLoadTask implements Runnable {
    public final AdManager manager;
    public final int slot;

    public NativeAdLoadTask(AdManager manager, int slot) {
        this.manager = manager;
        this.slot = slot;
    }

    @Override
    public void run() {
        // Any slot other than 0 or 1, say 5, gets the large loader.
        ConfigHolder loader = this.slot == 0 ? this.manager.smallNativeAdLoader
                : this.slot == 1 ? this.manager.topNativeAdLoader : this.manager.largeNativeAdLoader;
        NativeAdHolder holder = loader == null ? null : (NativeAdHolder) loader.extra;
        if (holder != null) {
            holder.loaded = false;
            if (holder.loader != null) {
                holder.loader.loadAd(holder.adView);
            }
        }
    }
}
