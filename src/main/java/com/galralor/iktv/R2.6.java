package com.galralor.iktv;

/**
 * Holds integer IDs for string resources as compile-time constants. Because every field is a
 * static final int with a literal value, the Java compiler copies the number into any class that
 * reads it. Code that uses these fields can use them in annotation arguments and switch case
 * labels, which accept only constant expressions. The catch is that changing a value here has no
 * effect on classes compiled earlier until they are recompiled, so a stale class keeps pointing at
 * the old ID.
 */
public final class R2 {

	/**
	 * Lowercase nested class name, so callers write R2.string.name, the same shape as the usual
	 * resource lookup. The class holds nothing but constants, so nothing here is ever instantiated
	 * or changed at runtime.
	 */
	public static final class string {

		/**
		 * These four entries sit out of alphabetical order but still keep the numbering rule of
		 * the list: each value matches the name's alphabetical position. For example, demand is
		 * 4776, between delete_song at 4775 and demand_media_by_phone at 4777. download is 4790,
		 * between device_usb at 4789 and download_done at 4791. local is 4932, between loading at
		 * 4931 and login at 4933. metronome is 4972, between menu_uninstall at 4971 and monday at
		 * 4973. If a name is added or removed, the later numbers shift by one. Re-type values by
		 * hand only with that in mind.
		 */
		public static final int demand = 4776;

		public static final int download = 4790;

		public static final int local = 4932;

		public static final int metronome = 4972;

		/**
		 * From here on the values climb by exactly one in name order, starting at 4767 and ending
		 * at order_songs = 5211. Each ID in that range appears once, counting the four entries
		 * above. Two fields must never share a value, or a lookup by one name would return the
		 * other resource's text.
		 */
		public static final int contact_way = 4767;

		public static final int create_qrcode_text = 4768;

		public static final int credential_grant_type = 4769;

		public static final int def_desktop_item_label = 4770;

		public static final int def_image_score_type_name = 4771;

		public static final int def_music_score_type_name = 4772;

		public static final int def_song_type_name = 4773;

		public static final int def_user_name = 4774;

		public static final int delete_song = 4775;

		public static final int demand_media_by_phone = 4777;

		public static final int device_external_card = 4778;

		public static final int device_info = 4779;

		public static final int device_info_activate_code = 4780;

		public static final int device_info_app_version = 4781;

		public static final int device_info_firmware_version = 4782;

		public static final int device_info_mac = 4783;

		public static final int device_info_model = 4784;

		public static final int device_info_sn = 4785;

		public static final int device_info_storage = 4786;

		public static final int device_internal_card = 4787;

		public static final int device_resolution = 4788;

		public static final int device_usb = 4789;

		public static final int download_done = 4791;

		/**
		 * The _msg, _negative_text, _positive_text and _title entries for one dialog come as a set
		 * of four consecutive numbers. Renaming one member of a set changes its sort position and
		 * so may break the run of four.
		 */
		public static final int download_media_privilege_confirm_dialog_msg = 4792;

		public static final int download_media_privilege_confirm_dialog_negative_text = 4793;

		public static final int download_media_privilege_confirm_dialog_positive_text = 4794;

		public static final int download_media_privilege_confirm_dialog_title = 4795;

		public static final int download_song_charge_confirm_dialog_msg = 4796;

		public static final int download_song_charge_confirm_dialog_negative_text = 4797;

		public static final int download_song_charge_confirm_dialog_positive_text = 4798;

		public static final int download_song_charge_confirm_dialog_title = 4799;

		public static final int download_song_login_confirm_dialog_msg = 4800;

		public static final int download_song_login_confirm_dialog_negative_text = 4801;

		public static final int download_song_login_confirm_dialog_positive_text = 4802;

		public static final int download_song_login_confirm_dialog_title = 4803;

		public static final int download_song_server_name = 4804;

		public static final int download_undone = 4805;

		public static final int dsp_adjuster = 4806;

		public static final int empty_demand_media_list = 4807;

		public static final int empty_download_media_list = 4808;

		public static final int empty_favorite_image_score_list = 4809;

		public static final int empty_favorite_music_score_list = 4810;

		public static final int empty_favorite_song_list = 4811;

		public static final int empty_finished_media_list = 4812;

		public static final int empty_image_score_list = 4813;

		public static final int empty_list = 4814;

		public static final int empty_local_image_score_list = 4815;

		public static final int empty_local_music_score_list = 4816;

