/*
 * Holds two named load options: a decode format defaulting to BitmapPreference.DEFAULT, and a
 * disable-animation flag defaulting to false.
 */
package unnamed;

public abstract class GifOptions {
    public static final LoadOption DECODE_FORMAT = LoadOption.create(BitmapPreference.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final LoadOption DISABLE_ANIMATION = LoadOption.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
