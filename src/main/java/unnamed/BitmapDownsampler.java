/*
 * Declares four shared downsampling strategies, each built from its own int code, and picks
 * centerOutside as the default carried by strategyOption. Subclasses supply the scale factor and
 * the resulting dimensions from a source width and height and a requested destination width and
 * height.
 */
package unnamed;

public abstract class BitmapDownsampler {
  public static final DownsampleStrategy fitCenter = new DownsampleStrategy(4);
  public static final DownsampleStrategy centerInside = new DownsampleStrategy(2);
  public static final DownsampleStrategy centerOutside = new DownsampleStrategy(3);
  public static final DownsampleStrategy atMost = new DownsampleStrategy(5);

  // Strategy used when none is requested.
  public static final DownsampleStrategy defaultStrategy = centerOutside;
  // Option holding the chosen strategy, with defaultStrategy as its default.
  public static final Option strategyOption =
      Option.of(defaultStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
  public static final boolean enabled = true;

  public abstract float computeScaleFactor(
      int width, int height, int destWidth, int destHeight);

  public abstract CacheMode computeDimensions(int width, int height, int destWidth, int destHeight);
}
