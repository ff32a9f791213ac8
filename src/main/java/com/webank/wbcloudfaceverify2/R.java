package com.webank.wbcloudfaceverify2;

public final class R {

	public static final class animator {
		public static final int bg_fadein_animator = 2131099648;
		public static final int bg_fadeout_animator = 2131099649;
		public static final int big_text_fadein_animator = 2131099650;
		public static final int big_text_fadeout_animator = 2131099651;
		public static final int big_text_stay_animator = 2131099652;
		public static final int small_text_fadein_animator = 2131099654;
		public static final int small_text_fadeout_animator = 2131099655;
	}

	public static final class attr {
		public static final int bar_title = 2130772399;
		public static final int left_image = 2130772400;
		public static final int left_image_visible = 2130772401;
		public static final int left_text = 2130772397;
		public static final int reachColor = 2130772421;
		public static final int reachHeight = 2130772420;
		public static final int right_image_visible = 2130772402;
		public static final int right_text = 2130772398;
		public static final int unReachColor = 2130772423;
		public static final int unReachHeight = 2130772422;
	}

	public static final class color {
		public static final int button_color_press = 2131689511;
		public static final int cf_black = 2131689517;
		public static final int cf_black_text = 2131689518;
		public static final int cf_gray_gap = 2131689519;
		public static final int cf_grey_text = 2131689520;
		public static final int cf_loading_dot = 2131689521;
		public static final int cf_red = 2131689522;
		public static final int cf_upload_bg = 2131689523;
		public static final int cf_white = 2131689524;
		public static final int cloud_grey_bg = 2131689528;
		public static final int cloud_white_grey_bg = 2131689529;
		public static final int guide_gap_line = 2131689598;
		public static final int result_text = 2131689666;
		public static final int sdk_base_blue = 2131689675;
		public static final int sdk_guide_bg = 2131689676;
		public static final int sdk_verify_bg = 2131689677;
		public static final int white_tips_color = 2131689808;
		public static final int white_upload_bg = 2131689809;
	}

	public static final class dimen {
		public static final int cf_activity_horizontal_margin = 2131427433;
		public static final int cf_activity_vertical_margin = 2131427434;
		public static final int cf_dot_margin = 2131427435;
		public static final int cf_dot_size = 2131427436;
		public static final int cf_size1 = 2131427437;
		public static final int cf_size2 = 2131427438;
		public static final int lips_word_size = 2131427586;
	}

	public static final class drawable {
		public static final int button_bg = 2130837978;
		public static final int button_bg_cancle = 2130837979;
		public static final int cf_arc_progress_bg = 2130837986;
		public static final int cf_dot_bg = 2130837987;
		public static final int cf_upload_gif = 2130837988;
		public static final int checkbox = 2130837995;
		public static final int eye_detect_gif = 2130838033;
		public static final int face_detect_gif = 2130838036;
		public static final int face_words_bg = 2130838037;
		public static final int progressbar_mini = 2130838505;
		public static final int reading_num_gif = 2130838508;
		public static final int round_corner_bg = 2130838520;
		public static final int round_corner_bg_cancel = 2130838521;
		public static final int round_corner_bg_press = 2130838522;
		public static final int start_verify_button = 2130838542;
		public static final int start_verify_button_bg = 2130838543;
		public static final int start_verify_button_down = 2130838544;
		public static final int white_button_bg_cancle = 2130838583;
		public static final int white_face_words_bg = 2130838584;
		public static final int white_round_corner_bg_cancel = 2130838585;
		public static final int white_upload_gif = 2130838586;
	}

