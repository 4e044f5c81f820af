package com.lanrovik.yiqinmanger;

/**
 * <p> Title: R.java </p>
 * <p> Description: 资源管理器 </p>
 */
public final class R {
	public static final class attr {
		/** <p> Description: 底部栏的底部文字 </p> */
		public static final int bottom_labels = 0x7f01000c;

		public static final int colors = 0x7f010014;

		public static final int com_facebook_auxiliary_view_position = 0x7f01000a;

		public static final int com_facebook_confirm_logout = 0x7f010000;

		public static final int com_facebook_login_text = 0x7f010001;

		public static final int com_facebook_logout_text = 0x7f010002;
		public static final int com_facebook_foreground_color = 0x7f010006;
		public static final int com_facebook_horizontal_alignment = 0x7f01000b;
		public static final int com_facebook_is_cropped = 0x7f010005;
		public static final int com_facebook_object_id = 0x7f010007;
		public static final int com_facebook_object_type = 0x7f010008;
		public static final int com_facebook_preset_size = 0x7f010004;
		public static final int com_facebook_style = 0x7f010009;
		public static final int com_facebook_tooltip_mode = 0x7f010003;

		public static final int state_current_month = 0x7f01000e;

		public static final int state_range_first = 0x7f010010;

		public static final int state_range_last = 0x7f010012;

		public static final int state_range_middle = 0x7f010011;

		public static final int state_today = 0x7f01000f;
		public static final int texts = 0x7f010015;
		public static final int cornerRadius = 0x7f010013;
		public static final int direction = 0x7f010016;
		public static final int gaps = 0x7f010017;
		public static final int horizonGap = 0x7f010018;
		public static final int state_selectable = 0x7f01000d;
		public static final int verticalGap = 0x7f010019;
	}
	public static final class dimen {
		public static final int calendar_day_headers_paddingbottom=0x7f080030;
		public static final int calendar_month_topmargin=0x7f080031;
		public static final int calendar_month_title_bottommargin=0x7f080032;
		public static final int calendar_text_medium=0x7f080033;
		public static final int calendar_text_small=0x7f080034;
		public static final int com_facebook_likeboxcountview_text_padding = 0x7f080008;
		public static final int com_facebook_likeboxcountview_text_size = 0x7f080007;
		public static final int com_facebook_likeboxcountview_border_width = 0x7f080006;
		public static final int com_facebook_likeboxcountview_border_radius = 0x7f080005;
		public static final int com_facebook_likeboxcountview_caret_width = 0x7f080003;
		public static final int com_facebook_likeboxcountview_caret_height = 0x7f080004;
		public static final int com_facebook_likeview_text_size = 0x7f080000;
		public static final int com_facebook_likeview_internal_padding = 0x7f080002;
		public static final int com_facebook_likeview_edge_padding = 0x7f080001;
		public static final int com_facebook_profilepictureview_preset_size_large = 0x7f08000b;
		public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f08000a;
		public static final int com_facebook_profilepictureview_preset_size_small = 0x7f080009;
		public static final int com_facebook_share_button_compound_drawable_padding = 0x7f08000c;
		public static final int com_facebook_share_button_padding_bottom = 0x7f08000d;
		public static final int com_facebook_share_button_padding_left = 0x7f08000e;
		public static final int com_facebook_share_button_padding_right = 0x7f08000f;
		public static final int com_facebook_share_button_padding_top = 0x7f080010;
		public static final int com_facebook_share_button_text_size = 0x7f080011;
		public static final int com_facebook_tooltip_horizontal_padding = 0x7f080012;
		public static final int alphabet_size = 0x7f080013;
		public static final int umeng_socialize_pad_window_height = 0x7f080014;
		public static final int umeng_socialize_pad_window_width = 0x7f080015;
		/** <p> Description: 基本控件距离 </p> */
		public static final int activity_horizontal_margin = 0x7f080016;
		/** <p> Description: 基本控件距离 </p> */
		public static final int activity_vertical_margin = 0x7f080017;
		/** <p> Description: 9号字体大小 </p> */
		public static final int nine_text_size=0x7f080018;
		/** <p> Description: 10号字体大小 </p> */
		public static final int ten_text_size=0x7f080019;
		/** <p> Description: 11号字体大小 </p> */
		public static final int eleven_text_size=0x7f08001a;
		/** <p> Description: 12号字体大小 </p> */
		public static final int twelve_text_size=0x7f08001b;
		/** <p> Description: 13号字体大小 </p> */
		public static final int thirteen_text_size=0x7f08001c;
		/** <p> Description: 14号字体大小 </p> */
		public static final int fourteen_text_size=0x7f08001d;
		/** <p> Description: 15号字体大小 </p> */
		public static final int fifteen_text_size=0x7f08001e;
		/** <p> Description: 16号字体大小 </p> */
		public static final int sixteen_text_size=0x7f08001f;
		/** <p> Description: 17号字体大小 </p> */
		public static final int seventeen_text_size=0x7f080020;
		/** <p> Description: 18号字体大小 </p> */
		public static final int eighteen_text_size=0x7f080021;
		/** <p> Description: 19号字体大小 </p> */
		public static final int nineteen_text_size=0x7f080022;
		/** <p> Description: 20号字体大小 </p> */
		public static final int twenty_text_size=0x7f080023;
		/** <p> Description: 21号字体大小 </p> */
		public static final int twenty_one_text_size=0x7f080024;
		/** <p> Description: 22号字体大小 </p> */
		public static final int twenty_two_text_size=0x7f080025;
		/** <p> Description: 23号字体大小 </p> */
		public static final int twenty_three_text_size=0x7f080026;
		/** <p> Description: 24号字体大小 </p> */
		public static final int twenty_four_text_size=0x7f080027;
		/** <p> Description: 25号字体大小 </p> */
		public static final int twenty_five_text_size=0x7f080028;
		/** <p> Description: 26号字体大小 </p> */
		public static final int twenty_six_text_size=0x7f080029;
		/** <p> Description: 27号字体大小 </p> */
		public static final int twenty_seven_text_size=0x7f08002a;
		/** <p> Description: 28号字体大小 </p> */
		public static final int twenty_eight_text_size=0x7f08002b;
		/** <p> Description: 29号字体大小 </p> */
		public static final int twenty_nine_text_size=0x7f08002c;
		/** <p> Description: 30号字体大小 </p> */
		public static final int thirty_text_size=0x7f08002d;
		/** <p> Description: 36号字体大小 </p> */
		public static final int thirty_six_text_size=0x7f08002e;
		/** <p> Description: 40号字体大小 </p> */
		public static final int forty_text_size=0x7f08002f;
	}
	public static final class color {
		public static final int calendar_active_month_bg = 0x7f07001a;
		public static final int calendar_bg = 0x7f07001b;
		public static final int calendar_divider = 0x7f07001c;
		public static final int calendar_inactive_month_bg = 0x7f07001d;
		public static final int calendar_selected_day_bg = 0x7f07001e;
		public static final int calendar_selected_range_bg = 0x7f07001f;
		public static final int calendar_text_active = 0x7f070021;
		public static final int calendar_text_inactive = 0x7f070020;
		public static final int calendar_text_selected = 0x7f070022;
		public static final int calendar_text_unselectable = 0x7f070023;
		public static final int maroon = 0x7f07008b;
		public static final int purple = 0x7f07008a;
		public static final int olive = 0x7f070089;
		public static final int gray = 0x7f070087;
		public static final int skyblue = 0x7f070086;
		public static final int lightsteelblue = 0x7f070073;
		public static final int balack=0x7f0700d6;
		public static final int framentcolor=0x7f0700d5;
		public static final int huizi=0x7f0700de;
		public static final int huizi2=0x7f0700df;
		public static final int huizi3=0x7f0700e0;
		public static final int redzi=0x7f0700e2;
		public static final int qianhui=0x7f0700e3;
		public static final int qhse=0x7f0700e4;
		public static final int yiqin_rad_bg1 =0x7f0700e5;
		public static final int yiqin_rad_bg2 =0x7f0700e6;
		public static final int rad_zi=0x7f0700e7;
		public static final int province_line_border=0x7f0700e8;
		public static final int tb_munion_item_force=0x7f0700ea;
		/**<p> Description: 蓝字 </p> */
		public static final int lanzi=0x7f0700e9;
		public static final int azure=0x7f070053;
		public static final int black=0x7f0700ba;
		public static final int funs=0x7f070028;
		/** <p> Description: 深灰色</p>*/
		public static final int darkslategrey = 0x7f0700a5;
		public static final int teal = 0x7f0700b3;
		public static final int gainsboro = 0x7f07005f;
		public static final int magenta=0x7f070046;

		public static final int honeydew = 0x7f070054;
		/** <p> Description: 浅灰色 </p> */
		public static final int lightgrey=0x7f070066;
		public static final int lightgreen = 0x7f07007f;
		public static final int steelblue = 0x7f07009f;
		public static final int mediumvioletred = 0x7f07006b;
		public static final int dimgrey = 0x7f070097;
		public static final int red=0x7f070047;
		public static final int transparent=0x7f0700bb;
		public static final int plum=0x7f07005e;

		public static final int papayawhip = 0x7f070033;

		public static final int floralwhite = 0x7f07002e;

		public static final int darkgoldenrod = 0x7f070070;

		public static final int cornsilk = 0x7f070030;
		public static final int darkgrey = 0x7f070078;

		public static final int aqua = 0x7f0700ab;
		public static final int chat_item_bg = 0x7f0700be;

		public static final int silver=0x7f07006c;
		public static final int ghostwhite=0x7f07004d;
		public static final int gray_font=0x7f0700bf;
		public static final int mistyrose=0x7f070035;
		public static final int lightyellow=0x7f07002b;
		public static final int seagreen=0x7f0700a6;

		public static final int lavender=0x7f07005b;

		public static final int indigo=0x7f07009c;

		public static final int powderblue=0x7f070072;
		public static final int left_drawer_user_name = 0x7f0700c1;
		public static final int left_drawer_item_text_normal =0x7f0700c2;
		public static final int reds=0x7f070027;
		public static final int left_drawer_item_line = 0x7f0700c7;
		public static final int left_drawer_item_bg_normal = 0x7f0700c5;
		public static final int left_drawer_item_text_tip = 0x7f0700c4;
		public static final int left_drawer_night_mode_text = 0x7f0700ca;
		public static final int left_drawer_item_bg_pressed = 0x7f0700c6;

		public static final int white=0x7f070029;

		public static final int slategrey=0x7f070093;

		public static final int mediumpurple=0x7f07007e;
		public static final int lightgoldenrodyellow=0x7f070049;
		public static final int linen=0x7f07004a;
		public static final int moccasin=0x7f070037;
		public static final int left_drawer_item_text_pressed = 0x7f0700c3;
		public static final int stylecolor=0x7f0700d8;
		public static final int left_drawer_offline_line = 0x7f0700c8;
		public static final int list_item_bg_pressed = 0x7f0700cc;
		public static final int umeng_socialize_text_ucenter = 0x7f070017;
		public static final int umeng_socialize_comments_bg=0x7f07000d;
		public static final int cornflowerblue=0x7f070099;
		public static final int seaShell=0x7f070031;
		/** <p> Description: 金色 </p> */
		public static final int gold=0x7f07003a;
		/** <p> Description: 粉色 </p> */
		public static final int pink=0x7f07003b;
		public static final int whitesmoke=0x7f07004f;
		public static final int snow=0x7f07002d;
		public static final int khaki=0x7f070056;
		public static final int coral=0x7f070040;
		public static final int cadetblue=0x7f07009a;
		public static final int lightpink=0x7f07003c;
		public static final int lightblue=0x7f070076;
		public static final int chocolate=0x7f070068;
		public static final int antiquewhite = 0x7f07004b;
		public static final int turquoise=0x7f0700a1;

		/** <p> Description: 橘黄色 </p> */
		public static final int orange = 0x7f07003d;

		public static final int black4=0x7f0700dc;
		public static final int orange_red=0x7f0700db;

		public static final int left_drawer_offline_hint = 0x7f0700c9;
		public static final int transparent2 = 0x7f0700bc;
		public static final int yellow = 0x7f07002c;

