/*
 * Resets the builder using the product of both arguments, then draws a line to that product on the
 * x axis.
 */
package unnamed;

public final class ArcPathFactory extends MiscUtils {

	@Override
	public final void layoutAt(float img, float angle, PathBuilder pathBuilder) {
		float width = img;
		float startAngle = 0;
		float sweepAngle = 180f;
		float startAngle1 = 90f;
		pathBuilder.reset(startAngle, angle * width, sweepAngle, startAngle1);
		double sin = Math.sin(Math.toRadians(startAngle1));
		// sin 90° is 1, so img 2 and angle 3 give x = 6 and y = 0.
		float x = (float) (sin * ((double) angle) * ((double) width));
		double sin1 = Math.sin(Math.toRadians(0f));
		pathBuilder.lineTo(x, (float) (sin1 * ((double) angle) * ((double) width)));
	}
}
