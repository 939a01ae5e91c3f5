/*
 * Each listener is built for one DJ tile and holds that tile's data and three views. A click hands
 * the follow request to MixerBoxUtils.followArtist. The visible state changes in two steps: one
 * before that call, and one in the completion the call receives.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Follow button of a DJ tile in CarouselAdapter: hides the button, shows the progress bar while
 * the follow runs, then shows the "following" label.
 */
public final class CarouselFollowClickListener implements View.OnClickListener {
    public final CarouselAdapter adapter;
    public final MainPage mainPage;
    public final DjData dj;
    public final TextView followText;
    public final ProgressBar followProgress;
    public final TextView followingLabel;

    public CarouselFollowClickListener(CarouselAdapter adapter, MainPage mainPage, DjData dj, TextView followText,
                                       ProgressBar followProgress, TextView followingLabel) {
        this.adapter = adapter;
        this.mainPage = mainPage;
        this.dj = dj;
        this.followText = followText;
        this.followProgress = followProgress;
        this.followingLabel = followingLabel;
    }

    @Override
    public final void onClick(View view) {
        followText.setVisibility(View.GONE);
        followProgress.setVisibility(View.VISIBLE);
        // The flag passed is the negation of dj.artist, so it depends on the DJ's data. The
        // completion only hides the spinner and shows the label, and the follow button stays
        // hidden afterwards.
        MixerBoxUtils.followArtist(mainPage, dj, !dj.artist, () -> {
            followProgress.setVisibility(View.GONE);
            followingLabel.setVisibility(View.VISIBLE);
        });
    }
}