		public static final int aliceblue = 0x7f070055;
		public static final int app_bg = 0x7f0700ce;
		public static final int aquamarine = 0x7f07008c;
		public static final int beige = 0x7f070050;
		public static final int bisque = 0x7f070036;
		public static final int blanchedalmond = 0x7f070034;
		public static final int blue = 0x7f0700b6;
		public static final int blueviolet = 0x7f070084;
		public static final int brown = 0x7f070079;
		public static final int burlywood = 0x7f07005d;
		public static final int calendar_text_selector = 0x7f0700eb;
		public static final int chartreuse = 0x7f07008d;
		public static final int com_facebook_blue = 0x7f070000;
		public static final int com_facebook_button_background_color = 0x7f070005;
		public static final int com_facebook_button_background_color_disabled = 0x7f070006;
		public static final int com_facebook_button_background_color_pressed = 0x7f070007;
		public static final int com_facebook_button_like_background_color_selected = 0x7f070008;
		public static final int com_facebook_button_login_silver_background_color = 0x7f070009;
		public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f07000a;
		public static final int com_facebook_button_send_background_color = 0x7f07000b;
		public static final int com_facebook_button_send_background_color_pressed = 0x7f07000c;
		public static final int com_facebook_likeboxcountview_border_color = 0x7f070002;
		public static final int com_facebook_likeboxcountview_text_color = 0x7f070003;
		public static final int com_facebook_likeview_text_color = 0x7f070001;
		public static final int com_facebook_share_button_text_color = 0x7f070004;
		public static final int crimson = 0x7f070060;
		public static final int cyan = 0x7f0700ac;
		public static final int darkblue = 0x7f0700b8;
		public static final int darkcyan = 0x7f0700b2;
		public static final int darkgray = 0x7f070077;
		public static final int darkgreen = 0x7f0700b5;
		public static final int darkkhaki = 0x7f07006d;
		public static final int darkmagenta = 0x7f070082;
		public static final int darkolivegreen = 0x7f07009b;
		public static final int darkorange = 0x7f07003f;
		public static final int darkorchid = 0x7f07007b;
		public static final int darkred = 0x7f070083;
		public static final int darksalmon = 0x7f07005a;
		public static final int darkseagreen = 0x7f070080;
		public static final int darkslateblue = 0x7f07009e;
		public static final int darkslategray = 0x7f0700a4;
		public static final int darkturquoise = 0x7f0700b0;
		public static final int darkviolet = 0x7f07007d;
		public static final int deeppink = 0x7f070044;
		public static final int deepskyblue = 0x7f0700b1;
		public static final int dimgray = 0x7f070096;
		public static final int dodgerblue = 0x7f0700a9;
		public static final int firebrick = 0x7f070071;
		public static final int forestgreen = 0x7f0700a7;
		public static final int fuchsia = 0x7f070045;
		public static final int goldenrod = 0x7f070062;
		public static final int green = 0x7f0700b4;
		public static final int greenyellow = 0x7f070075;
		public static final int grey = 0x7f070088;
		public static final int hotpink = 0x7f070041;
		public static final int hui_line = 0x7f0700e1;
		public static final int indianred = 0x7f07006a;
		public static final int ivory = 0x7f07002a;
		public static final int lavenderblush = 0x7f070032;
		public static final int lawngreen = 0x7f07008e;
		public static final int left_drawer_no_login_tip_text = 0x7f0700c0;
		public static final int lemonchiffon = 0x7f07002f;
		public static final int lightcoral = 0x7f070057;
		public static final int lightcyan = 0x7f07005c;
		public static final int lightgray = 0x7f070065;
		public static final int lightsalmon = 0x7f07003e;
		public static final int lightseagreen = 0x7f0700a8;
		public static final int lightskyblue = 0x7f070085;
		public static final int lightslategray = 0x7f070090;
		public static final int lightslategrey = 0x7f070091;
		public static final int lime = 0x7f0700ae;
		public static final int limegreen = 0x7f0700a3;
		public static final int list_item_bg_normal = 0x7f0700cb;
		public static final int mediumaquamarine = 0x7f070098;
		public static final int mediumblue = 0x7f0700b7;
		public static final int mediumorchid = 0x7f07006f;
		public static final int mediumseagreen = 0x7f0700a2;
		public static final int mediumslateblue = 0x7f07008f;
		public static final int mediumspringgreen = 0x7f0700af;
		public static final int mediumturquoise = 0x7f07009d;
		public static final int midnightblue = 0x7f0700aa;
		public static final int minephoto = 0x7f0700d7;
		public static final int mintcream = 0x7f07004e;
		public static final int navajowhite = 0x7f070038;
		public static final int navy = 0x7f0700b9;
		public static final int oldlace = 0x7f070048;
		public static final int olivedrab = 0x7f070094;
		public static final int orange_red2 = 0x7f0700dd;
		public static final int orangered = 0x7f070043;
		public static final int orchid = 0x7f070063;
		public static final int palegoldenrod = 0x7f070058;
		public static final int palegreen = 0x7f07007c;
		public static final int paleturquoise = 0x7f070074;
		public static final int palevioletred = 0x7f070061;
		public static final int peachpuff = 0x7f070039;
		public static final int peru = 0x7f070069;
		public static final int qianhuise = 0x7f070026;
		public static final int qianhuise_there = 0x7f070024;
		public static final int qianhuise_two = 0x7f070025;
		public static final int rosybrown = 0x7f07006e;
		public static final int royalblue = 0x7f0700a0;
		public static final int rullnumber = 0x7f0700d9;
		public static final int rullnumber1 = 0x7f0700da;
		public static final int saddlebrown = 0x7f070081;
		public static final int salmon = 0x7f07004c;
		public static final int sandybrown = 0x7f070052;
		public static final int setting_item_text = 0x7f0700cd;
		public static final int sienna = 0x7f07007a;
		public static final int slateblue = 0x7f070095;
		public static final int slategray = 0x7f070092;
		public static final int slidemenu_bg = 0x7f0700bd;
		public static final int software_textColor_selected = 0x7f0700cf;
		public static final int software_textColor_unselected = 0x7f0700d0;
		public static final int springgreen = 0x7f0700ad;
		public static final int style_divider_color = 0x7f0700d3;
		public static final int style_redpaper_color = 0x7f0700d4;
		public static final int tan = 0x7f070067;
		public static final int thistle = 0x7f070064;
		public static final int title_bar = 0x7f0700d2;
		public static final int title_text_color = 0x7f0700d1;
		public static final int tomato = 0x7f070042;
		public static final int umeng_socialize_color_group = 0x7f07000e;
		public static final int umeng_socialize_divider = 0x7f070011;
		public static final int umeng_socialize_edit_bg = 0x7f070018;
		public static final int umeng_socialize_grid_divider_line = 0x7f070019;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f070010;
		public static final int umeng_socialize_list_item_textcolor = 0x7f07000f;
		public static final int umeng_socialize_text_friends_list = 0x7f070014;
		public static final int umeng_socialize_text_share_content = 0x7f070015;
		public static final int umeng_socialize_text_time = 0x7f070012;
		public static final int umeng_socialize_text_title = 0x7f070013;
		public static final int umeng_socialize_ucenter_bg = 0x7f070016;
		public static final int violet = 0x7f070059;
		public static final int wheat = 0x7f070051;
	}
	public static final class anim{
		public static final int fade1=0x7f040004;
		public static final int hold1=0x7f040006;
		public static final int fade_ins=0x7f040005;
		public static final int slide_bottom_in=0x7f040009;
		public static final int silde_bottom_out=0x7f040008;
		public static final int push_bottom_in_2 = 0x7f040007;

		public static final int umeng_socialize_slide_out_from_bottom=0x7f040011;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040010;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04000f;
		public static final int umeng_socialize_shareboard_animation_in=0x7f04000e;
		public static final int umeng_socialize_fade_out=0x7f04000d;
		public static final int umeng_socialize_fade_in=0x7f04000c;
		public static final int slide_down_out=0x7f04000a;
		public static final int dialog_tuichu = 0x7f040003;
		public static final int dialog_jinru = 0x7f040002;
		public static final int slide_up_in=0x7f04000b;
		public static final int activity_open=0x7f040001;
		public static final int activity_close=0x7f040000;
	}

	public static final class string {
		public static final int action_settings=0x7f0600e8;
		public static final int hello_world = 0x7f0600e9;

		public static final int com_facebook_send_button_text = 0x7f06000f;
		public static final int com_facebook_share_button_text = 0x7f06000e;
		public static final int com_facebook_tooltip_default = 0x7f06000c;
		public static final int com_facebook_internet_permission_error_title = 0x7f06000a;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f060011;
		public static final int com_facebook_loading = 0x7f060009;
		public static final int com_facebook_image_download_unknown_error = 0x7f06000d;
		public static final int com_facebook_internet_permission_error_message = 0x7f06000b;
		public static final int app_name = 0x7f0600e7;
		public static final int com_facebook_loginview_cancel_action = 0x7f060008;
		public static final int com_facebook_loginview_log_in_button = 0x7f060003;
		public static final int com_facebook_loginview_log_out_action = 0x7f060007;
		public static final int com_facebook_loginview_log_in_button_long = 0x7f060004;
		public static final int com_facebook_loginview_log_out_button = 0x7f060002;
		public static final int com_facebook_loginview_logged_in_as = 0x7f060005;
		public static final int com_facebook_like_button_not_liked = 0x7f060000;
		public static final int com_facebook_like_button_liked = 0x7f060001;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f060006;
		public static final int com_facebook_requesterror_password_changed = 0x7f060012;
		public static final int com_facebook_requesterror_permissions = 0x7f060014;
		public static final int com_facebook_requesterror_reconnect = 0x7f060013;

		public static final int personalCenterFragment = 0x7f0600f7;
		public static final int firstPagesizeFragment=0x7f0600f0;
		public static final int orderMangerFragment=0x7f0600f3;
		public static final int online_payment=0x7f0600f4;
		public static final int xlistview_footer_hint_normal=0x7f0600ee;
		public static final int cash_payment=0x7f0600f5;
		public static final int title_activity_= 0x7f0600f8;
		public static final int title_activity_youhuijuan = 0x7f0600f9;
		public static final int title_activity_shezhi = 0x7f0600ff;
		public static final int xlistview_header_hint_normal=0x7f0600ea;
		public static final int xlistview_header_last_time = 0x7f0600ed;
		public static final int couponFragment = 0x7f0600f6;
		public static final int title_activity_order_management = 0x7f0600fa;
		public static final int xlistview_header_hint_ready = 0x7f0600eb;
		public static final int xlistview_footer_hint_ready = 0x7f0600ef;
		public static final int title_activity_about = 0x7f06010b;
		public static final int xlistview_header_hint_loading = 0x7f0600ec;
		public static final int cancel = 0x7f0600f1;
		public static final int confirm = 0x7f0600f2;
		public static final int title_activity_jin_dou_mx = 0x7f060113;
		public static final int title_activity_ji_fen_mx = 0x7f06010e;
		public static final int title_activity_user_ji_fen = 0x7f06010d;
		public static final int title_activity_hot_detial = 0x7f06010c;
		public static final int title_activity_chu_xiao = 0x7f060110;
		public static final int title_activity_mei_ti = 0x7f06011d;
		public static final int title_activity_zhuce = 0x7f060102;
		public static final int title_activity_zhaohuipswd = 0x7f060103;
		public static final int title_activity_online_payment = 0x7f060104;
		public static final int title_activity_hot_shang_pin = 0x7f060114;
		public static final int title_activity_join_yi_qin = 0x7f060115;
		public static final int title_activity_commodity_dui_huan = 0x7f060124;
		public static final int title_activity_xian_jin_dui_huan = 0x7f060123;
		public static final int title_activity_jin_dou_guize = 0x7f060122;
		public static final int title_activity_order_pay = 0x7f060121;
		public static final int title_activity_test = 0x7f060125;
		public static final int title_activity_news = 0x7f060117;
		public static final int title_activity_xin_wen = 0x7f060119;
		public static final int title_activity_wai_kuai = 0x7f060111;

		public static final int UMBreak_Network = 0x7f060135;
		public static final int UMNewVersion = 0x7f060137;
		public static final int UMUpdateContent = 0x7f060138;
		public static final int UMTargetSize = 0x7f06013a;
		public static final int UMUpdateTitle = 0x7f060136;
		public static final int UMAppUpdate = 0x7f06013d;
		public static final int UMToast_IsUpdating = 0x7f060140;
		public static final int UMUpdateSize = 0x7f060139;
		public static final int UMNotNow = 0x7f06013e;
		public static final int UMIgnore = 0x7f06013f;
		public static final int UMGprsCondition = 0x7f06013b;
		public static final int UMUpdateNow = 0x7f06013c;
		public static final int UMDialog_InstallAPK = 0x7f060141;
		public static final int umeng_socialize_text_whatsapp_key=0x7f060079;

		public static final int umeng_example_home_btn_plus=0x7f060063;
		public static final int umeng_socialize_laiwang_default_content = 0x7f060022;
		public static final int kakao_content = 0x7f06001e;
		public static final int day_name_format = 0x7f0600e4;
		public static final int umeng_socialize_login = 0x7f060041;
		public static final int umeng_socialize_login_qq = 0x7f060040;

		public static final int title_activity_appointment_service_main = 0x7f060100;
		public static final int title_activity_address_select = 0x7f060118;
		public static final int pull_to_refresh_refreshing_label = 0x7f06002f;

