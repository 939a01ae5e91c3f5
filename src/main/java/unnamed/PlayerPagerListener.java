/*
 * Loads the content of two player pager pages only when they are selected. Selecting the explore
 * or details page sends one request to the client only while the service's matching flag is set,
 * and clears that flag first so repeated selections do not send it again.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lanmevia.mb32.player.WindowMusicService;

public final class PlayerPagerListener implements ViewPager.OnPageChangeListener {
    public final WindowMusicService service;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {

        // Pages are matched by PlayerPagerPage ordinal, so that enum's order must follow the
        // pager's page order.
        if (position == PlayerPagerPage.PLAYER_PAGER_PAGE_EXPLORE.ordinal()) {
            if (service.songLoaded) {
                service.songLoaded  = false;
                // The list is hidden and the spinner shown until the client answers with explore
                // data.
                service.exploreListView.setVisibility(View.GONE);
                service.exploreProgressBar.setVisibility(View.VISIBLE);
                service.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_EXPLORE.ordinal(), null);
            }
        } else if (position == PlayerPagerPage.PLAYER_PAGER_PAGE_DETAILS.ordinal()) {
            {
                if (service.adapterNeedsRefresh) {
                    service.adapterNeedsRefresh = false;

                    service.descriptionProgressBar.setVisibility(View.VISIBLE);
                    service.sendToClient(PlayerMessage.MSG_PLAYER_REQUEST_DESCRIPTION.ordinal(), null);
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public PlayerPagerListener(WindowMusicService service) {
        this.service = service;
    }
}
