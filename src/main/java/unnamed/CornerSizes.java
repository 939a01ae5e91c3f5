/*
 * Holds the four corner sizes of a shape, each fixed at construction, plus a shared zero-size
 * fixed corner.
 */
package unnamed;

public final class CornerSizes {

	public static final FixedCornerSize ZERO = new FixedCornerSize(0.0F);
	public final CornerSize topLeft;
	public final CornerSize bottomRight;
	public final CornerSize bottomLeft;
	public final CornerSize topRight;

	/**
	 * Arguments run clockwise from top left, which differs from the order the fields are declared
	 * in.
	 */
	public CornerSizes(
			final CornerSize topLeft,
			final CornerSize topRight,
			final CornerSize bottomRight,
			final CornerSize bottomLeft
	) {
		this.topLeft = topLeft;
		this.bottomRight = bottomRight;
		this.bottomLeft = bottomLeft;
		this.topRight = topRight;
	}
	

}
