/*
 * Runnable that fills the edit-profile fragment's backgroundImage through ImageLoader2, passing
 * the page as context along with the view's current width and height. mode, which is fixed at
 * construction, decides between the avatar URL and the default background.
 */
package unnamed;

import android.widget.ImageView;

import lanmevia.mb32.MainPage;

public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final EditProfileFragment fragment;
    public final MainPage page;

    public ImageLoadTask(EditProfileFragment fragment, MainPage page, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainPage page = this.page;
        EditProfileFragment fragment = this.fragment;
        // Mode 0 loads page.userAvatarUrl; any other mode loads the default image. A view not yet
        // laid out reports 0 width and height.
        switch (mode) {
            case 0: {
                String source = page.userAvatarUrl;
                ImageView imageView = fragment.backgroundImage;
                // The size is read when run executes, not when the task is built, so running the
                // task after layout gives real dimensions.
                ImageLoader2.loadImage(page, source, imageView, imageView.getWidth(), fragment.backgroundImage.getHeight());
                return;
            }
            default: {
                ImageView imageView = fragment.backgroundImage;
                ImageLoader2.loadDefaultBackground(page, imageView, imageView.getWidth(), fragment.backgroundImage.getHeight());
                return;
            }
        }
    }
}
