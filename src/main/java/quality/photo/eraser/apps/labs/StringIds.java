/*
 * Declares named int constants, one per line and in name order, with values from 2131492864 to
 * 2131493024. As static final primitives with constant initializers they are compile-time
 * constants that Java copies into every class using them, so a changed value reaches such a class
 * only once it is recompiled.
 */
package quality.photo.eraser.apps.labs;

public final class StringIds {
    /**
     * The abc_ values fall between 2131492864 and 2131492883 but don't follow name order, so
     * neighbouring names don't give neighbouring values.
     */
    public static final int abc_action_bar_home_description = 2131492865;
    public static final int abc_action_bar_home_description_format = 2131492869;
    public static final int abc_action_bar_home_subtitle_description_format = 2131492870;
    public static final int abc_action_bar_up_description = 2131492866;
    public static final int abc_action_menu_overflow_description = 2131492867;
    public static final int abc_action_mode_done = 2131492864;
    public static final int abc_activity_chooser_view_see_all = 2131492878;
    public static final int abc_activitychooserview_choose_application = 2131492877;
    public static final int abc_capital_off = 2131492883;
    public static final int abc_capital_on = 2131492882;
    public static final int abc_search_hint = 2131492872;
    public static final int abc_searchview_description_clear = 2131492874;
    public static final int abc_searchview_description_query = 2131492873;
    public static final int abc_searchview_description_search = 2131492871;
    public static final int abc_searchview_description_submit = 2131492875;
    public static final int abc_searchview_description_voice = 2131492876;
    public static final int abc_shareactionprovider_share_with = 2131492880;
    public static final int abc_shareactionprovider_share_with_application = 2131492879;
    public static final int abc_toolbar_collapse_description = 2131492868;
    public static final int accept = 2131492886;
    public static final int app_name = 2131492927;
    public static final int auth_google_play_services_client_facebook_display_name = 2131492891;
    public static final int auth_google_play_services_client_google_display_name = 2131492890;
    /**
     * banner and interstitial hold the two largest values in the class, 2131493023 and 2131493024.
     */
    public static final int banner = 2131493023;
    public static final int cast_notification_connected_message = 2131492921;
    public static final int cast_notification_connecting_message = 2131492920;
    public static final int cast_notification_disconnect = 2131492922;
    /**
     * The common_google_play_services_ values span 2131492892 to 2131492923 and are interleaved
     * with the cast_ and other common_ values.
     */
    public static final int common_google_play_services_api_unavailable_text = 2131492913;
    public static final int common_google_play_services_enable_button = 2131492899;
    public static final int common_google_play_services_enable_text = 2131492898;
    public static final int common_google_play_services_enable_title = 2131492897;
    public static final int common_google_play_services_install_button = 2131492896;
    public static final int common_google_play_services_install_text_phone = 2131492894;
    public static final int common_google_play_services_install_text_tablet = 2131492895;
    public static final int common_google_play_services_install_title = 2131492893;
    public static final int common_google_play_services_invalid_account_text = 2131492908;
    public static final int common_google_play_services_invalid_account_title = 2131492907;
    public static final int common_google_play_services_network_error_text = 2131492906;
    public static final int common_google_play_services_network_error_title = 2131492905;
    public static final int common_google_play_services_notification_ticker = 2131492892;
    public static final int common_google_play_services_restricted_profile_text = 2131492917;
    public static final int common_google_play_services_restricted_profile_title = 2131492916;
    public static final int common_google_play_services_sign_in_failed_text = 2131492915;
    public static final int common_google_play_services_sign_in_failed_title = 2131492914;
    public static final int common_google_play_services_unknown_issue = 2131492923;
    public static final int common_google_play_services_unsupported_text = 2131492910;
    public static final int common_google_play_services_unsupported_title = 2131492909;
    public static final int common_google_play_services_update_button = 2131492911;
    public static final int common_google_play_services_update_text = 2131492901;
    public static final int common_google_play_services_update_title = 2131492900;
    public static final int common_google_play_services_updating_text = 2131492904;
    public static final int common_google_play_services_updating_title = 2131492903;
    public static final int common_google_play_services_wear_update_text = 2131492902;
    public static final int common_open_on_phone = 2131492912;
    public static final int common_signin_button_text = 2131492918;
    public static final int common_signin_button_text_long = 2131492919;
    public static final int create_calendar_message = 2131492889;
    public static final int create_calendar_title = 2131492888;
    public static final int decline = 2131492887;
    public static final int interstitial = 2131493024;
    public static final int place_autocomplete_clear_button = 2131492925;
    public static final int place_autocomplete_search_hint = 2131492924;
    /**
     * Values rise from quality_highest at 2131492933 through high and medium to quality_low at
     * 2131492936, with quality_original at 2131492937.
     */
    public static final int quality_high = 2131492934;
    public static final int quality_highest = 2131492933;
    public static final int quality_low = 2131492936;
    public static final int quality_medium = 2131492935;
    public static final int quality_original = 2131492937;
    public static final int select_open_source_title = 2131492928;
    public static final int select_resolution_dialog = 2131492932;
    public static final int select_save_dialog_library = 2131492930;
    public static final int select_save_dialog_share = 2131492931;
    public static final int select_save_dialog_title = 2131492929;
    public static final int status_bar_notification_info_overflow = 2131492881;
    public static final int store_picture_message = 2131492885;
    public static final int store_picture_title = 2131492884;
    /**
     * The text_ entries occupy 2131492938 to 2131493022; in value the tool, icons, remove and
     * clone names come first, with the dialog and contest texts after them.
     */
    public static final int text_after = 2131492950;
    public static final int text_before = 2131492949;
    public static final int text_blank_image = 2131493022;
    public static final int text_btn_cancel = 2131493003;
    public static final int text_btn_no = 2131493012;
    public static final int text_btn_ok = 2131493002;
    public static final int text_btn_yes = 2131493011;
    public static final int text_clone_brush_mode = 2131492987;
    public static final int text_clone_brush_mode_semi_transparent = 2131492989;
    /**
     * Among the smooth_transparent modes the value falls as the number rises: 75 has 2131492990,
     * 50 has 2131492991 and 25 has 2131492992.
     */
    public static final int text_clone_brush_mode_smooth_transparent_25 = 2131492992;
    public static final int text_clone_brush_mode_smooth_transparent_50 = 2131492991;
    public static final int text_clone_brush_mode_smooth_transparent_75 = 2131492990;
    public static final int text_clone_brush_mode_solid = 2131492988;
    public static final int text_clone_by_pressing_source = 2131492986;
    public static final int text_clone_flip_type = 2131492993;
    /**
     * By value the flip types run no, hor, vert, hor_vert (2131492994 to 2131492997), which is not
     * their name order.
     */
    public static final int text_clone_flip_type_hor = 2131492995;
    public static final int text_clone_flip_type_hor_vert = 2131492997;
    public static final int text_clone_flip_type_no = 2131492994;
    public static final int text_clone_flip_type_vert = 2131492996;
    public static final int text_clone_overview = 2131492982;
    public static final int text_clone_overview_descr = 2131492983;
    public static final int text_clone_radius = 2131492998;
    public static final int text_clone_source_tool = 2131492984;
    public static final int text_clone_you_can_move_source = 2131492985;
    public static final int text_contest_btn_send_to_contest = 2131493019;
    public static final int text_contest_give_some_details = 2131493015;
    public static final int text_contest_login_is_empty = 2131493020;
    public static final int text_contest_nickname = 2131493016;
    public static final int text_contest_pic_would_look = 2131493018;
    public static final int text_contest_picname = 2131493017;
    public static final int text_contest_picname_is_empty = 2131493021;
    public static final int text_contest_title = 2131493014;
    public static final int text_enter_file_name = 2131493006;
    public static final int text_error = 2131493004;
    public static final int text_error_cant_save = 2131493005;
    public static final int text_file_saved_dialog_title = 2131493008;
    /**
     * Each text_icons_ entry has its _descr partner exactly one higher, for example
     * text_icons_brush at 2131492954 and text_icons_brush_descr at 2131492955.
     */
    public static final int text_icons_brush = 2131492954;
    public static final int text_icons_brush_descr = 2131492955;
    public static final int text_icons_clone_stamp = 2131492962;
    public static final int text_icons_clone_stamp_descr = 2131492963;
    public static final int text_icons_eraser = 2131492956;
    public static final int text_icons_eraser_descr = 2131492957;
    public static final int text_icons_go = 2131492960;
    public static final int text_icons_go_descr = 2131492961;
    public static final int text_icons_info = 2131492968;
    public static final int text_icons_info_descr = 2131492969;
    public static final int text_icons_lasso = 2131492952;
    public static final int text_icons_lasso_descr = 2131492953;
    public static final int text_icons_move = 2131492958;
    public static final int text_icons_move_descr = 2131492959;
    public static final int text_icons_open = 2131492966;
    public static final int text_icons_open_descr = 2131492967;
    public static final int text_icons_redo = 2131492972;
    public static final int text_icons_redo_descr = 2131492973;
    public static final int text_icons_save = 2131492964;
    public static final int text_icons_save_descr = 2131492965;
    public static final int text_icons_undo = 2131492970;
    public static final int text_icons_undo_descr = 2131492971;
    public static final int text_icons_what_icons_mean = 2131492951;
    public static final int text_processing_image = 2131493013;
    public static final int text_remove_how_to_perform = 2131492974;
    public static final int text_remove_press_go = 2131492979;
    public static final int text_remove_press_save = 2131492980;
    public static final int text_remove_sample_usage = 2131492981;
    public static final int text_remove_select_brush = 2131492975;
    public static final int text_remove_use_clear_all = 2131492978;
    public static final int text_remove_use_eraser = 2131492977;
    public static final int text_remove_use_lasso = 2131492976;
    public static final int text_save_file_successfully = 2131493007;
    public static final int text_save_to_library = 2131492999;
    public static final int text_tool_brush = 2131492939;
    public static final int text_tool_clone = 2131492944;
    public static final int text_tool_clone_brush_mode = 2131492946;
    public static final int text_tool_clone_flip_mode = 2131492947;
    public static final int text_tool_clone_source = 2131492945;
    public static final int text_tool_erase_all = 2131492942;
    public static final int text_tool_eraser = 2131492941;
    public static final int text_tool_go = 2131492943;
    public static final int text_tool_lasso = 2131492938;
    public static final int text_tool_move = 2131492940;
    public static final int text_tool_save = 2131492948;
    public static final int text_unsaved_changes = 2131493009;
    public static final int text_warning = 2131493000;
    public static final int text_warning_file_exist = 2131493001;
    public static final int text_would_you_like_to_save = 2131493010;
    public static final int wallet_buy_button_place_holder = 2131492926;
}