		public static final int empty_local_song_list = 4817;

		public static final int empty_music_score_list = 4818;

		public static final int empty_singer_list = 4819;

		public static final int empty_song_list = 4820;

		public static final int error_icon_content_description = 4821;

		public static final int error_malformed = 4822;

		public static final int exit_app = 4823;

		public static final int exit_fullscreen = 4824;

		/**
		 * Names in this part, and the material_ and mtrl_ groups further down, follow the naming
		 * of Android UI component libraries. They are part of the same number sequence as the
		 * app's own strings, so their values shift too when app strings are added or removed above
		 * them.
		 */
		public static final int exposed_dropdown_menu_content_description = 4825;

		public static final int fab_transformation_scrim_behavior = 4826;

		public static final int fab_transformation_sheet_behavior = 4827;

		public static final int favorite_song = 4828;

		public static final int feedback_song = 4829;

		public static final int forward = 4830;

		public static final int friday = 4831;

		public static final int get_iktv_mp_scan_code_error_text = 4832;

		public static final int hand_writing_input = 4833;

		public static final int hello_blank_fragment = 4834;

		public static final int hide_bottom_view_on_scroll_behavior = 4835;

		public static final int hint_arrow_refresh_header_normal = 4836;

		public static final int hint_arrow_refresh_header_release = 4837;

		public static final int hint_contact_way = 4838;

		public static final int hint_dance_search = 4839;

		public static final int hint_hand_writing_input = 4840;

		public static final int hint_letter_input = 4841;

		public static final int hint_load_end = 4842;

		public static final int hint_load_error = 4843;

		public static final int hint_loading = 4844;

		public static final int hint_media_acronym = 4845;

		public static final int hint_number_input = 4846;

		public static final int hint_refresh_done = 4847;

		public static final int hint_refreshing = 4848;

		public static final int hint_singer_name = 4849;

		public static final int hint_song_name = 4850;

		public static final int hint_system_input = 4851;

		public static final int holder_delete = 4852;

		public static final int holder_download = 4853;

		public static final int holder_favorite = 4854;

		public static final int holder_order = 4855;

		public static final int holder_remove = 4856;

		public static final int holder_unfavorite = 4857;

		public static final int holder_up = 4858;

		public static final int home_page = 4859;

		public static final int icon_content_description = 4860;

		public static final int iktv_mp_scan_code_text = 4861;

		public static final int image_score = 4862;

		public static final int image_score_type_name_prefix = 4863;

		public static final int io_error = 4864;

		public static final int item_add_music_scores = 4865;

		public static final int item_add_songs = 4866;

		public static final int item_data_cache = 4867;

		public static final int item_download_image_scores_local = 4868;

		public static final int item_download_music_scores_local = 4869;

		public static final int item_download_songs_external = 4870;

		public static final int item_download_songs_local = 4871;

		public static final int item_view_role_description = 4872;

		public static final int label_become_vip = 4873;

		public static final int label_buy_media = 4874;

		public static final int label_grading_score_cucurdion_flute = 4875;

		public static final int label_grading_score_drum_set = 4876;

		public static final int label_grading_score_electric_guitar = 4877;

		public static final int label_grading_score_flute = 4878;

		public static final int label_grading_score_guaitar = 4879;

		public static final int label_grading_score_piano = 4880;

		public static final int label_grading_score_sax = 4881;

		public static final int label_grading_score_urheen = 4882;

		public static final int label_grading_score_violin = 4883;

		public static final int label_grading_score_vocal = 4884;

		public static final int label_grading_score_zither = 4885;

		public static final int label_image_score_item_all = 4886;

		public static final int label_image_score_item_cucurdion_flute = 4887;

		public static final int label_image_score_item_drum_set = 4888;

		public static final int label_image_score_item_electric_guitar = 4889;

		public static final int label_image_score_item_ewi = 4890;

		public static final int label_image_score_item_flute = 4891;

		public static final int label_image_score_item_guitar_cover = 4892;

		public static final int label_image_score_item_guitar_solo = 4893;

		public static final int label_image_score_item_piano = 4894;

		public static final int label_image_score_item_sax = 4895;

		public static final int label_image_score_item_urheen = 4896;

		public static final int label_image_score_item_violin = 4897;

		public static final int label_image_score_item_zither = 4898;

		public static final int label_music_score_item_all = 4899;

		public static final int label_music_score_item_cucurdion_flute = 4900;