		public static final int flickr_content = 0x7f060017;
		public static final int flickr_no_client = 0x7f060016;
		public static final int flickr_no_content = 0x7f060018;
		public static final int flickr_showword = 0x7f060015;
		public static final int foursquare_content = 0x7f06001b;
		public static final int foursquare_no_client = 0x7f06001a;
		public static final int foursquare_showword = 0x7f060019;
		public static final int invalid_date = 0x7f0600e5;
		public static final int kakao_no_client = 0x7f06001d;
		public static final int kakao_no_content = 0x7f06001f;
		public static final int kakao_showword = 0x7f06001c;
		public static final int line_content = 0x7f060025;
		public static final int line_no_client = 0x7f060024;
		public static final int line_no_content = 0x7f060026;
		public static final int line_showword = 0x7f060023;
		public static final int linkedin_content = 0x7f060029;
		public static final int linkedin_no_client = 0x7f060028;
		public static final int linkedin_showword = 0x7f060027;
		public static final int messenger_send_button_text = 0x7f060010;
		public static final int month_name_format = 0x7f0600e6;
		public static final int pocket_content = 0x7f06002c;
		public static final int pocket_no_client = 0x7f06002b;
		public static final int pocket_showword = 0x7f06002a;
		public static final int pull_to_refresh_pull_label = 0x7f06002d;
		public static final int pull_to_refresh_release_label = 0x7f06002e;
		public static final int pull_to_refresh_tap_label = 0x7f060030;
		public static final int ssdk_alipay = 0x7f0600dc;
		public static final int ssdk_alipay_client_inavailable = 0x7f0600ac;
		public static final int ssdk_baidutieba = 0x7f0600d9;
		public static final int ssdk_baidutieba_client_inavailable = 0x7f0600aa;
		public static final int ssdk_bluetooth = 0x7f0600cf;
		public static final int ssdk_douban = 0x7f0600bc;
		public static final int ssdk_dropbox = 0x7f0600c6;
		public static final int ssdk_email = 0x7f0600b7;
		public static final int ssdk_evernote = 0x7f0600be;
		public static final int ssdk_facebook = 0x7f0600b3;
		public static final int ssdk_facebookmessenger = 0x7f0600d8;
		public static final int ssdk_flickr = 0x7f0600c4;
		public static final int ssdk_foursquare = 0x7f0600c1;
		public static final int ssdk_google_plus_client_inavailable = 0x7f0600a1;
		public static final int ssdk_googleplus = 0x7f0600c0;
		public static final int ssdk_instagram = 0x7f0600c8;
		public static final int ssdk_instagram_client_inavailable = 0x7f0600a4;
		public static final int ssdk_instapager_email_or_password_incorrect = 0x7f0600d7;
		public static final int ssdk_instapager_login_html = 0x7f06008c;
		public static final int ssdk_instapaper = 0x7f0600d2;
		public static final int ssdk_instapaper_email = 0x7f0600d3;
		public static final int ssdk_instapaper_login = 0x7f0600d5;
		public static final int ssdk_instapaper_logining = 0x7f0600d6;
		public static final int ssdk_instapaper_pwd = 0x7f0600d4;
		public static final int ssdk_kaixin = 0x7f0600b6;
		public static final int ssdk_kakaostory = 0x7f0600cd;
		public static final int ssdk_kakaostory_client_inavailable = 0x7f0600a8;
		public static final int ssdk_kakaotalk = 0x7f0600cc;
		public static final int ssdk_kakaotalk_client_inavailable = 0x7f0600a7;
		public static final int ssdk_laiwang = 0x7f0600da;
		public static final int ssdk_laiwang_client_inavailable = 0x7f0600ab;
		public static final int ssdk_laiwangmoments = 0x7f0600db;
		public static final int ssdk_line = 0x7f0600ce;
		public static final int ssdk_line_client_inavailable = 0x7f0600a6;
		public static final int ssdk_linkedin = 0x7f0600bf;
		public static final int ssdk_mingdao = 0x7f0600cb;
		public static final int ssdk_mingdao_share_content = 0x7f0600e0;
		public static final int ssdk_neteasemicroblog = 0x7f0600bb;
		public static final int ssdk_oks_cancel = 0x7f06008d;
		public static final int ssdk_oks_finish = 0x7f06008e;
		public static final int ssdk_oks_list_friends = 0x7f060096;
		public static final int ssdk_oks_multi_share = 0x7f060092;
		public static final int ssdk_oks_pull_to_refresh = 0x7f060098;
		public static final int ssdk_oks_refreshing = 0x7f06009a;
		public static final int ssdk_oks_release_to_refresh = 0x7f060099;
		public static final int ssdk_oks_select_a_friend = 0x7f06009c;
		public static final int ssdk_oks_select_one_plat_at_least = 0x7f060095;
		public static final int ssdk_oks_shake2share = 0x7f06009b;
		public static final int ssdk_oks_share = 0x7f060091;
		public static final int ssdk_oks_share_canceled = 0x7f060094;
		public static final int ssdk_oks_share_completed = 0x7f060093;
		public static final int ssdk_oks_share_failed = 0x7f060097;
		public static final int ssdk_oks_share_to = 0x7f060090;
		public static final int ssdk_oks_sharing = 0x7f06008f;
		public static final int ssdk_pinterest = 0x7f0600c3;
		public static final int ssdk_pinterest_client_inavailable = 0x7f0600a3;
		public static final int ssdk_pocket = 0x7f0600d1;
		public static final int ssdk_qq = 0x7f0600c2;
		public static final int ssdk_qq_client_inavailable = 0x7f0600a2;
		public static final int ssdk_qzone = 0x7f0600af;
		public static final int ssdk_renren = 0x7f0600b5;
		public static final int ssdk_share_to_baidutieba = 0x7f0600dd;
		public static final int ssdk_share_to_mingdao = 0x7f0600e1;
		public static final int ssdk_share_to_qq = 0x7f0600df;
		public static final int ssdk_share_to_qzone = 0x7f0600de;
		public static final int ssdk_share_to_qzone_default = 0x7f0600e2;
		public static final int ssdk_shortmessage = 0x7f0600b8;
		public static final int ssdk_sinaweibo = 0x7f0600ad;
		public static final int ssdk_sohumicroblog = 0x7f0600b9;
		public static final int ssdk_sohusuishenkan = 0x7f0600ba;
		public static final int ssdk_tencentweibo = 0x7f0600ae;
		public static final int ssdk_tumblr = 0x7f0600c5;
		public static final int ssdk_twitter = 0x7f0600b4;
		public static final int ssdk_use_login_button = 0x7f0600e3;
		public static final int ssdk_vkontakte = 0x7f0600c7;
		public static final int ssdk_website = 0x7f06009e;
		public static final int ssdk_wechat = 0x7f0600b0;
		public static final int ssdk_wechat_client_inavailable = 0x7f0600a0;
		public static final int ssdk_wechatfavorite = 0x7f0600b2;
		public static final int ssdk_wechatmoments = 0x7f0600b1;
		public static final int ssdk_weibo_oauth_regiseter = 0x7f06009d;
		public static final int ssdk_weibo_upload_content = 0x7f06009f;
		public static final int ssdk_whatsapp = 0x7f0600d0;
		public static final int ssdk_whatsapp_client_inavailable = 0x7f0600a9;
		public static final int ssdk_yixin = 0x7f0600c9;
		public static final int ssdk_yixin_client_inavailable = 0x7f0600a5;
		public static final int ssdk_yixinmoments = 0x7f0600ca;
		public static final int ssdk_youdao = 0x7f0600bd;
		public static final int tb_munion_tip_download_prefix = 0x7f060126;
		public static final int title_activity_advertisement = 0x7f06011c;
		public static final int title_activity_bao_liao = 0x7f06011b;
		public static final int title_activity_calendar = 0x7f060107;
		public static final int title_activity_centerxiangxi = 0x7f0600fd;
		public static final int title_activity_change_order = 0x7f06010a;
		public static final int title_activity_chonzhi = 0x7f0600fb;
		public static final int title_activity_company_introduce = 0x7f060106;
		public static final int title_activity_duihuantwo = 0x7f060105;
		public static final int title_activity_er_wei_ma = 0x7f060116;
		public static final int title_activity_ji_fen_gui_ze = 0x7f06010f;
		public static final int title_activity_log = 0x7f060101;
		public static final int title_activity_look_price = 0x7f060108;
		public static final int title_activity_my_member = 0x7f060112;
		public static final int title_activity_payment_method = 0x7f0600fc;
		public static final int title_activity_re_dian = 0x7f06011f;
		public static final int title_activity_revise_phone = 0x7f060109;
		public static final int title_activity_service_content = 0x7f0600fe;
		public static final int title_activity_xie_yi = 0x7f060120;
		public static final int title_activity_xin_wen_details = 0x7f06011a;
		public static final int title_activity_xin_wen_lun_bo = 0x7f06011e;
		public static final int tumblr_content = 0x7f060082;
		public static final int tumblr_no_client = 0x7f060081;
		public static final int tumblr_no_content = 0x7f060083;
		public static final int tumblr_showword = 0x7f060080;
		public static final int umeng_common_action_cancel = 0x7f06012b;
		public static final int umeng_common_action_continue = 0x7f06012a;
		public static final int umeng_common_action_info_exist = 0x7f060127;
		public static final int umeng_common_action_pause = 0x7f060129;
		public static final int umeng_common_download_failed = 0x7f060131;
		public static final int umeng_common_download_finish = 0x7f060132;
		public static final int umeng_common_download_notification_prefix = 0x7f06012c;
		public static final int umeng_common_info_interrupt = 0x7f060128;
		public static final int umeng_common_network_break_alert = 0x7f060130;
		public static final int umeng_common_patch_finish = 0x7f060133;
		public static final int umeng_common_pause_notification_prefix = 0x7f06012d;
		public static final int umeng_common_silent_download_finish = 0x7f060134;
		public static final int umeng_common_start_download_notification = 0x7f06012e;
		public static final int umeng_common_start_patch_notification = 0x7f06012f;
		public static final int umeng_socialize_back = 0x7f060034;
		public static final int umeng_socialize_cancel_btn_str = 0x7f060066;
		public static final int umeng_socialize_comment = 0x7f060032;
		public static final int umeng_socialize_comment_detail = 0x7f060033;
		public static final int umeng_socialize_content_hint = 0x7f060065;
		public static final int umeng_socialize_friends = 0x7f060036;
		public static final int umeng_socialize_img_des = 0x7f060068;
		public static final int umeng_socialize_mail = 0x7f06006a;
		public static final int umeng_socialize_msg_hor = 0x7f06003c;
		public static final int umeng_socialize_msg_min = 0x7f06003b;
		public static final int umeng_socialize_msg_sec = 0x7f06003a;
		public static final int umeng_socialize_near_At = 0x7f060035;
		public static final int umeng_socialize_network_break_alert = 0x7f060031;
		public static final int umeng_socialize_send = 0x7f060037;
		public static final int umeng_socialize_send_btn_str = 0x7f060067;
		public static final int umeng_socialize_share = 0x7f060069;
		public static final int umeng_socialize_share_content = 0x7f06003f;
		public static final int umeng_socialize_sina = 0x7f06006c;
		public static final int umeng_socialize_sms = 0x7f06006b;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f060062;
		public static final int umeng_socialize_text_alipay_key = 0x7f06007d;
		public static final int umeng_socialize_text_authorize = 0x7f060043;
		public static final int umeng_socialize_text_choose_account = 0x7f060042;
		public static final int umeng_socialize_text_comment_hint = 0x7f060047;
		public static final int umeng_socialize_text_douban_key = 0x7f06005e;
		public static final int umeng_socialize_text_evernote_key = 0x7f060070;
		public static final int umeng_socialize_text_facebook_key = 0x7f060072;
		public static final int umeng_socialize_text_flickr_key = 0x7f06007b;
		public static final int umeng_socialize_text_foursquare_key = 0x7f060078;
		public static final int umeng_socialize_text_friend_list = 0x7f060048;
		public static final int umeng_socialize_text_googleplus_key = 0x7f06007f;
		public static final int umeng_socialize_text_instagram_key = 0x7f060074;
		public static final int umeng_socialize_text_kakao_key = 0x7f06007e;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f060021;
		public static final int umeng_socialize_text_laiwang_key = 0x7f060020;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f06006f;
		public static final int umeng_socialize_text_line_key = 0x7f06007a;
		public static final int umeng_socialize_text_linkedin_key = 0x7f060077;
		public static final int umeng_socialize_text_loading_message = 0x7f060057;
		public static final int umeng_socialize_text_login_fail = 0x7f060046;
		public static final int umeng_socialize_text_pinterest_key = 0x7f060075;
		public static final int umeng_socialize_text_pocket_key = 0x7f060076;
		public static final int umeng_socialize_text_qq_key = 0x7f06005b;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f06005c;
		public static final int umeng_socialize_text_renren_key = 0x7f06005d;
		public static final int umeng_socialize_text_sina_key = 0x7f06005a;
		public static final int umeng_socialize_text_tencent_key = 0x7f060058;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f06004a;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f06004d;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f06004b;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f06004c;
		public static final int umeng_socialize_text_tumblr_key = 0x7f06007c;
		public static final int umeng_socialize_text_twitter_key = 0x7f060073;
		public static final int umeng_socialize_text_ucenter = 0x7f060045;
		public static final int umeng_socialize_text_unauthorize = 0x7f060044;
		public static final int umeng_socialize_text_visitor = 0x7f060049;
		public static final int umeng_socialize_text_waitting = 0x7f06004e;
		public static final int umeng_socialize_text_waitting_message = 0x7f060056;
		public static final int umeng_socialize_text_waitting_qq = 0x7f060053;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f060054;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f060055;
		public static final int umeng_socialize_text_waitting_share = 0x7f060064;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f06004f;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f060050;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f060051;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f060052;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f060060;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f060061;
		public static final int umeng_socialize_text_weixin_key = 0x7f06005f;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f060059;
		public static final int umeng_socialize_text_ydnote_key = 0x7f060071;
		public static final int umeng_socialize_text_yixin_key = 0x7f06006d;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f06006e;
		public static final int umeng_socialize_tip_blacklist = 0x7f060038;
		public static final int umeng_socialize_tip_loginfailed = 0x7f060039;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f06003d;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f06003e;
		public static final int whatsapp_content = 0x7f060086;
		public static final int whatsapp_no_client = 0x7f060085;
		public static final int whatsapp_no_content = 0x7f060087;
		public static final int whatsapp_showword = 0x7f060084;
		public static final int ynote_content = 0x7f06008a;
		public static final int ynote_no_client = 0x7f060089;
		public static final int ynote_no_content = 0x7f06008b;
		public static final int ynote_showword = 0x7f060088;
	}

	public static final class array {
		/**
		 * 底部栏的底部文字
		 */
		public static final int bottom_bar_labels = 0x7f0a0000;

		public static final int spinner_two = 0x7f0a0001;

	}

	public final static class drawable {
		/**
		 * 缺省图
		 */
		public static final int default_face = 0x7f02004d;

		public static final int home_phone = 0x7f020060;

		public static final int shadow = 0x7f020098;

		public static final int index_bottom_bar = 0x7f020071;

		public static final int shapebuttonstyle = 0x7f0200af;

		public static final int bangzhu = 0x7f020019;

		public static final int background = 0x7f020018;

		public static final int bg_transparent = 0x7f02001a;

		public static final int btn_back_select = 0x7f020021;

		public static final int c1 = 0x7f02002f;

		public static final int jiantouxia = 0x7f020076;

		public static final int c2 = 0x7f020030;

		public static final int wheel_val = 0x7f0201eb;

		public static final int wheel_bg = 0x7f0201ea;

		public static final int b1 = 0x7f020014;

		public static final int b2 = 0x7f020015;

		public static final int cinun = 0x7f020037;

		public static final int a1 = 0x7f020000;

		public static final int a2 = 0x7f020001;

		public static final int aa1 = 0x7f020002;

		public static final int aa2 = 0x7f020009;

		public static final int aa3 = 0x7f02000a;

		public static final int aa4 = 0x7f02000b;
		public static final int d1 = 0x7f02004b;

		public static final int d2 = 0x7f02004c;

		public static final int y = 0x7f0201f0;

		public static final int y1 = 0x7f0201f1;

		public static final int y2 = 0x7f0201f2;

		public static final int y3 = 0x7f0201f3;

		public static final int aa5 = 0x7f02000c;

		public static final int aa6 = 0x7f02000d;

		public static final int aa7 = 0x7f02000e;

		public static final int aa8 = 0x7f02000f;

		public static final int aa9 = 0x7f020010;

		public static final int aa10 = 0x7f020003;

		public static final int aa11 = 0x7f020004;

		public static final int aa12 = 0x7f020005;

		public static final int aa13 = 0x7f020006;

		public static final int aa14 = 0x7f020007;

		public static final int aa15 = 0x7f020008;

		public static final int order_icon1 = 0x7f020089;

		public static final int order_icon2 = 0x7f02008a;

		public static final int order_icon3 = 0x7f02008b;

		public static final int messenger_button_send_round_shadow = 0x7f020082;

		public static final int messenger_button_white_bg_selector = 0x7f020084;

		public static final int messenger_button_white_bg_round = 0x7f020083;

		public static final int messenger_button_blue_bg_round = 0x7f020080;

		public static final int messenger_button_blue_bg_selector = 0x7f020081;

		public static final int messenger_bubble_small_blue = 0x7f02007e;

		public static final int messenger_bubble_small_white = 0x7f02007f;

		public static final int messenger_bubble_large_blue = 0x7f02007c;

		public static final int messenger_bubble_large_white = 0x7f02007d;

		public static final int right_arrow = 0x7f020096;

		public static final int left_arrow = 0x7f020079;

		public static final int arrow = 0x7f020013;

		public static final int umeng_common_gradient_green = 0x7f02015a;

		public static final int umeng_common_gradient_orange = 0x7f02015b;

		public static final int umeng_common_gradient_red = 0x7f02015c;

		public static final int umeng_socialize_action_back = 0x7f02015d;

		public static final int umeng_socialize_action_back_normal = 0x7f02015e;

		public static final int umeng_socialize_action_back_selected = 0x7f02015f;

		public static final int umeng_socialize_at_button = 0x7f020161;

		public static final int umeng_socialize_at_normal = 0x7f020162;

		public static final int umeng_socialize_at_selected = 0x7f020163;

		public static final int umeng_socialize_bind_bg = 0x7f020164;

		public static final int umeng_socialize_button_blue = 0x7f020165;

		public static final int umeng_socialize_button_grey = 0x7f020166;

		public static final int umeng_socialize_button_grey_blue = 0x7f020167;

