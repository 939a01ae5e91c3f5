package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.CustomizeBannerButtonInfo;

/**
 * A button of the server-customized banner on the main page (index 0 continue, 1 other): a click
 * routes the button's action link through the page's deep-link router.
 */
public final class BannerButtonClickListener implements View.OnClickListener {
    public final MainPage page;
    public final CustomizeBannerButtonInfo button;
    public final DeepLinkRouter router;
    public final int index;

    public BannerButtonClickListener(MainPage page, CustomizeBannerButtonInfo button, DeepLinkRouter router, int index) {
        this.page = page;
        this.button = button;
        this.router = router;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        router.handleUri(button.getAction());
    }
}
