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
        // Mode 0 dismisses the sponsor view and hides the bottom bar. Any other mode shows the
        // sponsor view on the page.
        switch (mode) {
            case 0:
                podcasterViewProvider.sponsorHelper.dismiss();
                // 8 is View.GONE, so the bar takes no layout space.
                mainPage.bottomBarLayout.setVisibility(8);
                return;
            default:
                podcasterViewProvider.sponsorHelper.show(mainPage);
                return;
        }
    }
}
