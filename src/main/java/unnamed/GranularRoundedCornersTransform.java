/*
 * Bitmap transform that redraws a bitmap through a clamped shader into a pooled bitmap of the same
 * size. It builds CornerRadii from the two stored radii and zero for the other two, and has
 * CornerRadii draw the round rect. a, equals and hashCode all read the same two radii, so
 * instances with different radii produce different cache digests and never compare equal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class GranularRoundedCornersTransform extends qt {
   public static final byte[] ID;
   public final float radiusTopLeft;
   public final float radiusTopRight;

   public GranularRoundedCornersTransform(float radiusTopLeft, float radiusTopRight) {
      super(0);
      this.radiusTopLeft = radiusTopLeft;
      this.radiusTopRight = radiusTopRight;
   }

   @Override
   public final void a(MessageDigest digest) {
      digest.update(ID);
      // Adds the radii after the ID bytes as 16 bytes, four floats with the last two fixed at
      // zero, so changing either radius changes the digest.
      byte[] radii = ByteBuffer.allocate(16).putFloat(this.radiusTopLeft).putFloat(this.radiusTopRight).putFloat(0.0F).putFloat(0.0F).array();
      digest.update(radii);
   }

   @Override
   public final Bitmap c(ot pool, Bitmap bitmap, int width, int height) {
      CornerRadii radii = new CornerRadii(this.radiusTopLeft, this.radiusTopRight, 0.0F, 0.0F);
      Bitmap.Config config = BitmapUtils.getSafeConfig(bitmap);
      Bitmap source = BitmapUtils.getSafeBitmap(bitmap, pool);
      Bitmap result = pool.c(source.getWidth(), source.getHeight(), config);
      // Set explicitly so that pixels left outside the drawn shape stay transparent.
      result.setHasAlpha(true);
      Shader.TileMode mode = Shader.TileMode.CLAMP;
      BitmapShader shader = new BitmapShader(source, mode, mode);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setShader(shader);
      RectF rect = new RectF(0.0F, 0.0F, (float)result.getWidth(), (float)result.getHeight());
      // Drawing runs under the shared BITMAP_LOCK, which the finally block releases even if
      // drawing throws.
      Lock lock = BitmapUtils.BITMAP_LOCK;
      lock.lock();

      try {
         Canvas canvas = new Canvas(result);
         // Clears whatever pixels the pooled bitmap may still hold before the shape is drawn.
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
         radii.drawRoundRect(canvas, paint, rect);
         // Detaches the result from the canvas before the lock is released.
         canvas.setBitmap((Bitmap)null);
      } finally {
         lock.unlock();
      }

      // Only a source other than the input bitmap is handed to pool.b; the input bitmap itself is
      // left to the caller.
      if (!source.equals(bitmap)) {
         pool.b(source);
      }

      return result;
   }

   public final boolean equals(Object other) {
      boolean isSameType = other instanceof GranularRoundedCornersTransform;
      if (isSameType) {
         GranularRoundedCornersTransform transform = (GranularRoundedCornersTransform)other;
         if (this.radiusTopLeft == transform.radiusTopLeft && this.radiusTopRight == transform.radiusTopRight) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      char[] hexChars = HexChars.DIGITS;
      return ((((Float.floatToIntBits(this.radiusTopLeft) + 527) * 31 - 2013597734) * 31 + Float.floatToIntBits(this.radiusTopRight)) * 31
            + Float.floatToIntBits(0.0F)) * 31 + Float.floatToIntBits(0.0F);
   }

   static {
      ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners".getBytes(CacheKey.UTF8_CHARSET);
   }
}
