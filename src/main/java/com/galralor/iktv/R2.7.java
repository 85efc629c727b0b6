package com.galralor.iktv;

// Integer resource IDs for the string, plurals, menu and layout resource groups.
public final class R2 {
    /**
     * Layout IDs in this group run without gaps from 4342 to 4573, in alphabetical order of name.
     * That is 4573 - 4342 + 1 = 232 entries. Any entry added or removed here shifts every value
     * after it, including the menu and plurals IDs below. Those IDs continue straight on from the
     * last layout value.
     */
    public static final class layout {
        /**
         * Every field here is a static final int with a constant initializer, so Java copies the
         * number into each class that reads it at compile time. If a value changes, every class
         * that uses it must be recompiled. Otherwise those classes keep the old number and quietly
         * point at a different resource.
         */
        public static final int abc_action_bar_title_item = 4342;
        public static final int abc_action_bar_up_container = 4343;
        public static final int abc_action_bar_view_list_nav_layout = 4344;
        public static final int abc_action_menu_item_layout = 4345;
        public static final int abc_action_menu_layout = 4346;
        public static final int abc_action_mode_bar = 4347;
        public static final int abc_action_mode_close_item_material = 4348;
        public static final int abc_activity_chooser_view = 4349;
        public static final int abc_activity_chooser_view_list_item = 4350;
        public static final int abc_alert_dialog_button_bar_material = 4351;
        public static final int abc_alert_dialog_material = 4352;
        public static final int abc_alert_dialog_title_material = 4353;
        public static final int abc_cascading_menu_item_layout = 4354;
        public static final int abc_dialog_title_material = 4355;
        public static final int abc_expanded_menu_layout = 4356;
        public static final int abc_list_menu_item_checkbox = 4357;
        public static final int abc_list_menu_item_icon = 4358;
        public static final int abc_list_menu_item_layout = 4359;
        public static final int abc_list_menu_item_radio = 4360;
        public static final int abc_popup_menu_header_item_layout = 4361;
        public static final int abc_popup_menu_item_layout = 4362;
        public static final int abc_screen_content_include = 4363;
        public static final int abc_screen_simple = 4364;
        public static final int abc_screen_simple_overlay_action_mode = 4365;
        public static final int abc_screen_toolbar = 4366;
        public static final int abc_search_dropdown_item_icons_2line = 4367;
        public static final int abc_search_view = 4368;
        public static final int abc_select_dialog_material = 4369;
        public static final int abc_tooltip = 4370;
        public static final int activity_base_apps = 4371;
        public static final int activity_screensaver_image = 4372;
        public static final int activity_video_player = 4373;
        public static final int activity_we_chat = 4374;
        public static final int app_item = 4375;
        public static final int applet_code = 4376;
        public static final int base_horizontal_confirm = 4377;
        public static final int base_horizontal_confirm_light = 4378;
        public static final int buffering_panel = 4379;
        public static final int common_alert_dialog_custom = 4380;
        public static final int common_custom_toast = 4381;
        public static final int common_dialog_app_update = 4382;
        public static final int common_dialog_lasting_customer = 4383;
        public static final int common_dialog_single_input = 4384;
        public static final int common_horizontal_confirm = 4385;
        public static final int custom_dialog = 4386;
        public static final int delete_media_panel = 4387;
        public static final int delete_song_panel = 4388;
        public static final int design_bottom_navigation_item = 4389;
        public static final int design_bottom_sheet_dialog = 4390;
        public static final int design_layout_snackbar = 4391;
        public static final int design_layout_snackbar_include = 4392;
        public static final int design_layout_tab_icon = 4393;
        public static final int design_layout_tab_text = 4394;
        public static final int design_menu_item_action_area = 4395;
        public static final int design_navigation_item = 4396;
        public static final int design_navigation_item_header = 4397;
        public static final int design_navigation_item_separator = 4398;
        public static final int design_navigation_item_subheader = 4399;
        public static final int design_navigation_menu = 4400;
        public static final int design_navigation_menu_item = 4401;
        public static final int design_text_input_end_icon = 4402;
        public static final int design_text_input_start_icon = 4403;
        public static final int desktop_item_progress_bar = 4404;
        public static final int device_info_item = 4405;
        public static final int dialog_about = 4406;
        public static final int dialog_add_media = 4407;
        public static final int dialog_advanced_progress = 4408;
        public static final int dialog_app_menu = 4409;
        public static final int dialog_apps = 4410;
        public static final int dialog_authorize = 4411;
        public static final int dialog_become_vip = 4412;
        public static final int dialog_bug_media = 4413;
        public static final int dialog_clear_data = 4414;
        public static final int dialog_confirm = 4415;
        public static final int dialog_dance_search = 4416;
        public static final int dialog_device_info = 4417;
        public static final int dialog_devices = 4418;
        public static final int dialog_display = 4419;
        public static final int dialog_display_image = 4420;
        public static final int dialog_file_selector = 4421;
        public static final int dialog_header = 4422;
        public static final int dialog_image_score = 4423;
        public static final int dialog_image_score_view_pager = 4424;
        public static final int dialog_improved_progress = 4425;
        public static final int dialog_magic_box = 4426;
        public static final int dialog_media_operate = 4427;
        public static final int dialog_medias = 4428;
        public static final int dialog_message = 4429;
        public static final int dialog_order_details = 4430;
        public static final int dialog_preferred_media_types = 4431;
        public static final int dialog_progress = 4432;
        public static final int dialog_remote_users = 4433;
        public static final int dialog_ring_progress = 4434;
        public static final int dialog_score = 4435;
        public static final int dialog_selection = 4436;
        public static final int dialog_servers = 4437;
        public static final int dialog_setup_ab = 4438;
        /**
         * The _01 suffix makes this a separate resource with its own ID, one above
         * dialog_setup_ab. The two IDs must stay distinct even though the names share a prefix.
         */
        public static final int dialog_setup_ab_01 = 4439;
        public static final int dialog_setup_pitch = 4440;
        public static final int dialog_setup_speed = 4441;
        public static final int dialog_song_feedback = 4442;
        public static final int dialog_song_score = 4443;
        public static final int dialog_speech_instrucations = 4444;
        public static final int dialog_speech_volume = 4445;
        public static final int dialog_tone = 4446;
        public static final int empty_view = 4447;
        public static final int footer_simple_load = 4448;
        public static final int footer_view_end = 4449;
        public static final int footer_view_error = 4450;
        public static final int footer_view_loading = 4451;
        public static final int fragment_add_media = 4452;
        public static final int fragment_base = 4453;
        public static final int fragment_blank = 4454;
        public static final int fragment_member_center = 4455;
        public static final int fragment_setup = 4456;
        public static final int fragment_short_cut = 4457;
        public static final int fragment_test1 = 4458;
        public static final int fragment_test2 = 4459;
        public static final int hand_writing = 4460;
        public static final int header = 4461;
        public static final int image_score_item = 4462;
        public static final int image_score_operate_panel = 4463;
        /**
         * The four image_score_operate_panel variants are ordered by name as strings, not by
         * number. That is why 180, 270 and 90 come after the plain panel in that order and get
         * consecutive IDs 4464 to 4466.
         */
        public static final int image_score_operate_panel_180 = 4464;
        public static final int image_score_operate_panel_270 = 4465;
        public static final int image_score_operate_panel_90 = 4466;
        public static final int indicator_view = 4467;
        public static final int input_panel = 4468;
        public static final int item_image = 4469;
        public static final int item_image_pager = 4470;
        public static final int list_item_download_song = 4471;
        public static final int list_item_file = 4472;
        public static final int list_item_remote_user = 4473;
        public static final int list_item_simple_song = 4474;
        public static final int list_item_song = 4475;
        public static final int list_item_song_layout = 4476;
        public static final int list_item_song_name = 4477;
        public static final int list_operate_item = 4478;
        public static final int loading_panel = 4479;
        public static final int material_chip_input_combo = 4480;
        public static final int material_clock_display = 4481;
        public static final int material_clock_display_divider = 4482;
        public static final int material_clock_period_toggle = 4483;
        public static final int material_clock_period_toggle_land = 4484;
        public static final int material_clockface_textview = 4485;
        public static final int material_clockface_view = 4486;
        public static final int material_radial_view_group = 4487;
        public static final int material_textinput_timepicker = 4488;
        public static final int material_time_chip = 4489;
        public static final int material_time_input = 4490;
        public static final int material_timepicker = 4491;
        public static final int material_timepicker_dialog = 4492;
        public static final int material_timepicker_textinput_display = 4493;
        public static final int member_pay_view = 4494;
        public static final int member_pay_view_placeholder = 4495;
        public static final int menu_item = 4496;
        public static final int menu_item_seekbar = 4497;
        public static final int menu_item_switch = 4498;
        public static final int menu_item_text = 4499;
        public static final int menu_item_vertical_seekbar = 4500;
        public static final int mtrl_alert_dialog = 4501;
        public static final int mtrl_alert_dialog_actions = 4502;
        public static final int mtrl_alert_dialog_title = 4503;
        public static final int mtrl_alert_select_dialog_item = 4504;
        public static final int mtrl_alert_select_dialog_multichoice = 4505;
        public static final int mtrl_alert_select_dialog_singlechoice = 4506;
        public static final int mtrl_calendar_day = 4507;
        public static final int mtrl_calendar_day_of_week = 4508;
        public static final int mtrl_calendar_days_of_week = 4509;
        public static final int mtrl_calendar_horizontal = 4510;
        public static final int mtrl_calendar_month = 4511;
        public static final int mtrl_calendar_month_labeled = 4512;
        public static final int mtrl_calendar_month_navigation = 4513;
        public static final int mtrl_calendar_months = 4514;
        public static final int mtrl_calendar_vertical = 4515;
        public static final int mtrl_calendar_year = 4516;
        public static final int mtrl_layout_snackbar = 4517;
        public static final int mtrl_layout_snackbar_include = 4518;
        public static final int mtrl_navigation_rail_item = 4519;
        public static final int mtrl_picker_actions = 4520;
        public static final int mtrl_picker_dialog = 4521;
        public static final int mtrl_picker_fullscreen = 4522;
        public static final int mtrl_picker_header_dialog = 4523;
        public static final int mtrl_picker_header_fullscreen = 4524;
        public static final int mtrl_picker_header_selection_text = 4525;
        public static final int mtrl_picker_header_title_text = 4526;
        public static final int mtrl_picker_header_toggle = 4527;
        public static final int mtrl_picker_text_input_date = 4528;
        public static final int mtrl_picker_text_input_date_range = 4529;
        public static final int notification_action = 4530;
        public static final int notification_action_tombstone = 4531;
        public static final int notification_media_action = 4532;
        public static final int notification_media_cancel_action = 4533;
        public static final int notification_template_big_media = 4534;
        public static final int notification_template_big_media_custom = 4535;
        public static final int notification_template_big_media_narrow = 4536;
        public static final int notification_template_big_media_narrow_custom = 4537;
        public static final int notification_template_custom_big = 4538;
        public static final int notification_template_icon_group = 4539;
        public static final int notification_template_lines = 4540;
        public static final int notification_template_lines_media = 4541;
        public static final int notification_template_media = 4542;
        public static final int notification_template_media_custom = 4543;
        public static final int notification_template_part_chronometer = 4544;
        public static final int notification_template_part_time = 4545;
        public static final int page_indicator = 4546;
        public static final int polymeric_content = 4547;
        public static final int presentation_video = 4548;
        public static final int recycler_arrow_refresh_header = 4549;
        public static final int select_dialog_item_material = 4550;
        public static final int select_dialog_multichoice_material = 4551;
        public static final int select_dialog_singlechoice_material = 4552;
        public static final int setup_item = 4553;
        public static final int setup_item_switch = 4554;
        public static final int setup_item_text = 4555;
        public static final int simple_page_indicator = 4556;
        public static final int songs_panel = 4557;
        public static final int support_simple_spinner_dropdown_item = 4558;
        public static final int test_action_chip = 4559;
        public static final int test_chip_zero_corner_radius = 4560;
        public static final int test_design_checkbox = 4561;
        public static final int test_design_radiobutton = 4562;
        public static final int test_navigation_bar_item_layout = 4563;
        public static final int test_reflow_chipgroup = 4564;
        public static final int test_toolbar = 4565;
        public static final int test_toolbar_custom_background = 4566;
        public static final int test_toolbar_elevation = 4567;
        public static final int test_toolbar_surface = 4568;
        public static final int text_view_with_line_height_from_appearance = 4569;
        public static final int text_view_with_line_height_from_layout = 4570;
        public static final int text_view_with_line_height_from_style = 4571;
        public static final int text_view_with_theme_line_height = 4572;
        /**
         * This is the highest layout ID. The menu group starts at the next value, 4574, so the two
         * ranges must never overlap.
         */
        public static final int text_view_without_line_height = 4573;
    }