		public static final int label_music_score_item_drum_set = 4901;

		public static final int label_music_score_item_electric_guitar = 4902;

		public static final int label_music_score_item_ewi = 4903;

		public static final int label_music_score_item_flute = 4904;

		public static final int label_music_score_item_guitar_cover = 4905;

		public static final int label_music_score_item_guitar_solo = 4906;

		public static final int label_music_score_item_piano = 4907;

		public static final int label_music_score_item_sax = 4908;

		public static final int label_music_score_item_urheen = 4909;

		public static final int label_music_score_item_violin = 4910;

		public static final int label_music_score_item_vocal = 4911;

		public static final int label_music_score_item_zither = 4912;

		public static final int label_traditional_opera_item_all = 4913;

		public static final int label_traditional_opera_item_cantonese = 4914;

		public static final int label_traditional_opera_item_chaozhou = 4915;

		public static final int label_traditional_opera_item_fujian = 4916;

		public static final int label_traditional_opera_item_henan = 4917;

		public static final int label_traditional_opera_item_hu = 4918;

		public static final int label_traditional_opera_item_huangmei = 4919;

		public static final int label_traditional_opera_item_kun = 4920;

		public static final int label_traditional_opera_item_peking = 4921;

		public static final int label_traditional_opera_item_ping = 4922;

		public static final int label_traditional_opera_item_shanxi = 4923;

		public static final int label_traditional_opera_item_wuxi = 4924;

		public static final int label_traditional_opera_item_yue = 4925;

		/**
		 * The lable_ spelling is part of the identifier. Correcting it here without changing every
		 * reference and the resource name breaks compilation, and the new spelling would also move
		 * these entries in the alphabetical numbering.
		 */
		public static final int lable_remove_all_download_songs = 4926;

		public static final int lable_start_all_download_songs = 4927;

		public static final int lable_stop_all_download_songs = 4928;

		public static final int letter_input = 4929;

		public static final int letter_space = 4930;

		public static final int loading = 4931;

		public static final int login = 4933;

		public static final int logout = 4934;

		public static final int logout_confirm_dialog_msg = 4935;

		public static final int logout_confirm_dialog_negative_text = 4936;

		public static final int logout_confirm_dialog_positive_text = 4937;

		public static final int logout_confirm_dialog_title = 4938;

		public static final int lower_volume = 4939;

		public static final int marquee_text = 4940;

		public static final int material_clock_display_divider = 4941;

		public static final int material_clock_toggle_content_description = 4942;

		public static final int material_hour_selection = 4943;

		public static final int material_hour_suffix = 4944;

		public static final int material_minute_selection = 4945;

		public static final int material_minute_suffix = 4946;

		public static final int material_motion_easing_accelerated = 4947;

		public static final int material_motion_easing_decelerated = 4948;

		public static final int material_motion_easing_emphasized = 4949;

		public static final int material_motion_easing_linear = 4950;

		public static final int material_motion_easing_standard = 4951;

		public static final int material_slider_range_end = 4952;

		public static final int material_slider_range_start = 4953;

		public static final int material_timepicker_am = 4954;

		public static final int material_timepicker_clock_mode_description = 4955;

		public static final int material_timepicker_hour = 4956;

		public static final int material_timepicker_minute = 4957;

		public static final int material_timepicker_pm = 4958;

		public static final int material_timepicker_select_time = 4959;

		public static final int material_timepicker_text_input_mode_description = 4960;

		public static final int media = 4961;

		public static final int media_acronym = 4962;

		public static final int mediaserver_died = 4963;

		public static final int member_pay_confirm = 4964;

		public static final int member_pay_month = 4965;

		public static final int member_pay_price = 4966;

		public static final int member_privilege = 4967;

		public static final int menu_bind = 4968;

		public static final int menu_replace = 4969;

		public static final int menu_unbind = 4970;

		public static final int menu_uninstall = 4971;

		public static final int monday = 4973;

		public static final int msg_activate_error = 4974;

		public static final int msg_add_download_task = 4975;

		public static final int msg_add_song_error = 4976;

		public static final int msg_add_song_success = 4977;

		public static final int msg_auth_error = 4978;

		public static final int msg_authing = 4979;

		public static final int msg_authorize_confirm = 4980;

		public static final int msg_buy_song_success = 4981;

		public static final int msg_cancel_favorite_song_error = 4982;

		public static final int msg_cancel_favorite_song_success = 4983;

		public static final int msg_cancel_order = 4984;

