package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * One listener class for two page actions, selected by mode.
 */
public final class PageActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PodcasterViewProvider owner;
    public final MainPage page;

    public PageActionClickListener(PodcasterViewProvider owner, MainPage page, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        MainPage mainPage = this.page;
        PodcasterViewProvider podcasterViewProvider = this.owner;
        // Mode 0 (the room banner's close button) leaves the room and hides the banner. Any other
        // mode (a tap on the banner) shows the room list on the page again.
        switch (this.mode) {
            case 0:
                podcasterViewProvider.manager.dismiss();
                // GONE, so the banner takes no layout space.
                mainPage.draritraBannerContainer.setVisibility(View.GONE);
                return;
            default:
                podcasterViewProvider.manager.show(mainPage);
                return;
        }
    }
}