	public static final class id {
		public static final int background_main = 2131820731;
		public static final int bar_title = 2131820865;
		public static final int bottom_tip = 2131820767;
		public static final int bt_start_verify = 2131820970;
		public static final int button_no = 2131820941;
		public static final int button_yes = 2131820942;
		public static final int cb_tips = 2131820969;
		public static final int cloud_face_verify_ll = 2131820728;
		public static final int complete_button = 2131820897;
		public static final int contain = 2131820854;
		public static final int dialog_tip = 2131820940;
		public static final int dialog_title = 2131820884;
		public static final int dotV0 = 2131820857;
		public static final int dotV1 = 2131820858;
		public static final int dotV2 = 2131820859;
		public static final int dotV3 = 2131820860;
		public static final int exit_button = 2131820899;
		public static final int faceGap0 = 2131820740;
		public static final int faceGap1 = 2131820742;
		public static final int faceGap2 = 2131820744;
		public static final int faceGap3 = 2131820746;
		public static final int faceGap4 = 2131820748;
		public static final int faceGap5 = 2131820750;
		public static final int faceGap6 = 2131820752;
		public static final int faceStar0 = 2131820739;
		public static final int faceStar1 = 2131820741;
		public static final int faceStar2 = 2131820743;
		public static final int faceStar3 = 2131820745;
		public static final int faceStar4 = 2131820747;
		public static final int faceStar5 = 2131820749;
		public static final int faceStar6 = 2131820751;
		public static final int faceStar7 = 2131820753;
		public static final int faceWord0 = 2131820755;
		public static final int faceWord1 = 2131820756;
		public static final int faceWord2 = 2131820757;
		public static final int faceWord3 = 2131820758;
		public static final int faceWord4 = 2131820759;
		public static final int faceWord5 = 2131820760;
		public static final int faceWord6 = 2131820761;
		public static final int faceWord7 = 2131820762;
		public static final int face_command = 2131820737;
		public static final int face_record_tip = 2131820768;
		public static final int face_upload_title = 2131821941;
		public static final int face_verify_gif = 2131820736;
		public static final int fail_info = 2131820891;
		public static final int fragment_container = 2131820971;
		public static final int guideLl = 2131820967;
		public static final int guide_gap_line = 2131820869;
		public static final int guide_rl = 2131820966;
		public static final int id_card_frame_iv = 2131820733;
		public static final int id_card_frame_iv_blue = 2131820735;
		public static final int id_card_frame_iv_red = 2131820734;
		public static final int id_detection_preview = 2131820730;
		public static final int ivReadingWord = 2131820770;
		public static final int iv_guide = 2131820968;
		public static final int left_button = 2131820862;
		public static final int left_image = 2131820863;
		public static final int left_text = 2131820864;
		public static final int lightIcon = 2131820769;
		public static final int loadingLogoIv = 2131820856;
		public static final int previewLayout = 2131820729;
		public static final int read_tips = 2131820763;
		public static final int readingWord = 2131820754;
		public static final int reading_gif = 2131820766;
		public static final int ready_text = 2131820764;
		public static final int ready_text_changed = 2131820765;
		public static final int reason = 2131820894;
		public static final int reason2 = 2131820895;
		public static final int reason3 = 2131820896;
		public static final int reasonLl = 2131820893;
		public static final int result_Ll = 2131820888;
		public static final int retry_button = 2131820898;
		public static final int right_button = 2131820866;
		public static final int right_image = 2131820867;
		public static final int right_text = 2131820868;
		public static final int root_view = 2131820939;
		public static final int statusbar_view = 2131820558;
		public static final int tip_type = 2131820892;
		public static final int title_bar = 2131820855;
		public static final int title_bar_rl = 2131820861;
		public static final int translucent_view = 2131820565;
		public static final int unReadWord = 2131820738;
		public static final int uploadIv = 2131821940;
		public static final int uploadPb = 2131821942;
		public static final int upload_rl = 2131821939;
		public static final int verify_result_fail = 2131820889;
		public static final int verify_result_sucess = 2131820890;
		public static final int whiteShelter = 2131820732;
	}

	public static final class integer {
		public static final int fade_duration = 2131623946;
		public static final int stay_duration = 2131623952;
	}

	public static final class layout {
		public static final int activity_cloud_face_verify = 2130968611;
		public static final int base_fragment_layout = 2130968637;
		public static final int cf_dlg_logo_progress = 2130968638;
		public static final int cf_title_bar_layout = 2130968639;
		public static final int cloud_face_verify_result_layout = 2130968642;
		public static final int dialog_layout = 2130968669;
		public static final int face_verify_guide_layout = 2130968682;
		public static final int face_verify_layout = 2130968683;
		public static final int video_upload_layout = 2130969041;
	}

