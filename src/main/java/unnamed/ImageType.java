/*
 * Lists the image kinds, each with a placeholder drawable and a decode size. ImageLoader2 looks a
 * kind up by its ordinal, so the order of the constants is part of the meaning of every int type
 * callers pass, and inserting or moving one changes which placeholder and size they get.
 */
package unnamed;

import lanmevia.mb32.R;

/**
 * Kinds of image the app shows. Callers pass the ordinal to ImageLoader2, which takes the
 * placeholder (0 = none) and the decode size (0 = original) from here.
 */
public enum ImageType {
    IMAGE_TYPE_OTHERS(0, 0),
    IMAGE_TYPE_NO_PREVIEW(0, 0),
    IMAGE_TYPE_CIRCLE(R.drawable.default_avatar, 240),
    IMAGE_TYPE_PROFILE(R.drawable.mb_default_photo_signedin, 240),
    IMAGE_TYPE_DJ_THUMBNAIL(R.drawable.mixer_thumbnail, 240),
    IMAGE_TYPE_MUSIC_THUMBNAIL(R.drawable.mb_logo_thumbnail_black, 480),
    IMAGE_TYPE_HISTORY_THUMBNAIL(R.drawable.mb_logo_thumbnail_black, 480),
    IMAGE_TYPE_PLAYLIST_THUMBNAIL(R.drawable.mb_logo_thumbnail_black, 480),
    IMAGE_TYPE_PLAYLIST_THUMBNAIL_BLUE(R.drawable.mb_logo_thumbnail_black, 480),
    IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL(R.drawable.mb_logo_thumbnail_black, 480),
    IMAGE_TYPE_GRID_GENRE(R.drawable.mb_logo_thumbnail_black, 480),
    /**
     * Size 0 here makes ImageLoader2.getImageSize return the original size.
     */
    IMAGE_TYPE_ROUNDED_GRAY(R.drawable.bg_dark_gray, 0),
    IMAGE_TYPE_BANNER(R.drawable.bg_dark_gray, 0),
    IMAGE_TYPE_FULLWIDTH_BANNER(R.drawable.bg_dark_gray, 0),
    IMAGE_TYPE_SPONSOR_CARD(R.drawable.bg_dark_gray, 0),
    IMAGE_TYPE_AD_PLACEHOLDER(R.drawable.bg_dark_gray, 0);

    public final int placeholder;
    public final int size;

    ImageType(int placeholder, int size) {
        this.placeholder = placeholder;
        this.size = size;
    }
}