		public static final int msg_cancel_order_error = 4985;

		public static final int msg_cancel_order_success = 4986;

		public static final int msg_cancel_task = 4987;

		public static final int msg_canceling_order = 4988;

		public static final int msg_check_download_failed = 4989;

		public static final int msg_check_md5_failed = 4990;

		public static final int msg_check_off_line_songs = 4991;

		public static final int msg_clear_data = 4992;

		public static final int msg_contact_empty = 4993;

		public static final int msg_copy_songs = 4994;

		public static final int msg_delete_inactive_songs_error = 4995;

		public static final int msg_delete_media = 4996;

		public static final int msg_delete_medias = 4997;

		public static final int msg_delete_medias_error = 4998;

		public static final int msg_delete_remote_user = 4999;

		public static final int msg_delete_remote_user_error = 5000;

		public static final int msg_delete_song_error = 5001;

		public static final int msg_delete_song_success = 5002;

		public static final int msg_deleting_medias = 5003;

		public static final int msg_deploy_download_device = 5004;

		public static final int msg_deploy_download_device_error = 5005;

		public static final int msg_deploy_download_device_success = 5006;

		public static final int msg_deploy_download_media_server = 5007;

		public static final int msg_deploy_download_media_server_error = 5008;

		public static final int msg_deploy_download_media_server_success = 5009;

		public static final int msg_desktop_item_config_error = 5010;

		public static final int msg_download_failed = 5011;

		/**
		 * The name, speed and progress messages for a download are separate IDs. Each is looked up
		 * on its own, so any value formatted into one of them is handled by the code that reads
		 * it, not here.
		 */
		public static final int msg_download_song_name = 5012;

		public static final int msg_download_song_net_speed = 5013;

		public static final int msg_download_song_progress = 5014;

		public static final int msg_download_task_error = 5015;

		/**
		 * Download task errors share the msg_download_task_error prefix and sit together at 5015
		 * to 5018. Any new error case that uses the same prefix will be numbered inside this
		 * block.
		 */
		public static final int msg_download_task_error_404 = 5016;

		public static final int msg_download_task_error_file_open_failed = 5017;

		public static final int msg_download_task_error_song_url_empty = 5018;

		public static final int msg_edit_desktop_item = 5019;

		public static final int msg_empty_keyword = 5020;

		public static final int msg_enter_debug_mode = 5021;

		public static final int msg_enter_freeze_mode = 5022;

		public static final int msg_exit_app = 5023;

		public static final int msg_exit_full_screen = 5024;

		public static final int msg_failed_to_open_desktop_item = 5025;

		public static final int msg_favorite_song_error = 5026;

		public static final int msg_favorite_song_success = 5027;

		public static final int msg_full_screen = 5028;

		public static final int msg_generate_qrcode_error = 5029;

		public static final int msg_get_auth_parameter = 5030;

		public static final int msg_get_auth_parameter_error = 5031;

		public static final int msg_get_user_info_error = 5032;

		public static final int msg_home_page = 5033;

		public static final int msg_install_failed = 5034;

		public static final int msg_install_succeeded = 5035;

		public static final int msg_install_update_success = 5036;

		/**
		 * The mixed-case parts activateCode and authCode are part of the field names as declared.
		 * They sort after lowercase-only names that share the same prefix, which is why they are
		 * numbered where they are.
		 */
		public static final int msg_invalid_activateCode = 5037;

		public static final int msg_invalid_authCode = 5038;

		public static final int msg_invalid_contact = 5039;

		public static final int msg_invalid_mac = 5040;

		public static final int msg_invalid_media = 5041;

		public static final int msg_invalid_number = 5042;

		public static final int msg_invalid_score = 5043;

		public static final int msg_invalid_selected_media_files = 5044;

		public static final int msg_invalid_sn = 5045;

		public static final int msg_invalid_song = 5046;

		public static final int msg_invalid_target_device = 5047;

		public static final int msg_invalid_video_file = 5048;

		public static final int msg_loading = 5049;

		public static final int msg_login_error = 5050;

		public static final int msg_login_success = 5051;

		public static final int msg_loging = 5052;

		public static final int msg_logout_error = 5053;

		public static final int msg_logout_success = 5054;

		public static final int msg_logouting = 5055;

		public static final int msg_manual_add_media_completed = 5056;

		public static final int msg_manual_add_media_error_no_enough_space = 5057;

