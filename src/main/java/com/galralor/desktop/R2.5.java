package com.galralor.desktop;

/**
 * Holds resource identifiers as static final int constants, one nested class per resource type.
 * Each one is a compile-time constant, so the compiler copies its value into every class that
 * reads it. Changing a number here has no effect on already compiled callers until they are
 * rebuilt too.
 */
public final class R2 {

    /**
     * Takes 2589 through 2610, which is 22 entries in declaration order. The layout block
     * continues at 2611, so inserting an entry here shifts every later number.
     */
    public static final class integer {
        /**
         * Each entry's value is one more than the line before. For example,
         * abc_config_activityShortDur is 2589 + 1 = 2590.
         */
        public static final int abc_config_activityDefaultDur = 2589;
        public static final int abc_config_activityShortDur = 2590;
        public static final int app_bar_elevation_anim_duration = 2591;
        public static final int bottom_sheet_slide_duration = 2592;
        public static final int cancel_button_image_alpha = 2593;
        public static final int config_tooltipAnimTime = 2594;
        public static final int design_snackbar_text_max_lines = 2595;
        public static final int design_tab_indicator_anim_duration_ms = 2596;
        public static final int extra_ripple_duration = 2597;
        public static final int hide_password_duration = 2598;
        public static final int mtrl_badge_max_character_count = 2599;
        public static final int mtrl_btn_anim_delay_ms = 2600;
        public static final int mtrl_btn_anim_duration_ms = 2601;
        public static final int mtrl_calendar_header_orientation = 2602;
        public static final int mtrl_calendar_selection_text_lines = 2603;
        public static final int mtrl_calendar_year_selector_span = 2604;
        public static final int mtrl_card_anim_delay_ms = 2605;
        public static final int mtrl_card_anim_duration_ms = 2606;
        public static final int mtrl_chip_anim_duration = 2607;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2608;
        public static final int show_password_duration = 2609;
        public static final int status_bar_notification_info_maxnum = 2610;
    }
    /**
     * Declared before layout, but its single value, 2744, sits between the last layout (2743) and
     * the first string (2745). Numbering follows a different order than declaration, so a new
     * entry's number cannot be taken from its neighbour in the source.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 2744;
    }
    /**
     * Takes 2611 through 2743, which is 133 entries. The first entry is one past the integer
     * block's last value (2610).
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 2611;
        public static final int abc_action_bar_up_container = 2612;
        public static final int abc_action_bar_view_list_nav_layout = 2613;
        public static final int abc_action_menu_item_layout = 2614;
        public static final int abc_action_menu_layout = 2615;
        public static final int abc_action_mode_bar = 2616;
        public static final int abc_action_mode_close_item_material = 2617;
        public static final int abc_activity_chooser_view = 2618;
        public static final int abc_activity_chooser_view_list_item = 2619;
        public static final int abc_alert_dialog_button_bar_material = 2620;
        public static final int abc_alert_dialog_material = 2621;
        public static final int abc_alert_dialog_title_material = 2622;
        public static final int abc_cascading_menu_item_layout = 2623;
        public static final int abc_dialog_title_material = 2624;
        public static final int abc_expanded_menu_layout = 2625;
        public static final int abc_list_menu_item_checkbox = 2626;
        public static final int abc_list_menu_item_icon = 2627;
        public static final int abc_list_menu_item_layout = 2628;
        public static final int abc_list_menu_item_radio = 2629;
        public static final int abc_popup_menu_header_item_layout = 2630;
        public static final int abc_popup_menu_item_layout = 2631;
        public static final int abc_screen_content_include = 2632;
        public static final int abc_screen_simple = 2633;
        public static final int abc_screen_simple_overlay_action_mode = 2634;
        public static final int abc_screen_toolbar = 2635;
        public static final int abc_search_dropdown_item_icons_2line = 2636;
        public static final int abc_search_view = 2637;
        public static final int abc_select_dialog_material = 2638;
        public static final int abc_tooltip = 2639;
        public static final int activity_base_apps = 2640;
        public static final int activity_screensaver_image = 2641;
        public static final int activity_video_player = 2642;
        public static final int app_item = 2643;
        public static final int buffering_panel = 2644;
        public static final int common_alert_dialog_custom = 2645;
        public static final int common_custom_toast = 2646;
        public static final int common_dialog_app_update = 2647;
        public static final int common_dialog_lasting_customer = 2648;
        public static final int common_dialog_single_input = 2649;
        public static final int common_horizontal_confirm = 2650;
        public static final int custom_dialog = 2651;
        public static final int design_bottom_navigation_item = 2652;
        public static final int design_bottom_sheet_dialog = 2653;
        public static final int design_layout_snackbar = 2654;
        public static final int design_layout_snackbar_include = 2655;
        public static final int design_layout_tab_icon = 2656;
        public static final int design_layout_tab_text = 2657;
        public static final int design_menu_item_action_area = 2658;
        public static final int design_navigation_item = 2659;
        public static final int design_navigation_item_header = 2660;
        public static final int design_navigation_item_separator = 2661;
        public static final int design_navigation_item_subheader = 2662;
        public static final int design_navigation_menu = 2663;
        public static final int design_navigation_menu_item = 2664;
        public static final int design_text_input_end_icon = 2665;
        public static final int design_text_input_start_icon = 2666;
        public static final int desktop_item_progress_bar = 2667;
        public static final int dialog_app_menu = 2668;
        public static final int dialog_apps = 2669;
        public static final int dialog_dance_search = 2670;
        public static final int dialog_selection = 2671;
        public static final int empty_view = 2672;
        public static final int footer_simple_load = 2673;
        public static final int footer_view_end = 2674;
        public static final int footer_view_error = 2675;
        public static final int footer_view_loading = 2676;
        public static final int header = 2677;
        public static final int indicator_view = 2678;
        public static final int loading_panel = 2679;
        public static final int menu_item = 2680;
        public static final int menu_item_seekbar = 2681;
        public static final int menu_item_switch = 2682;
        public static final int menu_item_text = 2683;
        public static final int menu_item_vertical_seekbar = 2684;
        public static final int mtrl_alert_dialog = 2685;
        public static final int mtrl_alert_dialog_actions = 2686;
        public static final int mtrl_alert_dialog_title = 2687;
        public static final int mtrl_alert_select_dialog_item = 2688;
        public static final int mtrl_alert_select_dialog_multichoice = 2689;
        public static final int mtrl_alert_select_dialog_singlechoice = 2690;
        public static final int mtrl_calendar_day = 2691;
        public static final int mtrl_calendar_day_of_week = 2692;
        public static final int mtrl_calendar_days_of_week = 2693;
        public static final int mtrl_calendar_horizontal = 2694;
        public static final int mtrl_calendar_month = 2695;
        public static final int mtrl_calendar_month_labeled = 2696;
        public static final int mtrl_calendar_month_navigation = 2697;
        public static final int mtrl_calendar_months = 2698;
        public static final int mtrl_calendar_vertical = 2699;
        public static final int mtrl_calendar_year = 2700;
        public static final int mtrl_layout_snackbar = 2701;
        public static final int mtrl_layout_snackbar_include = 2702;
        public static final int mtrl_picker_actions = 2703;
        public static final int mtrl_picker_dialog = 2704;
        public static final int mtrl_picker_fullscreen = 2705;
        public static final int mtrl_picker_header_dialog = 2706;
        public static final int mtrl_picker_header_fullscreen = 2707;
        public static final int mtrl_picker_header_selection_text = 2708;
        public static final int mtrl_picker_header_title_text = 2709;
        public static final int mtrl_picker_header_toggle = 2710;
        public static final int mtrl_picker_text_input_date = 2711;
        public static final int mtrl_picker_text_input_date_range = 2712;
        public static final int notification_action = 2713;
        public static final int notification_action_tombstone = 2714;
        public static final int notification_media_action = 2715;
        public static final int notification_media_cancel_action = 2716;
        public static final int notification_template_big_media = 2717;
        public static final int notification_template_big_media_narrow = 2718;
        public static final int notification_template_custom_big = 2719;
        public static final int notification_template_icon_group = 2720;
        public static final int notification_template_lines = 2721;
        public static final int notification_template_media = 2722;
        public static final int notification_template_part_chronometer = 2723;
        public static final int notification_template_part_time = 2724;
        public static final int recycler_arrow_refresh_header = 2725;
        public static final int select_dialog_item_material = 2726;
        public static final int select_dialog_multichoice_material = 2727;
        public static final int select_dialog_singlechoice_material = 2728;
        public static final int support_simple_spinner_dropdown_item = 2729;
        public static final int test_action_chip = 2730;
        public static final int test_chip_zero_corner_radius = 2731;
        public static final int test_design_checkbox = 2732;
        public static final int test_design_radiobutton = 2733;
        public static final int test_reflow_chipgroup = 2734;
        public static final int test_toolbar = 2735;
        public static final int test_toolbar_custom_background = 2736;
        public static final int test_toolbar_elevation = 2737;
        public static final int test_toolbar_surface = 2738;
        public static final int text_view_with_line_height_from_appearance = 2739;
        public static final int text_view_with_line_height_from_layout = 2740;
        public static final int text_view_with_line_height_from_style = 2741;
        public static final int text_view_with_theme_line_height = 2742;
        public static final int text_view_without_line_height = 2743;
    }
    /**
     * Takes 2745 through 2950, which is 206 entries. The first entry is one past the plurals entry
     * (2744).
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 2745;
        public static final int abc_action_bar_home_description_format = 2746;
        public static final int abc_action_bar_home_subtitle_description_format = 2747;
        public static final int abc_action_bar_up_description = 2748;
        public static final int abc_action_menu_overflow_description = 2749;
        public static final int abc_action_mode_done = 2750;
        public static final int abc_activity_chooser_view_see_all = 2751;
        public static final int abc_activitychooserview_choose_application = 2752;
        public static final int abc_capital_off = 2753;
        public static final int abc_capital_on = 2754;
        public static final int abc_font_family_body_1_material = 2755;
        public static final int abc_font_family_body_2_material = 2756;
        public static final int abc_font_family_button_material = 2757;
        public static final int abc_font_family_caption_material = 2758;
        public static final int abc_font_family_display_1_material = 2759;
        public static final int abc_font_family_display_2_material = 2760;
        public static final int abc_font_family_display_3_material = 2761;
        public static final int abc_font_family_display_4_material = 2762;
        public static final int abc_font_family_headline_material = 2763;
        public static final int abc_font_family_menu_material = 2764;
        public static final int abc_font_family_subhead_material = 2765;
        public static final int abc_font_family_title_material = 2766;
        public static final int abc_menu_alt_shortcut_label = 2767;
        public static final int abc_menu_ctrl_shortcut_label = 2768;
        public static final int abc_menu_delete_shortcut_label = 2769;
        public static final int abc_menu_enter_shortcut_label = 2770;
        public static final int abc_menu_function_shortcut_label = 2771;
        public static final int abc_menu_meta_shortcut_label = 2772;
        public static final int abc_menu_shift_shortcut_label = 2773;
        public static final int abc_menu_space_shortcut_label = 2774;
        public static final int abc_menu_sym_shortcut_label = 2775;
        public static final int abc_prepend_shortcut_label = 2776;
        public static final int abc_search_hint = 2777;
        public static final int abc_searchview_description_clear = 2778;
        public static final int abc_searchview_description_query = 2779;
        public static final int abc_searchview_description_search = 2780;
        public static final int abc_searchview_description_submit = 2781;
        public static final int abc_searchview_description_voice = 2782;
        public static final int abc_shareactionprovider_share_with = 2783;
        public static final int abc_shareactionprovider_share_with_application = 2784;
        public static final int abc_toolbar_collapse_description = 2785;
        public static final int app_name = 2786;
        public static final int appbar_scrolling_view_behavior = 2787;
        public static final int arrow_refresh_header_last_time = 2788;
        public static final int bottom_sheet_behavior = 2789;
        public static final int buffering = 2790;
        public static final int c_accept = 2791;
        public static final int c_allow = 2792;
        public static final int c_authorization_code_hint = 2793;
        public static final int c_cancel = 2794;
        public static final int c_customer_code_hint = 2795;
        public static final int c_debug_mode = 2796;
        public static final int c_invalid_customer_code = 2797;
        public static final int c_invalid_log_level = 2798;
        public static final int c_log_level_hint = 2799;
        public static final int c_mode_debug = 2800;
        public static final int c_mode_release = 2801;
        public static final int c_msg_add_download_task = 2802;
        public static final int c_msg_download_error = 2803;
        public static final int c_msg_download_failed_beyond_max_task_count = 2804;
        public static final int c_msg_download_failed_repeat_task = 2805;
        public static final int c_msg_downloading = 2806;
        public static final int c_msg_exit = 2807;
        public static final int c_msg_exit_later = 2808;
        public static final int c_msg_exit_now = 2809;
        public static final int c_msg_failed_to_reset_customer_code = 2810;
        public static final int c_msg_install_later = 2811;
        public static final int c_msg_install_now = 2812;
        public static final int c_msg_installing = 2813;
        public static final int c_msg_invalid_authorization_code = 2814;
        public static final int c_msg_invalid_update_app_info = 2815;
        public static final int c_msg_latest_app = 2816;
        public static final int c_msg_network_unconnected = 2817;
        public static final int c_msg_new_version = 2818;
        public static final int c_msg_server_busy = 2819;
        public static final int c_msg_update_app_error_no_enough_space = 2820;
        public static final int c_msg_verify_error = 2821;
        public static final int c_msg_verifying = 2822;
        public static final int c_network_unavailable = 2823;
        public static final int c_ok = 2824;
        public static final int c_refuse = 2825;
        public static final int c_release_mode = 2826;
        public static final int c_reset = 2827;
        public static final int c_sata_alias = 2828;
        public static final int c_style_color = 2829;
        public static final int c_style_color_blue = 2830;
        public static final int c_style_color_green = 2831;
        public static final int c_style_color_orange = 2832;
        public static final int c_usb1_alias = 2833;
        public static final int c_usb2_0_alias = 2834;
        public static final int c_usb2_alias = 2835;
        public static final int c_usb3_0_alias = 2836;
        public static final int cancel = 2837;
        public static final int character_counter_content_description = 2838;
        public static final int character_counter_overflowed_content_description = 2839;
        public static final int character_counter_pattern = 2840;
        public static final int chip_text = 2841;
        public static final int clear_text_end_icon_content_description = 2842;
        public static final int def_desktop_item_label = 2843;
        public static final int device_external_card = 2844;
        public static final int device_internal_card = 2845;
        public static final int device_usb = 2846;
        public static final int error_icon_content_description = 2847;
        public static final int exposed_dropdown_menu_content_description = 2848;
        public static final int fab_transformation_scrim_behavior = 2849;
        public static final int fab_transformation_sheet_behavior = 2850;
        public static final int friday = 2851;
        public static final int hide_bottom_view_on_scroll_behavior = 2852;
        public static final int hint_arrow_refresh_header_normal = 2853;
        public static final int hint_arrow_refresh_header_release = 2854;
        public static final int hint_dance_search = 2855;
        public static final int hint_load_end = 2856;
        public static final int hint_load_error = 2857;
        public static final int hint_loading = 2858;
        public static final int hint_refresh_done = 2859;
        public static final int hint_refreshing = 2860;
        public static final int icon_content_description = 2861;
        public static final int item_view_role_description = 2862;
        public static final int loading = 2863;
        public static final int material_slider_range_end = 2864;
        public static final int material_slider_range_start = 2865;
        public static final int menu_bind = 2866;
        public static final int menu_replace = 2867;
        public static final int menu_unbind = 2868;
        public static final int menu_uninstall = 2869;
        public static final int monday = 2870;
        public static final int msg_cancel_task = 2871;
        public static final int msg_check_download_failed = 2872;
        public static final int msg_check_md5_failed = 2873;
        public static final int msg_desktop_item_config_error = 2874;
        public static final int msg_download_failed = 2875;
        public static final int msg_edit_desktop_item = 2876;
        public static final int msg_empty_keyword = 2877;
        public static final int msg_failed_to_open_desktop_item = 2878;
        public static final int msg_install_failed = 2879;
        public static final int msg_install_succeeded = 2880;
        public static final int msg_invalid_number = 2881;
        public static final int msg_network_unconnected = 2882;
        public static final int msg_prepare_desktop_item_info_failed = 2883;
        public static final int msg_select_no_device = 2884;
        public static final int msg_stop_download = 2885;
        public static final int msg_stop_install = 2886;
        public static final int msg_uninstall_system_app = 2887;
        public static final int mtrl_badge_numberless_content_description = 2888;
        public static final int mtrl_chip_close_icon_content_description = 2889;
        public static final int mtrl_exceed_max_badge_number_content_description = 2890;
        public static final int mtrl_exceed_max_badge_number_suffix = 2891;
        public static final int mtrl_picker_a11y_next_month = 2892;
        public static final int mtrl_picker_a11y_prev_month = 2893;
        public static final int mtrl_picker_announce_current_selection = 2894;
        public static final int mtrl_picker_cancel = 2895;
        public static final int mtrl_picker_confirm = 2896;
        public static final int mtrl_picker_date_header_selected = 2897;
        public static final int mtrl_picker_date_header_title = 2898;
        public static final int mtrl_picker_date_header_unselected = 2899;
        public static final int mtrl_picker_day_of_week_column_header = 2900;
        public static final int mtrl_picker_invalid_format = 2901;
        public static final int mtrl_picker_invalid_format_example = 2902;
        public static final int mtrl_picker_invalid_format_use = 2903;
        public static final int mtrl_picker_invalid_range = 2904;
        public static final int mtrl_picker_navigate_to_year_description = 2905;
        public static final int mtrl_picker_out_of_range = 2906;
        public static final int mtrl_picker_range_header_only_end_selected = 2907;
        public static final int mtrl_picker_range_header_only_start_selected = 2908;
        public static final int mtrl_picker_range_header_selected = 2909;
        public static final int mtrl_picker_range_header_title = 2910;
        public static final int mtrl_picker_range_header_unselected = 2911;
        public static final int mtrl_picker_save = 2912;
        public static final int mtrl_picker_text_input_date_hint = 2913;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2914;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2915;
        public static final int mtrl_picker_text_input_day_abbr = 2916;
        public static final int mtrl_picker_text_input_month_abbr = 2917;
        public static final int mtrl_picker_text_input_year_abbr = 2918;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2919;
        public static final int mtrl_picker_toggle_to_day_selection = 2920;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2921;
        public static final int mtrl_picker_toggle_to_year_selection = 2922;
        public static final int network_unavailable = 2923;
        public static final int no_more_apps = 2924;
        public static final int ok = 2925;
        public static final int password_toggle_content_description = 2926;
        public static final int path_password_eye = 2927;
        public static final int path_password_eye_mask_strike_through = 2928;
        public static final int path_password_eye_mask_visible = 2929;
        public static final int path_password_strike_through = 2930;
        public static final int prompt_edit_app = 2931;
        public static final int prompt_uninstall_app = 2932;
        public static final int prompts_bind_app = 2933;
        public static final int replaceable = 2934;
        public static final int saturday = 2935;
        public static final int search = 2936;
        public static final int search_menu_title = 2937;
        public static final int status_bar_notification_info_overflow = 2938;
        public static final int status_canceled = 2939;
        public static final int status_downloading = 2940;
        public static final int status_installing = 2941;
        /**
         * The name is spelled status_prepareing. Code that refers to it by this exact name stops
         * compiling if it is renamed here alone.
         */
        public static final int status_prepareing = 2942;
        public static final int status_verifying = 2943;
        public static final int submit = 2944;
        public static final int sunday = 2945;
        public static final int test = 2946;
        /**
         * The name is spelled thurday, while the neighbouring day names use full spellings.
         * References must match this spelling exactly.
         */
        public static final int thurday = 2947;
        public static final int title_video_list = 2948;
        public static final int tuesday = 2949;
        public static final int wednesday = 2950;
    }
}
