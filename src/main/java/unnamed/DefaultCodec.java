package unnamed;

/**
 * The rounded corner: a quarter arc of radius size × interpolation (ArcPathFactory is the cut one).
 */
public final class DefaultCodec extends MiscUtils {

	@Override
	public final void layoutAt(float img, float angle, PathBuilder pathBuilder) {
		float radius = angle * img;
		pathBuilder.reset(0f, radius, 180f, 90f);
		pathBuilder.addArc(0f, 0f, radius * 2f, radius * 2f, 180f, 90f);
	}
}