		public static final int msg_manual_add_medias_completed = 5058;

		public static final int msg_manual_add_medias_error = 5059;

		public static final int msg_manual_add_medias_error_no_enough_space = 5060;

		public static final int msg_manual_add_medias_uncompleted = 5061;

		public static final int msg_manual_adding_song = 5062;

		public static final int msg_manual_adding_songs = 5063;

		public static final int msg_manual_stop_adding_songs = 5064;

		public static final int msg_max_remote_clients = 5065;

		public static final int msg_media_name_empty = 5066;

		public static final int msg_member_description_become_vip = 5067;

		public static final int msg_member_description_member_deadline = 5068;

		public static final int msg_member_description_member_expire_remind = 5069;

		public static final int msg_member_description_member_expired = 5070;

		public static final int msg_member_description_user_account_error = 5071;

		public static final int msg_member_description_user_not_logged = 5072;

		public static final int msg_network_unconnected = 5073;

		public static final int msg_next_song = 5074;

		public static final int msg_no_files = 5075;

		public static final int msg_no_public_song = 5076;

		public static final int msg_no_valid_files = 5077;

		public static final int msg_order_closed = 5078;

		public static final int msg_order_error = 5079;

		public static final int msg_order_error_unselect_member_pay = 5080;

		public static final int msg_order_error_user_logout = 5081;

		public static final int msg_order_pay_error = 5082;

		public static final int msg_order_pay_success = 5083;

		public static final int msg_order_song_error = 5084;

		public static final int msg_order_song_success = 5085;

		public static final int msg_order_songs_limit = 5086;

		public static final int msg_ordering = 5087;

		public static final int msg_prepare_desktop_item_info_failed = 5088;

		public static final int msg_preparing_songs = 5089;

		public static final int msg_qrcode_expire_time = 5090;

		public static final int msg_refresh_qrcode_error = 5091;

		public static final int msg_repeat_custom_media = 5092;

		public static final int msg_restart_app_bo_setup = 5093;

		public static final int msg_root_dir = 5094;

		public static final int msg_save_remote_user_error = 5095;

		public static final int msg_save_remote_user_success = 5096;

		public static final int msg_scan_wx_qrcode_to_login = 5097;

		public static final int msg_scan_wx_qrcode_to_pay = 5098;

		public static final int msg_select_clear_data = 5099;

		public static final int msg_select_no_device = 5100;

		public static final int msg_select_no_medias = 5101;

		public static final int msg_select_no_server = 5102;

		public static final int msg_setup_custom_public_media_invalid_media = 5103;

		public static final int msg_setup_custom_public_media_success = 5104;

		public static final int msg_setup_play_mode_cycle = 5105;

		public static final int msg_setup_play_mode_single_cycle = 5106;

		public static final int msg_singer_name_empty = 5107;

		public static final int msg_single_audio_track = 5108;

		public static final int msg_song_downloaded = 5109;

		public static final int msg_song_problem_empty = 5110;

		public static final int msg_stop_add_medias = 5111;

		public static final int msg_stop_download = 5112;

		public static final int msg_stop_install = 5113;

		public static final int msg_submit_error = 5114;

		public static final int msg_submit_success = 5115;

		public static final int msg_switch_song = 5116;

		public static final int msg_sync = 5117;

		public static final int msg_sync_songs_error = 5118;

		public static final int msg_sync_songs_success = 5119;

		public static final int msg_top_order_song_error = 5120;

		public static final int msg_top_order_song_success = 5121;

		public static final int msg_uninstall_system_app = 5122;

		public static final int msg_unselected_files = 5123;

		public static final int msg_update_image_score = 5124;

		public static final int msg_update_image_score_error = 5125;

		public static final int msg_update_image_score_latest = 5126;

		public static final int msg_update_image_score_success = 5127;

		public static final int msg_update_music_score = 5128;

		public static final int msg_update_music_score_error = 5129;

		public static final int msg_update_music_score_latest = 5130;

		public static final int msg_update_music_score_success = 5131;

		public static final int msg_update_singer = 5132;

		public static final int msg_update_singer_error = 5133;

		public static final int msg_update_singer_latest_singers = 5134;

		public static final int msg_update_singer_success = 5135;

		public static final int msg_update_song = 5136;

		public static final int msg_update_song_copy_right = 5137;

		public static final int msg_update_song_error = 5138;

		public static final int msg_update_song_heat = 5139;

		public static final int msg_update_song_heat_error = 5140;

