package unnamed;

import android.view.View;

import app.draritra.vlive.DraritraManager;

import lanmevia.mb32.MainPage;

/**
 * Clicks on the banner that stands for the live room while the app shows another page: mode 1
 * (the banner) brings the room list back, mode 0 (its close button) leaves the module.
 */
public final class DraritraBannerClickListener implements View.OnClickListener {
    public final PodcasterViewProvider provider;
    public final MainPage page;
    public final int mode;

    public DraritraBannerClickListener(PodcasterViewProvider provider, MainPage page, int mode) {
        this.provider = provider;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        DraritraManager2 manager = provider.manager;
        page.draritraBannerContainer.removeAllViews();
        page.draritraBannerContainer.setVisibility(View.GONE);
        if (manager.fragment == null || !manager.fragment.isAdded()) {
            return;
        }
        if (mode == 1) {
            page.getSupportFragmentManager().beginTransaction().show(manager.fragment).commitAllowingStateLoss();
        } else {
            manager.joined = false;
            manager.roomId = "";
            manager.roomName = "";
            DraritraManager.getInstance().popFragment(manager.fragment.getTag());
            manager.fragment = null;
        }
    }
}