	public static final class mipmap {
		public static final int back_ic = 2130903040;
		public static final int blue_ready_read = 2130903041;
		public static final int bt_start_verify = 2130903042;
		public static final int cb_normal = 2130903043;
		public static final int cb_pressed = 2130903044;
		public static final int cf_dtct_face_outline_blue = 2130903045;
		public static final int cf_dtct_face_outline_red = 2130903046;
		public static final int cf_dtct_face_outline_white = 2130903047;
		public static final int dot = 2130903048;
		public static final int eye_detect_0000 = 2130903049;
		public static final int eye_detect_0001 = 2130903050;
		public static final int eye_detect_0002 = 2130903051;
		public static final int eye_detect_0003 = 2130903052;
		public static final int eye_detect_0004 = 2130903053;
		public static final int eye_detect_0005 = 2130903054;
		public static final int eye_detect_0006 = 2130903055;
		public static final int eye_detect_0007 = 2130903056;
		public static final int eye_detect_0008 = 2130903057;
		public static final int eye_detect_0009 = 2130903058;
		public static final int eye_detect_0010 = 2130903059;
		public static final int eye_detect_0011 = 2130903060;
		public static final int eye_detect_0012 = 2130903061;
		public static final int eye_detect_0013 = 2130903062;
		public static final int eye_detect_0014 = 2130903063;
		public static final int eye_detect_0015 = 2130903064;
		public static final int eye_detect_0016 = 2130903065;
		public static final int eye_detect_0017 = 2130903066;
		public static final int eye_detect_0018 = 2130903067;
		public static final int eye_detect_0019 = 2130903068;
		public static final int eye_detect_0020 = 2130903069;
		public static final int eye_detect_0021 = 2130903070;
		public static final int eye_detect_0022 = 2130903071;
		public static final int eye_detect_0023 = 2130903072;
		public static final int face_detect_0000 = 2130903073;
		public static final int face_detect_0001 = 2130903074;
		public static final int face_detect_0002 = 2130903075;
		public static final int face_detect_0003 = 2130903076;
		public static final int face_detect_0004 = 2130903077;
		public static final int face_detect_0005 = 2130903078;
		public static final int face_detect_0006 = 2130903079;
		public static final int face_detect_0007 = 2130903080;
		public static final int face_detect_0008 = 2130903081;
		public static final int face_detect_0009 = 2130903082;
		public static final int face_detect_0010 = 2130903083;
		public static final int face_detect_0011 = 2130903084;
		public static final int face_detect_0012 = 2130903085;
		public static final int face_detect_0013 = 2130903086;
		public static final int face_detect_0014 = 2130903087;
		public static final int face_detect_0015 = 2130903088;
		public static final int face_logo_loading = 2130903089;
		public static final int guide = 2130903090;
		public static final int light = 2130903103;
		public static final int none_voice = 2130903104;
		public static final int num0 = 2130903105;
		public static final int num1 = 2130903106;
		public static final int num2 = 2130903107;
		public static final int num3 = 2130903108;
		public static final int num4 = 2130903109;
		public static final int num5 = 2130903110;
		public static final int num6 = 2130903111;
		public static final int num7 = 2130903112;
		public static final int num8 = 2130903113;
		public static final int num9 = 2130903114;
		public static final int reading_num_0000 = 2130903116;
		public static final int reading_num_0001 = 2130903117;
		public static final int reading_num_0002 = 2130903118;
		public static final int reading_num_0003 = 2130903119;
		public static final int reading_num_0004 = 2130903120;
		public static final int reading_num_0005 = 2130903121;
		public static final int reading_num_0006 = 2130903122;
		public static final int reading_num_0007 = 2130903123;
		public static final int reading_num_0008 = 2130903124;
		public static final int reading_num_0009 = 2130903125;
		public static final int reading_num_0010 = 2130903126;
		public static final int reading_num_0011 = 2130903127;
		public static final int reading_num_0012 = 2130903128;
		public static final int reading_num_0013 = 2130903129;
		public static final int reading_num_0014 = 2130903130;
		public static final int reading_num_0015 = 2130903131;
		public static final int reading_num_0016 = 2130903132;
		public static final int reading_num_0017 = 2130903133;
		public static final int reading_num_0018 = 2130903134;
		public static final int reading_num_0019 = 2130903135;
		public static final int reading_num_0020 = 2130903136;
		public static final int reading_num_0021 = 2130903137;
		public static final int reading_num_0022 = 2130903138;
		public static final int reading_num_0023 = 2130903139;
		public static final int reading_num_0024 = 2130903140;
		public static final int ready_read_grey = 2130903141;
		public static final int slip_bg_close = 2130903142;
		public static final int slip_bg_open = 2130903143;
		public static final int slip_button = 2130903144;
		public static final int upload_0000 = 2130903145;
		public static final int upload_0001 = 2130903146;
		public static final int upload_0002 = 2130903147;
		public static final int upload_0003 = 2130903148;
		public static final int upload_0004 = 2130903149;
		public static final int upload_0005 = 2130903150;
		public static final int upload_0006 = 2130903151;
		public static final int upload_0007 = 2130903152;
		public static final int upload_0008 = 2130903153;
		public static final int upload_0009 = 2130903154;
		public static final int upload_0010 = 2130903155;
		public static final int upload_0011 = 2130903156;
		public static final int upload_0012 = 2130903157;
		public static final int upload_0013 = 2130903158;
		public static final int upload_0014 = 2130903159;
		public static final int upload_0015 = 2130903160;
		public static final int upload_failed = 2130903161;
		public static final int upload_success = 2130903162;
		public static final int voice = 2130903163;
		public static final int white_back_ic = 2130903164;
		public static final int white_dot = 2130903165;
		public static final int white_dtct_face_outline_blue = 2130903166;
		public static final int white_dtct_face_outline_red = 2130903167;
		public static final int white_dtct_face_outline_white = 2130903168;
		public static final int white_guide = 2130903169;
		public static final int white_light = 2130903170;
		public static final int white_none_voice = 2130903171;
		public static final int white_ready_read = 2130903172;
		public static final int white_shelter = 2130903173;
		public static final int white_upload_0000 = 2130903174;
		public static final int white_upload_0001 = 2130903175;
		public static final int white_upload_0002 = 2130903176;
		public static final int white_upload_0003 = 2130903177;
		public static final int white_upload_0004 = 2130903178;
		public static final int white_upload_0005 = 2130903179;
		public static final int white_upload_0006 = 2130903180;
		public static final int white_upload_0007 = 2130903181;
		public static final int white_upload_0008 = 2130903182;
		public static final int white_upload_0009 = 2130903183;
		public static final int white_upload_0010 = 2130903184;
		public static final int white_upload_failed = 2130903185;
		public static final int white_upload_success = 2130903186;
		public static final int white_voice = 2130903187;
	}