		public static final int umeng_socialize_button_login = 0x7f020168;

		public static final int umeng_socialize_button_login_normal = 0x7f020169;

		public static final int umeng_socialize_button_login_pressed = 0x7f02016a;

		public static final int umeng_socialize_button_red = 0x7f02016b;

		public static final int umeng_socialize_button_red_blue = 0x7f02016c;

		public static final int umeng_socialize_button_white = 0x7f02016d;

		public static final int umeng_socialize_button_white_blue = 0x7f02016e;

		public static final int umeng_socialize_douban_off = 0x7f020170;

		public static final int umeng_socialize_douban_on = 0x7f020171;

		public static final int umeng_socialize_evernote = 0x7f020172;

		public static final int umeng_socialize_evernote_gray = 0x7f020173;

		public static final int umeng_socialize_facebook = 0x7f020174;

		public static final int umeng_socialize_facebook_off = 0x7f020176;

		public static final int umeng_socialize_flickr = 0x7f020178;

		public static final int umeng_socialize_flickr_gray = 0x7f020179;

		public static final int umeng_socialize_follow_off = 0x7f02017b;

		public static final int umeng_socialize_follow_on = 0x7f02017c;

		public static final int umeng_socialize_foursquare = 0x7f02017d;

		public static final int umeng_socialize_foursquare_gray = 0x7f02017e;

		public static final int umeng_socialize_gmail_off = 0x7f02017f;

		public static final int umeng_socialize_gmail_on = 0x7f020180;

		public static final int umeng_socialize_google = 0x7f020181;

		public static final int umeng_socialize_instagram_off = 0x7f020182;

		public static final int umeng_socialize_instagram_on = 0x7f020183;

		public static final int umeng_socialize_kakao = 0x7f020184;

		public static final int umeng_socialize_laiwang = 0x7f020186;

		public static final int umeng_socialize_laiwang_dynamic = 0x7f020187;

		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020188;

		public static final int umeng_socialize_laiwang_gray = 0x7f020189;

		public static final int umeng_socialize_line = 0x7f02018c;

		public static final int umeng_socialize_line_gray = 0x7f02018d;

		public static final int umeng_socialize_linkedin = 0x7f02018e;

		public static final int umeng_socialize_linkedin_gray = 0x7f02018f;

		public static final int umeng_socialize_location_ic = 0x7f020190;

		public static final int umeng_socialize_location_off = 0x7f020191;

		public static final int umeng_socialize_location_on = 0x7f020192;

		public static final int umeng_socialize_oauth_check = 0x7f020195;

		public static final int umeng_socialize_oauth_check_off = 0x7f020196;

		public static final int umeng_socialize_oauth_check_on = 0x7f020197;

		public static final int umeng_socialize_pinterest = 0x7f020198;

		public static final int umeng_socialize_pinterest_gray = 0x7f020199;

		public static final int umeng_socialize_pocket = 0x7f02019a;

		public static final int umeng_socialize_pocket_gray = 0x7f02019b;

		public static final int umeng_socialize_refersh = 0x7f0201a0;

		public static final int umeng_socialize_share_music = 0x7f0201a6;

		public static final int umeng_socialize_share_to_button = 0x7f0201a8;

		public static final int umeng_socialize_shareboard_item_background = 0x7f0201ab;

		public static final int umeng_socialize_sidebar_normal = 0x7f0201ac;

		public static final int umeng_socialize_sina_off = 0x7f0201af;

		public static final int umeng_socialize_sina_on = 0x7f0201b0;

		public static final int umeng_socialize_sms_off = 0x7f0201b1;

		public static final int umeng_socialize_sms_on = 0x7f0201b2;

		public static final int umeng_socialize_title_back_bt = 0x7f0201b3;

		public static final int umeng_socialize_title_back_bt_normal = 0x7f0201b4;

		public static final int umeng_socialize_title_back_bt_selected = 0x7f0201b5;

		public static final int umeng_socialize_title_right_bt_normal = 0x7f0201b7;

		public static final int umeng_socialize_title_right_bt_selected = 0x7f0201b8;

		public static final int umeng_socialize_title_tab_button_left = 0x7f0201b9;

		public static final int umeng_socialize_title_tab_button_right = 0x7f0201ba;

		public static final int umeng_socialize_title_tab_left_normal = 0x7f0201bb;

		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0201bc;

		public static final int umeng_socialize_title_tab_right_normal = 0x7f0201bd;

		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0201be;

		public static final int umeng_socialize_tx_off = 0x7f0201c2;

		public static final int umeng_socialize_tx_on = 0x7f0201c3;

		public static final int umeng_socialize_wechat = 0x7f0201c4;

		public static final int umeng_socialize_whatsapp = 0x7f0201c6;

		public static final int umeng_socialize_whatsapp_gray = 0x7f0201c7;

		public static final int umeng_socialize_wxcircle = 0x7f0201c9;

		public static final int umeng_socialize_wxcircle_gray = 0x7f0201ca;

		public static final int umeng_socialize_yixin = 0x7f0201cc;

		public static final int umeng_socialize_yixin_gray = 0x7f0201cf;

		public static final int umeng_update_button_cancel_bg_focused = 0x7f0201d8;

		public static final int umeng_update_button_cancel_bg_normal = 0x7f0201d9;

		public static final int umeng_update_button_cancel_bg_selector = 0x7f0201da;

		public static final int umeng_update_button_cancel_bg_tap = 0x7f0201db;

		public static final int umeng_update_button_check_selector = 0x7f0201dc;

		public static final int umeng_update_button_close_bg_selector = 0x7f0201dd;

		public static final int umeng_update_button_ok_bg_focused = 0x7f0201de;

		public static final int umeng_update_button_ok_bg_normal = 0x7f0201df;

		public static final int umeng_update_button_ok_bg_selector = 0x7f0201e0;

		public static final int umeng_update_button_ok_bg_tap = 0x7f0201e1;

		public static final int umeng_update_close_bg_normal = 0x7f0201e2;

		public static final int umeng_update_close_bg_tap = 0x7f0201e3;

		public static final int umeng_update_dialog_bg = 0x7f0201e4;

		public static final int umeng_update_title_bg = 0x7f0201e5;

		public static final int ly = 0x7f02007a;

		public static final int money = 0x7f020086;

		public static final int ic_launcher = 0x7f020061;

		public static final int order = 0x7f020088;

		public static final int mima = 0x7f020085;

		public static final int shapebuttonwhite = 0x7f0200b1;

		public static final int order_ping1 = 0x7f02008c;

		public static final int order_ping2 = 0x7f02008d;

		public static final int xinlang = 0x7f0201ee;

		public static final int share_weibo = 0x7f0200b5;

		public static final int pop_login_bg = 0x7f020091;

		public static final int addyqjiantong = 0x7f020012;

		public static final int back = 0x7f020016;

		public static final int cinun_two = 0x7f020038;

		public static final int sina_web_default = 0x7f0200b7;

		public static final int btn_back_select_two = 0x7f020022;

		public static final int sys = 0x7f020155;

		public static final int shapebuttoncheng = 0x7f0200ab;

		public static final int erweima = 0x7f020051;

		public static final int btn_summit = 0x7f02002d;

		public static final int jifen = 0x7f020078;

		public static final int service = 0x7f020097;

		public static final int share_friend = 0x7f0200b2;

		public static final int share_qq = 0x7f0200b3;

		public static final int qq = 0x7f020093;

		public static final int waikuai = 0x7f0201e8;

		public static final int yishiyong = 0x7f0201f6;

		public static final int account = 0x7f020011;

		public static final int edtext_bg = 0x7f02004f;

