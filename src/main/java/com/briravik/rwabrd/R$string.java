/*
 * Holds a flat table of named int constants and nothing else: the class is final, has no methods
 * or instance state, and every field is a public static final int set from a literal. Because each
 * field is a compile-time constant, javac copies its value straight into any class that reads it,
 * so editing a number here changes nothing in already-compiled callers until they are rebuilt. The
 * values are all distinct, which lets callers compare them or use them as switch case labels; any
 * edit must keep them distinct.
 */
package com.briravik.rwabrd;

public final class R$string {
    /**
     * The first block runs without gaps: the 39 abc_ fields take 2131623942 through 2131623980,
     * each one above the line before, so the last value equals the first plus 38.
     */
    public static final int abc_action_bar_home_description = 2131623942;
    public static final int abc_action_bar_up_description = 2131623943;
    public static final int abc_action_menu_overflow_description = 2131623944;
    public static final int abc_action_mode_done = 2131623945;
    public static final int abc_activity_chooser_view_see_all = 2131623946;
    public static final int abc_activitychooserview_choose_application = 2131623947;
    public static final int abc_capital_off = 2131623948;
    public static final int abc_capital_on = 2131623949;
    public static final int abc_font_family_body_1_material = 2131623950;
    public static final int abc_font_family_body_2_material = 2131623951;
    public static final int abc_font_family_button_material = 2131623952;
    public static final int abc_font_family_caption_material = 2131623953;
    public static final int abc_font_family_display_1_material = 2131623954;
    public static final int abc_font_family_display_2_material = 2131623955;
    public static final int abc_font_family_display_3_material = 2131623956;
    public static final int abc_font_family_display_4_material = 2131623957;
    public static final int abc_font_family_headline_material = 2131623958;
    public static final int abc_font_family_menu_material = 2131623959;
    public static final int abc_font_family_subhead_material = 2131623960;
    public static final int abc_font_family_title_material = 2131623961;
    public static final int abc_menu_alt_shortcut_label = 2131623962;
    public static final int abc_menu_ctrl_shortcut_label = 2131623963;
    public static final int abc_menu_delete_shortcut_label = 2131623964;
    public static final int abc_menu_enter_shortcut_label = 2131623965;
    public static final int abc_menu_function_shortcut_label = 2131623966;
    public static final int abc_menu_meta_shortcut_label = 2131623967;
    public static final int abc_menu_shift_shortcut_label = 2131623968;
    public static final int abc_menu_space_shortcut_label = 2131623969;
    public static final int abc_menu_sym_shortcut_label = 2131623970;
    public static final int abc_prepend_shortcut_label = 2131623971;
    public static final int abc_search_hint = 2131623972;
    public static final int abc_searchview_description_clear = 2131623973;
    public static final int abc_searchview_description_query = 2131623974;
    public static final int abc_searchview_description_search = 2131623975;
    public static final int abc_searchview_description_submit = 2131623976;
    public static final int abc_searchview_description_voice = 2131623977;
    public static final int abc_shareactionprovider_share_with = 2131623978;
    public static final int abc_shareactionprovider_share_with_application = 2131623979;
    public static final int abc_toolbar_collapse_description = 2131623980;
    /**
     * A gap comes before this block: values 2131623981 to 2131623995 appear nowhere in this class,
     * and the com_facebook_ block resumes at 2131623996, then climbs by one through its 23 fields
     * to 2131624018.
     */
    public static final int com_facebook_device_auth_instructions = 2131623996;
    public static final int com_facebook_image_download_unknown_error = 2131623997;
    public static final int com_facebook_internet_permission_error_message = 2131623998;
    public static final int com_facebook_internet_permission_error_title = 2131623999;
    public static final int com_facebook_like_button_liked = 2131624000;
    public static final int com_facebook_like_button_not_liked = 2131624001;
    public static final int com_facebook_loading = 2131624002;
    public static final int com_facebook_loginview_cancel_action = 2131624003;
    public static final int com_facebook_loginview_log_in_button = 2131624004;
    public static final int com_facebook_loginview_log_in_button_continue = 2131624005;
    public static final int com_facebook_loginview_log_in_button_long = 2131624006;
    public static final int com_facebook_loginview_log_out_action = 2131624007;
    public static final int com_facebook_loginview_log_out_button = 2131624008;
    public static final int com_facebook_loginview_logged_in_as = 2131624009;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131624010;
    public static final int com_facebook_send_button_text = 2131624011;
    public static final int com_facebook_share_button_text = 2131624012;
    public static final int com_facebook_smart_device_instructions = 2131624013;
    public static final int com_facebook_smart_device_instructions_or = 2131624014;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131624015;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131624016;
    public static final int com_facebook_smart_login_confirmation_title = 2131624017;
    public static final int com_facebook_tooltip_default = 2131624018;
    /**
     * This single field continues the same run at 2131624019, one past the last com_facebook_
     * value, rather than starting a block of its own.
     */
    public static final int common_google_play_services_unknown_issue = 2131624019;
    /**
     * Another gap of 19 values, 2131624020 through 2131624038, precedes the exo_ block, whose 32
     * fields run one apart from 2131624039 to 2131624070.
     */
    public static final int exo_controls_fastforward_description = 2131624039;
    public static final int exo_controls_fullscreen_description = 2131624040;
    public static final int exo_controls_next_description = 2131624041;
    public static final int exo_controls_pause_description = 2131624042;
    public static final int exo_controls_play_description = 2131624043;
    public static final int exo_controls_previous_description = 2131624044;
    public static final int exo_controls_repeat_all_description = 2131624045;
    public static final int exo_controls_repeat_off_description = 2131624046;
    public static final int exo_controls_repeat_one_description = 2131624047;
    public static final int exo_controls_rewind_description = 2131624048;
    public static final int exo_controls_shuffle_description = 2131624049;
    public static final int exo_controls_stop_description = 2131624050;
    /**
     * The download entries follow the control descriptions with no break:
     * exo_controls_stop_description is 2131624050 and this field is 2131624051.
     */
    public static final int exo_download_completed = 2131624051;
    public static final int exo_download_description = 2131624052;
    public static final int exo_download_downloading = 2131624053;
    public static final int exo_download_failed = 2131624054;
    public static final int exo_download_notification_channel_name = 2131624055;
    public static final int exo_download_removing = 2131624056;
    public static final int exo_item_list = 2131624057;
    public static final int exo_track_bitrate = 2131624058;
    public static final int exo_track_mono = 2131624059;
    public static final int exo_track_resolution = 2131624060;
    public static final int exo_track_selection_auto = 2131624061;
    public static final int exo_track_selection_none = 2131624062;
    public static final int exo_track_selection_title_audio = 2131624063;
    public static final int exo_track_selection_title_text = 2131624064;
    public static final int exo_track_selection_title_video = 2131624065;
    public static final int exo_track_stereo = 2131624066;
    public static final int exo_track_surround = 2131624067;
    public static final int exo_track_surround_5_point_1 = 2131624068;
    public static final int exo_track_surround_7_point_1 = 2131624069;
    public static final int exo_track_unknown = 2131624070;
    /**
     * From here the fields are no longer in numeric order: this one is 2131624079, the next two
     * jump to 2131624105 and 2131624109, and s1 to s7 then drop back to 2131624096. Source order
     * has no effect on the values, so a new entry can go anywhere as long as its number is not
     * already taken.
     */
    public static final int messenger_send_button_text = 2131624079;
    public static final int search_menu_title = 2131624105;
    public static final int status_bar_notification_info_overflow = 2131624109;
    /**
     * s1 through s7 take seven consecutive values, 2131624096 to 2131624102, which sit between
     * messenger_send_button_text at 2131624079 and search_menu_title at 2131624105, so none of
     * them equals any other field's value here.
     */
    public static final int s1 = 2131624096;
    public static final int s2 = 2131624097;
    public static final int s3 = 2131624098;
    public static final int s4 = 2131624099;
    public static final int s5 = 2131624100;
    public static final int s6 = 2131624101;
    /**
     * This field ends the s-series at 2131624102, but the highest value in the class is
     * status_bar_notification_info_overflow at 2131624109; 2131624103 and 2131624104 are not used
     * by any field here.
     */
    public static final int s7 = 2131624102;
}
