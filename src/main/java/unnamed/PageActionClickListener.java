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

    public PageActionClickListener(PodcasterViewProvider podcasterViewProvider, MainPage mainPage, int i) {
        this.mode = i;
        this.owner = podcasterViewProvider;
        this.page = mainPage;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MainPage mainPage = this.page;
        PodcasterViewProvider podcasterViewProvider = this.owner;
        // Mode 0 (the room banner's close button) leaves the room and hides the banner. Any other
        // mode (a tap on the banner) shows the room list on the page again.
        switch (mode) {
            case 0:
                podcasterViewProvider.manager.dismiss();
                // 8 is View.GONE, so the banner takes no layout space.
                mainPage.draritraBannerContainer.setVisibility(8);
                return;
            default:
                podcasterViewProvider.manager.show(mainPage);
                return;
        }
    }
}