		public static final int back_btn = 0x7f020017;
		public static final int bgd_relatly_line = 0x7f02001b;
		public static final int bt_nobgd = 0x7f02001c;
		public static final int bt_queding = 0x7f02001d;
		public static final int bt_quxiao = 0x7f02001e;
		public static final int bt_shanchu = 0x7f02001f;
		public static final int btn_back = 0x7f020020;
		public static final int btn_effect = 0x7f020023;
		public static final int btn_effect_five = 0x7f020024;
		public static final int btn_effect_four = 0x7f020025;
		public static final int btn_effect_pop = 0x7f020026;
		public static final int btn_effect_seven = 0x7f020027;
		public static final int btn_effect_six = 0x7f020028;
		public static final int btn_effect_there = 0x7f020029;
		public static final int btn_effect_two = 0x7f02002a;
		public static final int btn_fenxiang = 0x7f02002b;
		public static final int btn_order = 0x7f02002c;
		public static final int btn_summits = 0x7f02002e;
		public static final int calendar = 0x7f020031;
		public static final int calendar_bg_selector = 0x7f020032;
		public static final int check_off = 0x7f020033;
		public static final int check_on = 0x7f020034;
		public static final int checkbox_style = 0x7f020035;
		public static final int chuxiao = 0x7f020036;
		public static final int com_facebook_button_background = 0x7f020039;
		public static final int com_facebook_button_icon = 0x7f02003a;
		public static final int com_facebook_button_like_background = 0x7f02003b;
		public static final int com_facebook_button_like_icon_selected = 0x7f02003c;
		public static final int com_facebook_button_login_silver_background = 0x7f02003d;
		public static final int com_facebook_button_send_background = 0x7f02003e;
		public static final int com_facebook_button_send_icon = 0x7f02003f;
		public static final int com_facebook_close = 0x7f020040;
		public static final int com_facebook_profile_picture_blank_portrait = 0x7f020041;
		public static final int com_facebook_profile_picture_blank_square = 0x7f020042;
		public static final int com_facebook_tooltip_black_background = 0x7f020043;
		public static final int com_facebook_tooltip_black_bottomnub = 0x7f020044;
		public static final int com_facebook_tooltip_black_topnub = 0x7f020045;
		public static final int com_facebook_tooltip_black_xout = 0x7f020046;
		public static final int com_facebook_tooltip_blue_background = 0x7f020047;
		public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020048;
		public static final int com_facebook_tooltip_blue_topnub = 0x7f020049;
		public static final int com_facebook_tooltip_blue_xout = 0x7f02004a;
		public static final int dingdan = 0x7f02004e;
		public static final int empty_photo = 0x7f020050;
		public static final int fanhui = 0x7f020052;
		public static final int fanhui_false = 0x7f020053;
		public static final int fankui = 0x7f020054;
		public static final int feature_point = 0x7f020055;
		public static final int feature_point_cur = 0x7f020056;
		public static final int fenfalse = 0x7f020057;
		public static final int fentrue = 0x7f020058;
		public static final int frame_order1 = 0x7f020059;
		public static final int frame_order2 = 0x7f02005a;
		public static final int funs = 0x7f02005b;
		public static final int getorder = 0x7f02005c;
		public static final int gradient = 0x7f02005d;
		public static final int guanyu = 0x7f02005e;
		public static final int head = 0x7f02005f;
		public static final int ic_logo = 0x7f020062;
		public static final int icon_addpic_unfocused = 0x7f020063;
		public static final int icon_data_select = 0x7f020064;
		public static final int icon_location = 0x7f020065;
		public static final int icon_paynoselect = 0x7f020066;
		public static final int icon_payselect = 0x7f020067;
		public static final int icon_queding_focused = 0x7f020068;
		public static final int icon_queding_unfocused = 0x7f020069;
		public static final int icon_quxiao_focused = 0x7f02006a;
		public static final int icon_quxiao_unfocused = 0x7f02006b;
		public static final int icon_shanchu_focused = 0x7f02006c;
		public static final int icon_shanchu_unfocused = 0x7f02006d;
		public static final int icon_wx = 0x7f02006e;
		public static final int icon_zfb = 0x7f02006f;
		public static final int iconimg = 0x7f020070;
		public static final int jia_false = 0x7f020072;
		public static final int jiahao = 0x7f020073;
		public static final int jian_false = 0x7f020074;
		public static final int jianhao = 0x7f020075;
		public static final int jiaru = 0x7f020077;
		public static final int map_icon = 0x7f02007b;
		public static final int myratingbar = 0x7f020087;
		public static final int order_ping_select = 0x7f02008e;
		public static final int page_indicator1 = 0x7f02008f;
		public static final int page_indicator_focused1 = 0x7f020090;
		public static final int pop_login_bg3 = 0x7f020092;
		public static final int qq_kongjian = 0x7f020094;
		public static final int right = 0x7f020095;
		public static final int shape_biankuang = 0x7f020099;
		public static final int shape_center_white = 0x7f02009a;
		public static final int shape_order_hui = 0x7f02009b;
		public static final int shape_order_hui2 = 0x7f02009c;
		public static final int shape_roundedbtn_appointment_bttom = 0x7f02009d;
		public static final int shape_roundedbtn_appointment_normal = 0x7f02009e;
		public static final int shape_roundedbtn_appointment_top = 0x7f02009f;
		public static final int shape_roundedbtn_content = 0x7f0200a0;
		public static final int shape_roundedbtn_content_four = 0x7f0200a1;
		public static final int shape_roundedbtn_content_there = 0x7f0200a2;
		public static final int shape_roundedbtn_content_therefalse = 0x7f0200a3;
		public static final int shape_roundedbtn_content_two = 0x7f0200a4;
		public static final int shape_roundedbtn_type_car_select = 0x7f0200a5;
		public static final int shape_roundedbtn_type_car_select2 = 0x7f0200a6;
		public static final int shape_summit_nomal = 0x7f0200a7;
		public static final int shape_summit_select = 0x7f0200a8;
		public static final int shape_summits_nomal = 0x7f0200a9;
		public static final int shape_summits_select = 0x7f0200aa;
		public static final int shapebuttongray = 0x7f0200ac;
		public static final int shapebuttongrays = 0x7f0200ad;
		public static final int shapebuttonred = 0x7f0200ae;
		public static final int shapebuttonstyles = 0x7f0200b0;
		public static final int share_send = 0x7f0200b4;
		public static final int shop_icon = 0x7f0200b6;
		public static final int ssdk_auth_title_back = 0x7f0200b8;
		public static final int ssdk_back_arr = 0x7f0200b9;
		public static final int ssdk_logo = 0x7f0200ba;
		public static final int ssdk_oks_auth_follow_cb_chd = 0x7f0200bb;
		public static final int ssdk_oks_auth_follow_cb_unc = 0x7f0200bc;
		public static final int ssdk_oks_auth_title_back = 0x7f0200bd;
		public static final int ssdk_oks_blue_point = 0x7f0200be;
		public static final int ssdk_oks_btn_back_nor = 0x7f0200bf;
		public static final int ssdk_oks_classic_platform_corners_bg = 0x7f0200c0;
		public static final int ssdk_oks_edittext_back = 0x7f0200c1;
		public static final int ssdk_oks_img_cancel = 0x7f0200c2;
		public static final int ssdk_oks_light_blue_point = 0x7f0200c3;
		public static final int ssdk_oks_logo_alipay = 0x7f0200c4;
		public static final int ssdk_oks_logo_bluetooth = 0x7f0200c5;
		public static final int ssdk_oks_logo_douban = 0x7f0200c6;
		public static final int ssdk_oks_logo_dropbox = 0x7f0200c7;
		public static final int ssdk_oks_logo_email = 0x7f0200c8;
		public static final int ssdk_oks_logo_evernote = 0x7f0200c9;
		public static final int ssdk_oks_logo_facebook = 0x7f0200ca;
		public static final int ssdk_oks_logo_facebookmessenger = 0x7f0200cb;
		public static final int ssdk_oks_logo_flickr = 0x7f0200cc;
		public static final int ssdk_oks_logo_foursquare = 0x7f0200cd;
		public static final int ssdk_oks_logo_googleplus = 0x7f0200ce;
		public static final int ssdk_oks_logo_instagram = 0x7f0200cf;
		public static final int ssdk_oks_logo_instapaper = 0x7f0200d0;
		public static final int ssdk_oks_logo_kaixin = 0x7f0200d1;
		public static final int ssdk_oks_logo_kakaostory = 0x7f0200d2;
		public static final int ssdk_oks_logo_kakaotalk = 0x7f0200d3;
		public static final int ssdk_oks_logo_laiwang = 0x7f0200d4;
		public static final int ssdk_oks_logo_laiwangmoments = 0x7f0200d5;
		public static final int ssdk_oks_logo_line = 0x7f0200d6;
		public static final int ssdk_oks_logo_linkedin = 0x7f0200d7;
		public static final int ssdk_oks_logo_mingdao = 0x7f0200d8;
		public static final int ssdk_oks_logo_pinterest = 0x7f0200d9;
		public static final int ssdk_oks_logo_pocket = 0x7f0200da;
		public static final int ssdk_oks_logo_qq = 0x7f0200db;
		public static final int ssdk_oks_logo_qzone = 0x7f0200dc;
		public static final int ssdk_oks_logo_renren = 0x7f0200dd;
		public static final int ssdk_oks_logo_shortmessage = 0x7f0200de;
		public static final int ssdk_oks_logo_sinaweibo = 0x7f0200df;
		public static final int ssdk_oks_logo_sohusuishenkan = 0x7f0200e0;
		public static final int ssdk_oks_logo_tencentweibo = 0x7f0200e1;
		public static final int ssdk_oks_logo_tumblr = 0x7f0200e2;
		public static final int ssdk_oks_logo_twitter = 0x7f0200e3;
		public static final int ssdk_oks_logo_vkontakte = 0x7f0200e4;
		public static final int ssdk_oks_logo_wechat = 0x7f0200e5;
		public static final int ssdk_oks_logo_wechatfavorite = 0x7f0200e6;
		public static final int ssdk_oks_logo_wechatmoments = 0x7f0200e7;
		public static final int ssdk_oks_logo_whatsapp = 0x7f0200e8;
		public static final int ssdk_oks_logo_yixin = 0x7f0200e9;
		public static final int ssdk_oks_logo_yixinmoments = 0x7f0200ea;
		public static final int ssdk_oks_logo_youdao = 0x7f0200eb;
		public static final int ssdk_oks_pin = 0x7f0200ec;
		public static final int ssdk_oks_ptr_ptr = 0x7f0200ed;
		public static final int ssdk_oks_shake_to_share_back = 0x7f0200ee;
		public static final int ssdk_oks_skyblue_actionbar_back_btn = 0x7f0200ef;
		public static final int ssdk_oks_skyblue_actionbar_ok_btn = 0x7f0200f0;
		public static final int ssdk_oks_skyblue_editpage_bg = 0x7f0200f1;
		public static final int ssdk_oks_skyblue_editpage_close = 0x7f0200f2;
		public static final int ssdk_oks_skyblue_editpage_divider = 0x7f0200f3;
		public static final int ssdk_oks_skyblue_editpage_image_bg = 0x7f0200f4;
		public static final int ssdk_oks_skyblue_editpage_image_remove = 0x7f0200f5;
		public static final int ssdk_oks_skyblue_logo_alipayshare = 0x7f0200f6;
		public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 0x7f0200f7;
		public static final int ssdk_oks_skyblue_logo_baidutieba = 0x7f0200f8;
		public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 0x7f0200f9;
		public static final int ssdk_oks_skyblue_logo_bluetooth = 0x7f0200fa;
		public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 0x7f0200fb;
		public static final int ssdk_oks_skyblue_logo_douban = 0x7f0200fc;
		public static final int ssdk_oks_skyblue_logo_douban_checked = 0x7f0200fd;
		public static final int ssdk_oks_skyblue_logo_dropbox = 0x7f0200fe;
		public static final int ssdk_oks_skyblue_logo_dropbox_checked = 0x7f0200ff;
		public static final int ssdk_oks_skyblue_logo_email = 0x7f020100;
		public static final int ssdk_oks_skyblue_logo_email_checked = 0x7f020101;
		public static final int ssdk_oks_skyblue_logo_evernote = 0x7f020102;
		public static final int ssdk_oks_skyblue_logo_evernote_checked = 0x7f020103;
		public static final int ssdk_oks_skyblue_logo_facebook = 0x7f020104;
		public static final int ssdk_oks_skyblue_logo_facebook_checked = 0x7f020105;
		public static final int ssdk_oks_skyblue_logo_facebookmessenger = 0x7f020106;
		public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 0x7f020107;
		public static final int ssdk_oks_skyblue_logo_flickr = 0x7f020108;
		public static final int ssdk_oks_skyblue_logo_flickr_checked = 0x7f020109;
		public static final int ssdk_oks_skyblue_logo_foursquare = 0x7f02010a;
		public static final int ssdk_oks_skyblue_logo_foursquare_checked = 0x7f02010b;
		public static final int ssdk_oks_skyblue_logo_googleplus = 0x7f02010c;
		public static final int ssdk_oks_skyblue_logo_googleplus_checked = 0x7f02010d;
		public static final int ssdk_oks_skyblue_logo_instagram = 0x7f02010e;
		public static final int ssdk_oks_skyblue_logo_instagram_checked = 0x7f02010f;
		public static final int ssdk_oks_skyblue_logo_instapaper = 0x7f020110;
		public static final int ssdk_oks_skyblue_logo_instapaper_checked = 0x7f020111;
		public static final int ssdk_oks_skyblue_logo_kaixin = 0x7f020112;
		public static final int ssdk_oks_skyblue_logo_kaixin_checked = 0x7f020113;
		public static final int ssdk_oks_skyblue_logo_kakaostory = 0x7f020114;
		public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 0x7f020115;
		public static final int ssdk_oks_skyblue_logo_kakaotalk = 0x7f020116;
		public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 0x7f020117;
		public static final int ssdk_oks_skyblue_logo_laiwangmoments = 0x7f020118;
		public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 0x7f020119;
		public static final int ssdk_oks_skyblue_logo_line = 0x7f02011a;
		public static final int ssdk_oks_skyblue_logo_line_checked = 0x7f02011b;
		public static final int ssdk_oks_skyblue_logo_linkedin = 0x7f02011c;
		public static final int ssdk_oks_skyblue_logo_linkedin_checked = 0x7f02011d;
		public static final int ssdk_oks_skyblue_logo_mingdao = 0x7f02011e;
		public static final int ssdk_oks_skyblue_logo_mingdao_checked = 0x7f02011f;
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 0x7f020120;
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 0x7f020121;
		public static final int ssdk_oks_skyblue_logo_pinterest = 0x7f020122;
		public static final int ssdk_oks_skyblue_logo_pinterest_checked = 0x7f020123;
		public static final int ssdk_oks_skyblue_logo_pocket = 0x7f020124;
		public static final int ssdk_oks_skyblue_logo_pocket_checked = 0x7f020125;
		public static final int ssdk_oks_skyblue_logo_qq = 0x7f020126;
		public static final int ssdk_oks_skyblue_logo_qq_checked = 0x7f020127;
		public static final int ssdk_oks_skyblue_logo_qzone = 0x7f020128;
		public static final int ssdk_oks_skyblue_logo_qzone_checked = 0x7f020129;
		public static final int ssdk_oks_skyblue_logo_renren = 0x7f02012a;
		public static final int ssdk_oks_skyblue_logo_renren_checked = 0x7f02012b;
		public static final int ssdk_oks_skyblue_logo_shortmessage = 0x7f02012c;
		public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 0x7f02012d;
		public static final int ssdk_oks_skyblue_logo_sinaweibo = 0x7f02012e;
		public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 0x7f02012f;
		public static final int ssdk_oks_skyblue_logo_sohumicroblog = 0x7f020130;
		public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 0x7f020131;
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 0x7f020132;
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 0x7f020133;
		public static final int ssdk_oks_skyblue_logo_tencentweibo = 0x7f020134;
		public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 0x7f020135;
		public static final int ssdk_oks_skyblue_logo_tumblr = 0x7f020136;
		public static final int ssdk_oks_skyblue_logo_tumblr_checked = 0x7f020137;
		public static final int ssdk_oks_skyblue_logo_twitter = 0x7f020138;
		public static final int ssdk_oks_skyblue_logo_twitter_checked = 0x7f020139;
		public static final int ssdk_oks_skyblue_logo_vkontakte = 0x7f02013a;
		public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 0x7f02013b;
		public static final int ssdk_oks_skyblue_logo_wechat = 0x7f02013c;
		public static final int ssdk_oks_skyblue_logo_wechat_checked = 0x7f02013d;
		public static final int ssdk_oks_skyblue_logo_wechatfavorite = 0x7f02013e;
		public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 0x7f02013f;
		public static final int ssdk_oks_skyblue_logo_wechatmoments = 0x7f020140;
		public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 0x7f020141;
		public static final int ssdk_oks_skyblue_logo_whatsapp = 0x7f020142;
		public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 0x7f020143;
		public static final int ssdk_oks_skyblue_logo_yixin = 0x7f020144;
		public static final int ssdk_oks_skyblue_logo_yixin_checked = 0x7f020145;
		public static final int ssdk_oks_skyblue_logo_yixinmoments = 0x7f020146;
		public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 0x7f020147;
		public static final int ssdk_oks_skyblue_logo_youdao = 0x7f020148;
		public static final int ssdk_oks_skyblue_logo_youdao_checked = 0x7f020149;
		public static final int ssdk_oks_skyblue_platform_checked = 0x7f02014a;
		public static final int ssdk_oks_skyblue_platform_checked_disabled = 0x7f02014b;
		public static final int ssdk_oks_skyblue_platform_list_item = 0x7f02014c;
		public static final int ssdk_oks_skyblue_platform_list_item_selected = 0x7f02014d;
		public static final int ssdk_oks_skyblue_platform_list_selector = 0x7f02014e;
		public static final int ssdk_oks_title_back = 0x7f02014f;
		public static final int ssdk_oks_title_shadow = 0x7f020150;
		public static final int ssdk_oks_yaoyiyao = 0x7f020151;
		public static final int ssdk_title_div = 0x7f020152;
		public static final int star = 0x7f020153;
		public static final int star2 = 0x7f020154;
		public static final int tab_bg_select = 0x7f020156;
		public static final int tb_munion_icon = 0x7f020157;
		public static final int tb_munion_item_selector = 0x7f020158;
		public static final int tel = 0x7f020159;
		public static final int umeng_socialize_alipay = 0x7f020160;
		public static final int umeng_socialize_default_avatar = 0x7f02016f;
		public static final int umeng_socialize_facebook_close = 0x7f020175;
		public static final int umeng_socialize_fetch_image = 0x7f020177;
		public static final int umeng_socialize_follow_check = 0x7f02017a;
		public static final int umeng_socialize_kakao_gray = 0x7f020185;
		public static final int umeng_socialize_light_bar_bg = 0x7f02018a;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02018b;
		public static final int umeng_socialize_nav_bar_bg = 0x7f020193;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020194;
		public static final int umeng_socialize_qq_off = 0x7f02019c;
		public static final int umeng_socialize_qq_on = 0x7f02019d;
		public static final int umeng_socialize_qzone_off = 0x7f02019e;
		public static final int umeng_socialize_qzone_on = 0x7f02019f;
		public static final int umeng_socialize_renren_off = 0x7f0201a1;
		public static final int umeng_socialize_renren_on = 0x7f0201a2;
		public static final int umeng_socialize_search_icon = 0x7f0201a3;
		public static final int umeng_socialize_shape_solid_black = 0x7f0201a4;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0201a5;
		public static final int umeng_socialize_share_pic = 0x7f0201a7;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0201a9;
		public static final int umeng_socialize_share_video = 0x7f0201aa;
		public static final int umeng_socialize_sidebar_selected = 0x7f0201ad;
		public static final int umeng_socialize_sidebar_selector = 0x7f0201ae;
		public static final int umeng_socialize_title_right_bt = 0x7f0201b6;
		public static final int umeng_socialize_tumblr = 0x7f0201bf;
		public static final int umeng_socialize_tumblr_gray = 0x7f0201c0;
		public static final int umeng_socialize_twitter = 0x7f0201c1;
		public static final int umeng_socialize_wechat_gray = 0x7f0201c5;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0201c8;
		public static final int umeng_socialize_x_button = 0x7f0201cb;
		public static final int umeng_socialize_yixin_circle = 0x7f0201cd;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f0201ce;
		public static final int umeng_socialize_ynote = 0x7f0201d0;
		public static final int umeng_socialize_ynote_gray = 0x7f0201d1;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0201d2;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f0201d3;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0201d4;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0201d5;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f0201d6;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0201d7;
		public static final int umeng_update_wifi_disable = 0x7f0201e6;
		public static final int user = 0x7f0201e7;
		public static final int wechat_fav = 0x7f0201e9;
		public static final int xiangxi = 0x7f0201ec;
		public static final int xiangxi_hui = 0x7f0201ed;
		public static final int xlistview_arrow = 0x7f0201ef;
		public static final int yes_icon = 0x7f0201f4;
		public static final int yiguoqi = 0x7f0201f5;
		public static final int youhui = 0x7f0201f7;
	}
	public static final class id {
		public static final int date_text = 0x7f050067;

		public static final int Relaout_phone = 0x7f05004f;

		public static final int relativeLayout2 = 0x7f050045;

		public static final int textView7 = 0x7f05007a;

		public static final int viewpage_dingdan = 0x7f050110;

		public static final int tv_firstpage_title = 0x7f050151;

		public static final int tv_firstpage_price = 0x7f050152;

		public static final int tv_firstpage_content = 0x7f050153;

		public static final int cursor_dingdan = 0x7f050111;

		public static final int mylistview = 0x7f05018e;

		public static final int one_item_title = 0x7f0501bd;

		public static final int text3_dingdan = 0x7f05010f;

