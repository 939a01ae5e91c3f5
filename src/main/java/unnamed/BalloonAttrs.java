/*
 * Groups named int constants for balloon variants such as fade, heartbeat, shake and overshoot,
 * with one value per name running consecutively from 2130771985 to 2130772001. The class is
 * abstract and holds only static fields, so callers read the constants without creating an
 * instance.
 */
package unnamed;

public abstract class BalloonAttrs {
    public static final int balloon_dispose_center = 2130771985;
    public static final int balloon_elastic_center = 2130771986;
    public static final int balloon_fade = 2130771987;
    public static final int balloon_fade_in = 2130771988;
    public static final int balloon_fade_out = 2130771989;
    public static final int balloon_heartbeat_bottom = 2130771990;
    public static final int balloon_heartbeat_center = 2130771991;
    public static final int balloon_heartbeat_left = 2130771992;
    public static final int balloon_heartbeat_right = 2130771993;
    public static final int balloon_heartbeat_top = 2130771994;
    public static final int balloon_overshoot_center = 2130771995;
    public static final int balloon_shake_bottom = 2130771996;
    public static final int balloon_shake_left = 2130771997;
    public static final int balloon_shake_right = 2130771998;
    public static final int balloon_shake_top = 2130771999;
    public static final int balloon_show_down_center = 2130772000;
    public static final int balloon_show_up_center = 2130772001;
}
