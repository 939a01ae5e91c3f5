/*
 * Placement kinds for an ad; isBanner is true only for TOP_BANNER and BOTTOM_BANNER.
 */
package unnamed;

public enum AdPlacement {

	TOP_BANNER,
	BOTTOM_BANNER,
	CENTER_MODAL,
	FULL_SCREEN;

	public boolean isBanner() {
		switch (this) {
			case BOTTOM_BANNER:
			case TOP_BANNER: {
				return true;
			}
			default:
				return false;
		}
	}
}
