package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Callbacks of the podcast tab hint that MainPageTask2 shows over the bottom tab. Kind 1 (shown)
 * records the hint as shown, so it is not offered again; kind 0 (dismissed) gives the For You
 * page back the banner that was hidden while the hint showed.
 */
public final class PodcastTipListener implements Mapper2 {
    public final MainPageTask2 task;
    public final int kind;

    public PodcastTipListener(MainPageTask2 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tooltip) {
        MainPage page = this.task.page;
        if (this.kind == 1) {
            MixerBoxUtils.sendTraceEvent(page, "showPodcastTabHint", null);
            PreferenceCache.putBoolean(page, "showpodcasttabhint", true);
        } else {
            GenreFragment forYou = page.forYouFragment;
            forYou.hidden = false;
            if (forYou.bannerView != null) {
                forYou.bannerView.setVisibility(View.VISIBLE);
            }
        }
        return null;
    }
}
