/*
 * Gathers int constants, one per named dimension entry, that other code passes around as lookup
 * keys instead of the values themselves. Every field is a public static final int set from a
 * literal, so each is a compile-time constant and reading one costs no lookup at run time. Fields
 * are listed in name order, but the numbers do not follow that order; all of them lie between
 * 2131165184 and 2131165271.
 */
package quality.photo.eraser.apps.labs;

/**
 * The class is final and declares no constructor, so Java adds an implicit public no-argument one;
 * an instance has no state, so reading the fields through the class name gives the same values.
 */
public final class DimenRes {
    /**
     * Because these fields are compile-time constants, javac copies each number into every class
     * that reads it; changing a value here takes effect in those readers only after they are
     * recompiled too.
     */
    public static final int abc_action_bar_content_inset_material = 2131165230;
    public static final int abc_action_bar_default_height_material = 2131165229;
    public static final int abc_action_bar_default_padding_end_material = 2131165232;
    public static final int abc_action_bar_default_padding_start_material = 2131165231;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165233;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165238;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165237;
    public static final int abc_action_bar_progress_bar_size = 2131165195;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165193;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165235;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165234;
    public static final int abc_action_button_min_height_material = 2131165241;
    public static final int abc_action_button_min_width_material = 2131165240;
    public static final int abc_action_button_min_width_overflow_material = 2131165239;
    public static final int abc_alert_dialog_button_bar_height = 2131165219;
    public static final int abc_button_inset_horizontal_material = 2131165207;
    public static final int abc_button_inset_vertical_material = 2131165206;
    public static final int abc_button_padding_horizontal_material = 2131165209;
    public static final int abc_button_padding_vertical_material = 2131165208;
    public static final int abc_config_prefDialogWidth = 2131165192;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    /**
     * The four fixed dialog sizes take adjacent values in a different order from their names:
     * width_major 2131165202, width_minor 2131165203, height_major 2131165204, height_minor
     * 2131165205.
     */
    public static final int abc_dialog_fixed_height_major = 2131165204;
    public static final int abc_dialog_fixed_height_minor = 2131165205;
    public static final int abc_dialog_fixed_width_major = 2131165202;
    public static final int abc_dialog_fixed_width_minor = 2131165203;
    public static final int abc_dialog_list_padding_vertical_material = 2131165220;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165217;
    public static final int abc_dialog_padding_top_material = 2131165218;
    /**
     * These abc_ prefixed alpha entries (2131165259 and 2131165258) are separate constants from
     * the unprefixed disabled_alpha_material_dark and _light below (2131165188 and 2131165187);
     * passing one for the other still compiles, since both are plain ints.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165259;
    public static final int abc_disabled_alpha_material_light = 2131165258;
    public static final int abc_dropdownitem_icon_width = 2131165201;
    public static final int abc_dropdownitem_text_padding_left = 2131165199;
    public static final int abc_dropdownitem_text_padding_right = 2131165200;
    public static final int abc_edit_text_inset_bottom_material = 2131165215;
    public static final int abc_edit_text_inset_horizontal_material = 2131165213;
    public static final int abc_edit_text_inset_top_material = 2131165214;
    public static final int abc_floating_window_z = 2131165257;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165196;
    public static final int abc_search_view_preferred_width = 2131165198;
    public static final int abc_search_view_text_min_width = 2131165197;
    public static final int abc_seekbar_track_background_height_material = 2131165260;
    public static final int abc_seekbar_track_progress_height_material = 2131165261;
    public static final int abc_select_dialog_padding_start_material = 2131165221;
    public static final int abc_switch_padding = 2131165216;
    public static final int abc_text_size_body_1_material = 2131165251;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165253;
    public static final int abc_text_size_caption_material = 2131165252;
    /**
     * Display sizes run backwards against their names: display_4 has the lowest value 2131165242
     * and display_1 the highest 2131165245, with headline, title, subhead and menu continuing
     * upward to 2131165249.
     */
    public static final int abc_text_size_display_1_material = 2131165245;
    public static final int abc_text_size_display_2_material = 2131165244;
    public static final int abc_text_size_display_3_material = 2131165243;
    public static final int abc_text_size_display_4_material = 2131165242;
    public static final int abc_text_size_headline_material = 2131165246;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_material = 2131165249;
    public static final int abc_text_size_small_material = 2131165256;
    public static final int abc_text_size_subhead_material = 2131165248;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165228;
    public static final int abc_text_size_title_material = 2131165247;
    public static final int abc_text_size_title_material_toolbar = 2131165227;
    public static final int cardview_compat_inset_shadow = 2131165186;
    public static final int cardview_default_elevation = 2131165185;
    /**
     * cardview_default_radius holds 2131165184, the smallest value in this class, with the
     * elevation and compat inset entries on the next two values.
     */
    public static final int cardview_default_radius = 2131165184;
    public static final int disabled_alpha_material_dark = 2131165188;
    public static final int disabled_alpha_material_light = 2131165187;
    /**
     * The three highlight alpha constants sit at 2131165189 to 2131165191, with light lowest and
     * colored highest.
     */
    public static final int highlight_alpha_material_colored = 2131165191;
    public static final int highlight_alpha_material_dark = 2131165190;
    public static final int highlight_alpha_material_light = 2131165189;
    public static final int notification_large_icon_height = 2131165225;
    public static final int notification_large_icon_width = 2131165224;
    public static final int notification_subtext_size = 2131165226;
    /**
     * The place_autocomplete entries occupy 2131165262 to 2131165271, the top of this class's
     * range; place_autocomplete_prediction_primary_text and _secondary_text also exist in IdRes
     * with different values, so the class name is what picks the right one.
     */
    public static final int place_autocomplete_button_padding = 2131165262;
    public static final int place_autocomplete_powered_by_google_height = 2131165270;
    public static final int place_autocomplete_powered_by_google_start = 2131165271;
    public static final int place_autocomplete_prediction_height = 2131165265;
    public static final int place_autocomplete_prediction_horizontal_margin = 2131165266;
    public static final int place_autocomplete_prediction_primary_text = 2131165267;
    public static final int place_autocomplete_prediction_secondary_text = 2131165268;
    public static final int place_autocomplete_progress_horizontal_margin = 2131165264;
    public static final int place_autocomplete_progress_size = 2131165263;
    public static final int place_autocomplete_separator_start = 2131165269;
}
