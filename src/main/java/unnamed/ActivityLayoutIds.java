/*
 * Holds constant integer resource IDs for two activity layouts.
 */
package unnamed;

public abstract class ActivityLayoutIds {
    public static final int activity_account_picker = 2131558432;
    public static final int activity_bounce_notify = 2131558433;
}
