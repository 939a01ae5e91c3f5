/*
 * Two named int constants for tooltip animation duration and overlay alpha.
 */
package unnamed;

public abstract class SimpleTooltipDimens {
    public static final int simpletooltip_animation_duration = 2131427423;
    public static final int simpletooltip_overlay_alpha = 2131427424;
}