    /**
     * The menu group holds a single ID. Its value picks up directly after the last layout ID, 4573
     * + 1 = 4574.
     */
    public static final class menu {
        /**
         * No other field in this file has this value. Lookups by number rely on each ID being
         * unique across all groups, not just within its own group.
         */
        public static final int settings = 4574;
    }

    /**
     * The plurals group holds a single ID, 4575. It follows the menu ID with no gap, which keeps
     * the layout, menu and plurals ranges in one run from 4342 to 4575.
     */
    public static final class plurals {
        /**
         * This ID refers to a plurals resource, not a plain string. Code that uses it needs a
         * quantity as well as the ID to choose the right form. Passing it where a string ID is
         * expected resolves a different kind of resource.
         */
        public static final int mtrl_badge_content_description = 4575;
    }

    /**
     * String IDs here start at 5212, not 4576. The values from 4576 to 5211 (5211 - 4576 + 1 = 636
     * numbers) are not used by any field in this file. New fields must not reuse a number that
     * already belongs to another group.
     */
    public static final class string {
        /**
         * String IDs run without gaps from 5212 to 5437 in alphabetical order of name. That is
         * 5437 - 5212 + 1 = 226 entries. Inserting a name in alphabetical position would push
         * every later string up by one.
         */
        public static final int order_state = 5212;
        public static final int order_state_closed = 5213;
        public static final int order_state_not_pay = 5214;
        public static final int order_state_pay_error = 5215;
        public static final int order_state_pay_success = 5216;
        /**
         * Names are used exactly as they are spelled. Any code that looks up this resource by name
         * must use the same spelling, or it will not find it.
         */
        public static final int order_state_unknow = 5217;
        public static final int password_toggle_content_description = 5218;
        public static final int path_password_eye = 5219;
        public static final int path_password_eye_mask_strike_through = 5220;
        public static final int path_password_eye_mask_visible = 5221;
        public static final int path_password_strike_through = 5222;
        public static final int pause = 5223;
        public static final int play = 5224;
        public static final int play_next = 5225;
        public static final int prev_page = 5226;
        public static final int proceed_order = 5227;
        public static final int prompt_edit_app = 5228;
        public static final int prompt_uninstall_app = 5229;
        public static final int prompts_bind_app = 5230;
        public static final int public_song = 5231;
        public static final int raise_volume = 5232;
        public static final int remove_all_download_song_confirm_dialog_msg = 5233;
        public static final int remove_all_download_song_confirm_dialog_title = 5234;
        public static final int remove_download_song_confirm_dialog_msg = 5235;
        public static final int remove_download_song_confirm_dialog_title = 5236;
        public static final int replaceable = 5237;
        public static final int restart = 5238;
        public static final int rewind = 5239;
        public static final int saturday = 5240;
        public static final int score = 5241;
        /**
         * The five score level descriptions have consecutive IDs from 5242 to 5246. Even so, code
         * should not compute one from another by adding a level number. Doing that only works
         * while no string is ever inserted between them.
         */
        public static final int score_level0_description = 5242;
        public static final int score_level1_description = 5243;
        public static final int score_level2_description = 5244;
        public static final int score_level3_description = 5245;
        public static final int score_level4_description = 5246;
        public static final int score_tips_prefix = 5247;
        public static final int search = 5248;
        public static final int search_menu_title = 5249;
        public static final int select_all = 5250;
        public static final int select_song = 5251;
        public static final int setup = 5252;
        public static final int setup_custom_public_media = 5253;
        public static final int setup_item_sub_title_add_media = 5254;
        /**
         * The sub-title and title strings for each setup item sit in two separate alphabetical
         * blocks. They are not placed side by side. In this run, title ID = sub-title ID + 22. For
         * example, exit_by_back is 5259 as a sub-title and 5281 as a title. That offset holds only
         * while both blocks keep the same set of items.
         */
        public static final int setup_item_sub_title_audo_update_songs = 5255;
        public static final int setup_item_sub_title_auto_play_local_medias = 5256;
        public static final int setup_item_sub_title_delete_songs_automatically = 5257;
        public static final int setup_item_sub_title_download_song_server = 5258;
        public static final int setup_item_sub_title_exit_by_back = 5259;
        public static final int setup_item_sub_title_fullscreen_show_applet_code = 5260;
        public static final int setup_item_sub_title_ktv_score = 5261;
        public static final int setup_item_sub_title_order_song_by_voice = 5262;
        public static final int setup_item_sub_title_play_tts = 5263;
        public static final int setup_item_sub_title_preferred_media_type = 5264;
        public static final int setup_item_sub_title_select_device = 5265;
        public static final int setup_item_sub_title_show_download_song_monitor = 5266;
        public static final int setup_item_sub_title_show_play_progress = 5267;
        public static final int setup_item_sub_title_song_feedback = 5268;
        public static final int setup_item_sub_title_sync_songs = 5269;
        public static final int setup_item_sub_title_sync_songs_by_device = 5270;
        public static final int setup_item_sub_title_sync_songs_by_launch = 5271;
        public static final int setup_item_sub_title_update_songs = 5272;
        public static final int setup_item_sub_title_video_auto_full_screen = 5273;
        public static final int setup_item_sub_title_voice_instructions = 5274;
        public static final int setup_item_title_about_app = 5275;
        public static final int setup_item_title_add_media = 5276;
        public static final int setup_item_title_audo_update_songs = 5277;
        public static final int setup_item_title_auto_play_local_medias = 5278;
        public static final int setup_item_title_delete_songs_automatically = 5279;
        public static final int setup_item_title_download_song_server = 5280;
        public static final int setup_item_title_exit_by_back = 5281;
        public static final int setup_item_title_fullscreen_show_applet_code = 5282;
        public static final int setup_item_title_ktv_score = 5283;
        public static final int setup_item_title_order_song_by_voice = 5284;
        public static final int setup_item_title_play_tts = 5285;
        public static final int setup_item_title_preferred_media_type = 5286;
        public static final int setup_item_title_select_device = 5287;
        public static final int setup_item_title_show_download_song_monitor = 5288;
        public static final int setup_item_title_show_play_progress = 5289;
        public static final int setup_item_title_song_feedback = 5290;
        public static final int setup_item_title_sync_songs = 5291;
        public static final int setup_item_title_sync_songs_by_device = 5292;
        public static final int setup_item_title_sync_songs_by_launch = 5293;
        public static final int setup_item_title_update_songs = 5294;
        public static final int setup_item_title_video_auto_full_screen = 5295;
        public static final int setup_item_title_voice_instructions = 5296;
        /**
         * The speed label strings come right after the last setup title, 5296, so they start at
         * 5297.
         */
        public static final int setup_speed_item_def_speed_label = 5297;
        public static final int setup_speed_item_label_suffix = 5298;
        public static final int singer_name = 5299;
        public static final int song = 5300;
        public static final int song_feedback = 5301;
        public static final int song_feedback_missed = 5302;
        public static final int song_name = 5303;
        public static final int song_name_alias = 5304;
        public static final int song_operate_play_mode_cycle = 5305;
        public static final int song_operate_play_mode_single_cycle = 5306;
        public static final int song_operate_setup_ab = 5307;
        public static final int song_operate_setup_dsp = 5308;
        public static final int song_operate_setup_metronome = 5309;
        public static final int song_operate_setup_pitch = 5310;
        public static final int song_operate_setup_speed = 5311;
        public static final int song_problem = 5312;
        public static final int song_problem_blurry_video = 5313;
        public static final int song_problem_low_quality_audio = 5314;
        public static final int song_problem_missed = 5315;
        public static final int song_problem_other = 5316;
        public static final int song_problem_video_audio_unsync = 5317;
        public static final int song_problem_wrong_version = 5318;
        public static final int song_score = 5319;
        public static final int song_score_empty = 5320;
        public static final int song_score_type_unknow = 5321;
        public static final int speech_instruction_tips = 5322;
        public static final int status_bar_notification_info_overflow = 5323;
        public static final int status_canceled = 5324;
        public static final int status_downloading = 5325;
        public static final int status_installing = 5326;
        public static final int status_prepareing = 5327;
        public static final int status_verifying = 5328;
        public static final int stop_all_download_song_confirm_dialog_msg = 5329;
        public static final int stop_all_download_song_confirm_dialog_title = 5330;
        public static final int stop_download_song_confirm_dialog_msg = 5331;
        public static final int stop_download_song_confirm_dialog_title = 5332;
        public static final int submit = 5333;
        public static final int sunday = 5334;
        public static final int switch_account = 5335;
        public static final int switch_account_confirm_dialog_msg = 5336;
        public static final int switch_account_confirm_dialog_negative_text = 5337;
        public static final int switch_account_confirm_dialog_positive_text = 5338;
        public static final int switch_account_confirm_dialog_title = 5339;
        public static final int switch_new = 5340;
        public static final int switch_old = 5341;
        public static final int sync_songs_text = 5342;
        public static final int system_input = 5343;
        public static final int tab_download_songs = 5344;
        public static final int tab_finished_medias = 5345;
        public static final int tab_order_songs = 5346;
        /**
         * This entry shares the alphabetical numbering with all other strings. Removing it would
         * move every later ID down by one.
         */
        public static final int test = 5347;
        public static final int thurday = 5348;
        public static final int timeout = 5349;
        public static final int tips_order_song_by_speech = 5350;
        public static final int title_add_media_dialog = 5351;
        public static final int title_auto_play_local_media_type_dialog = 5352;
        public static final int title_become_vip_dialog = 5353;
        public static final int title_buy_media_dialog = 5354;
        public static final int title_cancel_order = 5355;
        public static final int title_clear_data = 5356;
        public static final int title_delete_medias = 5357;
        public static final int title_favorite_songs = 5358;
        public static final int title_grading_scores = 5359;
        public static final int title_hot_and_new_songs = 5360;
        public static final int title_image_scores = 5361;
        public static final int title_language = 5362;
        public static final int title_local_songs = 5363;
        public static final int title_login = 5364;
        public static final int title_magic_box_dialog = 5365;
        public static final int title_member_center = 5366;
        public static final int title_music_scores = 5367;
        public static final int title_new_pitch = 5368;
        public static final int title_order_details = 5369;
        public static final int title_ordering = 5370;
        public static final int title_original_pitch = 5371;
        public static final int title_remote_users = 5372;
        public static final int title_select_add_song_device = 5373;
        public static final int title_select_device_dialog = 5374;
        public static final int title_select_song_file = 5375;
        public static final int title_setup_ab_dialog = 5376;
        public static final int title_setup_pitch_dialog = 5377;
        public static final int title_setup_speed_dialog = 5378;
        public static final int title_singer = 5379;
        public static final int title_song_operate_dialog = 5380;
        public static final int title_song_score_dialog = 5381;
        public static final int title_song_servers_dialog = 5382;
        public static final int title_songs = 5383;
        public static final int title_tiktok_songs = 5384;
        public static final int title_topic = 5385;
        public static final int title_traditional_opera = 5386;
        public static final int title_variety = 5387;
        public static final int title_video_list = 5388;
        public static final int title_vip_member = 5389;
        public static final int tone_down = 5390;
        public static final int tone_up = 5391;
        /**
         * The tts_ strings form one continuous alphabetical run from 5392 to 5422, which is 31
         * entries. They are not kept in a separate range.
         */
        public static final int tts_add_download_task = 5392;
        public static final int tts_cancel_favorite_song = 5393;
        public static final int tts_delete_song = 5394;
        public static final int tts_download_failed_beyond_max_task_count = 5395;
        public static final int tts_download_failed_invalid_download_device = 5396;
        public static final int tts_download_failed_network_unconnected = 5397;
        public static final int tts_download_failed_no_enough_space = 5398;
        public static final int tts_download_failed_repeat_task = 5399;
        public static final int tts_download_song_success = 5400;
        public static final int tts_download_task_error = 5401;
        public static final int tts_favorite_song = 5402;
        public static final int tts_first_page = 5403;
        public static final int tts_last_page = 5404;
        public static final int tts_order_song = 5405;
        public static final int tts_order_song_failed_beyond_max_limit = 5406;
        public static final int tts_pause = 5407;
        public static final int tts_play = 5408;
        public static final int tts_play_next = 5409;
        public static final int tts_remove_song = 5410;
        public static final int tts_restart = 5411;
        public static final int tts_search_by_score = 5412;
        public static final int tts_search_by_singer = 5413;
        public static final int tts_search_by_singer_and_song = 5414;
        public static final int tts_search_by_song = 5415;
        public static final int tts_search_media_error = 5416;
        public static final int tts_switch_success = 5417;
        public static final int tts_sync_songs = 5418;
        public static final int tts_sync_songs_error = 5419;
        public static final int tts_sync_songs_success = 5420;
        public static final int tts_top_song = 5421;
        public static final int tts_turn_page = 5422;
        /**
         * The weekday names are spread across the group by their spelling, not by day order. For
         * example, sunday is 5334 and tuesday is 5423. Code must not expect the IDs to follow the
         * days of the week.
         */
        public static final int tuesday = 5423;
        public static final int twpy_input = 5424;
        public static final int unfavorite_song = 5425;
        public static final int unknow_singer = 5426;
        public static final int unknown_error = 5427;
        public static final int unselect_all = 5428;
        public static final int update_song_text = 5429;
        public static final int voice_msg_show_applet_code = 5430;
        public static final int voice_msg_update_song = 5431;
        public static final int voice_off = 5432;
        public static final int voice_on = 5433;
        public static final int volume_down = 5434;
        public static final int volume_up = 5435;
        public static final int warning_copy_songs = 5436;
        /**
         * This is the highest ID in the file. Any new string placed after it in alphabetical order
         * would take 5438.
         */
        public static final int wednesday = 5437;
    }

}