		public static final int msg_update_song_heat_success = 5141;

		public static final int msg_update_song_latest_song_heats = 5142;

		public static final int msg_update_song_latest_songs = 5143;

		public static final int msg_update_song_module_item = 5144;

		public static final int msg_update_song_module_item_error = 5145;

		public static final int msg_update_song_module_item_latest_song_module_items = 5146;

		public static final int msg_update_song_module_item_success = 5147;

		public static final int msg_update_song_server_error = 5148;

		public static final int msg_update_song_status = 5149;

		public static final int msg_update_song_success = 5150;

		public static final int msg_updating = 5151;

		public static final int msg_updating_member_levels = 5152;

		public static final int msg_updating_user = 5153;

		public static final int mtrl_badge_numberless_content_description = 5154;

		public static final int mtrl_chip_close_icon_content_description = 5155;

		public static final int mtrl_exceed_max_badge_number_content_description = 5156;

		public static final int mtrl_exceed_max_badge_number_suffix = 5157;

		public static final int mtrl_picker_a11y_next_month = 5158;

		public static final int mtrl_picker_a11y_prev_month = 5159;

		public static final int mtrl_picker_announce_current_selection = 5160;

		public static final int mtrl_picker_cancel = 5161;

		public static final int mtrl_picker_confirm = 5162;

		public static final int mtrl_picker_date_header_selected = 5163;

		public static final int mtrl_picker_date_header_title = 5164;

		public static final int mtrl_picker_date_header_unselected = 5165;

		public static final int mtrl_picker_day_of_week_column_header = 5166;

		public static final int mtrl_picker_invalid_format = 5167;

		public static final int mtrl_picker_invalid_format_example = 5168;

		public static final int mtrl_picker_invalid_format_use = 5169;

		public static final int mtrl_picker_invalid_range = 5170;

		public static final int mtrl_picker_navigate_to_year_description = 5171;

		public static final int mtrl_picker_out_of_range = 5172;

		public static final int mtrl_picker_range_header_only_end_selected = 5173;

		public static final int mtrl_picker_range_header_only_start_selected = 5174;

		public static final int mtrl_picker_range_header_selected = 5175;

		public static final int mtrl_picker_range_header_title = 5176;

		public static final int mtrl_picker_range_header_unselected = 5177;

		public static final int mtrl_picker_save = 5178;

		public static final int mtrl_picker_text_input_date_hint = 5179;

		public static final int mtrl_picker_text_input_date_range_end_hint = 5180;

		public static final int mtrl_picker_text_input_date_range_start_hint = 5181;

		public static final int mtrl_picker_text_input_day_abbr = 5182;

		public static final int mtrl_picker_text_input_month_abbr = 5183;

		public static final int mtrl_picker_text_input_year_abbr = 5184;

		public static final int mtrl_picker_toggle_to_calendar_input_mode = 5185;

		public static final int mtrl_picker_toggle_to_day_selection = 5186;

		public static final int mtrl_picker_toggle_to_text_input_mode = 5187;

		public static final int mtrl_picker_toggle_to_year_selection = 5188;

		public static final int music_score = 5189;

		public static final int music_score_type_name_prefix = 5190;

		public static final int mute_volume = 5191;

		public static final int network_unavailable = 5192;

		public static final int next_page = 5193;

		/**
		 * The sapce spelling is kept as declared. All four dialog entries depend on it matching
		 * the resource name exactly.
		 */
		public static final int no_enough_sapce_confirm_dialog_msg = 5194;

		public static final int no_enough_sapce_confirm_dialog_negative_text = 5195;

		public static final int no_enough_sapce_confirm_dialog_positive_text = 5196;

		public static final int no_enough_sapce_confirm_dialog_title = 5197;

		public static final int no_more_apps = 5198;

		public static final int not_support_video = 5199;

		public static final int not_valid_for_progressive_playback = 5200;

		public static final int number_input = 5201;

		public static final int ok = 5202;

		public static final int order_by_phone_text = 5203;

		public static final int order_list = 5204;

		public static final int order_member_level = 5205;

		public static final int order_member_month = 5206;

		public static final int order_number = 5207;

		public static final int order_price = 5208;

		public static final int order_song_name = 5209;

		public static final int order_song_period = 5210;

		/**
		 * This is the last and highest ID in the class, 5211. A new string whose name sorts after
		 * this one would take 5212.
		 */
		public static final int order_songs = 5211;

	}

}
