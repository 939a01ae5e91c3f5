/*
 * Seven integer id constants named after the parts of a balloon layout. They are compile-time
 * constants, so the compiler inlines every use.
 */
package unnamed;

public abstract class BalloonIds {
    public static final int balloon = 2131362056;
    public static final int balloonOverlayView = 2131362057;
    public static final int balloon_arrow = 2131362058;
    public static final int balloon_card = 2131362059;
    public static final int balloon_content = 2131362060;
    public static final int balloon_text = 2131362061;
    public static final int balloon_wrapper = 2131362062;
}