		public static final int text2_dingdan = 0x7f05010e;

		public static final int text1_dingdan = 0x7f05010d;

		public static final int gridview = 0x7f05008c;

		public static final int viewpager = 0x7f0500f5;

		public static final int fenxiang = 0x7f050020;

		public static final int iv_firstpage_service_iv = 0x7f050150;

		public static final int box_count = 0x7f05000b;

		public static final int imageView1 = 0x7f050042;

		public static final int youhui_juan = 0x7f050199;

		public static final int textView3 = 0x7f05003d;

		public static final int webView = 0x7f0501d8;

		public static final int gone_text = 0x7f0500db;

		public static final int viewGroup = 0x7f050087;

		public static final int textView5 = 0x7f05006d;

		public static final int duihuan_ll1 = 0x7f050059;

		public static final int editText2 = 0x7f0500ff;

		public static final int normal = 0x7f050004;

		public static final int action_settings = 0x7f050210;

		public static final int relativeLayout1 = 0x7f050040;

		public static final int top = 0x7f05000e;

		public static final int small = 0x7f050003;

		public static final int month = 0x7f0501ff;

		public static final int back_img = 0x7f05001f;

		public static final int ll = 0x7f050030;

		public static final int webView1 = 0x7f050015;

		public static final int gv_first_pagesize_title_gv = 0x7f050154;

		public static final int scrollView1 = 0x7f05008e;

		public static final int name = 0x7f050171;

		public static final int relativeLayout3 = 0x7f0500fd;

		public static final int id_province = 0x7f05009e;

		public static final int textView6 = 0x7f050073;

		public static final int time_picker = 0x7f050147;

		public static final int user_tv2 = 0x7f05019c;

		public static final int item_name = 0x7f0501be;

		public static final int title = 0x7f050191;

		public static final int textView4 = 0x7f050046;

		public static final int guidePages = 0x7f050085;

		public static final int user_iv1 = 0x7f050194;

		public static final int editText3 = 0x7f050101;

		public static final int order_rl3 = 0x7f0500d1;

		public static final int textView_1 = 0x7f05016c;

		public static final int date_operator_ll = 0x7f050065;

		public static final int id_city = 0x7f05009f;

		public static final int image = 0x7f05016f;

		public static final int textView2 = 0x7f05004a;

		public static final int year = 0x7f0501fe;

		public static final int right_img = 0x7f0501c5;

		public static final int is_jindou = 0x7f0500e0;

		public static final int textView1 = 0x7f050043;

