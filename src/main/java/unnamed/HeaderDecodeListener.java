/*
 * Configures an Android ImageDecoder once the image header is known. It chooses a hardware or
 * software allocator, optionally a low-RAM policy, a target size from a downsampling strategy, and
 * a target color space. The constructor reads every choice from the decode options up front and
 * shares one lazily made HardwareConfigState across instances. onHeaderDecoded then only combines
 * those choices with the image's real size.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
  public final int width;
  public final int height;
  public final HardwareConfigState hardwareConfig;
  public final BitmapPreference decodeFormat;
  public final BitmapDownsampler scaleCalculator;
  public final boolean allowHardware;
  public final PreferredColorSpace targetColorSpace;

  public HeaderDecodeListener(int width, int height, DecodeOptions options) {
    // Lazily create the shared hardware config state
    if (HardwareConfigState.instance == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating an instance.
      synchronized (HardwareConfigState.class) {
        if (HardwareConfigState.instance == null) {
          HardwareConfigState.instance = new HardwareConfigState();
        }
      }
    }
    this.hardwareConfig = HardwareConfigState.instance;
    this.width = width;
    this.height = height;
    this.decodeFormat = (BitmapPreference) options.get(DecodeKeys.formatOption);
    this.scaleCalculator = (BitmapDownsampler) options.get(BitmapDownsampler.strategyOption);
    Option decodeAllocationOption = DecodeKeys.hardwareOption;
    // A missing option counts as false, so hardware is allowed only when the option is explicitly
    // true.
    this.allowHardware =
        options.get(decodeAllocationOption) != null && (Boolean) options.get(decodeAllocationOption);
    this.targetColorSpace = (PreferredColorSpace) options.get(DecodeKeys.colorSpaceOption);
  }

  @Override
  public void onHeaderDecoded(
      ImageDecoder decoder, ImageDecoder.ImageInfo info,
      ImageDecoder.Source source) {
    boolean isHardwareAllocatorSupported =
        hardwareConfig.canUseHardware(width, height, allowHardware, false);
    if (isHardwareAllocatorSupported) {
      HardwareDecoderCompat.useHardwareAllocator(decoder);
    } else {
      DecoderCompat.useSoftwareAllocator(decoder);
    }
    if (decodeFormat == BitmapPreference.PREFER_RGB_565) {
      DecoderCompat.useLowRamPolicy(decoder);
    }
    decoder.setOnPartialImageListener(new PartialImageIgnorer());
    Size size = info.getSize();
    // Integer.MIN_VALUE requests the original dimension
    int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
    int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;
    // Example: a 4000x3000 image with target 1000x1000 and a strategy returning 0.25 gives resizeX
    // = round(4000 × 0.25) = 1000 and resizeY = round(0.25 × 3000) = 750.
    float scaleFactor =
        scaleCalculator.computeScaleFactor(size.getWidth(), size.getHeight(), targetWidth,
            targetHeight);
    int resizeX = Math.round(size.getWidth() * scaleFactor);
    int resizeY = Math.round(scaleFactor * size.getHeight());
    if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
      size.getWidth();
      size.getHeight();
    }
    decoder.setTargetSize(resizeX, resizeY);
    if (targetColorSpace != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Display P3 is chosen only when it was requested and the source reports a wide-gamut
        // color space. Anything else gets sRGB, so a narrow-gamut image is never widened.
        boolean isP3Eligible =
            this.targetColorSpace == PreferredColorSpace.DISPLAY_P3
                && info.getColorSpace() != null
                && info.getColorSpace().isWideGamut();
        decoder.setTargetColorSpace(
            ColorSpace.get(
                isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
      }
    }
  }
}
