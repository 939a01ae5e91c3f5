/*
 * Crops a bitmap to a circle through BitmapUtils.cropCircle and strokes a border of the given
 * width and color around it. The two fields also feed the digest key, equals and hashCode, so
 * transformations with the same border compare equal and share a key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CropCircleBorderTransformation extends qt {

	public final int borderWidth;
	public final int borderColor;

	public CropCircleBorderTransformation(int borderWidth, int borderColor) {
		super(1);
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	public final Bitmap d(Context context, ot bitmapPool, Bitmap bitmap, int outWidth,
			int outHeight) {
		Bitmap result = BitmapUtils.cropCircle(bitmapPool, bitmap, outWidth, outHeight);
		result.setDensity(bitmap.getDensity());
		Paint paint = new Paint();
		paint.setColor(borderColor);
		paint.setStyle(Paint.Style.STROKE);
		int strokeWidth = borderWidth;
		paint.setStrokeWidth(strokeWidth);
		paint.setAntiAlias(true);
		// The radius is half the larger side minus half the stroke, so the stroke's outer edge
		// meets the bitmap edge. For example, 200×200 with width 10 gives radius 95, with the
		// stroke spanning 90 to 100 from the centre.
		new Canvas(result).drawCircle(outWidth / 2.0f, outHeight / 2.0f,
				(Math.max(outWidth, outHeight) / 2.0f) - (strokeWidth / 2.0f), paint);
		return result;
	}

	@Override
	public final void a(MessageDigest messageDigest) {
		StringBuilder sb = new StringBuilder("jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1");
		sb.append(borderWidth);
		sb.append(borderColor);
		messageDigest.update(sb.toString().getBytes(a82.a_4));
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof CropCircleBorderTransformation) {
			CropCircleBorderTransformation circleCrop = (CropCircleBorderTransformation) obj;
			if (borderWidth == circleCrop.borderWidth && borderColor == circleCrop.borderColor) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 882652245 + borderWidth * 100 + borderColor + 10;
	}
}