		public static final int LinearLayout1 = 0x7f05002e;
		public static final int Relaout_adress = 0x7f050051;
		public static final int Relaout_fankui = 0x7f050107;
		public static final int Relaout_guanyu = 0x7f050109;
		public static final int Relaout_hunacun_clear = 0x7f050108;
		public static final int Relaout_mima_zhaohui = 0x7f050104;
		public static final int Relaout_nicheng = 0x7f050049;
		public static final int Relaout_one = 0x7f05012d;
		public static final int Relaout_there = 0x7f050133;
		public static final int Relaout_two = 0x7f050130;
		public static final int Relaout_youxiang = 0x7f05004d;
		public static final int Relaout_zhuce = 0x7f0500a6;
		public static final int Relaout_zhuce_next = 0x7f050132;
		public static final int Relaout_zhuce_queren = 0x7f050139;
		public static final int ad_image = 0x7f0501bf;
		public static final int ad_rl = 0x7f05013a;
		public static final int ad_view = 0x7f050017;
		public static final int address_select_city_tv = 0x7f05013d;
		public static final int adv_pager = 0x7f05013b;
		public static final int automatic = 0x7f050000;
		public static final int back_top = 0x7f05010c;
		public static final int back_top_center = 0x7f050041;
		public static final int back_top_chonzhi = 0x7f0500a0;
		public static final int back_top_duihuan = 0x7f05006a;
		public static final int back_top_hot = 0x7f050088;
		public static final int back_top_shezhi = 0x7f050106;
		public static final int back_top_zhaihui = 0x7f0500fc;
		public static final int back_top_zhuce = 0x7f05012c;
		public static final int baoliao_content = 0x7f050039;
		public static final int baoliao_phone = 0x7f05003b;
		public static final int baoliao_queren = 0x7f05003c;
		public static final int baoliao_rl1 = 0x7f050036;
		public static final int baoliao_title = 0x7f050038;
		public static final int biaoqian = 0x7f05008a;
		public static final int bili_tv1 = 0x7f050060;
		public static final int bmapView = 0x7f0500a7;
		public static final int bottom = 0x7f05000c;
		public static final int bt = 0x7f05008d;
		public static final int bt_address_select_back_img = 0x7f05001a;
		public static final int bt_appointment_service_bt = 0x7f050105;
		public static final int bt_apprise_bt = 0x7f050034;
		public static final int bt_content_cancel_bt = 0x7f0501ae;
		public static final int bt_content_summit_bt = 0x7f0501ac;
		public static final int bt_duihuan_summit_bt = 0x7f0501b6;
		public static final int bt_get_code_bt = 0x7f05012f;
		public static final int bt_quxiao = 0x7f0501b3;
		public static final int bt_service_order_summit_bt = 0x7f05002c;
		public static final int bt_tomorrow_needtime_car_can_bt = 0x7f050148;
		public static final int bt_tomorrow_needtime_car_sum_bt = 0x7f050149;
		public static final int button = 0x7f05000a;
		public static final int button1 = 0x7f0500aa;
		public static final int button2 = 0x7f0500ab;
		public static final int button3 = 0x7f0500ac;
		public static final int button4 = 0x7f0500ad;
		public static final int button_queding = 0x7f05009d;
		public static final int button_quxiao = 0x7f05009c;
		public static final int calendar_grid = 0x7f050192;
		public static final int center = 0x7f05000f;
		public static final int center_layout = 0x7f0500a8;
		public static final int chonzhi_queren = 0x7f050056;
		public static final int clear_tv = 0x7f0501a1;
		public static final int com_facebook_body_frame = 0x7f050141;
		public static final int com_facebook_button_xout = 0x7f050143;
		public static final int com_facebook_fragment_container = 0x7f05013f;
		public static final int com_facebook_login_activity_progress_bar = 0x7f050140;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f050145;
		public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f050144;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f050142;
		public static final int count = 0x7f050172;
		public static final int date_picker = 0x7f050146;
		public static final int day = 0x7f050200;
		public static final int description = 0x7f05008f;
		public static final int display_always = 0x7f050001;
		public static final int duihuan_phone = 0x7f05011d;
		public static final int duihuan_queren = 0x7f050062;
		public static final int duihuan_return = 0x7f050058;
		public static final int duihuan_rl1 = 0x7f050057;
		public static final int editText1 = 0x7f050055;
		public static final int editText4 = 0x7f050103;
		public static final int editText_duihuan_shuliang = 0x7f050078;
		public static final int editText_nichen_shuru = 0x7f050134;
		public static final int editText_password = 0x7f050135;
		public static final int editText_password_two = 0x7f050136;
		public static final int editText_phone_zhuce = 0x7f05012e;
		public static final int editText_pswd = 0x7f0500a3;
		public static final int editText_user = 0x7f0500a2;
		public static final int editText_yanzhenma = 0x7f050131;
		public static final int editText_yaoqingma = 0x7f050137;
		public static final int erweima_rl1 = 0x7f050080;
		public static final int et_appointment_select_time_et = 0x7f050029;
		public static final int et_appointment_service_dizhi = 0x7f05002a;
		public static final int et_appointment_service_tel = 0x7f05002b;
		public static final int et_apprise_et = 0x7f050033;
		public static final int et_jindou = 0x7f0500e2;
		public static final int ewm_iv = 0x7f050082;
		public static final int ewm_tv = 0x7f050083;
		public static final int guang_gao_rl = 0x7f05001e;
		public static final int help_pb = 0x7f050016;
		public static final int home_phone = 0x7f050169;
		public static final int horizon = 0x7f050012;
		public static final int ic1 = 0x7f050014;
		public static final int imageView2 = 0x7f0500a1;
		public static final int imageView3 = 0x7f05004b;
		public static final int imageView4 = 0x7f050047;
		public static final int imageView5 = 0x7f050197;
		public static final int imageView6 = 0x7f05019a;
		public static final int imageView8 = 0x7f050198;
		public static final int imageView_fenxiang = 0x7f0501c6;
		public static final int imageView_shezhi = 0x7f050044;
		public static final int imageView_touxiang_center = 0x7f050048;
		public static final int include1 = 0x7f05003e;
		public static final int inline = 0x7f05000d;
		public static final int isselected = 0x7f050170;
		public static final int item_coupons_iv = 0x7f05016e;
		public static final int item_grida_image = 0x7f05018c;
		public static final int item_image_grid_text = 0x7f050173;
		public static final int item_jdmx_tv1 = 0x7f050178;
		public static final int item_jdmx_tv2 = 0x7f050179;
		public static final int item_jdmx_tv3 = 0x7f05017a;
		public static final int item_jdmx_tv4 = 0x7f05017b;
		public static final int item_meiti_title = 0x7f05017c;
		public static final int item_my_member_tv1 = 0x7f05017d;
		public static final int item_my_member_tv2 = 0x7f05017e;
		public static final int item_my_member_tv3 = 0x7f05017f;
		public static final int item_my_member_tv4 = 0x7f050180;
		public static final int item_my_member_tv5 = 0x7f050181;
		public static final int item_my_member_tv6 = 0x7f050182;
		public static final int item_my_member_tv7 = 0x7f050183;
		public static final int item_my_member_tv8 = 0x7f050184;
		public static final int item_popupwindows_Photo = 0x7f05018a;
		public static final int item_popupwindows_camera = 0x7f050189;
		public static final int item_popupwindows_cancel = 0x7f05018b;
		public static final int item_shangpin_iv1 = 0x7f05005a;
		public static final int item_shangpin_tv1 = 0x7f05005b;
		public static final int item_shangpin_tv2 = 0x7f05005c;
		public static final int item_shangpin_tv3 = 0x7f05005d;
		public static final int item_shangpin_tv4 = 0x7f05005e;
		public static final int item_tv1 = 0x7f050174;
		public static final int item_tv2 = 0x7f050175;
		public static final int item_tv3 = 0x7f050176;
		public static final int item_tv4 = 0x7f050177;
		public static final int item_xinwen_ll1 = 0x7f050155;
		public static final int item_xinwen_ll1_rl = 0x7f05015b;
		public static final int item_xinwen_ll1_rl_tv1 = 0x7f05015c;
		public static final int item_xinwen_ll1_rl_tv2 = 0x7f05015d;
		public static final int item_xinwen_ll2 = 0x7f050156;
		public static final int item_xinwen_ll2_iv1 = 0x7f050158;
		public static final int item_xinwen_ll2_iv2 = 0x7f050159;
		public static final int item_xinwen_ll2_iv3 = 0x7f05015a;
		public static final int item_xinwen_ll2_title = 0x7f050157;
		public static final int item_xinwen_rl3 = 0x7f05015e;
		public static final int item_xinwen_rl3_tv1 = 0x7f05015f;
		public static final int item_xinwen_rl3_tv3 = 0x7f050160;
		public static final int iv_firstpagesize_iv = 0x7f050162;
		public static final int iv_focus_friend = 0x7f050026;
		public static final int iv_left = 0x7f050063;
		public static final int iv_right = 0x7f050064;
		public static final int iv_service_detial_lookmap_iv = 0x7f050167;
		public static final int jifen_tv1 = 0x7f050071;
		public static final int jifen_tv2 = 0x7f050072;
		public static final int jindou_guize = 0x7f050115;
		public static final int jindou_guize_return = 0x7f050092;
		public static final int jindou_guize_rl1 = 0x7f050091;
		public static final int jindou_pay = 0x7f0500e1;
		public static final int jindou_tv1 = 0x7f05005f;
		public static final int jindou_tv2 = 0x7f050061;
		public static final int jingyan = 0x7f050204;
		public static final int join_check = 0x7f050098;
		public static final int join_fuwu = 0x7f050096;
		public static final int join_gzcs_tv = 0x7f050094;
		public static final int join_gzjy = 0x7f050097;
		public static final int join_tijiao = 0x7f05009a;
		public static final int join_yiqin_city = 0x7f050095;
		public static final int juan_pan = 0x7f05020e;
		public static final int large = 0x7f050005;
		public static final int layout1 = 0x7f05018d;
		public static final int left = 0x7f050010;
		public static final int left_tv = 0x7f0501c4;
		public static final int linearLayout1 = 0x7f050084;
		public static final int linearLayout2 = 0x7f050086;
		public static final int listView_hot_sp = 0x7f05008b;
		public static final int listView_jifenmx = 0x7f050090;
		public static final int listView_jindouMx = 0x7f050093;
		public static final int listView_myMember = 0x7f0500b9;
		public static final int listView_youhuijuan = 0x7f05012b;
		public static final int list_iv1 = 0x7f0500ec;
		public static final int list_iv2 = 0x7f0500ed;
		public static final int list_iv3 = 0x7f050185;
		public static final int list_tv1 = 0x7f0500eb;
		public static final int list_tv2 = 0x7f0500ee;
		public static final int list_tv3 = 0x7f0500ef;
		public static final int list_tv33 = 0x7f0500f0;
		public static final int list_tv4 = 0x7f0500f1;
		public static final int list_tv5 = 0x7f0500f2;
		public static final int list_tv6 = 0x7f050186;
		public static final int list_tv7 = 0x7f050187;
		public static final int ll_add_fun_ll = 0x7f050018;
		public static final int ll_address_select_city_ll = 0x7f05013c;
		public static final int ll_popup = 0x7f050188;
		public static final int ll_servicedetial_bottom_ll = 0x7f050021;
		public static final int ll_share_friend = 0x7f0501af;
		public static final int ll_share_qq = 0x7f0501b0;
		public static final int ll_share_qq_kongjian = 0x7f0501b2;
		public static final int ll_share_weibo = 0x7f0501b1;
		public static final int ll_weixin = 0x7f0501ab;
		public static final int ll_zhifubao = 0x7f0501aa;
		public static final int loading = 0x7f0501c3;
		public static final int login_rl5_two = 0x7f050053;
		public static final int login_rl5_two_shezhi = 0x7f050035;
		public static final int lv_address_select_lv = 0x7f05001c;
		public static final int meiti_rl = 0x7f0500af;
		public static final int meiti_rl1 = 0x7f0500ae;
		public static final int messenger_send_button = 0x7f050190;
		public static final int min = 0x7f050202;
		public static final int monthDateView = 0x7f050069;
		public static final int myGrid = 0x7f05003a;
		public static final int never_display = 0x7f050002;
		public static final int online_payment_iv1 = 0x7f0500bc;
		public static final int online_payment_ll2 = 0x7f0500c1;
		public static final int online_payment_return = 0x7f0500bb;
		public static final int online_payment_rl1 = 0x7f0500ba;
		public static final int online_payment_rl2 = 0x7f0500bd;
		public static final int online_payment_rl2_tv1 = 0x7f0500be;
		public static final int online_payment_rl2_tv2 = 0x7f0500bf;
		public static final int online_payment_rl2_tv3 = 0x7f0500c0;
		public static final int online_payment_rl3 = 0x7f0500c2;
		public static final int online_payment_rl3_tv1 = 0x7f0500c3;
		public static final int online_payment_rl3_tv2 = 0x7f0500c4;
		public static final int online_payment_rl3_tv3 = 0x7f0500c5;
		public static final int online_payment_rl3_tv4 = 0x7f0500c6;
		public static final int online_payment_rl4 = 0x7f0500c7;
		public static final int online_payment_rl5 = 0x7f0500c8;
		public static final int online_payment_rl6 = 0x7f0500c9;
		public static final int open_graph = 0x7f050007;
		public static final int order_detaile = 0x7f0500ea;
		public static final int order_iv1 = 0x7f0500cb;
		public static final int order_ll2 = 0x7f0500d0;
		public static final int order_pay = 0x7f0500dc;
		public static final int order_return = 0x7f0500ca;
		public static final int order_rl1 = 0x7f05007d;
		public static final int order_rl2 = 0x7f0500cc;
		public static final int order_rl2_tv1 = 0x7f0500cd;
		public static final int order_rl2_tv2 = 0x7f0500ce;
		public static final int order_rl2_tv3 = 0x7f0500cf;
		public static final int order_rl3_tv1 = 0x7f0500d2;
		public static final int order_rl3_tv2 = 0x7f0500d3;
		public static final int order_rl3_tv3 = 0x7f0500d4;
		public static final int order_rl3_tv4 = 0x7f0500d5;
		public static final int order_rl4 = 0x7f0500d6;
		public static final int order_rl4_ll = 0x7f0500d7;
		public static final int order_rl5 = 0x7f0500d8;
		public static final int order_rl6 = 0x7f0500d9;
		public static final int order_tv = 0x7f05018f;
		public static final int order_xlv = 0x7f0500da;
		public static final int page = 0x7f050008;
		public static final int pay_jindou = 0x7f0500df;
		public static final int pay_money = 0x7f0500de;
		public static final int pay_return = 0x7f0500dd;
		public static final int pay_weixin = 0x7f0500e6;
		public static final int pay_zhifu = 0x7f0500e7;
		public static final int pay_zhifubao = 0x7f0500e4;
		public static final int payment_method_return = 0x7f0500e9;
		public static final int payment_method_rl1 = 0x7f0500e8;
		public static final int payment_method_rl2 = 0x7f0500f3;
		public static final int payment_method_rl3 = 0x7f0500f4;
		public static final int pb = 0x7f050054;
		public static final int photo_bt_del = 0x7f0500f8;
		public static final int photo_bt_enter = 0x7f0500f9;
		public static final int photo_bt_exit = 0x7f0500f7;
		public static final int photo_relativeLayout = 0x7f0500f6;
		public static final int pop_money = 0x7f0501a7;
		public static final int pop_queding = 0x7f0501a5;
		public static final int pop_quxiao = 0x7f0501a6;
		public static final int pop_set_up_et = 0x7f0501ad;
		public static final int pop_set_up_tv = 0x7f050028;
		public static final int pop_set_up_tv1 = 0x7f0501b4;
		public static final int pop_set_up_tv2 = 0x7f0501b5;
		public static final int progress_bar_parent = 0x7f0501d9;
		public static final int progress_frame = 0x7f0501c1;
		public static final int promoter_frame = 0x7f0501c0;
		public static final int pvr_user_pager = 0x7f05007f;
		public static final int queding = 0x7f0501fd;
		public static final int quxiao = 0x7f0501fc;
		public static final int ralat_duihaun_queren = 0x7f05007c;
		public static final int ratingBar = 0x7f050031;
		public static final int recharge2_wx = 0x7f0500e5;
		public static final int recharge2_zfb = 0x7f0500e3;
		public static final int redian_rl = 0x7f0500fb;
		public static final int redian_rl1 = 0x7f0500fa;
		public static final int relat_duihuan_jianyi = 0x7f050079;
		public static final int relat_duihuan_jiayi = 0x7f050077;
		public static final int relativeLayout_center = 0x7f050193;
		public static final int relativeLayout_denglu = 0x7f0500a4;
		public static final int relativeLayout_queding = 0x7f0501b8;
		public static final int relativeLayout_queding_shezhi = 0x7f0501a2;
		public static final int relativeLayout_quxiao = 0x7f0501b9;
		public static final int relativeLayout_quxiao_shezhi = 0x7f0501a3;
		public static final int relativeLayout_zhaohui_one = 0x7f0500fe;
		public static final int relativeLayout_zhaohui_there = 0x7f050102;
		public static final int relativeLayout_zhaohui_two = 0x7f050100;
		public static final int right = 0x7f050011;
		public static final int right_tv = 0x7f050089;
		public static final int rl_address_select = 0x7f050019;
		public static final int rl_back_img_rl = 0x7f0500b1;
		public static final int rl_baoliao_rl = 0x7f050123;
		public static final int rl_calendar_rl = 0x7f0500b2;
		public static final int rl_dizhi_rl = 0x7f050027;
		public static final int rl_jifen = 0x7f050074;
		public static final int rl_join_city = 0x7f05009b;
		public static final int rl_last_rl = 0x7f050127;
		public static final int rl_lianxi_rl = 0x7f050024;
		public static final int rl_next_rl = 0x7f050128;
		public static final int rl_qq_rl = 0x7f050022;
		public static final int rl_return = 0x7f050081;
		public static final int rl_service_detial_content_rl = 0x7f0500b7;
		public static final int rl_service_detial_qq_rl = 0x7f0500b5;
		public static final int rl_service_detial_tel_rl = 0x7f0500b6;
		public static final int rl_servicedetial_lookprice_item_rl = 0x7f0501ba;
		public static final int rl_servicedetial_three_item_rl = 0x7f050164;
		public static final int rl_user_erweima = 0x7f05019e;
		public static final int rl_user_jiaru = 0x7f05019d;
		public static final int rl_user_waikuai = 0x7f050196;
		public static final int rl_xinwen_wangqi_rl = 0x7f050122;
		public static final int sec = 0x7f050203;
		public static final int segement = 0x7f05007e;
		public static final int set_up_bg = 0x7f05002d;
		public static final int shezhi_queren = 0x7f05010a;
		public static final int shiyong = 0x7f05020f;
		public static final int splash_rl = 0x7f05010b;
		public static final int standard = 0x7f050009;
		public static final int status_msg = 0x7f0501c2;
		public static final int tab_widget = 0x7f0500a9;
		public static final int text1_waimai = 0x7f050119;
		public static final int text2_waimai = 0x7f05011a;
		public static final int text3_waimai = 0x7f05011b;
		public static final int textVie_endtime = 0x7f05014f;
		public static final int textView9 = 0x7f050075;
		public static final int textView_duihuan_endtime = 0x7f05006f;
		public static final int textView_duihuan_jifen = 0x7f050070;
		public static final int textView_duihuan_juanming = 0x7f050076;
		public static final int textView_duihuan_startime = 0x7f05006e;
		public static final int textView_huihuan_xujifen = 0x7f05007b;
		public static final int textView_jifen = 0x7f05014e;
		public static final int textView_juanname = 0x7f05016a;
		public static final int textView_juanname_adapter = 0x7f05014a;
		public static final int textView_juanname_duihuan = 0x7f05006b;
		public static final int textView_juanriqi = 0x7f05016d;
		public static final int textView_juanyong = 0x7f05014c;
		public static final int textView_juanzhi = 0x7f05016b;
		public static final int textView_juanzhi_adapter = 0x7f05014b;
		public static final int textView_juanzhi_duihuan = 0x7f05006c;
		public static final int textView_pswd_wang = 0x7f0500a5;
		public static final int textView_startime = 0x7f05014d;
		public static final int textView_tishixiugai = 0x7f0501b7;
		public static final int textView_xianshi = 0x7f0501a4;
		public static final int textView_xianshi_dihzi = 0x7f050052;
		public static final int textView_xianshi_nichen = 0x7f05004c;
		public static final int textView_xianshi_shouji = 0x7f050050;
		public static final int textView_xianshi_youxiang = 0x7f05004e;
		public static final int time = 0x7f050201;
		public static final int title_state = 0x7f0500b3;
		public static final int title_tv = 0x7f05001b;
		public static final int tiyan = 0x7f0501fb;
		public static final int tv_address_name_item_tv = 0x7f05013e;
		public static final int tv_apprise_price_tv = 0x7f050032;
		public static final int tv_firstpagesize_names_tv = 0x7f050163;
		public static final int tv_home_phone_tv1 = 0x7f050168;
		public static final int tv_people_detial_focus_tv = 0x7f050025;
		public static final int tv_people_detial_lahei_tv = 0x7f0500b8;
		public static final int tv_servicedetial_address_tv = 0x7f0501bb;
		public static final int tv_servicedetial_address_tv1 = 0x7f050165;
		public static final int tv_servicedetial_address_tv2 = 0x7f050166;
		public static final int tv_servicedetial_tel_tv = 0x7f0501bc;
		public static final int tv_talk = 0x7f050023;
		public static final int tv_today = 0x7f050066;
		public static final int umeng_socialize_alert_body = 0x7f0501c8;
		public static final int umeng_socialize_alert_button = 0x7f0501ca;
		public static final int umeng_socialize_alert_footer = 0x7f0501c9;
		public static final int umeng_socialize_first_area = 0x7f0501ce;
		public static final int umeng_socialize_first_area_title = 0x7f0501cd;
		public static final int umeng_socialize_follow = 0x7f0501d6;
		public static final int umeng_socialize_follow_check = 0x7f0501d7;
		public static final int umeng_socialize_follow_layout = 0x7f0501dd;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0501d4;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0501d1;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0501d3;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0501d2;
		public static final int umeng_socialize_location_ic = 0x7f0501df;
		public static final int umeng_socialize_location_progressbar = 0x7f0501e0;
		public static final int umeng_socialize_second_area = 0x7f0501d0;
		public static final int umeng_socialize_second_area_title = 0x7f0501cf;
		public static final int umeng_socialize_share_at = 0x7f0501e1;
		public static final int umeng_socialize_share_bottom_area = 0x7f0501dc;
		public static final int umeng_socialize_share_edittext = 0x7f0501e6;
		public static final int umeng_socialize_share_image = 0x7f0501e2;
		public static final int umeng_socialize_share_location = 0x7f0501de;
		public static final int umeng_socialize_share_previewImg = 0x7f0501e3;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0501e5;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0501e4;
		public static final int umeng_socialize_share_root = 0x7f0501da;
		public static final int umeng_socialize_share_titlebar = 0x7f0501db;
		public static final int umeng_socialize_share_word_num = 0x7f0501e7;
		public static final int umeng_socialize_shareboard_image = 0x7f0501e8;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0501e9;
		public static final int umeng_socialize_spinner_img = 0x7f0501ea;
		public static final int umeng_socialize_spinner_txt = 0x7f0501eb;
		public static final int umeng_socialize_tipinfo = 0x7f0501c7;
		public static final int umeng_socialize_title = 0x7f0501cb;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0501ec;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0501ed;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0501ee;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0501f1;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0501f2;
		public static final int umeng_socialize_title_middle_left = 0x7f0501ef;
		public static final int umeng_socialize_title_middle_right = 0x7f0501f0;
		public static final int umeng_socialize_titlebar = 0x7f0501d5;
		public static final int umeng_update_content = 0x7f0501f6;
		public static final int umeng_update_frame = 0x7f0501f3;
		public static final int umeng_update_id_cancel = 0x7f0501f9;
		public static final int umeng_update_id_check = 0x7f0501f7;
		public static final int umeng_update_id_close = 0x7f0501f5;
		public static final int umeng_update_id_ignore = 0x7f0501fa;
		public static final int umeng_update_id_ok = 0x7f0501f8;
		public static final int umeng_update_wifi_indicator = 0x7f0501f4;
		public static final int umeng_xp_ScrollView = 0x7f0501cc;
		public static final int unknown = 0x7f050006;
		public static final int user_tv1 = 0x7f050195;
		public static final int vertical = 0x7f050013;
		public static final int view_title = 0x7f05002f;
		public static final int waikuai_duihuan = 0x7f050118;
		public static final int waikuai_ll1 = 0x7f050112;
		public static final int waikuai_ll2 = 0x7f050116;
		public static final int waikuai_ll3 = 0x7f050114;
		public static final int waikuai_rl1 = 0x7f05001d;
		public static final int waikuai_tv1 = 0x7f050113;
		public static final int waikuai_tv2 = 0x7f050117;
		public static final int week_text = 0x7f050068;
		public static final int weixin_rb = 0x7f0501a9;
		public static final int wode_jifen = 0x7f05019b;
		public static final int wv = 0x7f05003f;
		public static final int xListView1 = 0x7f0500b0;
		public static final int xieyi = 0x7f050138;
		public static final int xieyi_rl1 = 0x7f050120;
		public static final int xieyi_title = 0x7f05011f;
		public static final int xieyi_tv = 0x7f050099;
		public static final int xin_wen_rl = 0x7f050037;
		public static final int xinwen_details_iv1 = 0x7f050126;
		public static final int xinwen_details_ll = 0x7f050125;
		public static final int xinwen_details_sv = 0x7f050124;
		public static final int xinwen_lunbo_rl = 0x7f050129;
		public static final int xl_first_pagesize_banner_xl = 0x7f050161;
		public static final int xl_service_detial_xl = 0x7f0500b4;
		public static final int xl_xinwen_xl = 0x7f050121;
		public static final int xlistview_footer_content = 0x7f050205;
		public static final int xlistview_footer_hint_textview = 0x7f050207;
		public static final int xlistview_footer_progressbar = 0x7f050206;
		public static final int xlistview_header_arrow = 0x7f05020c;
		public static final int xlistview_header_content = 0x7f050208;
		public static final int xlistview_header_hint_textview = 0x7f05020a;
		public static final int xlistview_header_progressbar = 0x7f05020d;
		public static final int xlistview_header_text = 0x7f050209;
		public static final int xlistview_header_time = 0x7f05020b;
		public static final int yanzheng_tv1 = 0x7f05011c;
		public static final int yanzhenma = 0x7f05011e;
		public static final int youhui_fankui = 0x7f05019f;
		public static final int youhui_guanyu = 0x7f0501a0;
		public static final int youhui_tv1 = 0x7f05012a;
		public static final int zhifubao_rb = 0x7f0501a8;
	}
	public static final class menu{