	public static final class raw {
		public static final int blinking = 2131296258;
		public static final int cf_guide_voice = 2131296259;
		public static final int error_record = 2131296261;
		public static final int good = 2131296262;
		public static final int in_mos = 2131296264;
		public static final int keep_face_in = 2131296265;
		public static final int keep_light = 2131296266;
		public static final int near_phone = 2131296267;
		public static final int open_mouth = 2131296268;
		public static final int shake_head = 2131296270;
	}

	public static final class string {
		public static final int app_name = 2131361914;
		public static final int blink = 2131361948;
		public static final int cancle = 2131361983;
		public static final int cant_face_verify = 2131361984;
		public static final int cf_face_upload = 2131361985;
		public static final int cloud_read = 2131362081;
		public static final int complete_verify = 2131362083;
		public static final int face_not_in = 2131362308;
		public static final int face_verify = 2131362309;
		public static final int faraway = 2131362311;
		public static final int follow_guide = 2131362312;
		public static final int get_pic_failed = 2131362386;
		public static final int giveup_verify = 2131362387;
		public static final int giveup_verify_tips = 2131362388;
		public static final int go_set = 2131362391;
		public static final int keep_bright = 2131362611;
		public static final int keep_face_in = 2131362612;
		public static final int known = 2131362614;
		public static final int lips_fail = 2131362618;
		public static final int near = 2131362696;
		public static final int network_error = 2131362698;
		public static final int network_fail = 2131362699;
		public static final int network_not_surport = 2131362707;
		public static final int no_face_msg = 2131362716;
		public static final int no_guide = 2131362717;
		public static final int no_try = 2131362718;
		public static final int open_audio_permission = 2131362752;
		public static final int open_camera_permission = 2131362753;
		public static final int open_mouth = 2131362754;
		public static final int read_num = 2131362896;
		public static final int reconncet_camera_failed = 2131362897;
		public static final int re_verify = 2131362895;
		public static final int request_fail = 2131363077;
		public static final int shake_head = 2131363193;
		public static final int start_verify = 2131363204;
		public static final int sure = 2131363377;
		public static final int tips = 2131363458;
		public static final int tips_open_permission = 2131363459;
		public static final int try_again = 2131363599;
		public static final int verify_error = 2131363801;
		public static final int verify_failed = 2131363802;
		public static final int verify_success = 2131363803;
		public static final int verify_timeout = 2131363804;
		public static final int verify_timeout_tips_active_detect = 2131363805;
		public static final int verify_timeout_tips_normal = 2131363806;
		public static final int video_record_failed = 2131363808;
	}

	public static final class style {
		public static final int AlertButton = 2131493033;
		public static final int CustomCheckboxTheme = 2131493088;
		public static final int StartVerifyButton = 2131493116;
		public static final int uploadPageButton = 2131493334;
		public static final int uploadPageButton_Cancle = 2131493335;
		public static final int white_text_16sp_style = 2131493336;
		public static final int white_uploadPageButton_Cancle = 2131493337;
	}

	public static final class styleable {
		public static final int[] TitleBarAttr = { 2130772397, 2130772398, 2130772399, 2130772400, 2130772401, 2130772402 };
		public static final int TitleBarAttr_bar_title = 2;
		public static final int TitleBarAttr_left_image = 3;
		public static final int TitleBarAttr_left_image_visible = 4;
		public static final int TitleBarAttr_left_text = 0;
		public static final int TitleBarAttr_right_image_visible = 5;
		public static final int TitleBarAttr_right_text = 1;
		public static final int[] UploadLoadingView = { 2130772420, 2130772421, 2130772422, 2130772423 };
		public static final int UploadLoadingView_reachColor = 1;
		public static final int UploadLoadingView_reachHeight = 0;
		public static final int UploadLoadingView_unReachColor = 3;
		public static final int UploadLoadingView_unReachHeight = 2;
	}

}
