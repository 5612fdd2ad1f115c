/*
 * Holds six int identifier constants between 2131427328 and 2131427333; their numeric order
 * differs from the name order, so abc_config_activityShortDur holds the lowest.
 */
package quality.photo.eraser.apps.labs;

public final class IntegerRes {
    public static final int abc_config_activityDefaultDur = 2131427329;
    public static final int abc_config_activityShortDur = 2131427328;
    public static final int abc_max_action_buttons = 2131427332;
    public static final int cancel_button_image_alpha = 2131427331;
    public static final int google_play_services_version = 2131427333;
    public static final int status_bar_notification_info_maxnum = 2131427330;
}