		public static final int main=0x7f0b0017;

		public static final int test =0x7f0b0023 ;

		public static final int centerxiangxi=0x7f0b0006;


		public static final int company_introduce = 0x7f0b000b;

		public static final int hot_shang_pin = 0x7f0b000f;

		public static final int join_yi_qin = 0x7f0b0014;

		public static final int revise_phone = 0x7f0b0020;
		public static final int zhuce=0x7f0b002d;

		public static final int zhaohuipswd=0x7f0b002c;

		public static final int xian_jin_dui_huan = 0x7f0b0026;

		public static final int chu_xiao = 0x7f0b0009;

		public static final int mei_ti = 0x7f0b0018;

		public static final int jin_dou_mx = 0x7f0b0013;

		public static final int news = 0x7f0b001a;

		public static final int commodity_dui_huan = 0x7f0b000a;

		public static final int order_pay = 0x7f0b001d;

		public static final int jin_dou_guize = 0x7f0b0012;

		public static final int re_dian = 0x7f0b001f;

		public static final int xin_wen_details = 0x7f0b0029;

		public static final int xin_wen_lun_bo = 0x7f0b002a;

		public static final int ji_fen_mx = 0x7f0b0011;

		public static final int user_ji_fen = 0x7f0b0024;


		public static final int hot_detial = 0x7f0b000e;

		public static final int xin_wen = 0x7f0b0028;

		public static final int xie_yi = 0x7f0b0027;

		public static final int shezhi = 0x7f0b0022;

		public static final int service_content = 0x7f0b0021;

		public static final int er_wei_ma = 0x7f0b000d;

		public static final int chonzhi = 0x7f0b0008;

		public static final int log = 0x7f0b0015;

		public static final int wai_kuai = 0x7f0b0025;

		public static final int duihuantwo = 0x7f0b000c;

		public static final int about = 0x7f0b0000;


		public static final int ji_fen_gui_ze = 0x7f0b0010;

		public static final int address_select = 0x7f0b0001;
		public static final int advertisement = 0x7f0b0002;
		public static final int appointment_service_main = 0x7f0b0003;
		public static final int bao_liao = 0x7f0b0004;
		public static final int calendar = 0x7f0b0005;
		public static final int change_order = 0x7f0b0007;
		public static final int look_price = 0x7f0b0016;
		public static final int my_member = 0x7f0b0019;
		public static final int online_payment = 0x7f0b001b;
		public static final int order_management = 0x7f0b001c;
		public static final int payment_method = 0x7f0b001e;
		public static final int youhuijuan = 0x7f0b002b;
	}
	public static final class layout {
		public static final int lay1 = 0x7f030056;
		public static final int activity_chonzhi=0x7f030009;
		public static final int activity_zhuce=0x7f030037;
		public static final int lay2 = 0x7f030057;

		public static final int week = 0x7f030084;

		public static final int title_bar = 0x7f030072;
		public static final int activity_log = 0x7f03001b;

		public static final int activity_about = 0x7f030000;
		public static final int activity_ad_cycle = 0x7f030001;
		public static final int activity_address_select = 0x7f030002;
		public static final int activity_advertisement = 0x7f030003;
		public static final int activity_appointment_service_main = 0x7f030004;
		public static final int activity_apprise = 0x7f030005;
		public static final int activity_bao_liao = 0x7f030006;
		public static final int activity_calendar = 0x7f030007;
		public static final int activity_centerxiangxi = 0x7f030008;
		public static final int activity_chu_xiao = 0x7f03000a;
		public static final int activity_commodity_dui_huan = 0x7f03000b;
		public static final int activity_company_introduce = 0x7f03000c;
		public static final int activity_date = 0x7f03000d;
		public static final int activity_duihuantwo = 0x7f03000e;
		public static final int activity_duihuanyouhuijaun = 0x7f03000f;
		public static final int activity_er_wei_ma = 0x7f030010;
		public static final int activity_guide = 0x7f030011;
		public static final int activity_hot_detial = 0x7f030012;
		public static final int activity_hot_shang_pin = 0x7f030013;
		public static final int activity_image_bucket = 0x7f030014;
		public static final int activity_image_grid = 0x7f030015;
		public static final int activity_ji_fen_gui_ze = 0x7f030016;
		public static final int activity_ji_fen_mx = 0x7f030017;
		public static final int activity_jin_dou_guize = 0x7f030018;
		public static final int activity_jin_dou_mx = 0x7f030019;
		public static final int activity_join_yi_qin = 0x7f03001a;
		public static final int activity_look_address = 0x7f03001c;
		public static final int activity_look_price = 0x7f03001d;
		public static final int activity_main = 0x7f03001e;
		public static final int activity_mei_ti = 0x7f03001f;
		public static final int activity_movehome_detial = 0x7f030020;
		public static final int activity_my_member = 0x7f030021;
		public static final int activity_news = 0x7f030022;
		public static final int activity_online_payment = 0x7f030023;
		public static final int activity_order_management = 0x7f030024;
		public static final int activity_order_pay = 0x7f030025;
		public static final int activity_payment_method = 0x7f030026;
		public static final int activity_photo = 0x7f030027;
		public static final int activity_re_dian = 0x7f030028;
		public static final int activity_revise_phone = 0x7f030029;
		public static final int activity_service_content = 0x7f03002a;
		public static final int activity_servicedetial = 0x7f03002b;
		public static final int activity_shezhi = 0x7f03002c;
		public static final int activity_splash = 0x7f03002d;
		public static final int activity_user_ji_fen = 0x7f03002e;
		public static final int activity_wai_kuai = 0x7f03002f;
		public static final int activity_xian_jin_dui_huan = 0x7f030030;
		public static final int activity_xie_yi = 0x7f030031;
		public static final int activity_xin_wen = 0x7f030032;
		public static final int activity_xin_wen_details = 0x7f030033;
		public static final int activity_xin_wen_lun_bo = 0x7f030034;
		public static final int activity_youhuijuan = 0x7f030035;
		public static final int activity_zhaohuipswd = 0x7f030036;
		public static final int ad_cycle_view = 0x7f030038;
		public static final int address_select_head_item = 0x7f030039;
		public static final int address_select_item = 0x7f03003a;
		public static final int com_facebook_activity_layout = 0x7f03003b;
		public static final int com_facebook_login_fragment = 0x7f03003c;
		public static final int com_facebook_tooltip_bubble = 0x7f03003d;
		public static final int dialog_date_time_layout = 0x7f03003e;
		public static final int drop_down_item = 0x7f03003f;
		public static final int duihuanyouhuijuan_item = 0x7f030040;
		public static final int firstpage_hot_item = 0x7f030041;
		public static final int firstpage_one_item = 0x7f030042;
		public static final int firstpage_two_item = 0x7f030043;
		public static final int firstpage_two_item2 = 0x7f030044;
		public static final int firstpagesize = 0x7f030045;
		public static final int firstpagesize_title_item = 0x7f030046;
		public static final int fragment_order = 0x7f030047;
		public static final int home_four_item = 0x7f030048;
		public static final int item_coupons = 0x7f030049;
		public static final int item_hot_shangpin = 0x7f03004a;
		public static final int item_image_bucket = 0x7f03004b;
		public static final int item_image_grid = 0x7f03004c;
		public static final int item_jifen_mx = 0x7f03004d;
		public static final int item_jindou_mx = 0x7f03004e;
		public static final int item_meiti = 0x7f03004f;
		public static final int item_my_member = 0x7f030050;
		public static final int item_orde = 0x7f030051;
		public static final int item_orde_three = 0x7f030052;
		public static final int item_orde_two = 0x7f030053;
		public static final int item_popupwindows = 0x7f030054;
		public static final int item_published_grida = 0x7f030055;
		public static final int line_share_window = 0x7f030058;
		public static final int messenger_button_send_blue_large = 0x7f030059;
		public static final int messenger_button_send_blue_round = 0x7f03005a;
		public static final int messenger_button_send_blue_small = 0x7f03005b;
		public static final int messenger_button_send_white_large = 0x7f03005c;
		public static final int messenger_button_send_white_round = 0x7f03005d;
		public static final int messenger_button_send_white_small = 0x7f03005e;
		public static final int month = 0x7f03005f;
		public static final int pay_result = 0x7f030060;
		public static final int personalcenter = 0x7f030061;
		public static final int pop_order = 0x7f030062;
		public static final int pop_order2 = 0x7f030063;
		public static final int pop_order3 = 0x7f030064;
		public static final int pop_order_set_up = 0x7f030065;
		public static final int pop_set_up = 0x7f030066;
		public static final int pop_share_to = 0x7f030067;
		public static final int pop_xianjin_duihuan = 0x7f030068;
		public static final int popu_qqbangding = 0x7f030069;
		public static final int popu_shezhi = 0x7f03006a;
		public static final int servicedetial_four_item = 0x7f03006b;
		public static final int servicedetial_one_item = 0x7f03006c;
		public static final int servicedetial_three_item = 0x7f03006d;
		public static final int shapebuttonstyles = 0x7f03006e;
		public static final int tab_item = 0x7f03006f;
		public static final int tb_munion_aditem = 0x7f030070;
		public static final int tb_munion_adview = 0x7f030071;
		public static final int title_bars = 0x7f030073;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030074;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030075;
		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f030076;
		public static final int umeng_socialize_failed_load_page = 0x7f030077;
		public static final int umeng_socialize_full_alert_dialog = 0x7f030078;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030079;
		public static final int umeng_socialize_full_curtain = 0x7f03007a;
		public static final int umeng_socialize_oauth_dialog = 0x7f03007b;
		public static final int umeng_socialize_post_share = 0x7f03007c;
		public static final int umeng_socialize_shareboard_item = 0x7f03007d;
		public static final int umeng_socialize_simple_spinner_item = 0x7f03007e;
		public static final int umeng_socialize_titile_bar = 0x7f03007f;
		public static final int umeng_update_dialog = 0x7f030080;
		public static final int viewpager_page1 = 0x7f030081;
		public static final int viewpager_page2 = 0x7f030082;
		public static final int viewpager_page3 = 0x7f030083;
		public static final int wheel_date_picker = 0x7f030085;
		public static final int wheel_date_picker2 = 0x7f030086;
		public static final int xlistview_footer = 0x7f030087;
		public static final int xlistview_header = 0x7f030088;
		public static final int youhuijuan_item = 0x7f030089;
	}

	public static final class style {

		public static final int ACPLDialog = 0x7f090015;
		public static final int AnimBottom = 0x7f090024;
		public static final int AppBaseTheme = 0x7f090023;
		public static final int AppTheme = 0x7f090025;
		public static final int CalendarCell = 0x7f09002a;
		public static final int CalendarCell_CalendarDate = 0x7f09002d;
		public static final int CalendarCell_DayHeader = 0x7f09002b;
		public static final int CalendarTitle = 0x7f090029;
		public static final int CustomCheckboxTheme = 0x7f09002e;
		public static final int MessengerButton = 0x7f090007;
		public static final int MessengerButtonText = 0x7f09000e;
		public static final int MessengerButtonText_Blue = 0x7f09000f;
		public static final int MessengerButtonText_Blue_Large = 0x7f090010;
		public static final int MessengerButtonText_Blue_Small = 0x7f090011;
		public static final int MessengerButtonText_White = 0x7f090012;
		public static final int MessengerButtonText_White_Large = 0x7f090013;
		public static final int MessengerButtonText_White_Small = 0x7f090014;
		public static final int MessengerButton_Blue = 0x7f090008;
		public static final int MessengerButton_Blue_Large = 0x7f090009;
		public static final int MessengerButton_Blue_Small = 0x7f09000a;
		public static final int MessengerButton_White = 0x7f09000b;
		public static final int MessengerButton_White_Large = 0x7f09000c;
		public static final int MessengerButton_White_Small = 0x7f09000d;
		public static final int MyRatingBar = 0x7f090030;
		public static final int NavPage = 0x7f09002c;
		public static final int Theme_UMDefault = 0x7f09001f;
		public static final int Theme_UMDialog = 0x7f09001e;
		public static final int activityTheme = 0x7f090026;
		public static final int com_facebook_button = 0x7f090001;
		public static final int com_facebook_button_like = 0x7f090002;
		public static final int com_facebook_button_send = 0x7f090005;
		public static final int com_facebook_button_share = 0x7f090006;
		public static final int com_facebook_loginview_default_style = 0x7f090003;
		public static final int com_facebook_loginview_silver_style = 0x7f090004;
		public static final int myschedule_current_month_tv = 0x7f09002f;
		public static final int title_bar_style = 0x7f090027;
		public static final int title_text_style = 0x7f090028;
		public static final int tooltip_bubble_text = 0x7f090000;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090017;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f090018;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f090016;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f09001c;
		public static final int umeng_socialize_dialog_animations = 0x7f09001b;
		public static final int umeng_socialize_divider = 0x7f090020;
		public static final int umeng_socialize_edit_padding = 0x7f090022;
		public static final int umeng_socialize_list_item = 0x7f090021;
		public static final int umeng_socialize_popup_dialog = 0x7f09001a;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090019;
		public static final int umeng_socialize_shareboard_animation = 0x7f09001d;

	}

	public static final class styleable {
		public static final int SegmentControl_android_textSize = 0;
		public static final int SegmentControl_colors = 2;
		public static final int SegmentControl_cornerRadius = 1;
		public static final int SegmentControl_direction = 4;
		public static final int SegmentControl_gaps = 5;
		public static final int SegmentControl_horizonGap = 6;
		public static final int SegmentControl_texts = 3;
		public static final int SegmentControl_verticalGap = 7;
		public static final int TabWidget_bottom_labels = 0;
		public static final int calendar_cell_state_current_month = 1;
		public static final int calendar_cell_state_range_first = 3;
		public static final int calendar_cell_state_range_last = 5;
		public static final int calendar_cell_state_range_middle = 4;
		public static final int calendar_cell_state_selectable = 0;
		public static final int calendar_cell_state_today = 2;
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
		public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
		public static final int com_facebook_like_view_com_facebook_object_id = 1;
		public static final int com_facebook_like_view_com_facebook_object_type = 2;
		public static final int com_facebook_like_view_com_facebook_style = 3;
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
		public static final int com_facebook_login_view_com_facebook_login_text = 1;
		public static final int com_facebook_login_view_com_facebook_logout_text = 2;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
		public static final int[] SegmentControl = {0x01010095, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f010018, 0x7f010019};
		public static final int[] TabWidget = {0x7f01000c};
		public static final int[] calendar_cell = {0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012};
		public static final int[] com_facebook_like_view = {0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b};
		public static final int[] com_facebook_login_view = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003};
		public static final int[] com_facebook_profile_picture_view = {0x7f010004, 0x7f010005};
	}

}
