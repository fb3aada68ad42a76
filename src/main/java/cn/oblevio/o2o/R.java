package cn.oblevio.o2o;

public final class R {
	public static final class xml {
		public static final int searchable = 0x7f050000;
	}
	public static final class style {
		public static final int ActionSheetDialogAnimation = 0x7f0d0000;
		public static final int ActionSheetDialogStyle = 0x7f0d0001;
		public static final int AlertDialogStyle = 0x7f0d0002;
		public static final int AnimationPreview = 0x7f0d0003;
		public static final int ConsultBtnMin = 0x7f0d0004;
		public static final int CustomCirclePageIndicator = 0x7f0d0005;
		public static final int CustomCirclePageIndicator1 = 0x7f0d0006;
		public static final int CustomLinePageIndicator = 0x7f0d0007;
		public static final int CustomTabPageIndicator = 0x7f0d0008;
		public static final int CustomTabPageIndicator1 = 0x7f0d000a;
		public static final int CustomTabPageIndicatorNew = 0x7f0d000b;
		public static final int CustomTabPageIndicatorTextView = 0x7f0d000c;
		public static final int CustomTabPageIndicator_Text = 0x7f0d0009;
		public static final int CustomTitlePageIndicator = 0x7f0d000d;
		public static final int CustomUnderlinePageIndicator = 0x7f0d000e;
		public static final int FollowBtnMin1 = 0x7f0d000f;
		public static final int MyDialog = 0x7f0d0010;
		public static final int NPWidget = 0x7f0d0011;
		public static final int NPWidget_Holo_Light_NumberPicker = 0x7f0d0012;
		public static final int NPWidget_Holo_NumberPicker = 0x7f0d0013;
		public static final int NPWidget_NumberPicker = 0x7f0d0014;
		public static final int PinkButton = 0x7f0d0015;
		public static final int PopupAnimation = 0x7f0d0016;
		public static final int PopupAnimationCenter = 0x7f0d0017;
		public static final int PopupAnimationDown = 0x7f0d0018;
		public static final int PopupAnimationTopFrom = 0x7f0d0019;
		public static final int PopupSelDialog = 0x7f0d001a;
		public static final int RegBtnMin = 0x7f0d001b;
		public static final int SampleTheme = 0x7f0d001c;
		public static final int SampleTheme_Light = 0x7f0d001d;
		public static final int StyledIndicators = 0x7f0d001e;
		public static final int StyledIndicators1 = 0x7f0d001f;
		public static final int StyledIndicators2 = 0x7f0d0020;
		public static final int TextAppearanceEntrySecondaryTitle = 0x7f0d0022;
		public static final int TextAppearance_TabPageIndicator = 0x7f0d0021;
		public static final int Theme_Normal = 0x7f0d0023;
		public static final int Theme_PageIndicatorDefaults = 0x7f0d0024;
		public static final int Theme_Transparent = 0x7f0d0025;
		public static final int Theme_UMDefault = 0x7f0d0026;
		public static final int Theme_UMDialog = 0x7f0d0027;
		public static final int Widget = 0x7f0d0028;
		public static final int Widget_IconPageIndicator = 0x7f0d0029;
		public static final int Widget_TabPageIndicator = 0x7f0d002a;
		public static final int ZhanBtnBig = 0x7f0d002b;
		public static final int ZhanBtnMin = 0x7f0d002c;
		public static final int ZhanBtnMin1 = 0x7f0d002d;
		public static final int ZhanBtnPost = 0x7f0d002e;
		public static final int ZhanBtnPostPic = 0x7f0d002f;
		public static final int anim_popup_dir = 0x7f0d0030;
		public static final int checkBoxStyle = 0x7f0d0031;
		public static final int checkBoxStyleR = 0x7f0d0032;
		public static final int checkboxstyle = 0x7f0d0033;
		public static final int common_button_text = 0x7f0d0034;
		public static final int registerEditBoxItem = 0x7f0d0035;
		public static final int registerEditBoxLineBg = 0x7f0d0036;
		public static final int registerEditInput = 0x7f0d0037;
		public static final int registerEditName = 0x7f0d0038;
		public static final int roomRatingBar = 0x7f0d0039;
		public static final int style_dialog_loading = 0x7f0d003a;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0d003b;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0d003c;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0d003d;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0d003e;
		public static final int umeng_socialize_dialog_animations = 0x7f0d003f;
		public static final int umeng_socialize_divider = 0x7f0d0040;
		public static final int umeng_socialize_edit_padding = 0x7f0d0041;
		public static final int umeng_socialize_list_item = 0x7f0d0042;
		public static final int umeng_socialize_popup_dialog = 0x7f0d0043;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0d0044;
		public static final int umeng_socialize_shareboard_animation = 0x7f0d0045;
	}
	public static final class string {
		public static final int app_name = 0x7f080001;
		public static final int com_facebook_loading = 0x7f080002;
		public static final int dpistr = 0x7f080000;
		public static final int pull_to_refresh_pull_label = 0x7f080003;
		public static final int pull_to_refresh_refreshing_label = 0x7f080004;
		public static final int pull_to_refresh_release_label = 0x7f080005;
		public static final int pull_to_refresh_tap_label = 0x7f080006;
		public static final int quick_login_tip = 0x7f080007;
		public static final int search_hint = 0x7f080008;
		public static final int search_name = 0x7f080009;
		public static final int shop_wechat_public_empty_tip1 = 0x7f08000a;
		public static final int shop_wechat_public_empty_tip2 = 0x7f08000b;
		public static final int umeng_example_home_btn_plus = 0x7f08000c;
		public static final int umeng_socialize_back = 0x7f08000d;
		public static final int umeng_socialize_cancel_btn_str = 0x7f08000e;
		public static final int umeng_socialize_comment = 0x7f08000f;
		public static final int umeng_socialize_comment_detail = 0x7f080010;
		public static final int umeng_socialize_content_hint = 0x7f080011;
		public static final int umeng_socialize_friends = 0x7f080012;
		public static final int umeng_socialize_img_des = 0x7f080013;
		public static final int umeng_socialize_laiwang_default_content = 0x7f080014;
		public static final int umeng_socialize_login = 0x7f080015;
		public static final int umeng_socialize_login_qq = 0x7f080016;
		public static final int umeng_socialize_msg_hor = 0x7f080017;
		public static final int umeng_socialize_msg_min = 0x7f080018;
		public static final int umeng_socialize_msg_sec = 0x7f080019;
		public static final int umeng_socialize_near_At = 0x7f08001a;
		public static final int umeng_socialize_network_break_alert = 0x7f08001b;
		public static final int umeng_socialize_send = 0x7f08001c;
		public static final int umeng_socialize_send_btn_str = 0x7f08001d;
		public static final int umeng_socialize_share = 0x7f08001e;
		public static final int umeng_socialize_share_content = 0x7f08001f;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f080020;
		public static final int umeng_socialize_text_authorize = 0x7f080021;
		public static final int umeng_socialize_text_choose_account = 0x7f080022;
		public static final int umeng_socialize_text_comment_hint = 0x7f080023;
		public static final int umeng_socialize_text_douban_key = 0x7f080024;
		public static final int umeng_socialize_text_friend_list = 0x7f080025;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f080026;
		public static final int umeng_socialize_text_laiwang_key = 0x7f080027;
		public static final int umeng_socialize_text_loading_message = 0x7f080028;
		public static final int umeng_socialize_text_login_fail = 0x7f080029;
		public static final int umeng_socialize_text_qq_key = 0x7f08002a;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f08002b;
		public static final int umeng_socialize_text_renren_key = 0x7f08002c;
		public static final int umeng_socialize_text_sina_key = 0x7f08002d;
		public static final int umeng_socialize_text_tencent_key = 0x7f08002e;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f08002f;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f080030;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f080031;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f080032;
		public static final int umeng_socialize_text_ucenter = 0x7f080033;
		public static final int umeng_socialize_text_unauthorize = 0x7f080034;
		public static final int umeng_socialize_text_visitor = 0x7f080035;
		public static final int umeng_socialize_text_waitting = 0x7f080036;
		public static final int umeng_socialize_text_waitting_message = 0x7f080037;
		public static final int umeng_socialize_text_waitting_qq = 0x7f080038;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f080039;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f08003a;
		public static final int umeng_socialize_text_waitting_share = 0x7f08003b;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f08003c;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f08003d;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f08003e;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f08003f;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f080040;
		public static final int umeng_socialize_text_weixin_key = 0x7f080041;
		public static final int umeng_socialize_tip_blacklist = 0x7f080042;
		public static final int umeng_socialize_tip_loginfailed = 0x7f080043;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f080044;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f080045;
		public static final int xlistview_footer_hint_normal = 0x7f080046;
		public static final int xlistview_footer_hint_ready = 0x7f080047;
		public static final int xlistview_header_hint_loading = 0x7f080048;
		public static final int xlistview_header_hint_normal = 0x7f080049;
		public static final int xlistview_header_hint_ready = 0x7f08004a;
		public static final int xlistview_header_last_time = 0x7f08004b;
	}
	public static final class raw {
		public static final int address = 0x7f060000;
	}
	public static final class styleable {
		public static final int[] CircleFlowIndicator = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
		public static final int CircleFlowIndicator_activeColor = 0;
		public static final int CircleFlowIndicator_activeRadius = 8;
		public static final int CircleFlowIndicator_activeType = 6;
		public static final int CircleFlowIndicator_circleSeparation = 7;
		public static final int CircleFlowIndicator_fadeOut = 4;
		public static final int CircleFlowIndicator_inactiveColor = 1;
		public static final int CircleFlowIndicator_inactiveType = 5;
		public static final int CircleFlowIndicator_vf_centered = 3;
		public static final int CircleFlowIndicator_vf_radius = 2;
		public static final int[] CirclePageIndicator = { 0x010100c4, 0x010100d4, 0x7f010000, 0x7f010003, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
		public static final int CirclePageIndicator_android_background = 1;
		public static final int CirclePageIndicator_android_orientation = 0;
		public static final int CirclePageIndicator_centered = 2;
		public static final int CirclePageIndicator_fillColor = 4;
		public static final int CirclePageIndicator_pageColor = 5;
		public static final int CirclePageIndicator_radius = 6;
		public static final int CirclePageIndicator_snap = 7;
		public static final int CirclePageIndicator_strokeColor = 8;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int[] CustomShapeImageView = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017 };
		public static final int CustomShapeImageView_conner_radius = 2;
		public static final int CustomShapeImageView_roundHeight = 4;
		public static final int CustomShapeImageView_roundWidth = 3;
		public static final int CustomShapeImageView_shape = 0;
		public static final int CustomShapeImageView_svg_raw_resource = 1;
		public static final int[] Emojicon = { 0x7f010018 };
		public static final int Emojicon_emojiconSize = 0;
		public static final int[] FlowLayout = { 0x010100af };
		public static final int[] FlowLayout_Layout = { 0x010100b3 };
		public static final int FlowLayout_Layout_android_layout_gravity = 0;
		public static final int FlowLayout_android_gravity = 0;
		public static final int[] LinePageIndicator = { 0x010100d4, 0x7f010000, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010019, 0x7f01001a };
		public static final int LinePageIndicator_android_background = 0;
		public static final int LinePageIndicator_centered = 1;
		public static final int LinePageIndicator_gapWidth = 6;
		public static final int LinePageIndicator_lineWidth = 5;
		public static final int LinePageIndicator_selectedColor = 2;
		public static final int LinePageIndicator_strokeWidth = 3;
		public static final int LinePageIndicator_unselectedColor = 4;
		public static final int[] NumberPicker = { 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024 };
		public static final int NumberPicker_internalLayout = 8;
		public static final int NumberPicker_internalMaxHeight = 5;
		public static final int NumberPicker_internalMaxWidth = 7;
		public static final int NumberPicker_internalMinHeight = 4;
		public static final int NumberPicker_internalMinWidth = 6;
		public static final int NumberPicker_selectionDivider = 1;
		public static final int NumberPicker_selectionDividerHeight = 2;
		public static final int NumberPicker_selectionDividersDistance = 3;
		public static final int NumberPicker_solidColor = 0;
		public static final int NumberPicker_virtualButtonPressedDrawable = 9;
		public static final int[] Panel = { 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029 };
		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 4;
		public static final int Panel_linearFlying = 2;
		public static final int Panel_openedHandle = 3;
		public static final int Panel_position = 1;
		public static final int[] SmoothButton = { 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
		public static final int SmoothButton_transitionDrawable = 0;
		public static final int SmoothButton_transitionDrawableLength = 1;
		public static final int SmoothButton_transitionTextColorDown = 3;
		public static final int SmoothButton_transitionTextColorUp = 2;
		public static final int[] StaggeredGridView = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035 };
		public static final int StaggeredGridView_column_count = 0;
		public static final int StaggeredGridView_column_count_landscape = 2;
		public static final int StaggeredGridView_column_count_portrait = 1;
		public static final int StaggeredGridView_grid_paddingBottom = 7;
		public static final int StaggeredGridView_grid_paddingLeft = 4;
		public static final int StaggeredGridView_grid_paddingRight = 5;
		public static final int StaggeredGridView_grid_paddingTop = 6;
		public static final int StaggeredGridView_item_margin = 3;
		public static final int[] SwitchButton = { 0x7f010036, 0x7f010037 };
		public static final int SwitchButton_bmHeight = 1;
		public static final int SwitchButton_bmWidth = 0;
		public static final int[] TitlePageIndicator = { 0x01010095, 0x01010098, 0x010100d4, 0x7f010002, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042 };
		public static final int TitlePageIndicator_android_background = 2;
		public static final int TitlePageIndicator_android_textColor = 1;
		public static final int TitlePageIndicator_android_textSize = 0;
		public static final int TitlePageIndicator_clipPadding = 4;
		public static final int TitlePageIndicator_footerColor = 5;
		public static final int TitlePageIndicator_footerIndicatorHeight = 8;
		public static final int TitlePageIndicator_footerIndicatorStyle = 7;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
		public static final int TitlePageIndicator_footerLineHeight = 6;
		public static final int TitlePageIndicator_footerPadding = 10;
		public static final int TitlePageIndicator_linePosition = 11;
		public static final int TitlePageIndicator_selectedBold = 12;
		public static final int TitlePageIndicator_selectedColor = 3;
		public static final int TitlePageIndicator_titlePadding = 13;
		public static final int TitlePageIndicator_topPadding = 14;
		public static final int[] UnderlinePageIndicator = { 0x010100d4, 0x7f010002, 0x7f010043, 0x7f010044, 0x7f010045 };
		public static final int UnderlinePageIndicator_android_background = 0;
		public static final int UnderlinePageIndicator_fadeDelay = 3;
		public static final int UnderlinePageIndicator_fadeLength = 4;
		public static final int UnderlinePageIndicator_fades = 2;
		public static final int UnderlinePageIndicator_selectedColor = 1;
		public static final int[] ViewFlow = { 0x7f010046 };
		public static final int ViewFlow_sidebuffer = 0;
		public static final int[] ViewPagerIndicator = { 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c };
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
		public static final int[] imgType = { 0x7f01004d };
		public static final int imgType_img_type = 0;
	}
	public static final class layout {
		public static final int ac_image = 0x7f030000;
		public static final int activity_app_launcher = 0x7f030001;
		public static final int activity_app_launcher1 = 0x7f030002;
		public static final int activity_base = 0x7f030003;
		public static final int activity_base_actionbar = 0x7f030004;
		public static final int activity_capture = 0x7f030005;
		public static final int activity_dialog = 0x7f030006;
		public static final int activity_frament = 0x7f030007;
		public static final int activity_login_quickly = 0x7f030008;
		public static final int activity_main_be_beauty_shop_holder_reg_sub_map = 0x7f030009;
		public static final int activity_main_item = 0x7f03000a;
		public static final int activity_maintest = 0x7f03000b;
		public static final int activity_shake_debug = 0x7f03000c;
		public static final int activity_shake_debug_litem = 0x7f03000d;
		public static final int activity_show_log = 0x7f03000e;
		public static final int activity_show_log_item = 0x7f03000f;
		public static final int activity_sur = 0x7f030010;
		public static final int activity_test = 0x7f030011;
		public static final int activity_testpush = 0x7f030012;
		public static final int advert_flash = 0x7f030013;
		public static final int base = 0x7f030014;
		public static final int com_mark_utils_picsel = 0x7f030015;
		public static final int com_mark_utils_picsel_bottom_item = 0x7f030016;
		public static final int com_mark_utils_picsel_grid_item = 0x7f030017;
		public static final int com_mark_utils_picsel_list_dir = 0x7f030018;
		public static final int com_mark_utils_picsel_list_dir_item = 0x7f030019;
		public static final int content_view = 0x7f03001a;
		public static final int dialog_address = 0x7f03001b;
		public static final int dialog_alert = 0x7f03001c;
		public static final int dialog_head_popwindow = 0x7f03001d;
		public static final int dialog_loading = 0x7f03001e;
		public static final int dialog_sel = 0x7f03001f;
		public static final int dialog_sel_date = 0x7f030020;
		public static final int dialog_sel_datetm = 0x7f030021;
		public static final int dialog_sel_item = 0x7f030022;
		public static final int dialog_sel_popwindow = 0x7f030023;
		public static final int emojicon_grid = 0x7f030024;
		public static final int emojicon_item = 0x7f030025;
		public static final int emojicons = 0x7f030026;
		public static final int environment_switch = 0x7f030027;
		public static final int forum = 0x7f030028;
		public static final int forum_actionbar = 0x7f030029;
		public static final int forum_add = 0x7f03002a;
		public static final int forum_add1 = 0x7f03002b;
		public static final int forum_add_actionbar = 0x7f03002c;
		public static final int forum_add_left_item = 0x7f03002d;
		public static final int forum_add_right_item = 0x7f03002e;
		public static final int forum_add_sub = 0x7f03002f;
		public static final int forum_bt = 0x7f030030;
		public static final int forum_bt_list_item = 0x7f030031;
		public static final int forum_bt_litem = 0x7f030032;
		public static final int forum_bt_topic_item = 0x7f030033;
		public static final int forum_btb_list_item = 0x7f030034;
		public static final int forum_daren_litem = 0x7f030035;
		public static final int forum_detail_actionbar = 0x7f030036;
		public static final int forum_detail_daren_actionbar = 0x7f030037;
		public static final int forum_detail_head = 0x7f030038;
		public static final int forum_detail_litem = 0x7f030039;
		public static final int forum_detail_sel_item = 0x7f03003a;
		public static final int forum_dyn_head = 0x7f03003b;
		public static final int forum_dyn_list_item = 0x7f03003c;
		public static final int forum_img = 0x7f03003d;
		public static final int forum_imgs = 0x7f03003e;
		public static final int forum_pic = 0x7f03003f;
		public static final int forum_pic_litem = 0x7f030040;
		public static final int forum_rec_head = 0x7f030041;
		public static final int forum_rec_list_item = 0x7f030042;
		public static final int forum_user_askdaren_litem = 0x7f030043;
		public static final int forum_user_circle_empty = 0x7f030044;
		public static final int forum_user_circle_litem = 0x7f030045;
		public static final int forum_user_circle_litem1 = 0x7f030046;
		public static final int forum_user_collect_empty = 0x7f030047;
		public static final int forum_user_con_empty = 0x7f030048;
		public static final int forum_user_con_litem = 0x7f030049;
		public static final int forum_user_conn_actionbar = 0x7f03004a;
		public static final int forum_user_daren_topic_empty = 0x7f03004b;
		public static final int forum_user_fanz_actionbar = 0x7f03004c;
		public static final int forum_user_fanz_empty = 0x7f03004d;
		public static final int forum_user_fanz_litem = 0x7f03004e;
		public static final int forum_user_reply_empty = 0x7f03004f;
		public static final int forum_user_reply_litem = 0x7f030050;
		public static final int forum_user_topic_empty = 0x7f030051;
		public static final int forum_user_topic_litem = 0x7f030052;
		public static final int forum_usr = 0x7f030053;
		public static final int guide_view01 = 0x7f030054;
		public static final int guide_view02 = 0x7f030055;
		public static final int guide_view03 = 0x7f030056;
		public static final int guide_view04 = 0x7f030057;
		public static final int guide_view05 = 0x7f030058;
		public static final int img_banner = 0x7f030059;
		public static final int img_conner_big1 = 0x7f03005a;
		public static final int img_conner_big3 = 0x7f03005b;
		public static final int img_forum_big = 0x7f03005c;
		public static final int img_normal_mid = 0x7f03005d;
		public static final int img_round_big = 0x7f03005e;
		public static final int img_round_big1 = 0x7f03005f;
		public static final int img_round_big2 = 0x7f030060;
		public static final int img_round_small = 0x7f030061;
		public static final int layout_conn = 0x7f030062;
		public static final int layout_connbig = 0x7f030063;
		public static final int line = 0x7f030064;
		public static final int linedot = 0x7f030065;
		public static final int login = 0x7f030066;
		public static final int main = 0x7f030067;
		public static final int main_tab = 0x7f030068;
		public static final int menulistview = 0x7f030069;
		public static final int msg = 0x7f03006a;
		public static final int msg_beauty_user_empty = 0x7f03006b;
		public static final int msg_beauty_user_litem = 0x7f03006c;
		public static final int msg_circle_empty = 0x7f03006d;
		public static final int msg_circle_litem = 0x7f03006e;
		public static final int msg_shop_comment_head = 0x7f03006f;
		public static final int msg_shop_comment_litem = 0x7f030070;
		public static final int msg_shop_empty = 0x7f030071;
		public static final int msg_shop_litem = 0x7f030072;
		public static final int msg_shop_notice_litem = 0x7f030073;
		public static final int msg_user = 0x7f030074;
		public static final int msg_user_follow_empty = 0x7f030075;
		public static final int msg_user_follow_litem = 0x7f030076;
		public static final int msg_user_litem = 0x7f030077;
		public static final int msg_user_pri_empty = 0x7f030078;
		public static final int msg_user_pri_litem = 0x7f030079;
		public static final int my_search = 0x7f03007a;
		public static final int number_picker_dialog = 0x7f03007b;
		public static final int number_picker_with_selector_wheel = 0x7f03007c;
		public static final int password = 0x7f03007d;
		public static final int password_finish = 0x7f03007e;
		public static final int password_next = 0x7f03007f;
		public static final int password_set = 0x7f030080;
		public static final int pay_external = 0x7f030081;
		public static final int pay_main = 0x7f030082;
		public static final int pop_chat_input = 0x7f030083;
		public static final int pop_chat_input2 = 0x7f030084;
		public static final int pop_frament = 0x7f030085;
		public static final int pop_label_sel = 0x7f030086;
		public static final int pop_label_sel_item = 0x7f030087;
		public static final int pop_pic_sel = 0x7f030088;
		public static final int pop_select = 0x7f030089;
		public static final int pop_share_sel = 0x7f03008a;
		public static final int post_add = 0x7f03008b;
		public static final int post_add_sel = 0x7f03008c;
		public static final int post_add_sel_litem = 0x7f03008d;
		public static final int post_adkdaren_add = 0x7f03008e;
		public static final int post_askdaren_detail_head = 0x7f03008f;
		public static final int post_askdaren_detail_litem = 0x7f030090;
		public static final int post_detail = 0x7f030091;
		public static final int post_detail_head = 0x7f030092;
		public static final int post_detail_head_item = 0x7f030093;
		public static final int post_detail_line = 0x7f030094;
		public static final int post_detail_litem = 0x7f030095;
		public static final int post_detail_rlitem = 0x7f030096;
		public static final int post_reply = 0x7f030097;
		public static final int rb_small = 0x7f030098;
		public static final int reg = 0x7f030099;
		public static final int reg_ex = 0x7f03009a;
		public static final int reg_ex_litem = 0x7f03009b;
		public static final int reg_ex_sel = 0x7f03009c;
		public static final int reg_ex_sel_item = 0x7f03009d;
		public static final int reg_ex_sel_item_gitem = 0x7f03009e;
		public static final int reg_user_read = 0x7f03009f;
		public static final int setting = 0x7f0300a0;
		public static final int setting_about = 0x7f0300a1;
		public static final int setting_beautycount = 0x7f0300a2;
		public static final int setting_beautycount_empty = 0x7f0300a3;
		public static final int setting_beautycount_get_litem = 0x7f0300a4;
		public static final int setting_beautycount_litem = 0x7f0300a5;
		public static final int setting_feedback = 0x7f0300a6;
		public static final int setting_lvdesc = 0x7f0300a7;
		public static final int shop_actionbar = 0x7f0300a8;
		public static final int shop_add = 0x7f0300a9;
		public static final int shop_all_service_list = 0x7f0300aa;
		public static final int shop_appoint = 0x7f0300ab;
		public static final int shop_appoint_card = 0x7f0300ac;
		public static final int shop_appoint_cmp = 0x7f0300ad;
		public static final int shop_appoint_pay_bottom = 0x7f0300ae;
		public static final int shop_appoint_pay_litem = 0x7f0300af;
		public static final int shop_appoint_pay_top = 0x7f0300b0;
		public static final int shop_appoint_phone = 0x7f0300b1;
		public static final int shop_appoint_product = 0x7f0300b2;
		public static final int shop_appoint_sub = 0x7f0300b3;
		public static final int shop_card_actionbar = 0x7f0300b4;
		public static final int shop_card_empty = 0x7f0300b5;
		public static final int shop_card_head = 0x7f0300b6;
		public static final int shop_card_home = 0x7f0300b7;
		public static final int shop_card_home_item = 0x7f0300b8;
		public static final int shop_card_litem = 0x7f0300b9;
		public static final int shop_card_myhome = 0x7f0300ba;
		public static final int shop_card_myhome_item = 0x7f0300bb;
		public static final int shop_card_myhome_litem = 0x7f0300bc;
		public static final int shop_cardo_litem = 0x7f0300bd;
		public static final int shop_comment = 0x7f0300be;
		public static final int shop_comment_detail = 0x7f0300bf;
		public static final int shop_comment_item = 0x7f0300c0;
		public static final int shop_comment_litem = 0x7f0300c1;
		public static final int shop_comment_litem_gray = 0x7f0300c2;
		public static final int shop_comment_litem_red = 0x7f0300c3;
		public static final int shop_comment_picitem = 0x7f0300c4;
		public static final int shop_comment_picitem_empty = 0x7f0300c5;
		public static final int shop_contact_customer_server_dialog = 0x7f0300c6;
		public static final int shop_detail = 0x7f0300c7;
		public static final int shop_detail_action_bar = 0x7f0300c8;
		public static final int shop_detail_comment = 0x7f0300c9;
		public static final int shop_detail_comment_empty = 0x7f0300ca;
		public static final int shop_detail_home = 0x7f0300cb;
		public static final int shop_detail_hot_product = 0x7f0300cc;
		public static final int shop_detail_recommend_item = 0x7f0300cd;
		public static final int shop_detail_service_classify = 0x7f0300ce;
		public static final int shop_detail_staff = 0x7f0300cf;
		public static final int shop_hadd_litem = 0x7f0300d0;
		public static final int shop_hconn_litem = 0x7f0300d1;
		public static final int shop_head = 0x7f0300d2;
		public static final int shop_home_sub = 0x7f0300d3;
		public static final int shop_home_sub_desc = 0x7f0300d4;
		public static final int shop_item_common = 0x7f0300d5;
		public static final int shop_item_common1 = 0x7f0300d6;
		public static final int shop_lvdesc1 = 0x7f0300d7;
		public static final int shop_oblevio_price = 0x7f0300d8;
		public static final int shop_mycard_empty = 0x7f0300d9;
		public static final int shop_nurse_empty = 0x7f0300da;
		public static final int shop_nurse_home = 0x7f0300db;
		public static final int shop_nurse_home_list = 0x7f0300dc;
		public static final int shop_nurse_litem = 0x7f0300dd;
		public static final int shop_own = 0x7f0300de;
		public static final int shop_own_sub = 0x7f0300df;
		public static final int shop_pic_litem = 0x7f0300e0;
		public static final int shop_pic_sub = 0x7f0300e1;
		public static final int shop_pic_sub_litem = 0x7f0300e2;
		public static final int shop_pic_sub_litem1 = 0x7f0300e3;
		public static final int shop_product_empty = 0x7f0300e4;
		public static final int shop_product_home = 0x7f0300e5;
		public static final int shop_product_home_list = 0x7f0300e6;
		public static final int shop_product_litem = 0x7f0300e7;
		public static final int shop_record_actionbar = 0x7f0300e8;
		public static final int shop_record_detail = 0x7f0300e9;
		public static final int shop_record_detail_desc = 0x7f0300ea;
		public static final int shop_record_detail_shop_head = 0x7f0300eb;
		public static final int shop_record_detail_shop_litem = 0x7f0300ec;
		public static final int shop_record_detail_stat = 0x7f0300ed;
		public static final int shop_record_detail_stat_litem = 0x7f0300ee;
		public static final int shop_record_detail_stat_litem1 = 0x7f0300ef;
		public static final int shop_record_detail_titem = 0x7f0300f0;
		public static final int shop_record_empty = 0x7f0300f1;
		public static final int shop_record_head = 0x7f0300f2;
		public static final int shop_record_litem = 0x7f0300f3;
		public static final int shop_record_sub = 0x7f0300f4;
		public static final int shop_record_sub1 = 0x7f0300f5;
		public static final int shop_record_sub_item = 0x7f0300f6;
		public static final int shop_staff_empty = 0x7f0300f7;
		public static final int shop_staff_home = 0x7f0300f8;
		public static final int shop_staff_litem = 0x7f0300f9;
		public static final int shop_sub_actionbar = 0x7f0300fa;
		public static final int shop_tag_item = 0x7f0300fb;
		public static final int shop_tag_item1 = 0x7f0300fc;
		public static final int shop_tagsmall_item = 0x7f0300fd;
		public static final int shop_tagstar_item = 0x7f0300fe;
		public static final int shop_wechat_public_number = 0x7f0300ff;
		public static final int shop_wechat_public_number_action_bar = 0x7f030100;
		public static final int sms_alert_dialog = 0x7f030101;
		public static final int sur_liren_actionbar1 = 0x7f030102;
		public static final int sur_liren_empty = 0x7f030103;
		public static final int sur_liren_litem = 0x7f030104;
		public static final int sur_nurse_actionbar1 = 0x7f030105;
		public static final int sur_nurse_empty = 0x7f030106;
		public static final int sur_nurse_litem = 0x7f030107;
		public static final int sur_shop_empty = 0x7f030108;
		public static final int sur_shop_litem = 0x7f030109;
		public static final int sur_tag_circle_litem = 0x7f03010a;
		public static final int sur_tag_head = 0x7f03010b;
		public static final int sur_tag_pic_litem = 0x7f03010c;
		public static final int sur_tag_sub_litem = 0x7f03010d;
		public static final int sur_tag_titem = 0x7f03010e;
		public static final int title_popup = 0x7f03010f;
		public static final int title_popup_item = 0x7f030110;
		public static final int umeng_bak_at_list = 0x7f030111;
		public static final int umeng_bak_at_list_item = 0x7f030112;
		public static final int umeng_bak_platform_item_simple = 0x7f030113;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030114;
		public static final int umeng_socialize_at_item = 0x7f030115;
		public static final int umeng_socialize_at_overlay = 0x7f030116;
		public static final int umeng_socialize_at_view = 0x7f030117;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030118;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030119;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03011a;
		public static final int umeng_socialize_composer_header = 0x7f03011b;
		public static final int umeng_socialize_failed_load_page = 0x7f03011c;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03011d;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f03011e;
		public static final int umeng_socialize_full_curtain = 0x7f03011f;
		public static final int umeng_socialize_oauth_dialog = 0x7f030120;
		public static final int umeng_socialize_post_share = 0x7f030121;
		public static final int umeng_socialize_shareboard_item = 0x7f030122;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030123;
		public static final int umeng_socialize_titile_bar = 0x7f030124;
		public static final int user_info_ex = 0x7f030125;
		public static final int usr = 0x7f030126;
		public static final int usr_bind_phone = 0x7f030127;
		public static final int usr_edit_passwd = 0x7f030128;
		public static final int usr_edit_phone = 0x7f030129;
		public static final int usr_luck_draw = 0x7f03012a;
		public static final int usr_luck_draw_record = 0x7f03012b;
		public static final int usr_luck_draw_record_head = 0x7f03012c;
		public static final int usr_luck_draw_record_litem = 0x7f03012d;
		public static final int usr_luck_draw_sub = 0x7f03012e;
		public static final int usrbottom = 0x7f03012f;
		public static final int usrtop = 0x7f030130;
		public static final int view_actionsheet = 0x7f030131;
		public static final int view_alertdialog = 0x7f030132;
		public static final int view_alertdialognew = 0x7f030133;
		public static final int view_alertdialognew2 = 0x7f030134;
		public static final int view_alertdialognew3 = 0x7f030135;
		public static final int view_registration = 0x7f030136;
		public static final int view_update_dialog = 0x7f030137;
		public static final int window_forum_add = 0x7f030138;
		public static final int xlistview = 0x7f030139;
		public static final int xlistview_footer = 0x7f03013a;
		public static final int xlistview_header = 0x7f03013b;
		public static final int xlistview_slip = 0x7f03013c;
		public static final int activity_sur1 = 0x7f03013d;
		public static final int sur_tag_index = 0x7f03013e;
	}
	public static final class integer {
		public static final int default_circle_indicator_orientation = 0x7f0c0000;
		public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;
		public static final int default_title_indicator_line_position = 0x7f0c0002;
		public static final int default_underline_indicator_fade_delay = 0x7f0c0003;
		public static final int default_underline_indicator_fade_length = 0x7f0c0004;
	}
	public static final class id {
		public static final int Emoji_GridView = 0x7f0b0082;
		public static final int act_fl_actionbar = 0x7f0b0016;
		public static final int act_fl_content = 0x7f0b0017;
		public static final int act_rl_bt = 0x7f0b009c;
		public static final int act_tv_bt = 0x7f0b009d;
		public static final int act_tv_con = 0x7f0b009e;
		public static final int act_tv_rec = 0x7f0b009b;
		public static final int act_tv_title = 0x7f0b001c;
		public static final int activity_dialog = 0x7f0b0021;
		public static final int activity_dotline = 0x7f0b0200;
		public static final int activity_line = 0x7f0b00e1;
		public static final int addMore = 0x7f0b00e6;
		public static final int bannerImg = 0x7f0b0119;
		public static final int beauty_lv_out = 0x7f0b00f6;
		public static final int bg1 = 0x7f0b0205;
		public static final int bg2 = 0x7f0b0206;
		public static final int bg3 = 0x7f0b0207;
		public static final int bmapView = 0x7f0b002e;
		public static final int bottom = 0x7f0b000a;
		public static final int bt_brower = 0x7f0b0049;
		public static final int bt_content = 0x7f0b004d;
		public static final int bt_contentParams = 0x7f0b004f;
		public static final int bt_contentRaw = 0x7f0b004e;
		public static final int bt_copy = 0x7f0b004b;
		public static final int bt_copyget = 0x7f0b004a;
		public static final int bt_ip = 0x7f0b0045;
		public static final int btn1 = 0x7f0b0032;
		public static final int btn2 = 0x7f0b0033;
		public static final int btn3 = 0x7f0b0034;
		public static final int btn4 = 0x7f0b0035;
		public static final int btn5 = 0x7f0b0036;
		public static final int btnDialog = 0x7f0b0022;
		public static final int btn_call = 0x7f0b0250;
		public static final int btn_cancle = 0x7f0b006f;
		public static final int btn_city = 0x7f0b006d;
		public static final int btn_close = 0x7f0b03a6;
		public static final int btn_complete = 0x7f0b018a;
		public static final int btn_contact_server = 0x7f0b0317;
		public static final int btn_county = 0x7f0b006e;
		public static final int btn_eye = 0x7f0b0188;
		public static final int btn_face = 0x7f0b0192;
		public static final int btn_forget_pwd = 0x7f0b0125;
		public static final int btn_getcode = 0x7f0b0027;
		public static final int btn_left = 0x7f0b02f1;
		public static final int btn_login = 0x7f0b002b;
		public static final int btn_neg = 0x7f0b03a3;
		public static final int btn_next = 0x7f0b0184;
		public static final int btn_ok = 0x7f0b0070;
		public static final int btn_pos = 0x7f0b03a5;
		public static final int btn_province = 0x7f0b006c;
		public static final int btn_register = 0x7f0b0127;
		public static final int btn_right = 0x7f0b02f3;
		public static final int btn_sel = 0x7f0b0197;
		public static final int btn_sele = 0x7f0b03ab;
		public static final int btn_send = 0x7f0b0193;
		public static final int btn_sms_check = 0x7f0b0126;
		public static final int cancel = 0x7f0b019b;
		public static final int cb_add = 0x7f0b00a3;
		public static final int check = 0x7f0b018e;
		public static final int circle = 0x7f0b0006;
		public static final int clearUserBtn = 0x7f0b017d;
		public static final int clearUserBtn1 = 0x7f0b0380;
		public static final int connerImg = 0x7f0b00b9;
		public static final int content = 0x7f0b01f1;
		public static final int contentAll = 0x7f0b0015;
		public static final int content_frame = 0x7f0b0198;
		public static final int content_view_progress = 0x7f0b006a;
		public static final int content_view_text1 = 0x7f0b0069;
		public static final int contently = 0x7f0b02f4;
		public static final int corner = 0x7f0b0007;
		public static final int del_frame = 0x7f0b00eb;
		public static final int delete = 0x7f0b00e9;
		public static final int ed_alipayip = 0x7f0b0043;
		public static final int ed_alipayport = 0x7f0b0044;
		public static final int ed_api_host = 0x7f0b008d;
		public static final int ed_api_port = 0x7f0b008e;
		public static final int ed_brand_id = 0x7f0b02d4;
		public static final int ed_case = 0x7f0b02fe;
		public static final int ed_casecontent = 0x7f0b0301;
		public static final int ed_code = 0x7f0b0026;
		public static final int ed_content = 0x7f0b0194;
		public static final int ed_hostip = 0x7f0b003a;
		public static final int ed_hostport = 0x7f0b003b;
		public static final int ed_input = 0x7f0b031a;
		public static final int ed_map = 0x7f0b02da;
		public static final int ed_money = 0x7f0b0308;
		public static final int ed_name = 0x7f0b020b;
		public static final int ed_nick = 0x7f0b01e2;
		public static final int ed_passwd = 0x7f0b01e3;
		public static final int ed_pay_host = 0x7f0b0093;
		public static final int ed_pay_port = 0x7f0b0094;
		public static final int ed_phone = 0x7f0b01e1;
		public static final int ed_phone_checkcode = 0x7f0b0226;
		public static final int ed_phone_number = 0x7f0b0025;
		public static final int ed_pic_host = 0x7f0b008f;
		public static final int ed_pic_port = 0x7f0b0090;
		public static final int ed_picip = 0x7f0b003d;
		public static final int ed_picport = 0x7f0b003e;
		public static final int ed_push_host = 0x7f0b0091;
		public static final int ed_push_port = 0x7f0b0092;
		public static final int ed_puship = 0x7f0b0040;
		public static final int ed_pushport = 0x7f0b0041;
		public static final int ed_search = 0x7f0b00bf;
		public static final int ed_ser = 0x7f0b01e4;
		public static final int ed_shop_address = 0x7f0b02db;
		public static final int ed_shop_area = 0x7f0b02dd;
		public static final int ed_shop_intr = 0x7f0b02e2;
		public static final int ed_shop_license_num = 0x7f0b02cb;
		public static final int ed_shop_other_name = 0x7f0b02ca;
		public static final int ed_shop_tel = 0x7f0b02dc;
		public static final int take = 0x7f0b0199;
		public static final int test1 = 0x7f0b005a;
		public static final int textContent = 0x7f0b0204;
		public static final int textView1 = 0x7f0b0077;
		public static final int text_first_price = 0x7f0b02c7;
		public static final int text_passwd = 0x7f0b0120;
		public static final int text_tag = 0x7f0b0187;
		public static final int text_user = 0x7f0b0178;
		public static final int tip = 0x7f0b001e;
		public static final int title = 0x7f0b0338;
		public static final int title_list = 0x7f0b0328;
		public static final int toTop = 0x7f0b0389;
		public static final int top = 0x7f0b000d;
		public static final int top_2 = 0x7f0b017e;
		public static final int triangle = 0x7f0b000f;
		public static final int tv = 0x7f0b007a;
		public static final int tv_acard = 0x7f0b022e;
		public static final int tv_actionbar_cancel = 0x7f0b027c;
		public static final int tv_add = 0x7f0b00c8;
		public static final int tv_address = 0x7f0b023e;
		public static final int tv_adkdaren = 0x7f0b00ef;
		public static final int tv_alipayip = 0x7f0b0042;
		public static final int tv_appoint = 0x7f0b0238;
		public static final int tv_area = 0x7f0b02a3;
		public static final int tv_array = 0x7f0b021f;
		public static final int tv_arrayr = 0x7f0b0218;
		public static final int tv_arraytop = 0x7f0b0225;
		public static final int tv_arrow = 0x7f0b00be;
		public static final int tv_askDarenTag = 0x7f0b00ec;
		public static final int tv_asktcount = 0x7f0b0113;
		public static final int tv_begintm = 0x7f0b016c;
		public static final int tv_big = 0x7f0b00e4;
		public static final int tv_bind_phone_tip = 0x7f0b01ef;
		public static final int tv_blevel = 0x7f0b00f8;
		public static final int tv_bottom = 0x7f0b015f;
		public static final int tv_bscore = 0x7f0b00f9;
		public static final int tv_btcount = 0x7f0b01fd;
		public static final int tv_btlvtext = 0x7f0b0373;
		public static final int tv_btscore = 0x7f0b0374;
		public static final int tv_buss = 0x7f0b02a4;
		public static final int tv_capity = 0x7f0b02e4;
		public static final int tv_capitytop = 0x7f0b02e3;
		public static final int tv_card = 0x7f0b022d;
		public static final int tv_cardType1 = 0x7f0b02b3;
		public static final int tv_cardType11 = 0x7f0b01c6;
		public static final int tv_cardType1Desc = 0x7f0b02b4;
		public static final int tv_cardType2 = 0x7f0b02b7;
		public static final int tv_cardType21 = 0x7f0b01c8;
		public static final int tv_cardType2Desc = 0x7f0b02b8;
		public static final int tv_cardType3 = 0x7f0b02bb;
		public static final int tv_cardType31 = 0x7f0b01c4;
		public static final int tv_cardType3Desc = 0x7f0b02bc;
		public static final int tv_cardType4Desc = 0x7f0b02be;
		public static final int tv_cardnamedesc = 0x7f0b0212;
		public static final int tv_chatcontentLeft = 0x7f0b015a;
		public static final int tv_chatcontentRight = 0x7f0b0171;
		public static final int tv_circle = 0x7f0b00e0;
		public static final int tv_circlecontent = 0x7f0b0144;
		public static final int tv_circledate = 0x7f0b0143;
		public static final int tv_city = 0x7f0b02d6;
		public static final int tv_cmpl = 0x7f0b02a9;
		public static final int tv_cncomment = 0x7f0b01d7;
		public static final int tv_cncontent = 0x7f0b01d5;
		public static final int tv_cndate = 0x7f0b01d1;
		public static final int tv_cnreply = 0x7f0b01d8;
		public static final int tv_cnuser = 0x7f0b01d0;
		public static final int tv_cnzhan = 0x7f0b01d6;
		public static final int tv_cnzhan_pic = 0x7f0b01d4;
		public static final int tv_collect = 0x7f0b0101;
		public static final int tv_com1 = 0x7f0b0246;
		public static final int tv_com2 = 0x7f0b0245;
		public static final int tv_com3 = 0x7f0b0244;
		public static final int tv_com4 = 0x7f0b0243;
		public static final int tv_com5 = 0x7f0b0242;
		public static final int tv_comment = 0x7f0b01ca;
		public static final int tv_comment_user_name = 0x7f0b0280;
		public static final int tv_complete = 0x7f0b0375;
		public static final int tv_comtext = 0x7f0b0305;
		public static final int tv_con = 0x7f0b00f1;
		public static final int tv_concount = 0x7f0b00fd;
		public static final int tv_content = 0x7f0b0050;
		public static final int tv_contentParams = 0x7f0b0052;
		public static final int tv_contentRaw = 0x7f0b0051;
		public static final int tv_contentbt = 0x7f0b0224;
		public static final int tv_cost = 0x7f0b022c;
		public static final int tv_count = 0x7f0b0235;
		public static final int tv_country = 0x7f0b02d7;
		public static final int tv_countrysub = 0x7f0b02d8;
		public static final int tv_createdate = 0x7f0b02ee;
		public static final int tv_customer = 0x7f0b02a2;
		public static final int tv_customer_number = 0x7f0b0255;
		public static final int tv_daren = 0x7f0b00e2;
		public static final int tv_darentag = 0x7f0b00fa;
		public static final int tv_date = 0x7f0b00b6;
		public static final int tv_datetopic = 0x7f0b0168;
		public static final int tv_delpasswd = 0x7f0b0124;
		public static final int tv_deluser = 0x7f0b0121;
		public static final int tv_desc = 0x7f0b00ba;
		public static final int tv_distance = 0x7f0b025a;
		public static final int tv_dk = 0x7f0b024d;
		public static final int tv_ds = 0x7f0b02fb;
		public static final int tv_ear = 0x7f0b02af;
		public static final int tv_effectTime = 0x7f0b0237;
		public static final int tv_empty = 0x7f0b01ff;
		public static final int tv_empty_tip = 0x7f0b0315;
		public static final int tv_endtm = 0x7f0b016d;
		public static final int tv_env = 0x7f0b008c;
		public static final int tv_evaluate_all = 0x7f0b0275;
		public static final int tv_evaluate_content = 0x7f0b0283;
		public static final int tv_evaluate_time = 0x7f0b0282;
		public static final int tv_expert = 0x7f0b0298;
		public static final int tv_fans_number = 0x7f0b0256;
		public static final int tv_fanz = 0x7f0b00bd;
		public static final int tv_fast_yy = 0x7f0b01b5;
		public static final int tv_firstprice = 0x7f0b02c1;
		public static final int tv_flevel = 0x7f0b00f4;
		public static final int tv_forum = 0x7f0b00e7;
		public static final int tv_fromstaff = 0x7f0b02ef;
		public static final int tv_fscore = 0x7f0b00f5;
		public static final int tv_get_code = 0x7f0b0029;
		public static final int tv_height = 0x7f0b01ec;
		public static final int tv_hint = 0x7f0b00b7;
		public static final int tv_home = 0x7f0b0134;
		public static final int tv_hostip = 0x7f0b0039;
		public static final int tv_hot_product = 0x7f0b0277;
		public static final int tv_hourlong = 0x7f0b02c2;
		public static final int tv_icon = 0x7f0b0304;
		public static final int tv_imgSize = 0x7f0b01f2;
		public static final int tv_index = 0x7f0b00db;
		public static final int tv_integrals = 0x7f0b0383;
		public static final int tv_isBig = 0x7f0b00d0;
		public static final int tv_is_expert = 0x7f0b031c;
		public static final int tv_item = 0x7f0b00e5;
		public static final int tv_itemName = 0x7f0b0234;
		public static final int tv_itemType = 0x7f0b0233;
		public static final int tv_item_capcity = 0x7f0b0290;
		public static final int tv_item_name = 0x7f0b028e;
		public static final int tv_item_price = 0x7f0b028f;
		public static final int tv_item_sale_count = 0x7f0b0291;
		public static final int tv_itemname = 0x7f0b023b;
		public static final int tv_join_shop = 0x7f0b0258;
		public static final int tv_label = 0x7f0b00ac;
		public static final int tv_last = 0x7f0b0240;
		public static final int tv_lastmoney = 0x7f0b0391;
		public static final int tv_lcnt = 0x7f0b02ac;
		public static final int tv_lmny = 0x7f0b02ad;
		public static final int tv_location = 0x7f0b0107;
		public static final int tv_loginType = 0x7f0b01e9;
		public static final int tv_loginType1 = 0x7f0b01ea;
		public static final int tv_look = 0x7f0b00d4;
		public static final int tv_lou = 0x7f0b01ab;
		public static final int tv_lvtext = 0x7f0b0371;
		public static final int tv_massage = 0x7f0b0294;
		public static final int tv_mcnt = 0x7f0b0231;
		public static final int tv_method = 0x7f0b0054;
		public static final int tv_money = 0x7f0b0219;
		public static final int tv_more_hot_product = 0x7f0b027a;
		public static final int tv_more_recommend = 0x7f0b0264;
		public static final int tv_mouth = 0x7f0b0239;
		public static final int tv_msg = 0x7f0b013a;
		public static final int tv_msgtag = 0x7f0b013b;
		public static final int tv_my_btnname = 0x7f0b01e6;
		public static final int tv_name = 0x7f0b0080;
		public static final int tv_name_gree = 0x7f0b023f;
		public static final int tv_name_price = 0x7f0b02fd;
		public static final int tv_nametag = 0x7f0b0106;
		public static final int tv_no = 0x7f0b021a;
		public static final int tv_num = 0x7f0b0047;
		public static final int tv_nurse = 0x7f0b030f;
		public static final int tv_nurseTime = 0x7f0b0236;
		public static final int tv_offlineprice = 0x7f0b0223;
		public static final int tv_ofprice = 0x7f0b02c0;
		public static final int tv_ok = 0x7f0b0072;
		public static final int tv_old_phone = 0x7f0b037f;
		public static final int tv_onlineprice = 0x7f0b0221;
		public static final int tv_orderid = 0x7f0b02ed;
		public static final int tv_page = 0x7f0b01b0;
		public static final int tv_passwd = 0x7f0b036f;
		public static final int tv_paycost = 0x7f0b0214;
		public static final int tv_paycostdesc = 0x7f0b0215;
		public static final int tv_paycostlabel = 0x7f0b0213;
		public static final int tv_paymoney = 0x7f0b02e6;
		public static final int tv_payprice = 0x7f0b020d;
		public static final int tv_paypricelabel = 0x7f0b0216;
		public static final int tv_paystat = 0x7f0b02e9;
		public static final int tv_phone = 0x7f0b02b0;
		public static final int tv_phone_bind = 0x7f0b0217;
		public static final int tv_phonecall = 0x7f0b02eb;
		public static final int tv_picip = 0x7f0b003c;
		public static final int tv_post = 0x7f0b00df;
		public static final int tv_price = 0x7f0b016a;
		public static final int tv_priceShow = 0x7f0b0388;
		public static final int tv_pricetype = 0x7f0b023c;
		public static final int tv_prince = 0x7f0b02d5;
		public static final int tv_product = 0x7f0b0296;
		public static final int tv_puship = 0x7f0b003f;
		public static final int tv_rcount = 0x7f0b010e;
		public static final int tv_read_tip = 0x7f0b025c;
		public static final int tv_remain = 0x7f0b02ab;
		public static final int tv_replycount = 0x7f0b00c2;
		public static final int tv_replys = 0x7f0b00b8;
		public static final int tv_result = 0x7f0b0056;
		public static final int tv_result_code = 0x7f0b0055;
		public static final int tv_reva = 0x7f0b02a7;
		public static final int tv_saddress = 0x7f0b01bb;
		public static final int tv_saddressgx = 0x7f0b01c0;
		public static final int tv_save = 0x7f0b00dc;
		public static final int tv_scontent = 0x7f0b014c;
		public static final int tv_score = 0x7f0b026f;
		public static final int tv_sdate = 0x7f0b014b;
		public static final int tv_search = 0x7f0b0208;
		public static final int tv_sel = 0x7f0b0300;
		public static final int tv_selimg = 0x7f0b036d;
		public static final int tv_seltag = 0x7f0b01a7;
		public static final int tv_sendtimeLeft = 0x7f0b0158;
		public static final int tv_sendtimeRight = 0x7f0b016f;
		public static final int tv_serial = 0x7f0b021c;
		public static final int tv_serial_flesh = 0x7f0b031b;
		public static final int tv_sex = 0x7f0b01eb;
		public static final int tv_shop_brand_imgnum = 0x7f0b02d1;
		public static final int tv_shop_id = 0x7f0b0313;
		public static final int tv_shop_licenses_name = 0x7f0b02df;
		public static final int tv_shop_msg = 0x7f0b01b7;
		public static final int tv_shop_name = 0x7f0b0252;
		public static final int tv_shop_number = 0x7f0b0253;
		public static final int tv_shop_recommend = 0x7f0b0261;
		public static final int tv_shopaddress = 0x7f0b02ea;
		public static final int tv_shopcode = 0x7f0b02ae;
		public static final int tv_shopname = 0x7f0b0173;
		public static final int tv_shopname1 = 0x7f0b01be;
		public static final int tv_shopnamecenter = 0x7f0b0105;
		public static final int tv_smshopname = 0x7f0b01b9;
		public static final int tv_staff = 0x7f0b016b;
		public static final int tv_staff_num = 0x7f0b0267;
		public static final int tv_starshop = 0x7f0b0312;
		public static final int tv_starshop1 = 0x7f0b01bd;
		public static final int tv_starshoptype = 0x7f0b029c;
		public static final int tv_subtitle = 0x7f0b00b0;
		public static final int tv_surround = 0x7f0b0137;
		public static final int tv_syscontent = 0x7f0b0154;
		public static final int tv_sysdate = 0x7f0b0153;
		public static final int tv_tag = 0x7f0b00a7;
		public static final int tv_tagbt = 0x7f0b00a8;
		public static final int tv_tagshow1 = 0x7f0b029d;
		public static final int tv_tagshow2 = 0x7f0b029f;
		public static final int tv_tagshow3 = 0x7f0b02a1;
		public static final int tv_tagshowline1 = 0x7f0b029e;
		public static final int tv_tagshowline2 = 0x7f0b02a0;
		public static final int tv_tcount = 0x7f0b00bc;
		public static final int tv_thanks = 0x7f0b01ac;
		public static final int tv_time = 0x7f0b02e8;
		public static final int tv_tip = 0x7f0b002c;
		public static final int tv_tipmsg = 0x7f0b02fc;
		public static final int tv_title = 0x7f0b006b;
		public static final int tv_titleabout = 0x7f0b0048;
		public static final int tv_titleaboutget = 0x7f0b004c;
		public static final int tv_titletop = 0x7f0b022f;
		public static final int tv_top = 0x7f0b00d5;
		public static final int tv_topdesc = 0x7f0b02e5;
		public static final int tv_topic = 0x7f0b00e3;
		public static final int tv_topiccontent = 0x7f0b015e;
		public static final int tv_topiccontentHome = 0x7f0b0162;
		public static final int tv_topiccount = 0x7f0b00c1;
		public static final int tv_topname = 0x7f0b01e7;
		public static final int tv_toptip = 0x7f0b01e8;
		public static final int tv_type = 0x7f0b0211;
		public static final int tv_ufcontent = 0x7f0b0148;
		public static final int tv_ufdate = 0x7f0b0147;
		public static final int tv_upcontent = 0x7f0b0150;
		public static final int tv_update = 0x7f0b014f;
		public static final int tv_url = 0x7f0b0057;
		public static final int tv_user = 0x7f0b00d3;
		public static final int tv_user_idcards_name = 0x7f0b02e1;
		public static final int tv_user_identity = 0x7f0b029b;
		public static final int tv_user_job_title = 0x7f0b029a;
		public static final int tv_user_name = 0x7f0b0299;
		public static final int tv_usercount = 0x7f0b00c0;
		public static final int tv_username = 0x7f0b00b5;
		public static final int tv_usertop = 0x7f0b030b;
		public static final int tv_usr = 0x7f0b013e;
		public static final int tv_usrtag = 0x7f0b013f;
		public static final int tv_view = 0x7f0b01c9;
		public static final int tv_wcm = 0x7f0b02a8;
		public static final int tv_weight = 0x7f0b01ed;
		public static final int tv_word = 0x7f0b030d;
		public static final int tv_yytext = 0x7f0b02c6;
		public static final int tv_zg = 0x7f0b023d;
		public static final int tv_zhan = 0x7f0b00d9;
		public static final int tv_zhanText = 0x7f0b00da;
		public static final int tv_zhan_pic = 0x7f0b01aa;
		public static final int tv_zj = 0x7f0b0399;
		public static final int txt_cancel = 0x7f0b03a0;
		public static final int txt_msg = 0x7f0b03a2;
		public static final int txt_title = 0x7f0b039d;
		public static final int txt_top = 0x7f0b039c;
		public static final int umeng_socialize_alert_body = 0x7f0b033e;
		public static final int umeng_socialize_alert_button = 0x7f0b0340;
		public static final int umeng_socialize_alert_footer = 0x7f0b033f;
		public static final int umeng_socialize_avatar_imv = 0x7f0b032e;
		public static final int umeng_socialize_bind_cancel = 0x7f0b0347;
		public static final int umeng_socialize_bind_douban = 0x7f0b0345;
		public static final int umeng_socialize_bind_no_tip = 0x7f0b0346;
		public static final int umeng_socialize_bind_qzone = 0x7f0b0341;
		public static final int umeng_socialize_bind_renren = 0x7f0b0344;
		public static final int umeng_socialize_bind_sina = 0x7f0b0343;
		public static final int umeng_socialize_bind_tel = 0x7f0b0342;
		public static final int umeng_socialize_first_area = 0x7f0b034b;
		public static final int umeng_socialize_first_area_title = 0x7f0b034a;
		public static final int umeng_socialize_follow = 0x7f0b0350;
		public static final int umeng_socialize_follow_check = 0x7f0b0351;
		public static final int umeng_socialize_follow_layout = 0x7f0b0357;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b034e;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b0330;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b0332;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b0331;
		public static final int umeng_socialize_line_serach = 0x7f0b0339;
		public static final int umeng_socialize_list_fds = 0x7f0b032b;
		public static final int umeng_socialize_list_fds_root = 0x7f0b032d;
		public static final int umeng_socialize_list_progress = 0x7f0b032c;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0b032a;
		public static final int umeng_socialize_location_ic = 0x7f0b0359;
		public static final int umeng_socialize_location_progressbar = 0x7f0b035a;
		public static final int umeng_socialize_platforms_lv = 0x7f0b0335;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0b0336;
		public static final int umeng_socialize_post_fetch_image = 0x7f0b0361;
		public static final int umeng_socialize_progress = 0x7f0b033c;
		public static final int umeng_socialize_second_area = 0x7f0b034d;
		public static final int umeng_socialize_second_area_title = 0x7f0b034c;
		public static final int umeng_socialize_share_at = 0x7f0b035b;
		public static final int umeng_socialize_share_bottom_area = 0x7f0b0356;
		public static final int umeng_socialize_share_edittext = 0x7f0b035f;
		public static final int umeng_socialize_share_info = 0x7f0b0334;
		public static final int umeng_socialize_share_location = 0x7f0b0358;
		public static final int umeng_socialize_share_previewImg = 0x7f0b035c;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0b035e;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0b035d;
		public static final int umeng_socialize_share_root = 0x7f0b0354;
		public static final int umeng_socialize_share_titlebar = 0x7f0b0355;
		public static final int umeng_socialize_share_word_num = 0x7f0b0360;
		public static final int umeng_socialize_shareboard_image = 0x7f0b0362;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0b0363;
		public static final int umeng_socialize_spinner_img = 0x7f0b0364;
		public static final int umeng_socialize_spinner_txt = 0x7f0b0365;
		public static final int umeng_socialize_switcher = 0x7f0b0329;
		public static final int umeng_socialize_text_view = 0x7f0b032f;
		public static final int umeng_socialize_tipinfo = 0x7f0b033d;
		public static final int umeng_socialize_title = 0x7f0b0333;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0b0366;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0b0367;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b0368;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0b036b;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0b036c;
		public static final int umeng_socialize_title_middle_left = 0x7f0b0369;
		public static final int umeng_socialize_title_middle_right = 0x7f0b036a;
		public static final int umeng_socialize_titlebar = 0x7f0b034f;
		public static final int umeng_xp_ScrollView = 0x7f0b0349;
		public static final int underline = 0x7f0b0010;
		public static final int urleq = 0x7f0b00d8;
		public static final int userImg = 0x7f0b00b4;
		public static final int userImgDesc = 0x7f0b00ce;
		public static final int userImgLeft = 0x7f0b0157;
		public static final int userImgRight = 0x7f0b0170;
		public static final int usercnImg = 0x7f0b01cc;
		public static final int verson_name = 0x7f0b01fc;
		public static final int viewfinderview = 0x7f0b0020;
		public static final int viewpager = 0x7f0b0011;
		public static final int viewstub_comment_empty = 0x7f0b0271;
		public static final int viewstub_comment_not_empty = 0x7f0b0273;
		public static final int vp = 0x7f0b009a;
		public static final int webView = 0x7f0b0352;
		public static final int xlistview = 0x7f0b00a0;
		public static final int xlistview_footer_content = 0x7f0b03b8;
		public static final int xlistview_footer_content_bottom = 0x7f0b03bb;
		public static final int xlistview_footer_hint_textview = 0x7f0b03ba;
		public static final int xlistview_footer_progressbar = 0x7f0b03b9;
		public static final int xlistview_head = 0x7f0b028a;
		public static final int xlistview_header_arrow = 0x7f0b03c0;
		public static final int xlistview_header_content = 0x7f0b03bc;
		public static final int xlistview_header_hint_textview = 0x7f0b03be;
		public static final int xlistview_header_progressbar = 0x7f0b03c1;
		public static final int xlistview_header_text = 0x7f0b03bd;
		public static final int xlistview_header_time = 0x7f0b03bf;
		public static final int click_target = 0x7f0b03c2;
		public static final int edit_secret = 0x7f0b03c3;
		public static final int fl_add = 0x7f0b03c4;
		public static final int fl_top_bottom = 0x7f0b03c5;
		public static final int getSer = 0x7f0b03c6;
		public static final int get_pic = 0x7f0b03c7;
		public static final int gridView = 0x7f0b03c8;
		public static final int gridViewBottom = 0x7f0b03c9;
		public static final int icon_left = 0x7f0b03ca;
		public static final int icondaren = 0x7f0b03cb;
		public static final int img = 0x7f0b03cc;
		public static final int imgBorder = 0x7f0b03cd;
		public static final int indicator = 0x7f0b03ce;
		public static final int itemmenu = 0x7f0b03cf;
		public static final int itemv = 0x7f0b03d0;
		public static final int iv_add = 0x7f0b03d1;
		public static final int iv_emoji = 0x7f0b03d2;
		public static final int iv_home = 0x7f0b03d3;
		public static final int iv_msg = 0x7f0b03d4;
		public static final int iv_sel = 0x7f0b03d5;
		public static final int iv_surround = 0x7f0b03d6;
		public static final int iv_usr = 0x7f0b03d7;
		public static final int lLayout_bg = 0x7f0b03d8;
		public static final int lLayout_bg_bd = 0x7f0b03d9;
		public static final int line = 0x7f0b03da;
		public static final int listContent = 0x7f0b03db;
		public static final int login_yyb = 0x7f0b03dc;
		public static final int ly_beautyLV = 0x7f0b03dd;
		public static final int ly_cardType11 = 0x7f0b03de;
		public static final int ly_cardTypeEmpty = 0x7f0b03df;
		public static final int ly_content = 0x7f0b03e0;
		public static final int ly_erweima = 0x7f0b03e1;
		public static final int ly_ex = 0x7f0b03e2;
		public static final int ly_home = 0x7f0b03e3;
		public static final int ly_imgcontent = 0x7f0b03e4;
		public static final int ly_ip = 0x7f0b03e5;
		public static final int ly_msg = 0x7f0b03e6;
		public static final int ly_msg_content = 0x7f0b03e7;
		public static final int ly_phone_number = 0x7f0b03e8;
		public static final int ly_right = 0x7f0b03e9;
		public static final int ly_shop = 0x7f0b03ea;
		public static final int ly_surround = 0x7f0b03eb;
		public static final int ly_tag1 = 0x7f0b03ec;
		public static final int ly_tag2 = 0x7f0b03ed;
		public static final int ly_theme = 0x7f0b03ee;
		public static final int ly_top = 0x7f0b03ef;
		public static final int ly_usr = 0x7f0b03f0;
		public static final int ly_vp = 0x7f0b03f1;
		public static final int myFrameContent = 0x7f0b03f2;
		public static final int norImg = 0x7f0b03f3;
		public static final int numberDisplay = 0x7f0b03f4;
		public static final int postImg = 0x7f0b03f5;
		public static final int r_day1 = 0x7f0b03f6;
		public static final int r_day2 = 0x7f0b03f7;
		public static final int r_day3 = 0x7f0b03f8;
		public static final int r_day4 = 0x7f0b03f9;
		public static final int r_day5 = 0x7f0b03fa;
		public static final int r_day6 = 0x7f0b03fb;
		public static final int r_day7 = 0x7f0b03fc;
		public static final int rb_customer = 0x7f0b03fd;
		public static final int rb_staff = 0x7f0b03fe;
		public static final int rl_camera = 0x7f0b03ff;
		public static final int rl_circle = 0x7f0b0400;
		public static final int rl_fr = 0x7f0b0401;
		public static final int rl_pic = 0x7f0b0402;
		public static final int rl_post = 0x7f0b0403;
		public static final int rl_shop = 0x7f0b0404;
		public static final int rl_top = 0x7f0b0405;
		public static final int sel = 0x7f0b0406;
		public static final int shop_item = 0x7f0b0407;
		public static final int shop_lv = 0x7f0b0408;
		public static final int sp_type = 0x7f0b0409;
		public static final int sur_liren = 0x7f0b040a;
		public static final int sur_shop = 0x7f0b040b;
		public static final int tabContent = 0x7f0b040c;
		public static final int tab_indicator = 0x7f0b040d;
		public static final int tv_code = 0x7f0b040e;
		public static final int tv_seller = 0x7f0b040f;
		public static final int tv_sphone = 0x7f0b0410;
		public static final int tv_tx = 0x7f0b0411;
	}
	public static final class drawable {
		public static final int actionsheet_bottom_normal = 0x7f020000;
		public static final int actionsheet_bottom_pressed = 0x7f020001;
		public static final int actionsheet_bottom_selector = 0x7f020002;
		public static final int actionsheet_middle_normal = 0x7f020003;
		public static final int actionsheet_middle_pressed = 0x7f020004;
		public static final int actionsheet_middle_selector = 0x7f020005;
		public static final int actionsheet_single_normal = 0x7f020006;
		public static final int actionsheet_single_pressed = 0x7f020007;
		public static final int actionsheet_single_selector = 0x7f020008;
		public static final int actionsheet_top_normal = 0x7f020009;
		public static final int actionsheet_top_pressed = 0x7f02000a;
		public static final int actionsheet_top_selector = 0x7f02000b;
		public static final int add_camera = 0x7f02000c;
		public static final int add_circle = 0x7f02000d;
		public static final int add_fr = 0x7f02000e;
		public static final int add_last = 0x7f02000f;
		public static final int add_last1 = 0x7f020010;
		public static final int add_pic = 0x7f020011;
		public static final int add_post = 0x7f020012;
		public static final int add_shop = 0x7f020013;
		public static final int add_text = 0x7f020014;
		public static final int addpicmore = 0x7f020015;
		public static final int alert_bg = 0x7f020016;
		public static final int alert_btn_left_pressed = 0x7f020017;
		public static final int alert_btn_right_pressed = 0x7f020018;
		public static final int alert_btn_single_pressed = 0x7f020019;
		public static final int alertdialog_left_selector = 0x7f02001a;
		public static final int alertdialog_right_selector = 0x7f02001b;
		public static final int alertdialog_single_selector = 0x7f02001c;
		public static final int arraywr = 0x7f02001d;
		public static final int arrow = 0x7f02001e;
		public static final int arrow_red_down = 0x7f02001f;
		public static final int arrowd = 0x7f020020;
		public static final int arrowdnew = 0x7f020021;
		public static final int arrows = 0x7f020022;
		public static final int arrowsmalld = 0x7f020023;
		public static final int arrowsmallr = 0x7f020024;
		public static final int arrowsmallu = 0x7f020025;
		public static final int arrowtype = 0x7f020026;
		public static final int arrowunew = 0x7f020027;
		public static final int askdarenicon = 0x7f020028;
		public static final int askdareniconnew = 0x7f020029;
		public static final int beautycount_empty = 0x7f02002a;
		public static final int beautycounttbg = 0x7f02002b;
		public static final int bg_white_box = 0x7f02002c;
		public static final int blue_diamond1 = 0x7f02002d;
		public static final int blue_diamond2 = 0x7f02002e;
		public static final int blue_diamond3 = 0x7f02002f;
		public static final int blue_diamond4 = 0x7f020030;
		public static final int blue_diamond5 = 0x7f020031;
		public static final int blv1 = 0x7f020032;
		public static final int blv11 = 0x7f020033;
		public static final int brue_crown1 = 0x7f020034;
		// aapt resource value: 0x7f020035
		public static final int brue_crown2 = 0x7f020035;
		// aapt resource value: 0x7f020036
		public static final int brue_crown3 = 0x7f020036;
		// aapt resource value: 0x7f020037
		public static final int brue_crown4 = 0x7f020037;
		// aapt resource value: 0x7f020038
		public static final int brue_crown5 = 0x7f020038;
		// aapt resource value: 0x7f020039
		public static final int bt_plusbg = 0x7f020039;
		// aapt resource value: 0x7f02003a
		public static final int btcountbg = 0x7f02003a;
		// aapt resource value: 0x7f02003b
		public static final int btcountbgtext = 0x7f02003b;
		// aapt resource value: 0x7f02003c
		public static final int btcounticon = 0x7f02003c;
		// aapt resource value: 0x7f02003d
		public static final int btcountmoney = 0x7f02003d;
		// aapt resource value: 0x7f02003e
		public static final int btcountsel = 0x7f02003e;
		// aapt resource value: 0x7f02003f
		public static final int btleft = 0x7f02003f;
		// aapt resource value: 0x7f020040
		public static final int btn_2wei_scan = 0x7f020040;
		// aapt resource value: 0x7f020041
		public static final int btn_2wei_scan1 = 0x7f020041;
		// aapt resource value: 0x7f020042
		public static final int btn_cancel = 0x7f020042;
		// aapt resource value: 0x7f020043
		public static final int btn_close = 0x7f020043;
		// aapt resource value: 0x7f020044
		public static final int btn_color = 0x7f020044;
		// aapt resource value: 0x7f020045
		public static final int btn_comment1 = 0x7f020045;
		// aapt resource value: 0x7f020046
		public static final int btn_comment2 = 0x7f020046;
		// aapt resource value: 0x7f020047
		public static final int btn_comment3 = 0x7f020047;
		// aapt resource value: 0x7f020048
		public static final int btn_comment4 = 0x7f020048;
		// aapt resource value: 0x7f020049
		public static final int btn_comment5 = 0x7f020049;
		// aapt resource value: 0x7f02004a
		public static final int btn_consult = 0x7f02004a;
		// aapt resource value: 0x7f02004b
		public static final int btn_folow = 0x7f02004b;
		// aapt resource value: 0x7f02004c
		public static final int btn_folow_text = 0x7f02004c;
		// aapt resource value: 0x7f02004d
		public static final int btn_folow_text1 = 0x7f02004d;
		// aapt resource value: 0x7f02004e
		public static final int btn_gray = 0x7f02004e;
		// aapt resource value: 0x7f02004f
		public static final int btn_n = 0x7f02004f;
		// aapt resource value: 0x7f020050
		public static final int btn_n2 = 0x7f020050;
		// aapt resource value: 0x7f020051
		public static final int btn_p = 0x7f020051;
		// aapt resource value: 0x7f020052
		public static final int btn_post_image = 0x7f020052;
		// aapt resource value: 0x7f020053
		public static final int btn_reg_left = 0x7f020053;
		// aapt resource value: 0x7f020054
		public static final int btn_reg_selector = 0x7f020054;
		// aapt resource value: 0x7f020055
		public static final int btn_save1 = 0x7f020055;
		// aapt resource value: 0x7f020056
		public static final int btn_zhan = 0x7f020056;
		// aapt resource value: 0x7f020057
		public static final int btn_zhan_post = 0x7f020057;
		// aapt resource value: 0x7f020058
		public static final int btn_zhan_post_text = 0x7f020058;
		// aapt resource value: 0x7f020059
		public static final int btn_zhan_postleft = 0x7f020059;
		// aapt resource value: 0x7f02005a
		public static final int btn_zhan_postpic_text = 0x7f02005a;
		// aapt resource value: 0x7f02005b
		public static final int btn_zhan_postpicleft = 0x7f02005b;
		// aapt resource value: 0x7f02005c
		public static final int btn_zhannew = 0x7f02005c;
		// aapt resource value: 0x7f02005d
		public static final int btnconnadd = 0x7f02005d;
		// aapt resource value: 0x7f02005e
		public static final int btnconnhad = 0x7f02005e;
		// aapt resource value: 0x7f02005f
		public static final int btnconntwo = 0x7f02005f;
		// aapt resource value: 0x7f020060
		public static final int btnzx_p = 0x7f020060;
		// aapt resource value: 0x7f020061
		public static final int btshare = 0x7f020061;
		// aapt resource value: 0x7f020062
		public static final int bz_card = 0x7f020062;
		// aapt resource value: 0x7f020063
		public static final int bz_effect = 0x7f020063;
		// aapt resource value: 0x7f020064
		public static final int bz_service = 0x7f020064;
		// aapt resource value: 0x7f020065
		public static final int camera = 0x7f020065;
		// aapt resource value: 0x7f020066
		public static final int card_tag = 0x7f020066;
		// aapt resource value: 0x7f020067
		public static final int channel_add_border = 0x7f020067;
		// aapt resource value: 0x7f020068
		public static final int channel_add_h = 0x7f020068;
		// aapt resource value: 0x7f020069
		public static final int channel_add_v = 0x7f020069;
		// aapt resource value: 0x7f02006a
		public static final int channel_bg = 0x7f02006a;
		// aapt resource value: 0x7f02006b
		public static final int channel_home_normal = 0x7f02006b;
		// aapt resource value: 0x7f02006c
		public static final int channel_home_press = 0x7f02006c;
		// aapt resource value: 0x7f02006d
		public static final int channel_msg_normal = 0x7f02006d;
		// aapt resource value: 0x7f02006e
		public static final int channel_msg_press = 0x7f02006e;
		// aapt resource value: 0x7f02006f
		public static final int channel_surround_normal = 0x7f02006f;
		// aapt resource value: 0x7f020070
		public static final int channel_surround_press = 0x7f020070;
		// aapt resource value: 0x7f020071
		public static final int channel_user_normal = 0x7f020071;
		// aapt resource value: 0x7f020072
		public static final int channel_user_press = 0x7f020072;
		// aapt resource value: 0x7f020073
		public static final int chat_icon_bg_left = 0x7f020073;
		// aapt resource value: 0x7f020074
		public static final int chat_icon_bg_left1 = 0x7f020074;
		// aapt resource value: 0x7f020075
		public static final int chat_icon_bg_right1 = 0x7f020075;
		// aapt resource value: 0x7f020076
		public static final int checkbox = 0x7f020076;
		// aapt resource value: 0x7f020077
		public static final int checkbox_n = 0x7f020077;
		// aapt resource value: 0x7f020078
		public static final int checkbox_s = 0x7f020078;
		// aapt resource value: 0x7f020079
		public static final int checkboxr1 = 0x7f020079;
		// aapt resource value: 0x7f02007a
		public static final int checkboxr2 = 0x7f02007a;
		// aapt resource value: 0x7f02007b
		public static final int checkboxt_regex = 0x7f02007b;
		// aapt resource value: 0x7f02007c
		public static final int checkboxtr_regex = 0x7f02007c;
		// aapt resource value: 0x7f02007d
		public static final int checkboxyc = 0x7f02007d;
		// aapt resource value: 0x7f02007e
		public static final int cjbg = 0x7f02007e;
		// aapt resource value: 0x7f02007f
		public static final int cjcj = 0x7f02007f;
		// aapt resource value: 0x7f020080
		public static final int cjcj_first = 0x7f020080;
		// aapt resource value: 0x7f020081
		public static final int com_tencent_open_notice_dl_icon = 0x7f020081;
		// aapt resource value: 0x7f020082
		public static final int comicon1 = 0x7f020082;
		// aapt resource value: 0x7f020083
		public static final int comicon1p = 0x7f020083;
		// aapt resource value: 0x7f020084
		public static final int comicon2 = 0x7f020084;
		// aapt resource value: 0x7f020085
		public static final int comicon2p = 0x7f020085;
		// aapt resource value: 0x7f020086
		public static final int comicon3 = 0x7f020086;
		// aapt resource value: 0x7f020087
		public static final int comicon3p = 0x7f020087;
		// aapt resource value: 0x7f020088
		public static final int comicon4 = 0x7f020088;
		// aapt resource value: 0x7f020089
		public static final int comicon4p = 0x7f020089;
		// aapt resource value: 0x7f02008a
		public static final int comicon5 = 0x7f02008a;
		// aapt resource value: 0x7f02008b
		public static final int comicon5p = 0x7f02008b;
		// aapt resource value: 0x7f02008c
		public static final int comment_g = 0x7f02008c;
		// aapt resource value: 0x7f02008d
		public static final int comment_p = 0x7f02008d;
		// aapt resource value: 0x7f02008e
		public static final int commentedit = 0x7f02008e;
		// aapt resource value: 0x7f02008f
		public static final int crossleft = 0x7f02008f;
		// aapt resource value: 0x7f020090
		public static final int custom_tab_indicator = 0x7f020090;
		// aapt resource value: 0x7f020091
		public static final int custom_tab_indicator_divider = 0x7f020091;
		// aapt resource value: 0x7f020092
		public static final int custom_tab_indicator_selected = 0x7f020092;
		// aapt resource value: 0x7f020093
		public static final int custom_tab_indicator_style1 = 0x7f020093;
		// aapt resource value: 0x7f020094
		public static final int darenicon = 0x7f020094;
		// aapt resource value: 0x7f020095
		public static final int darenmsgbg = 0x7f020095;
		// aapt resource value: 0x7f020096
		public static final int dataempty = 0x7f020096;
		// aapt resource value: 0x7f020097
		public static final int delbg = 0x7f020097;
		// aapt resource value: 0x7f020098
		public static final int delicon = 0x7f020098;
		// aapt resource value: 0x7f020099
		public static final int delicon1 = 0x7f020099;
		// aapt resource value: 0x7f02009a
		public static final int detail_add = 0x7f02009a;
		// aapt resource value: 0x7f02009b
		public static final int detail_daren = 0x7f02009b;
		// aapt resource value: 0x7f02009c
		public static final int detail_hadd = 0x7f02009c;
		// aapt resource value: 0x7f02009d
		public static final int detail_label = 0x7f02009d;
		// aapt resource value: 0x7f02009e
		public static final int detail_pic = 0x7f02009e;
		// aapt resource value: 0x7f02009f
		public static final int detail_replys = 0x7f02009f;
		// aapt resource value: 0x7f0200a0
		public static final int dialog_loading = 0x7f0200a0;
		// aapt resource value: 0x7f0200a1
		public static final int dotted_line = 0x7f0200a1;
		// aapt resource value: 0x7f0200a2
		public static final int ds1 = 0x7f0200a2;
		// aapt resource value: 0x7f0200a3
		public static final int ds2 = 0x7f0200a3;
		// aapt resource value: 0x7f0200a4
		public static final int ds3 = 0x7f0200a4;
		// aapt resource value: 0x7f0200a5
		public static final int ds4 = 0x7f0200a5;
		// aapt resource value: 0x7f0200a6
		public static final int dsbg = 0x7f0200a6;
		// aapt resource value: 0x7f0200a7
		public static final int edit_background_shape = 0x7f0200a7;
		// aapt resource value: 0x7f0200a8
		public static final int emoji_0023 = 0x7f0200a8;
		// aapt resource value: 0x7f0200a9
		public static final int emoji_0030 = 0x7f0200a9;
		// aapt resource value: 0x7f0200aa
		public static final int emoji_0031 = 0x7f0200aa;
		// aapt resource value: 0x7f0200ab
		public static final int emoji_0032 = 0x7f0200ab;
		// aapt resource value: 0x7f0200ac
		public static final int emoji_0033 = 0x7f0200ac;
		// aapt resource value: 0x7f0200ad
		public static final int emoji_0034 = 0x7f0200ad;
		// aapt resource value: 0x7f0200ae
		public static final int emoji_0035 = 0x7f0200ae;
		// aapt resource value: 0x7f0200af
		public static final int emoji_0036 = 0x7f0200af;
		// aapt resource value: 0x7f0200b0
		public static final int emoji_0037 = 0x7f0200b0;
		// aapt resource value: 0x7f0200b1
		public static final int emoji_0038 = 0x7f0200b1;
		// aapt resource value: 0x7f0200b2
		public static final int emoji_0039 = 0x7f0200b2;
		// aapt resource value: 0x7f0200b3
		public static final int emoji_00a9 = 0x7f0200b3;
		// aapt resource value: 0x7f0200b4
		public static final int emoji_00ae = 0x7f0200b4;
		// aapt resource value: 0x7f0200b5
		public static final int emoji_1f004 = 0x7f0200b5;
		// aapt resource value: 0x7f0200b6
		public static final int emoji_1f0cf = 0x7f0200b6;
		// aapt resource value: 0x7f0200b7
		public static final int emoji_1f170 = 0x7f0200b7;
		// aapt resource value: 0x7f0200b8
		public static final int emoji_1f171 = 0x7f0200b8;
		// aapt resource value: 0x7f0200b9
		public static final int emoji_1f17e = 0x7f0200b9;
		// aapt resource value: 0x7f0200ba
		public static final int emoji_1f17f = 0x7f0200ba;
		// aapt resource value: 0x7f0200bb
		public static final int emoji_1f18e = 0x7f0200bb;
		// aapt resource value: 0x7f0200bc
		public static final int emoji_1f191 = 0x7f0200bc;
		// aapt resource value: 0x7f0200bd
		public static final int emoji_1f192 = 0x7f0200bd;
		// aapt resource value: 0x7f0200be
		public static final int emoji_1f193 = 0x7f0200be;
		// aapt resource value: 0x7f0200bf
		public static final int emoji_1f194 = 0x7f0200bf;
		// aapt resource value: 0x7f0200c0
		public static final int emoji_1f195 = 0x7f0200c0;
		// aapt resource value: 0x7f0200c1
		public static final int emoji_1f196 = 0x7f0200c1;
		// aapt resource value: 0x7f0200c2
		public static final int emoji_1f197 = 0x7f0200c2;
		// aapt resource value: 0x7f0200c3
		public static final int emoji_1f198 = 0x7f0200c3;
		// aapt resource value: 0x7f0200c4
		public static final int emoji_1f199 = 0x7f0200c4;
		// aapt resource value: 0x7f0200c5
		public static final int emoji_1f19a = 0x7f0200c5;
		// aapt resource value: 0x7f0200c6
		public static final int emoji_1f1e8_1f1f3 = 0x7f0200c6;
		// aapt resource value: 0x7f0200c7
		public static final int emoji_1f1e9_1f1ea = 0x7f0200c7;
		// aapt resource value: 0x7f0200c8
		public static final int emoji_1f1ea_1f1f8 = 0x7f0200c8;
		// aapt resource value: 0x7f0200c9
		public static final int emoji_1f1eb_1f1f7 = 0x7f0200c9;
		// aapt resource value: 0x7f0200ca
		public static final int emoji_1f1ec_1f1e7 = 0x7f0200ca;
		// aapt resource value: 0x7f0200cb
		public static final int emoji_1f1ee_1f1f9 = 0x7f0200cb;
		// aapt resource value: 0x7f0200cc
		public static final int emoji_1f1ef_1f1f5 = 0x7f0200cc;
		// aapt resource value: 0x7f0200cd
		public static final int emoji_1f1f0_1f1f7 = 0x7f0200cd;
		// aapt resource value: 0x7f0200ce
		public static final int emoji_1f1f7_1f1fa = 0x7f0200ce;
		// aapt resource value: 0x7f0200cf
		public static final int emoji_1f1fa_1f1f8 = 0x7f0200cf;
		// aapt resource value: 0x7f0200d0
		public static final int emoji_1f201 = 0x7f0200d0;
		// aapt resource value: 0x7f0200d1
		public static final int emoji_1f202 = 0x7f0200d1;
		// aapt resource value: 0x7f0200d2
		public static final int emoji_1f21a = 0x7f0200d2;
		// aapt resource value: 0x7f0200d3
		public static final int emoji_1f22f = 0x7f0200d3;
		// aapt resource value: 0x7f0200d4
		public static final int emoji_1f232 = 0x7f0200d4;
		// aapt resource value: 0x7f0200d5
		public static final int emoji_1f233 = 0x7f0200d5;
		// aapt resource value: 0x7f0200d6
		public static final int emoji_1f234 = 0x7f0200d6;
		// aapt resource value: 0x7f0200d7
		public static final int emoji_1f235 = 0x7f0200d7;
		// aapt resource value: 0x7f0200d8
		public static final int emoji_1f236 = 0x7f0200d8;
		// aapt resource value: 0x7f0200d9
		public static final int emoji_1f237 = 0x7f0200d9;
		// aapt resource value: 0x7f0200da
		public static final int emoji_1f238 = 0x7f0200da;
		// aapt resource value: 0x7f0200db
		public static final int emoji_1f239 = 0x7f0200db;
		// aapt resource value: 0x7f0200dc
		public static final int emoji_1f23a = 0x7f0200dc;
		// aapt resource value: 0x7f0200dd
		public static final int emoji_1f250 = 0x7f0200dd;
		// aapt resource value: 0x7f0200de
		public static final int emoji_1f251 = 0x7f0200de;
		// aapt resource value: 0x7f0200df
		public static final int emoji_1f300 = 0x7f0200df;
		// aapt resource value: 0x7f0200e0
		public static final int emoji_1f301 = 0x7f0200e0;
		// aapt resource value: 0x7f0200e1
		public static final int emoji_1f302 = 0x7f0200e1;
		// aapt resource value: 0x7f0200e2
		public static final int emoji_1f303 = 0x7f0200e2;
		// aapt resource value: 0x7f0200e3
		public static final int emoji_1f304 = 0x7f0200e3;
		// aapt resource value: 0x7f0200e4
		public static final int emoji_1f305 = 0x7f0200e4;
		// aapt resource value: 0x7f0200e5
		public static final int emoji_1f306 = 0x7f0200e5;
		// aapt resource value: 0x7f0200e6
		public static final int emoji_1f307 = 0x7f0200e6;
		// aapt resource value: 0x7f0200e7
		public static final int emoji_1f308 = 0x7f0200e7;
		// aapt resource value: 0x7f0200e8
		public static final int emoji_1f309 = 0x7f0200e8;
		// aapt resource value: 0x7f0200e9
		public static final int emoji_1f30a = 0x7f0200e9;
		// aapt resource value: 0x7f0200ea
		public static final int emoji_1f30b = 0x7f0200ea;
		// aapt resource value: 0x7f0200eb
		public static final int emoji_1f30c = 0x7f0200eb;
		// aapt resource value: 0x7f0200ec
		public static final int emoji_1f30d = 0x7f0200ec;
		// aapt resource value: 0x7f0200ed
		public static final int emoji_1f30e = 0x7f0200ed;
		// aapt resource value: 0x7f0200ee
		public static final int emoji_1f30f = 0x7f0200ee;
		// aapt resource value: 0x7f0200ef
		public static final int emoji_1f310 = 0x7f0200ef;
		// aapt resource value: 0x7f0200f0
		public static final int emoji_1f311 = 0x7f0200f0;
		// aapt resource value: 0x7f0200f1
		public static final int emoji_1f312 = 0x7f0200f1;
		// aapt resource value: 0x7f0200f2
		public static final int emoji_1f313 = 0x7f0200f2;
		// aapt resource value: 0x7f0200f3
		public static final int emoji_1f314 = 0x7f0200f3;
		// aapt resource value: 0x7f0200f4
		public static final int emoji_1f315 = 0x7f0200f4;
		// aapt resource value: 0x7f0200f5
		public static final int emoji_1f316 = 0x7f0200f5;
		// aapt resource value: 0x7f0200f6
		public static final int emoji_1f317 = 0x7f0200f6;
		// aapt resource value: 0x7f0200f7
		public static final int emoji_1f318 = 0x7f0200f7;
		// aapt resource value: 0x7f0200f8
		public static final int emoji_1f319 = 0x7f0200f8;
		// aapt resource value: 0x7f0200f9
		public static final int emoji_1f31a = 0x7f0200f9;
		// aapt resource value: 0x7f0200fa
		public static final int emoji_1f31b = 0x7f0200fa;
		// aapt resource value: 0x7f0200fb
		public static final int emoji_1f31c = 0x7f0200fb;
		// aapt resource value: 0x7f0200fc
		public static final int emoji_1f31d = 0x7f0200fc;
		// aapt resource value: 0x7f0200fd
		public static final int emoji_1f31e = 0x7f0200fd;
		// aapt resource value: 0x7f0200fe
		public static final int emoji_1f31f = 0x7f0200fe;
		// aapt resource value: 0x7f0200ff
		public static final int emoji_1f330 = 0x7f0200ff;
		// aapt resource value: 0x7f020100
		public static final int emoji_1f331 = 0x7f020100;
		// aapt resource value: 0x7f020101
		public static final int emoji_1f332 = 0x7f020101;
		// aapt resource value: 0x7f020102
		public static final int emoji_1f333 = 0x7f020102;
		// aapt resource value: 0x7f020103
		public static final int emoji_1f334 = 0x7f020103;
		// aapt resource value: 0x7f020104
		public static final int emoji_1f335 = 0x7f020104;
		// aapt resource value: 0x7f020105
		public static final int emoji_1f337 = 0x7f020105;
		// aapt resource value: 0x7f020106
		public static final int emoji_1f338 = 0x7f020106;
		// aapt resource value: 0x7f020107
		public static final int emoji_1f339 = 0x7f020107;
		// aapt resource value: 0x7f020108
		public static final int emoji_1f33a = 0x7f020108;
		// aapt resource value: 0x7f020109
		public static final int emoji_1f33b = 0x7f020109;
		// aapt resource value: 0x7f02010a
		public static final int emoji_1f33c = 0x7f02010a;
		// aapt resource value: 0x7f02010b
		public static final int emoji_1f33d = 0x7f02010b;
		// aapt resource value: 0x7f02010c
		public static final int emoji_1f33e = 0x7f02010c;
		// aapt resource value: 0x7f02010d
		public static final int emoji_1f33f = 0x7f02010d;
		// aapt resource value: 0x7f02010e
		public static final int emoji_1f340 = 0x7f02010e;
		// aapt resource value: 0x7f02010f
		public static final int emoji_1f341 = 0x7f02010f;
		// aapt resource value: 0x7f020110
		public static final int emoji_1f342 = 0x7f020110;
		// aapt resource value: 0x7f020111
		public static final int emoji_1f343 = 0x7f020111;
		// aapt resource value: 0x7f020112
		public static final int emoji_1f344 = 0x7f020112;
		// aapt resource value: 0x7f020113
		public static final int emoji_1f345 = 0x7f020113;
		// aapt resource value: 0x7f020114
		public static final int emoji_1f346 = 0x7f020114;
		// aapt resource value: 0x7f020115
		public static final int emoji_1f347 = 0x7f020115;
		// aapt resource value: 0x7f020116
		public static final int emoji_1f348 = 0x7f020116;
		// aapt resource value: 0x7f020117
		public static final int emoji_1f349 = 0x7f020117;
		// aapt resource value: 0x7f020118
		public static final int emoji_1f34a = 0x7f020118;
		// aapt resource value: 0x7f020119
		public static final int emoji_1f34b = 0x7f020119;
		// aapt resource value: 0x7f02011a
		public static final int emoji_1f34c = 0x7f02011a;
		// aapt resource value: 0x7f02011b
		public static final int emoji_1f34d = 0x7f02011b;
		// aapt resource value: 0x7f02011c
		public static final int emoji_1f34e = 0x7f02011c;
		// aapt resource value: 0x7f02011d
		public static final int emoji_1f34f = 0x7f02011d;
		// aapt resource value: 0x7f02011e
		public static final int emoji_1f350 = 0x7f02011e;
		// aapt resource value: 0x7f02011f
		public static final int emoji_1f351 = 0x7f02011f;
		// aapt resource value: 0x7f020120
		public static final int emoji_1f352 = 0x7f020120;
		// aapt resource value: 0x7f020121
		public static final int emoji_1f353 = 0x7f020121;
		// aapt resource value: 0x7f020122
		public static final int emoji_1f354 = 0x7f020122;
		// aapt resource value: 0x7f020123
		public static final int emoji_1f355 = 0x7f020123;
		// aapt resource value: 0x7f020124
		public static final int emoji_1f356 = 0x7f020124;
		// aapt resource value: 0x7f020125
		public static final int emoji_1f357 = 0x7f020125;
		// aapt resource value: 0x7f020126
		public static final int emoji_1f358 = 0x7f020126;
		// aapt resource value: 0x7f020127
		public static final int emoji_1f359 = 0x7f020127;
		// aapt resource value: 0x7f020128
		public static final int emoji_1f35a = 0x7f020128;
		// aapt resource value: 0x7f020129
		public static final int emoji_1f35b = 0x7f020129;
		// aapt resource value: 0x7f02012a
		public static final int emoji_1f35c = 0x7f02012a;
		// aapt resource value: 0x7f02012b
		public static final int emoji_1f35d = 0x7f02012b;
		// aapt resource value: 0x7f02012c
		public static final int emoji_1f35e = 0x7f02012c;
		// aapt resource value: 0x7f02012d
		public static final int emoji_1f35f = 0x7f02012d;
		// aapt resource value: 0x7f02012e
		public static final int emoji_1f360 = 0x7f02012e;
		// aapt resource value: 0x7f02012f
		public static final int emoji_1f361 = 0x7f02012f;
		// aapt resource value: 0x7f020130
		public static final int emoji_1f362 = 0x7f020130;
		// aapt resource value: 0x7f020131
		public static final int emoji_1f363 = 0x7f020131;
		// aapt resource value: 0x7f020132
		public static final int emoji_1f364 = 0x7f020132;
		// aapt resource value: 0x7f020133
		public static final int emoji_1f365 = 0x7f020133;
		// aapt resource value: 0x7f020134
		public static final int emoji_1f366 = 0x7f020134;
		// aapt resource value: 0x7f020135
		public static final int emoji_1f367 = 0x7f020135;
		// aapt resource value: 0x7f020136
		public static final int emoji_1f368 = 0x7f020136;
		// aapt resource value: 0x7f020137
		public static final int emoji_1f369 = 0x7f020137;
		// aapt resource value: 0x7f020138
		public static final int emoji_1f36a = 0x7f020138;
		// aapt resource value: 0x7f020139
		public static final int emoji_1f36b = 0x7f020139;
		// aapt resource value: 0x7f02013a
		public static final int emoji_1f36c = 0x7f02013a;
		// aapt resource value: 0x7f02013b
		public static final int emoji_1f36d = 0x7f02013b;
		// aapt resource value: 0x7f02013c
		public static final int emoji_1f36e = 0x7f02013c;
		// aapt resource value: 0x7f02013d
		public static final int emoji_1f36f = 0x7f02013d;
		// aapt resource value: 0x7f02013e
		public static final int emoji_1f370 = 0x7f02013e;
		// aapt resource value: 0x7f02013f
		public static final int emoji_1f371 = 0x7f02013f;
		// aapt resource value: 0x7f020140
		public static final int emoji_1f372 = 0x7f020140;
		// aapt resource value: 0x7f020141
		public static final int emoji_1f373 = 0x7f020141;
		// aapt resource value: 0x7f020142
		public static final int emoji_1f374 = 0x7f020142;
		// aapt resource value: 0x7f020143
		public static final int emoji_1f375 = 0x7f020143;
		// aapt resource value: 0x7f020144
		public static final int emoji_1f376 = 0x7f020144;
		// aapt resource value: 0x7f020145
		public static final int emoji_1f377 = 0x7f020145;
		// aapt resource value: 0x7f020146
		public static final int emoji_1f378 = 0x7f020146;
		// aapt resource value: 0x7f020147
		public static final int emoji_1f379 = 0x7f020147;
		// aapt resource value: 0x7f020148
		public static final int emoji_1f37a = 0x7f020148;
		// aapt resource value: 0x7f020149
		public static final int emoji_1f37b = 0x7f020149;
		// aapt resource value: 0x7f02014a
		public static final int emoji_1f37c = 0x7f02014a;
		// aapt resource value: 0x7f02014b
		public static final int emoji_1f380 = 0x7f02014b;
		// aapt resource value: 0x7f02014c
		public static final int emoji_1f381 = 0x7f02014c;
		// aapt resource value: 0x7f02014d
		public static final int emoji_1f382 = 0x7f02014d;
		// aapt resource value: 0x7f02014e
		public static final int emoji_1f383 = 0x7f02014e;
		// aapt resource value: 0x7f02014f
		public static final int emoji_1f384 = 0x7f02014f;
		// aapt resource value: 0x7f020150
		public static final int emoji_1f385 = 0x7f020150;
		// aapt resource value: 0x7f020151
		public static final int emoji_1f386 = 0x7f020151;
		// aapt resource value: 0x7f020152
		public static final int emoji_1f387 = 0x7f020152;
		// aapt resource value: 0x7f020153
		public static final int emoji_1f388 = 0x7f020153;
		// aapt resource value: 0x7f020154
		public static final int emoji_1f389 = 0x7f020154;
		// aapt resource value: 0x7f020155
		public static final int emoji_1f38a = 0x7f020155;
		// aapt resource value: 0x7f020156
		public static final int emoji_1f38b = 0x7f020156;
		// aapt resource value: 0x7f020157
		public static final int emoji_1f38c = 0x7f020157;
		// aapt resource value: 0x7f020158
		public static final int emoji_1f38d = 0x7f020158;
		// aapt resource value: 0x7f020159
		public static final int emoji_1f38e = 0x7f020159;
		// aapt resource value: 0x7f02015a
		public static final int emoji_1f38f = 0x7f02015a;
		// aapt resource value: 0x7f02015b
		public static final int emoji_1f390 = 0x7f02015b;
		// aapt resource value: 0x7f02015c
		public static final int emoji_1f391 = 0x7f02015c;
		// aapt resource value: 0x7f02015d
		public static final int emoji_1f392 = 0x7f02015d;
		// aapt resource value: 0x7f02015e
		public static final int emoji_1f393 = 0x7f02015e;
		// aapt resource value: 0x7f02015f
		public static final int emoji_1f3a0 = 0x7f02015f;
		// aapt resource value: 0x7f020160
		public static final int emoji_1f3a1 = 0x7f020160;
		// aapt resource value: 0x7f020161
		public static final int emoji_1f3a2 = 0x7f020161;
		// aapt resource value: 0x7f020162
		public static final int emoji_1f3a3 = 0x7f020162;
		// aapt resource value: 0x7f020163
		public static final int emoji_1f3a4 = 0x7f020163;
		// aapt resource value: 0x7f020164
		public static final int emoji_1f3a5 = 0x7f020164;
		// aapt resource value: 0x7f020165
		public static final int emoji_1f3a6 = 0x7f020165;
		// aapt resource value: 0x7f020166
		public static final int emoji_1f3a7 = 0x7f020166;
		// aapt resource value: 0x7f020167
		public static final int emoji_1f3a8 = 0x7f020167;
		// aapt resource value: 0x7f020168
		public static final int emoji_1f3a9 = 0x7f020168;
		// aapt resource value: 0x7f020169
		public static final int emoji_1f3aa = 0x7f020169;
		// aapt resource value: 0x7f02016a
		public static final int emoji_1f3ab = 0x7f02016a;
		// aapt resource value: 0x7f02016b
		public static final int emoji_1f3ac = 0x7f02016b;
		// aapt resource value: 0x7f02016c
		public static final int emoji_1f3ad = 0x7f02016c;
		// aapt resource value: 0x7f02016d
		public static final int emoji_1f3ae = 0x7f02016d;
		// aapt resource value: 0x7f02016e
		public static final int emoji_1f3af = 0x7f02016e;
		// aapt resource value: 0x7f02016f
		public static final int emoji_1f3b0 = 0x7f02016f;
		// aapt resource value: 0x7f020170
		public static final int emoji_1f3b1 = 0x7f020170;
		// aapt resource value: 0x7f020171
		public static final int emoji_1f3b2 = 0x7f020171;
		// aapt resource value: 0x7f020172
		public static final int emoji_1f3b3 = 0x7f020172;
		// aapt resource value: 0x7f020173
		public static final int emoji_1f3b4 = 0x7f020173;
		// aapt resource value: 0x7f020174
		public static final int emoji_1f3b5 = 0x7f020174;
		// aapt resource value: 0x7f020175
		public static final int emoji_1f3b6 = 0x7f020175;
		// aapt resource value: 0x7f020176
		public static final int emoji_1f3b7 = 0x7f020176;
		// aapt resource value: 0x7f020177
		public static final int emoji_1f3b8 = 0x7f020177;
		// aapt resource value: 0x7f020178
		public static final int emoji_1f3b9 = 0x7f020178;
		// aapt resource value: 0x7f020179
		public static final int emoji_1f3ba = 0x7f020179;
		// aapt resource value: 0x7f02017a
		public static final int emoji_1f3bb = 0x7f02017a;
		// aapt resource value: 0x7f02017b
		public static final int emoji_1f3bc = 0x7f02017b;
		// aapt resource value: 0x7f02017c
		public static final int emoji_1f3bd = 0x7f02017c;
		// aapt resource value: 0x7f02017d
		public static final int emoji_1f3be = 0x7f02017d;
		// aapt resource value: 0x7f02017e
		public static final int emoji_1f3bf = 0x7f02017e;
		// aapt resource value: 0x7f02017f
		public static final int emoji_1f3c0 = 0x7f02017f;
		// aapt resource value: 0x7f020180
		public static final int emoji_1f3c1 = 0x7f020180;
		// aapt resource value: 0x7f020181
		public static final int emoji_1f3c2 = 0x7f020181;
		// aapt resource value: 0x7f020182
		public static final int emoji_1f3c3 = 0x7f020182;
		// aapt resource value: 0x7f020183
		public static final int emoji_1f3c4 = 0x7f020183;
		// aapt resource value: 0x7f020184
		public static final int emoji_1f3c6 = 0x7f020184;
		// aapt resource value: 0x7f020185
		public static final int emoji_1f3c7 = 0x7f020185;
		// aapt resource value: 0x7f020186
		public static final int emoji_1f3c8 = 0x7f020186;
		// aapt resource value: 0x7f020187
		public static final int emoji_1f3c9 = 0x7f020187;
		// aapt resource value: 0x7f020188
		public static final int emoji_1f3ca = 0x7f020188;
		// aapt resource value: 0x7f020189
		public static final int emoji_1f3e0 = 0x7f020189;
		// aapt resource value: 0x7f02018a
		public static final int emoji_1f3e1 = 0x7f02018a;
		// aapt resource value: 0x7f02018b
		public static final int emoji_1f3e2 = 0x7f02018b;
		// aapt resource value: 0x7f02018c
		public static final int emoji_1f3e3 = 0x7f02018c;
		// aapt resource value: 0x7f02018d
		public static final int emoji_1f3e4 = 0x7f02018d;
		// aapt resource value: 0x7f02018e
		public static final int emoji_1f3e5 = 0x7f02018e;
		// aapt resource value: 0x7f02018f
		public static final int emoji_1f3e6 = 0x7f02018f;
		// aapt resource value: 0x7f020190
		public static final int emoji_1f3e7 = 0x7f020190;
		// aapt resource value: 0x7f020191
		public static final int emoji_1f3e8 = 0x7f020191;
		// aapt resource value: 0x7f020192
		public static final int emoji_1f3e9 = 0x7f020192;
		// aapt resource value: 0x7f020193
		public static final int emoji_1f3ea = 0x7f020193;
		// aapt resource value: 0x7f020194
		public static final int emoji_1f3eb = 0x7f020194;
		// aapt resource value: 0x7f020195
		public static final int emoji_1f3ec = 0x7f020195;
		// aapt resource value: 0x7f020196
		public static final int emoji_1f3ed = 0x7f020196;
		// aapt resource value: 0x7f020197
		public static final int emoji_1f3ee = 0x7f020197;
		// aapt resource value: 0x7f020198
		public static final int emoji_1f3ef = 0x7f020198;
		// aapt resource value: 0x7f020199
		public static final int emoji_1f3f0 = 0x7f020199;
		// aapt resource value: 0x7f02019a
		public static final int emoji_1f400 = 0x7f02019a;
		// aapt resource value: 0x7f02019b
		public static final int emoji_1f401 = 0x7f02019b;
		// aapt resource value: 0x7f02019c
		public static final int emoji_1f402 = 0x7f02019c;
		// aapt resource value: 0x7f02019d
		public static final int emoji_1f403 = 0x7f02019d;
		// aapt resource value: 0x7f02019e
		public static final int emoji_1f404 = 0x7f02019e;
		// aapt resource value: 0x7f02019f
		public static final int emoji_1f405 = 0x7f02019f;
		// aapt resource value: 0x7f0201a0
		public static final int emoji_1f406 = 0x7f0201a0;
		// aapt resource value: 0x7f0201a1
		public static final int emoji_1f407 = 0x7f0201a1;
		// aapt resource value: 0x7f0201a2
		public static final int emoji_1f408 = 0x7f0201a2;
		// aapt resource value: 0x7f0201a3
		public static final int emoji_1f409 = 0x7f0201a3;
		// aapt resource value: 0x7f0201a4
		public static final int emoji_1f40a = 0x7f0201a4;
		// aapt resource value: 0x7f0201a5
		public static final int emoji_1f40b = 0x7f0201a5;
		// aapt resource value: 0x7f0201a6
		public static final int emoji_1f40c = 0x7f0201a6;
		// aapt resource value: 0x7f0201a7
		public static final int emoji_1f40d = 0x7f0201a7;
		// aapt resource value: 0x7f0201a8
		public static final int emoji_1f40e = 0x7f0201a8;
		// aapt resource value: 0x7f0201a9
		public static final int emoji_1f40f = 0x7f0201a9;
		// aapt resource value: 0x7f0201aa
		public static final int emoji_1f410 = 0x7f0201aa;
		// aapt resource value: 0x7f0201ab
		public static final int emoji_1f411 = 0x7f0201ab;
		// aapt resource value: 0x7f0201ac
		public static final int emoji_1f412 = 0x7f0201ac;
		// aapt resource value: 0x7f0201ad
		public static final int emoji_1f413 = 0x7f0201ad;
		// aapt resource value: 0x7f0201ae
		public static final int emoji_1f414 = 0x7f0201ae;
		// aapt resource value: 0x7f0201af
		public static final int emoji_1f415 = 0x7f0201af;
		// aapt resource value: 0x7f0201b0
		public static final int emoji_1f416 = 0x7f0201b0;
		// aapt resource value: 0x7f0201b1
		public static final int emoji_1f417 = 0x7f0201b1;
		// aapt resource value: 0x7f0201b2
		public static final int emoji_1f418 = 0x7f0201b2;
		// aapt resource value: 0x7f0201b3
		public static final int emoji_1f419 = 0x7f0201b3;
		// aapt resource value: 0x7f0201b4
		public static final int emoji_1f41a = 0x7f0201b4;
		// aapt resource value: 0x7f0201b5
		public static final int emoji_1f41b = 0x7f0201b5;
		// aapt resource value: 0x7f0201b6
		public static final int emoji_1f41c = 0x7f0201b6;
		// aapt resource value: 0x7f0201b7
		public static final int emoji_1f41d = 0x7f0201b7;
		// aapt resource value: 0x7f0201b8
		public static final int emoji_1f41e = 0x7f0201b8;
		// aapt resource value: 0x7f0201b9
		public static final int emoji_1f41f = 0x7f0201b9;
		// aapt resource value: 0x7f0201ba
		public static final int emoji_1f420 = 0x7f0201ba;
		// aapt resource value: 0x7f0201bb
		public static final int emoji_1f421 = 0x7f0201bb;
		// aapt resource value: 0x7f0201bc
		public static final int emoji_1f422 = 0x7f0201bc;
		// aapt resource value: 0x7f0201bd
		public static final int emoji_1f423 = 0x7f0201bd;
		// aapt resource value: 0x7f0201be
		public static final int emoji_1f424 = 0x7f0201be;
		// aapt resource value: 0x7f0201bf
		public static final int emoji_1f425 = 0x7f0201bf;
		// aapt resource value: 0x7f0201c0
		public static final int emoji_1f426 = 0x7f0201c0;
		// aapt resource value: 0x7f0201c1
		public static final int emoji_1f427 = 0x7f0201c1;
		// aapt resource value: 0x7f0201c2
		public static final int emoji_1f428 = 0x7f0201c2;
		// aapt resource value: 0x7f0201c3
		public static final int emoji_1f429 = 0x7f0201c3;
		// aapt resource value: 0x7f0201c4
		public static final int emoji_1f42a = 0x7f0201c4;
		// aapt resource value: 0x7f0201c5
		public static final int emoji_1f42b = 0x7f0201c5;
		// aapt resource value: 0x7f0201c6
		public static final int emoji_1f42c = 0x7f0201c6;
		// aapt resource value: 0x7f0201c7
		public static final int emoji_1f42d = 0x7f0201c7;
		// aapt resource value: 0x7f0201c8
		public static final int emoji_1f42e = 0x7f0201c8;
		// aapt resource value: 0x7f0201c9
		public static final int emoji_1f42f = 0x7f0201c9;
		// aapt resource value: 0x7f0201ca
		public static final int emoji_1f430 = 0x7f0201ca;
		// aapt resource value: 0x7f0201cb
		public static final int emoji_1f431 = 0x7f0201cb;
		// aapt resource value: 0x7f0201cc
		public static final int emoji_1f432 = 0x7f0201cc;
		// aapt resource value: 0x7f0201cd
		public static final int emoji_1f433 = 0x7f0201cd;
		// aapt resource value: 0x7f0201ce
		public static final int emoji_1f434 = 0x7f0201ce;
		// aapt resource value: 0x7f0201cf
		public static final int emoji_1f435 = 0x7f0201cf;
		// aapt resource value: 0x7f0201d0
		public static final int emoji_1f436 = 0x7f0201d0;
		// aapt resource value: 0x7f0201d1
		public static final int emoji_1f437 = 0x7f0201d1;
		// aapt resource value: 0x7f0201d2
		public static final int emoji_1f438 = 0x7f0201d2;
		// aapt resource value: 0x7f0201d3
		public static final int emoji_1f439 = 0x7f0201d3;
		// aapt resource value: 0x7f0201d4
		public static final int emoji_1f43a = 0x7f0201d4;
		// aapt resource value: 0x7f0201d5
		public static final int emoji_1f43b = 0x7f0201d5;
		// aapt resource value: 0x7f0201d6
		public static final int emoji_1f43c = 0x7f0201d6;
		// aapt resource value: 0x7f0201d7
		public static final int emoji_1f43d = 0x7f0201d7;
		// aapt resource value: 0x7f0201d8
		public static final int emoji_1f43e = 0x7f0201d8;
		// aapt resource value: 0x7f0201d9
		public static final int emoji_1f440 = 0x7f0201d9;
		// aapt resource value: 0x7f0201da
		public static final int emoji_1f442 = 0x7f0201da;
		// aapt resource value: 0x7f0201db
		public static final int emoji_1f443 = 0x7f0201db;
		// aapt resource value: 0x7f0201dc
		public static final int emoji_1f444 = 0x7f0201dc;
		// aapt resource value: 0x7f0201dd
		public static final int emoji_1f445 = 0x7f0201dd;
		// aapt resource value: 0x7f0201de
		public static final int emoji_1f446 = 0x7f0201de;
		// aapt resource value: 0x7f0201df
		public static final int emoji_1f447 = 0x7f0201df;
        public static final int emoji_1f448=0x7f0201e0;
        public static final int emoji_1f449=0x7f0201e1;
        public static final int emoji_1f44a=0x7f0201e2;
        public static final int emoji_1f44b=0x7f0201e3;
        public static final int emoji_1f44c=0x7f0201e4;
        public static final int emoji_1f44d=0x7f0201e5;
        public static final int emoji_1f44e=0x7f0201e6;
        public static final int emoji_1f44f=0x7f0201e7;
        public static final int emoji_1f450=0x7f0201e8;
        public static final int emoji_1f451=0x7f0201e9;
        public static final int emoji_1f452=0x7f0201ea;
        public static final int emoji_1f453=0x7f0201eb;
        public static final int emoji_1f454=0x7f0201ec;
        public static final int emoji_1f455=0x7f0201ed;
        public static final int emoji_1f456=0x7f0201ee;
        public static final int emoji_1f457=0x7f0201ef;
        public static final int emoji_1f458=0x7f0201f0;
        public static final int emoji_1f459=0x7f0201f1;
        public static final int emoji_1f45a=0x7f0201f2;
        public static final int emoji_1f45b=0x7f0201f3;
        public static final int emoji_1f45c=0x7f0201f4;
        public static final int emoji_1f45d=0x7f0201f5;
        public static final int emoji_1f45e=0x7f0201f6;
        public static final int emoji_1f45f=0x7f0201f7;
        public static final int emoji_1f460=0x7f0201f8;
        public static final int emoji_1f461=0x7f0201f9;
        public static final int emoji_1f462=0x7f0201fa;
        public static final int emoji_1f463=0x7f0201fb;
        public static final int emoji_1f464=0x7f0201fc;
        public static final int emoji_1f465=0x7f0201fd;
        public static final int emoji_1f466=0x7f0201fe;
        public static final int emoji_1f467=0x7f0201ff;
        public static final int emoji_1f468=0x7f020200;
        public static final int emoji_1f469=0x7f020201;
        public static final int emoji_1f46a=0x7f020202;
        public static final int emoji_1f46b=0x7f020203;
        public static final int emoji_1f46c=0x7f020204;
        public static final int emoji_1f46d=0x7f020205;
        public static final int emoji_1f46e=0x7f020206;
        public static final int emoji_1f46f=0x7f020207;
        public static final int emoji_1f470=0x7f020208;
        public static final int emoji_1f471=0x7f020209;
        public static final int emoji_1f472=0x7f02020a;
        public static final int emoji_1f473=0x7f02020b;
        public static final int emoji_1f474=0x7f02020c;
        public static final int emoji_1f475=0x7f02020d;
        public static final int emoji_1f476=0x7f02020e;
        public static final int emoji_1f477=0x7f02020f;
        public static final int emoji_1f478=0x7f020210;
        public static final int emoji_1f479=0x7f020211;
        public static final int emoji_1f47a=0x7f020212;
        public static final int emoji_1f47b=0x7f020213;
        public static final int emoji_1f47c=0x7f020214;
        public static final int emoji_1f47d=0x7f020215;
        public static final int emoji_1f47e=0x7f020216;
        public static final int emoji_1f47f=0x7f020217;
        public static final int emoji_1f480=0x7f020218;
        public static final int emoji_1f481=0x7f020219;
        public static final int emoji_1f482=0x7f02021a;
        public static final int emoji_1f483=0x7f02021b;
        public static final int emoji_1f484=0x7f02021c;
        public static final int emoji_1f485=0x7f02021d;
        public static final int emoji_1f486=0x7f02021e;
        public static final int emoji_1f487=0x7f02021f;
        public static final int emoji_1f488=0x7f020220;
        public static final int emoji_1f489=0x7f020221;
        public static final int emoji_1f48a=0x7f020222;
        public static final int emoji_1f48b=0x7f020223;
        public static final int emoji_1f48c=0x7f020224;
        public static final int emoji_1f48d=0x7f020225;
        public static final int emoji_1f48e=0x7f020226;
        public static final int emoji_1f48f=0x7f020227;
        public static final int emoji_1f490=0x7f020228;
        public static final int emoji_1f491=0x7f020229;
        public static final int emoji_1f492=0x7f02022a;
        public static final int emoji_1f493=0x7f02022b;
        public static final int emoji_1f494=0x7f02022c;
        public static final int emoji_1f495=0x7f02022d;
        public static final int emoji_1f496=0x7f02022e;
        public static final int emoji_1f497=0x7f02022f;
        public static final int emoji_1f498=0x7f020230;
        public static final int emoji_1f499=0x7f020231;
        public static final int emoji_1f49a=0x7f020232;
        public static final int emoji_1f49b=0x7f020233;
        public static final int emoji_1f49c=0x7f020234;
        public static final int emoji_1f49d=0x7f020235;
        public static final int emoji_1f49e=0x7f020236;
        public static final int emoji_1f49f=0x7f020237;
        public static final int emoji_1f4a0=0x7f020238;
        public static final int emoji_1f4a1=0x7f020239;
        public static final int emoji_1f4a2=0x7f02023a;
        public static final int emoji_1f4a3=0x7f02023b;
        public static final int emoji_1f4a4=0x7f02023c;
        public static final int emoji_1f4a5=0x7f02023d;
        public static final int emoji_1f4a6=0x7f02023e;
        public static final int emoji_1f4a7=0x7f02023f;
        public static final int emoji_1f4a8=0x7f020240;
        public static final int emoji_1f4a9=0x7f020241;
        public static final int emoji_1f4aa=0x7f020242;
        public static final int emoji_1f4ab=0x7f020243;
        public static final int emoji_1f4ac=0x7f020244;
        public static final int emoji_1f4ad=0x7f020245;
        public static final int emoji_1f4ae=0x7f020246;
        public static final int emoji_1f4af=0x7f020247;
        public static final int emoji_1f4b0=0x7f020248;
        public static final int emoji_1f4b1=0x7f020249;
        public static final int emoji_1f4b2=0x7f02024a;
        public static final int emoji_1f4b3=0x7f02024b;
        public static final int emoji_1f4b4=0x7f02024c;
        public static final int emoji_1f4b5=0x7f02024d;
        public static final int emoji_1f4b6=0x7f02024e;
        public static final int emoji_1f4b7=0x7f02024f;
        public static final int emoji_1f4b8=0x7f020250;
        public static final int emoji_1f4b9=0x7f020251;
        public static final int emoji_1f4ba=0x7f020252;
        public static final int emoji_1f4bb=0x7f020253;
        public static final int emoji_1f4bc=0x7f020254;
        public static final int emoji_1f4bd=0x7f020255;
        public static final int emoji_1f4be=0x7f020256;
        public static final int emoji_1f4bf=0x7f020257;
        public static final int emoji_1f4c0=0x7f020258;
        public static final int emoji_1f4c1=0x7f020259;
        public static final int emoji_1f4c2=0x7f02025a;
        public static final int emoji_1f4c3=0x7f02025b;
        public static final int emoji_1f4c4=0x7f02025c;
        public static final int emoji_1f4c5=0x7f02025d;
        public static final int emoji_1f4c6=0x7f02025e;
        public static final int emoji_1f4c7=0x7f02025f;
        public static final int emoji_1f4c8=0x7f020260;
        public static final int emoji_1f4c9=0x7f020261;
        public static final int emoji_1f4ca=0x7f020262;
        public static final int emoji_1f4cb=0x7f020263;
        public static final int emoji_1f4cc=0x7f020264;
        public static final int emoji_1f4cd=0x7f020265;
        public static final int emoji_1f4ce=0x7f020266;
        public static final int emoji_1f4cf=0x7f020267;
        public static final int emoji_1f4d0=0x7f020268;
        public static final int emoji_1f4d1=0x7f020269;
        public static final int emoji_1f4d2=0x7f02026a;
        public static final int emoji_1f4d3=0x7f02026b;
        public static final int emoji_1f4d4=0x7f02026c;
        public static final int emoji_1f4d5=0x7f02026d;
        public static final int emoji_1f4d6=0x7f02026e;
        public static final int emoji_1f4d7=0x7f02026f;
        public static final int emoji_1f4d8=0x7f020270;
        public static final int emoji_1f4d9=0x7f020271;
        public static final int emoji_1f4da=0x7f020272;
        public static final int emoji_1f4db=0x7f020273;
        public static final int emoji_1f4dc=0x7f020274;
        public static final int emoji_1f4dd=0x7f020275;
        public static final int emoji_1f4de=0x7f020276;
        public static final int emoji_1f4df=0x7f020277;
        public static final int emoji_1f4e0=0x7f020278;
        public static final int emoji_1f4e1=0x7f020279;
        public static final int emoji_1f4e2=0x7f02027a;
        public static final int emoji_1f4e3=0x7f02027b;
        public static final int emoji_1f4e4=0x7f02027c;
        public static final int emoji_1f4e5=0x7f02027d;
        public static final int emoji_1f4e6=0x7f02027e;
        public static final int emoji_1f4e7=0x7f02027f;
        public static final int emoji_1f4e8=0x7f020280;
        public static final int emoji_1f4e9=0x7f020281;
        public static final int emoji_1f4ea=0x7f020282;
        public static final int emoji_1f4eb=0x7f020283;
        public static final int emoji_1f4ec=0x7f020284;
        public static final int emoji_1f4ed=0x7f020285;
        public static final int emoji_1f4ee=0x7f020286;
        public static final int emoji_1f4ef=0x7f020287;
        public static final int emoji_1f4f0=0x7f020288;
        public static final int emoji_1f4f1=0x7f020289;
        public static final int emoji_1f4f2=0x7f02028a;
        public static final int emoji_1f4f3=0x7f02028b;
        public static final int emoji_1f4f4=0x7f02028c;
        public static final int emoji_1f4f5=0x7f02028d;
        public static final int emoji_1f4f6=0x7f02028e;
        public static final int emoji_1f4f7=0x7f02028f;
        public static final int emoji_1f4f9=0x7f020290;
        public static final int emoji_1f4fa=0x7f020291;
        public static final int emoji_1f4fb=0x7f020292;
        public static final int emoji_1f4fc=0x7f020293;
        public static final int emoji_1f500=0x7f020294;
        public static final int emoji_1f501=0x7f020295;
        public static final int emoji_1f502=0x7f020296;
        public static final int emoji_1f503=0x7f020297;
        public static final int emoji_1f504=0x7f020298;
        public static final int emoji_1f505=0x7f020299;
        public static final int emoji_1f506=0x7f02029a;
        public static final int emoji_1f507=0x7f02029b;
        public static final int emoji_1f508=0x7f02029c;
        public static final int emoji_1f509=0x7f02029d;
        public static final int emoji_1f50a=0x7f02029e;
        public static final int emoji_1f50b=0x7f02029f;
        public static final int emoji_1f50c=0x7f0202a0;
        public static final int emoji_1f50d=0x7f0202a1;
        public static final int emoji_1f50e=0x7f0202a2;
        public static final int emoji_1f50f=0x7f0202a3;
        public static final int emoji_1f510=0x7f0202a4;
        public static final int emoji_1f511=0x7f0202a5;
        public static final int emoji_1f512=0x7f0202a6;
        public static final int emoji_1f513=0x7f0202a7;
        public static final int emoji_1f514=0x7f0202a8;
        public static final int emoji_1f515=0x7f0202a9;
        public static final int emoji_1f516=0x7f0202aa;
        public static final int emoji_1f517=0x7f0202ab;
        public static final int emoji_1f518=0x7f0202ac;
        public static final int emoji_1f519=0x7f0202ad;
        public static final int emoji_1f51a=0x7f0202ae;
        public static final int emoji_1f51b=0x7f0202af;
        public static final int emoji_1f51c=0x7f0202b0;
        public static final int emoji_1f51d=0x7f0202b1;
        public static final int emoji_1f51e=0x7f0202b2;
        public static final int emoji_1f51f=0x7f0202b3;
        public static final int emoji_1f520=0x7f0202b4;
        public static final int emoji_1f521=0x7f0202b5;
        public static final int emoji_1f522=0x7f0202b6;
        public static final int emoji_1f523=0x7f0202b7;
        public static final int emoji_1f524=0x7f0202b8;
        public static final int emoji_1f525=0x7f0202b9;
        public static final int emoji_1f526=0x7f0202ba;
        public static final int emoji_1f527=0x7f0202bb;
        public static final int emoji_1f528=0x7f0202bc;
        public static final int emoji_1f529=0x7f0202bd;
        public static final int emoji_1f52a=0x7f0202be;
        public static final int emoji_1f52b=0x7f0202bf;
        public static final int emoji_1f52c=0x7f0202c0;
        public static final int emoji_1f52d=0x7f0202c1;
        public static final int emoji_1f52e=0x7f0202c2;
        public static final int emoji_1f52f=0x7f0202c3;
        public static final int emoji_1f530=0x7f0202c4;
        public static final int emoji_1f531=0x7f0202c5;
        public static final int emoji_1f532=0x7f0202c6;
        public static final int emoji_1f533=0x7f0202c7;
        public static final int emoji_1f534=0x7f0202c8;
        public static final int emoji_1f535=0x7f0202c9;
        public static final int emoji_1f536=0x7f0202ca;
        public static final int emoji_1f537=0x7f0202cb;
        public static final int emoji_1f538=0x7f0202cc;
        public static final int emoji_1f539=0x7f0202cd;
        public static final int emoji_1f53a=0x7f0202ce;
        public static final int emoji_1f53b=0x7f0202cf;
        public static final int emoji_1f53c=0x7f0202d0;
        public static final int emoji_1f53d=0x7f0202d1;
        public static final int emoji_1f550=0x7f0202d2;
        public static final int emoji_1f551=0x7f0202d3;
        public static final int emoji_1f552=0x7f0202d4;
        public static final int emoji_1f553=0x7f0202d5;
        public static final int emoji_1f554=0x7f0202d6;
        public static final int emoji_1f555=0x7f0202d7;
        public static final int emoji_1f556=0x7f0202d8;
        public static final int emoji_1f557=0x7f0202d9;
        public static final int emoji_1f558=0x7f0202da;
        public static final int emoji_1f559=0x7f0202db;
        public static final int emoji_1f55a=0x7f0202dc;
        public static final int emoji_1f55b=0x7f0202dd;
        public static final int emoji_1f55c=0x7f0202de;
        public static final int emoji_1f55d=0x7f0202df;
        public static final int emoji_1f55e=0x7f0202e0;
        public static final int emoji_1f55f=0x7f0202e1;
        public static final int emoji_1f560=0x7f0202e2;
        public static final int emoji_1f561=0x7f0202e3;
        public static final int emoji_1f562=0x7f0202e4;
        public static final int emoji_1f563=0x7f0202e5;
        public static final int emoji_1f564=0x7f0202e6;
        public static final int emoji_1f565=0x7f0202e7;
        public static final int emoji_1f566=0x7f0202e8;
        public static final int emoji_1f567=0x7f0202e9;
        public static final int emoji_1f5fb=0x7f0202ea;
        public static final int emoji_1f5fc=0x7f0202eb;
        public static final int emoji_1f5fd=0x7f0202ec;
        public static final int emoji_1f5fe=0x7f0202ed;
        public static final int emoji_1f5ff=0x7f0202ee;
        public static final int emoji_1f600=0x7f0202ef;
        public static final int emoji_1f601=0x7f0202f0;
        public static final int emoji_1f602=0x7f0202f1;
        public static final int emoji_1f603=0x7f0202f2;
        public static final int emoji_1f604=0x7f0202f3;
        public static final int emoji_1f605=0x7f0202f4;
        public static final int emoji_1f606=0x7f0202f5;
        public static final int emoji_1f607=0x7f0202f6;
        public static final int emoji_1f608=0x7f0202f7;
        public static final int emoji_1f609=0x7f0202f8;
        public static final int emoji_1f60a=0x7f0202f9;
        public static final int emoji_1f60b=0x7f0202fa;
        public static final int emoji_1f60c=0x7f0202fb;
        public static final int emoji_1f60d=0x7f0202fc;
        public static final int emoji_1f60e=0x7f0202fd;
        public static final int emoji_1f60f=0x7f0202fe;
        public static final int emoji_1f610=0x7f0202ff;
        public static final int emoji_1f611=0x7f020300;
        public static final int emoji_1f612=0x7f020301;
        public static final int emoji_1f613=0x7f020302;
        public static final int emoji_1f614=0x7f020303;
        public static final int emoji_1f615=0x7f020304;
        public static final int emoji_1f616=0x7f020305;
        public static final int emoji_1f617=0x7f020306;
        public static final int emoji_1f618=0x7f020307;
        public static final int emoji_1f619=0x7f020308;
        public static final int emoji_1f61a=0x7f020309;
        public static final int emoji_1f61b=0x7f02030a;
        public static final int emoji_1f61c=0x7f02030b;
        public static final int emoji_1f61d=0x7f02030c;
        public static final int emoji_1f61e=0x7f02030d;
        public static final int emoji_1f61f=0x7f02030e;
        public static final int emoji_1f620=0x7f02030f;
        public static final int emoji_1f621=0x7f020310;
        public static final int emoji_1f622=0x7f020311;
        public static final int emoji_1f623=0x7f020312;
        public static final int emoji_1f624=0x7f020313;
        public static final int emoji_1f625=0x7f020314;
        public static final int emoji_1f626=0x7f020315;
        public static final int emoji_1f627=0x7f020316;
        public static final int emoji_1f628=0x7f020317;
        public static final int emoji_1f629=0x7f020318;
        public static final int emoji_1f62a=0x7f020319;
        public static final int emoji_1f62b=0x7f02031a;
        public static final int emoji_1f62c=0x7f02031b;
        public static final int emoji_1f62d=0x7f02031c;
        public static final int emoji_1f62e=0x7f02031d;
        public static final int emoji_1f62f=0x7f02031e;
        public static final int emoji_1f630=0x7f02031f;
        public static final int emoji_1f631=0x7f020320;
        public static final int emoji_1f632=0x7f020321;
        public static final int emoji_1f633=0x7f020322;
        public static final int emoji_1f634=0x7f020323;
        public static final int emoji_1f635=0x7f020324;
        public static final int emoji_1f636=0x7f020325;
        public static final int emoji_1f637=0x7f020326;
        public static final int emoji_1f638=0x7f020327;
        public static final int emoji_1f639=0x7f020328;
        public static final int emoji_1f63a=0x7f020329;
        public static final int emoji_1f63b=0x7f02032a;
        public static final int emoji_1f63c=0x7f02032b;
        public static final int emoji_1f63d=0x7f02032c;
        public static final int emoji_1f63e=0x7f02032d;
        public static final int emoji_1f63f=0x7f02032e;
        public static final int emoji_1f640=0x7f02032f;
        public static final int emoji_1f645=0x7f020330;
        public static final int emoji_1f646=0x7f020331;
        public static final int emoji_1f647=0x7f020332;
        public static final int emoji_1f648=0x7f020333;
        public static final int emoji_1f649=0x7f020334;
        public static final int emoji_1f64a=0x7f020335;
        public static final int emoji_1f64b=0x7f020336;
        public static final int emoji_1f64c=0x7f020337;
        public static final int emoji_1f64d=0x7f020338;
        public static final int emoji_1f64e=0x7f020339;
        public static final int emoji_1f64f=0x7f02033a;
        public static final int emoji_1f680=0x7f02033b;
        public static final int emoji_1f681=0x7f02033c;
        public static final int emoji_1f682=0x7f02033d;
        public static final int emoji_1f683=0x7f02033e;
        public static final int emoji_1f684=0x7f02033f;
        public static final int emoji_1f685=0x7f020340;
        public static final int emoji_1f686=0x7f020341;
        public static final int emoji_1f687=0x7f020342;
        public static final int emoji_1f688=0x7f020343;
        public static final int emoji_1f689=0x7f020344;
        public static final int emoji_1f68a=0x7f020345;
        public static final int emoji_1f68b=0x7f020346;
        public static final int emoji_1f68c=0x7f020347;
        public static final int emoji_1f68d=0x7f020348;
        public static final int emoji_1f68e=0x7f020349;
        public static final int emoji_1f68f=0x7f02034a;
        public static final int emoji_1f690=0x7f02034b;
        public static final int emoji_1f691=0x7f02034c;
        public static final int emoji_1f692=0x7f02034d;
        public static final int emoji_1f693=0x7f02034e;
        public static final int emoji_1f694=0x7f02034f;
        public static final int emoji_1f695=0x7f020350;
        public static final int emoji_1f696=0x7f020351;
        public static final int emoji_1f697=0x7f020352;
        public static final int emoji_1f698=0x7f020353;
        public static final int emoji_1f699=0x7f020354;
        public static final int emoji_1f69a=0x7f020355;
        public static final int emoji_1f69b=0x7f020356;
        public static final int emoji_1f69c=0x7f020357;
        public static final int emoji_1f69d=0x7f020358;
        public static final int emoji_1f69e=0x7f020359;
        public static final int emoji_1f69f=0x7f02035a;
        public static final int emoji_1f6a0=0x7f02035b;
        public static final int emoji_1f6a1=0x7f02035c;
        public static final int emoji_1f6a2=0x7f02035d;
        public static final int emoji_1f6a3=0x7f02035e;
        public static final int emoji_1f6a4=0x7f02035f;
        public static final int emoji_1f6a5=0x7f020360;
        public static final int emoji_1f6a6=0x7f020361;
        public static final int emoji_1f6a7=0x7f020362;
        public static final int emoji_1f6a8=0x7f020363;
        public static final int emoji_1f6a9=0x7f020364;
        public static final int emoji_1f6aa=0x7f020365;
        public static final int emoji_1f6ab=0x7f020366;
        public static final int emoji_1f6ac=0x7f020367;
        public static final int emoji_1f6ad=0x7f020368;
        public static final int emoji_1f6ae=0x7f020369;
        public static final int emoji_1f6af=0x7f02036a;
        public static final int emoji_1f6b0=0x7f02036b;
        public static final int emoji_1f6b1=0x7f02036c;
        public static final int emoji_1f6b2=0x7f02036d;
        public static final int emoji_1f6b3=0x7f02036e;
        public static final int emoji_1f6b4=0x7f02036f;
        public static final int emoji_1f6b5=0x7f020370;
        public static final int emoji_1f6b6=0x7f020371;
        public static final int emoji_1f6b7=0x7f020372;
        public static final int emoji_1f6b8=0x7f020373;
        public static final int emoji_1f6b9=0x7f020374;
        public static final int emoji_1f6ba=0x7f020375;
        public static final int emoji_1f6bb=0x7f020376;
        public static final int emoji_1f6bc=0x7f020377;
        public static final int emoji_1f6bd=0x7f020378;
        public static final int emoji_1f6be=0x7f020379;
        public static final int emoji_1f6bf=0x7f02037a;
        public static final int emoji_1f6c0=0x7f02037b;
        public static final int emoji_1f6c1=0x7f02037c;
        public static final int emoji_1f6c2=0x7f02037d;
        public static final int emoji_1f6c3=0x7f02037e;
		public static final int emoji_1f6c4 = 0x7f02037f;
		public static final int emoji_1f6c5 = 0x7f020380;
		public static final int emoji_203c = 0x7f020381;
		public static final int emoji_2049 = 0x7f020382;
		public static final int emoji_2122 = 0x7f020383;
		public static final int emoji_2139 = 0x7f020384;
		public static final int emoji_2194 = 0x7f020385;
		public static final int emoji_2195 = 0x7f020386;
		public static final int emoji_2196 = 0x7f020387;
		public static final int emoji_2197 = 0x7f020388;
		public static final int emoji_2198 = 0x7f020389;
		public static final int emoji_2199 = 0x7f02038a;
		public static final int emoji_21a9 = 0x7f02038b;
		public static final int emoji_21aa = 0x7f02038c;
		public static final int emoji_231a = 0x7f02038d;
		public static final int emoji_231b = 0x7f02038e;
		public static final int emoji_23e9 = 0x7f02038f;
		public static final int emoji_23ea = 0x7f020390;
		public static final int emoji_23eb = 0x7f020391;
		public static final int emoji_23ec = 0x7f020392;
		public static final int emoji_23f0 = 0x7f020393;
		public static final int emoji_23f3 = 0x7f020394;
		public static final int emoji_24c2 = 0x7f020395;
		public static final int emoji_25aa = 0x7f020396;
		public static final int emoji_25ab = 0x7f020397;
		public static final int emoji_25b6 = 0x7f020398;
		public static final int emoji_25c0 = 0x7f020399;
		public static final int emoji_25fb = 0x7f02039a;
		public static final int emoji_25fc = 0x7f02039b;
		public static final int emoji_25fd = 0x7f02039c;
		public static final int emoji_25fe = 0x7f02039d;
		public static final int emoji_2600 = 0x7f02039e;
		public static final int emoji_2601 = 0x7f02039f;
		public static final int emoji_260e = 0x7f0203a0;
		public static final int emoji_2611 = 0x7f0203a1;
		public static final int emoji_2614 = 0x7f0203a2;
		public static final int emoji_2615 = 0x7f0203a3;
		public static final int emoji_261d = 0x7f0203a4;
		public static final int emoji_263a = 0x7f0203a5;
		public static final int emoji_2648 = 0x7f0203a6;
		public static final int emoji_2649 = 0x7f0203a7;
		public static final int emoji_264a = 0x7f0203a8;
		public static final int emoji_264b = 0x7f0203a9;
		public static final int emoji_264c = 0x7f0203aa;
		public static final int emoji_264d = 0x7f0203ab;
		public static final int emoji_264e = 0x7f0203ac;
		public static final int emoji_264f = 0x7f0203ad;
		public static final int emoji_2650 = 0x7f0203ae;
		public static final int emoji_2651 = 0x7f0203af;
		public static final int emoji_2652 = 0x7f0203b0;
		public static final int emoji_2653 = 0x7f0203b1;
		public static final int emoji_2660 = 0x7f0203b2;
		public static final int emoji_2663 = 0x7f0203b3;
		public static final int emoji_2665 = 0x7f0203b4;
		public static final int emoji_2666 = 0x7f0203b5;
		public static final int emoji_2668 = 0x7f0203b6;
		public static final int emoji_267b = 0x7f0203b7;
		public static final int emoji_267f = 0x7f0203b8;
		public static final int emoji_2693 = 0x7f0203b9;
		public static final int emoji_26a0 = 0x7f0203ba;
		public static final int emoji_26a1 = 0x7f0203bb;
		public static final int emoji_26aa = 0x7f0203bc;
		public static final int emoji_26ab = 0x7f0203bd;
		public static final int emoji_26bd = 0x7f0203be;
		public static final int emoji_26be = 0x7f0203bf;
		public static final int emoji_26c4 = 0x7f0203c0;
		public static final int emoji_26c5 = 0x7f0203c1;
		public static final int emoji_26ce = 0x7f0203c2;
		public static final int emoji_26d4 = 0x7f0203c3;
		public static final int emoji_26ea = 0x7f0203c4;
		public static final int emoji_26f2 = 0x7f0203c5;
		public static final int emoji_26f3 = 0x7f0203c6;
		public static final int emoji_26f5 = 0x7f0203c7;
		public static final int emoji_26fa = 0x7f0203c8;
		public static final int emoji_26fd = 0x7f0203c9;
		public static final int emoji_2702 = 0x7f0203ca;
		public static final int emoji_2705 = 0x7f0203cb;
		public static final int emoji_2708 = 0x7f0203cc;
		public static final int emoji_2709 = 0x7f0203cd;
		public static final int emoji_270a = 0x7f0203ce;
		public static final int emoji_270b = 0x7f0203cf;
		public static final int emoji_270c = 0x7f0203d0;
		public static final int emoji_270f = 0x7f0203d1;
		public static final int emoji_2712 = 0x7f0203d2;
		public static final int emoji_2714 = 0x7f0203d3;
		public static final int emoji_2716 = 0x7f0203d4;
		public static final int emoji_2728 = 0x7f0203d5;
		public static final int emoji_2733 = 0x7f0203d6;
		public static final int emoji_2734 = 0x7f0203d7;
		public static final int emoji_2744 = 0x7f0203d8;
		public static final int emoji_2747 = 0x7f0203d9;
		public static final int emoji_274c = 0x7f0203da;
		public static final int emoji_274e = 0x7f0203db;
		public static final int emoji_2753 = 0x7f0203dc;
		public static final int emoji_2754 = 0x7f0203dd;
		public static final int emoji_2755 = 0x7f0203de;
		public static final int emoji_2757 = 0x7f0203df;
		public static final int emoji_2764 = 0x7f0203e0;
		public static final int emoji_2795 = 0x7f0203e1;
		public static final int emoji_2796 = 0x7f0203e2;
		public static final int emoji_2797 = 0x7f0203e3;
		public static final int emoji_27a1 = 0x7f0203e4;
		public static final int emoji_27b0 = 0x7f0203e5;
		public static final int emoji_27bf = 0x7f0203e6;
		public static final int emoji_2934 = 0x7f0203e7;
		public static final int emoji_2935 = 0x7f0203e8;
		public static final int emoji_2b05 = 0x7f0203e9;
		public static final int emoji_2b06 = 0x7f0203ea;
		public static final int emoji_2b07 = 0x7f0203eb;
		public static final int emoji_2b1b = 0x7f0203ec;
		public static final int emoji_2b1c = 0x7f0203ed;
		public static final int emoji_2b50 = 0x7f0203ee;
		public static final int emoji_2b55 = 0x7f0203ef;
		public static final int emoji_3030 = 0x7f0203f0;
		public static final int emoji_303d = 0x7f0203f1;
		public static final int emoji_3297 = 0x7f0203f2;
		public static final int emoji_3299 = 0x7f0203f3;
		public static final int env_switch_selector = 0x7f0203f4;
		public static final int eye_inv = 0x7f0203f5;
		public static final int eye_v = 0x7f0203f6;
		public static final int fastaddiocon = 0x7f0203f7;
		public static final int fdetaillbg = 0x7f0203f8;
		public static final int fdetaillbg1 = 0x7f0203f9;
		public static final int fdetailld = 0x7f0203fa;
		public static final int fdetaillu = 0x7f0203fb;
		public static final int forum_add = 0x7f0203fc;
		public static final int forum_add_actionbar = 0x7f0203fd;
		public static final int forum_add_left_item = 0x7f0203fe;
		public static final int forum_add_right_item = 0x7f0203ff;
		public static final int forum_addhad = 0x7f020400;
		public static final int forum_center_normal = 0x7f020401;
		public static final int forum_center_press = 0x7f020402;
		public static final int forum_center_selector = 0x7f020403;
		public static final int forum_detail_arrow_d = 0x7f020404;
		public static final int forum_detail_arrow_u = 0x7f020405;
		public static final int forum_icon = 0x7f020406;
		public static final int forum_icon_shop = 0x7f020407;
		public static final int forum_isbig = 0x7f020408;
		public static final int forum_left_normal = 0x7f020409;
		public static final int forum_left_press = 0x7f02040a;
		public static final int forum_left_selector = 0x7f02040b;
		public static final int forum_list_item = 0x7f02040c;
		public static final int forum_list_item2 = 0x7f02040d;
		public static final int forum_right_normal = 0x7f02040e;
		public static final int forum_right_press = 0x7f02040f;
		public static final int forum_right_selector = 0x7f020410;
		public static final int forum_search = 0x7f020411;
		public static final int forumdetailcn = 0x7f020412;
		public static final int forumdetaildarentag = 0x7f020413;
		public static final int forumhadd = 0x7f020414;
		public static final int fuser_ebg = 0x7f020415;
		public static final int fuserbg = 0x7f020416;
		public static final int hasbig = 0x7f020417;
		public static final int haspic = 0x7f020418;
		public static final int home_btleft = 0x7f020419;
		public static final int home_btright = 0x7f02041a;
		public static final int icon = 0x7f02041b;
		public static final int icon_classify_gray = 0x7f02041c;
		public static final int icon_classify_white = 0x7f02041d;
		public static final int icon_cross_del = 0x7f02041e;
		public static final int icon_default = 0x7f02041f;
		public static final int icon_default_banner = 0x7f020420;
		public static final int icon_hotmore = 0x7f020421;
		public static final int icon_laucher = 0x7f020422;
		public static final int icon_markf = 0x7f020423;
		public static final int icon_oblevio = 0x7f020424;
		public static final int icon_more_dot = 0x7f020425;
		public static final int icon_num1 = 0x7f020426;
		public static final int icon_num2 = 0x7f020427;
		public static final int icon_phone = 0x7f020428;
		public static final int icon_phone_white = 0x7f020429;
		public static final int icon_replyed = 0x7f02042a;
		public static final int icon_share_white = 0x7f02042b;
		public static final int icon_shop_info = 0x7f02042c;
		public static final int icon_shop_photo = 0x7f02042d;
		public static final int icon_star_gray = 0x7f02042e;
		public static final int icon_star_yellow = 0x7f02042f;
		public static final int icon_themelist1 = 0x7f020430;
		public static final int icon_themelist2 = 0x7f020431;
		public static final int icon_themelist3 = 0x7f020432;
		public static final int icon_themelist4 = 0x7f020433;
		public static final int icon_topic_eye = 0x7f020434;
		public static final int icon_topic_eyegray = 0x7f020435;
		public static final int icon_usr_default = 0x7f020436;
		public static final int icon_wx_normal = 0x7f020437;
		public static final int img_example_1 = 0x7f020438;
		public static final int img_location = 0x7f020439;
		public static final int img_shop_wechat_banner = 0x7f02043a;
		public static final int img_switch_1 = 0x7f02043b;
		public static final int img_switch_2 = 0x7f02043c;
		public static final int input_title_background = 0x7f02043d;
		public static final int inputkeyborad = 0x7f02043e;
		public static final int inputsel = 0x7f02043f;
		public static final int inputsmile = 0x7f020440;
		public static final int item_background_holo_dark = 0x7f020441;
		public static final int item_background_holo_light = 0x7f020442;
		public static final int levelbg1 = 0x7f020443;
		public static final int levelbg11 = 0x7f020444;
		public static final int levelbg2 = 0x7f020445;
		public static final int lirenempty = 0x7f020446;
		public static final int list_focused_holo = 0x7f020447;
		public static final int list_longpressed_holo = 0x7f020448;
		public static final int list_pressed_holo_dark = 0x7f020449;
		public static final int list_pressed_holo_light = 0x7f02044a;
		public static final int list_selector_background_transition_holo_dark = 0x7f02044b;
		public static final int list_selector_background_transition_holo_light = 0x7f02044c;
		public static final int list_selector_disabled_holo_dark = 0x7f02044d;
		public static final int list_selector_disabled_holo_light = 0x7f02044e;
		public static final int listaskderen = 0x7f02044f;
		public static final int ll_bg = 0x7f020450;
		public static final int loading = 0x7f020451;
		public static final int loading_big_1 = 0x7f020452;
		public static final int loading_big_10 = 0x7f020453;
		public static final int loading_big_11 = 0x7f020454;
		public static final int loading_big_12 = 0x7f020455;
		public static final int loading_big_13 = 0x7f020456;
		public static final int loading_big_14 = 0x7f020457;
		public static final int loading_big_15 = 0x7f020458;
		public static final int loading_big_16 = 0x7f020459;
		public static final int loading_big_17 = 0x7f02045a;
		public static final int loading_big_2 = 0x7f02045b;
		public static final int loading_big_3 = 0x7f02045c;
		public static final int loading_big_4 = 0x7f02045d;
		public static final int loading_big_5 = 0x7f02045e;
		public static final int loading_big_6 = 0x7f02045f;
		public static final int loading_big_7 = 0x7f020460;
		public static final int loading_big_8 = 0x7f020461;
		public static final int loading_big_9 = 0x7f020462;
		public static final int login_bg = 0x7f020463;
		public static final int login_close = 0x7f020464;
		public static final int login_register_btn = 0x7f020465;
		public static final int loginlook = 0x7f020466;
		public static final int loginqq = 0x7f020467;
		public static final int loginsina = 0x7f020468;
		public static final int loginwx = 0x7f020469;
		public static final int logo_ysb = 0x7f02046a;
		public static final int lregfast = 0x7f02046b;
		public static final int lregfast1 = 0x7f02046c;
		public static final int luckdesc = 0x7f02046d;
		public static final int luckrecordtop = 0x7f02046e;
		public static final int luckscrollbg_d9 = 0x7f02046f;
		public static final int mark_arrow = 0x7f020470;
		public static final int meilibao_btn_able = 0x7f020471;
		public static final int meilibao_dialog_btn_cancel = 0x7f020472;
		public static final int meilibao_dialog_btn_cancel_normal = 0x7f020473;
		public static final int mlja_logo = 0x7f020474;
		public static final int msgemptyborder = 0x7f020475;
		public static final int msp_demo_title = 0x7f020476;
		public static final int msp_demo_title_bg = 0x7f020477;
		public static final int msp_icon = 0x7f020478;
		public static final int nav_message = 0x7f020479;
		public static final int new_bg_first_page_360 = 0x7f02047a;
		public static final int new_common_text_selector = 0x7f02047b;
		public static final int new_edit_text_clear_btn_hover = 0x7f02047c;
		public static final int new_edit_text_clear_btn_normal = 0x7f02047d;
		public static final int new_edit_text_clear_btn_selector = 0x7f02047e;
		public static final int new_img_first_page_logo_1 = 0x7f02047f;
		public static final int new_login_btn = 0x7f020480;
		public static final int new_login_btn_normal = 0x7f020481;
		public static final int new_login_btn_press = 0x7f020482;
		public static final int new_login_logo = 0x7f020483;
		public static final int new_reg_btn = 0x7f020484;
		public static final int new_reg_btn_normal = 0x7f020485;
		public static final int new_reg_btn_press = 0x7f020486;
		public static final int new_settings_group_bg = 0x7f020487;
		public static final int new_settings_item_bottom_radius_bg = 0x7f020488;
		public static final int new_settings_item_top_radius_bg = 0x7f020489;
		public static final int new_text_appearance_entry_secondary_title_selector = 0x7f02048a;
		public static final int newtag = 0x7f02048b;
		public static final int np_numberpicker_selection_divider = 0x7f02048c;
		public static final int nurse_bbg = 0x7f02048d;
		public static final int nurse_msg = 0x7f02048e;
		public static final int nurse_phone = 0x7f02048f;
		public static final int nurse_yy = 0x7f020490;
		public static final int nusreempty = 0x7f020491;
		public static final int orca_attach_camera_normal = 0x7f020492;
		public static final int orca_attach_camera_pressed = 0x7f020493;
		public static final int orca_attach_location_normal = 0x7f020494;
		public static final int orca_attach_location_pressed = 0x7f020495;
		public static final int orca_attach_photo_normal = 0x7f020496;
		public static final int orca_attach_photo_pressed = 0x7f020497;
		public static final int orca_attachments_arrow = 0x7f020498;
		public static final int orca_attachments_arrow_reversed = 0x7f020499;
		public static final int orca_composer_attach_camera_button = 0x7f02049a;
		public static final int orca_composer_attach_location_button = 0x7f02049b;
		public static final int orca_composer_attach_photo_button = 0x7f02049c;
		public static final int orca_composer_divider_horizontal = 0x7f02049d;
		public static final int orca_composer_divider_vertical = 0x7f02049e;
		public static final int orca_composer_popup_active_normal = 0x7f02049f;
		public static final int orca_composer_popup_active_pressed = 0x7f0204a0;
		public static final int orca_composer_popup_button = 0x7f0204a1;
		public static final int orca_composer_popup_button_active = 0x7f0204a2;
		public static final int orca_composer_popup_normal = 0x7f0204a3;
		public static final int orca_composer_popup_pressed = 0x7f0204a4;
		public static final int orca_composer_tab = 0x7f0204a5;
		public static final int orca_composer_tab_active = 0x7f0204a6;
		public static final int orca_composer_tab_dark = 0x7f0204a7;
		public static final int orca_composer_tab_pressed = 0x7f0204a8;
		public static final int orca_composer_top_divider = 0x7f0204a9;
		public static final int orca_emoji_backspace_back_normal = 0x7f0204aa;
		public static final int orca_emoji_backspace_front_button = 0x7f0204ab;
		public static final int orca_emoji_backspace_front_normal = 0x7f0204ac;
		public static final int orca_emoji_backspace_front_pressed = 0x7f0204ad;
		public static final int orca_emoji_category_cars = 0x7f0204ae;
		public static final int orca_emoji_category_nature = 0x7f0204af;
		public static final int orca_emoji_category_objects = 0x7f0204b0;
		public static final int orca_emoji_category_people = 0x7f0204b1;
		public static final int orca_emoji_category_punctuation = 0x7f0204b2;
		public static final int orca_emoji_more_back_normal = 0x7f0204b3;
		public static final int orca_emoji_more_front_button = 0x7f0204b4;
		public static final int orca_emoji_more_front_normal = 0x7f0204b5;
		public static final int orca_emoji_more_front_pressed = 0x7f0204b6;
		public static final int orca_emoji_tab_background = 0x7f0204b7;
		public static final int orca_emoji_tab_dark_background = 0x7f0204b8;
		public static final int ownl1 = 0x7f0204b9;
		public static final int ownl2 = 0x7f0204ba;
		public static final int ownl3 = 0x7f0204bb;
		public static final int pay_wxicon = 0x7f0204bc;
		public static final int pay_zfbicon = 0x7f0204bd;
		public static final int payiconbg = 0x7f0204be;
		public static final int payiconbgo = 0x7f0204bf;
		public static final int picbg = 0x7f0204c0;
		public static final int picborder = 0x7f0204c1;
		public static final int picseldel = 0x7f0204c2;
		public static final int pictures_no = 0x7f0204c3;
		public static final int pictures_selected = 0x7f0204c4;
		public static final int popup_edit = 0x7f0204c5;
		public static final int post_add_edit = 0x7f0204c6;
		public static final int post_add_edit1 = 0x7f0204c7;
		public static final int post_add_edit11 = 0x7f0204c8;
		public static final int post_addcar = 0x7f0204c9;
		public static final int post_addcir = 0x7f0204ca;
		public static final int post_addemo = 0x7f0204cb;
		public static final int post_addpic = 0x7f0204cc;
		public static final int post_collect_n = 0x7f0204cd;
		public static final int post_collect_p = 0x7f0204ce;
		public static final int post_content = 0x7f0204cf;
		public static final int post_detail_listitem = 0x7f0204d0;
		public static final int post_detail_listitem1 = 0x7f0204d1;
		public static final int post_detail_listitemnew = 0x7f0204d2;
		public static final int post_detailadd = 0x7f0204d3;
		public static final int post_detailborder = 0x7f0204d4;
		public static final int post_detailborderp = 0x7f0204d5;
		public static final int post_detailritem = 0x7f0204d6;
		public static final int post_next = 0x7f0204d7;
		public static final int post_next_g = 0x7f0204d8;
		public static final int post_next_n = 0x7f0204d9;
		public static final int post_next_p = 0x7f0204da;
		public static final int post_pro = 0x7f0204db;
		public static final int post_pro_g = 0x7f0204dc;
		public static final int post_pro_n = 0x7f0204dd;
		public static final int post_pro_p = 0x7f0204de;
		public static final int post_share = 0x7f0204df;
		public static final int post_share_n = 0x7f0204e0;
		public static final int post_share_p = 0x7f0204e1;
		public static final int post_zbg = 0x7f0204e2;
		public static final int postcn = 0x7f0204e3;
		public static final int postdbbg = 0x7f0204e4;
		public static final int postdetailbottombg = 0x7f0204e5;
		public static final int postdetailrply = 0x7f0204e6;
		public static final int postdetailzhani = 0x7f0204e7;
		public static final int postdetailzhanip = 0x7f0204e8;
		public static final int postz_n = 0x7f0204e9;
		public static final int postz_nnew = 0x7f0204ea;
		public static final int postz_p = 0x7f0204eb;
		public static final int postz_pnew = 0x7f0204ec;
		public static final int preview_save_btn = 0x7f0204ed;
		public static final int preview_save_icon = 0x7f0204ee;
		public static final int preview_save_icon_disable = 0x7f0204ef;
		public static final int preview_save_icon_highlighted = 0x7f0204f0;
		public static final int purple_diamond1 = 0x7f0204f1;
		public static final int purple_diamond2 = 0x7f0204f2;
		public static final int purple_diamond3 = 0x7f0204f3;
		public static final int purple_diamond4 = 0x7f0204f4;
		public static final int purple_diamond5 = 0x7f0204f5;
		public static final int qr_scan_line = 0x7f0204f6;
		public static final int r_close = 0x7f0204f7;
		public static final int rc_com = 0x7f0204f8;
		public static final int rc_combg = 0x7f0204f9;
		public static final int rc_dl1 = 0x7f0204fa;
		public static final int rc_dl1p = 0x7f0204fb;
		public static final int rc_dl2 = 0x7f0204fc;
		public static final int rc_dl3 = 0x7f0204fd;
		public static final int rc_dl4 = 0x7f0204fe;
		public static final int rc_iconbg = 0x7f0204ff;
		public static final int record_commenticon = 0x7f020500;
		public static final int record_payicon = 0x7f020501;
		public static final int record_refoundicon = 0x7f020502;
		public static final int rectange_shape = 0x7f020503;
		public static final int rectangle_background_shape = 0x7f020504;
		public static final int red_crown1 = 0x7f020505;
		public static final int red_crown2 = 0x7f020506;
		public static final int red_crown3 = 0x7f020507;
		public static final int red_crown4 = 0x7f020508;
		public static final int red_crown5 = 0x7f020509;
		public static final int reg_add_pic = 0x7f02050a;
		public static final int reg_click = 0x7f02050b;
		public static final int reg_gets = 0x7f02050c;
		public static final int regbtnbg1 = 0x7f02050d;
		public static final int regbtnbg2 = 0x7f02050e;
		public static final int register_box_item_bg = 0x7f02050f;
		public static final int register_editbox_line_bg = 0x7f020510;
		public static final int rengter_bg_gray = 0x7f020511;
		public static final int replyempty = 0x7f020512;
		public static final int room_rating_bar_comment = 0x7f020513;
		public static final int round_bg = 0x7f020514;
		public static final int round_bg_bluenew = 0x7f020515;
		public static final int round_bg_gray = 0x7f020516;
		public static final int round_bg_gray1 = 0x7f020517;
		public static final int round_bg_graynew = 0x7f020518;
		public static final int round_bg_graysmall = 0x7f020519;
		public static final int round_bg_graysmall1 = 0x7f02051a;
		public static final int round_bg_red = 0x7f02051b;
		public static final int round_bg_redr = 0x7f02051c;
		public static final int round_conner_bg = 0x7f02051d;
		public static final int round_down_bg = 0x7f02051e;
		public static final int round_down_bg1 = 0x7f02051f;
		public static final int round_rectange_green_shape = 0x7f020520;
		public static final int round_up_bg = 0x7f020521;
		public static final int rounddot1 = 0x7f020522;
		public static final int rounddot2 = 0x7f020523;
		public static final int s_fr_theme = 0x7f020524;
		public static final int s_qq = 0x7f020525;
		public static final int s_qqwb = 0x7f020526;
		public static final int s_qzone = 0x7f020527;
		public static final int s_sinawb = 0x7f020528;
		public static final int s_wx = 0x7f020529;
		public static final int sbbg = 0x7f02052a;
		public static final int sbeditbg = 0x7f02052b;
		public static final int selpiccamera = 0x7f02052c;
		public static final int sh_card = 0x7f02052d;
		public static final int sh_nurse = 0x7f02052e;
		public static final int sh_product = 0x7f02052f;
		public static final int shadow_left = 0x7f020530;
		public static final int shape_btn_light_pink = 0x7f020531;
		public static final int shape_circle_red_2 = 0x7f020532;
		public static final int shape_edit_text = 0x7f020533;
		public static final int shape_round_rectange_white_solid = 0x7f020534;
		public static final int shape_stroke_line = 0x7f020535;
		public static final int shop_home_bzj1_01 = 0x7f020536;
		public static final int shop_home_bzj1_02 = 0x7f020537;
		public static final int shop_home_bzj2_01 = 0x7f020538;
		public static final int shop_home_bzj2_02 = 0x7f020539;
		public static final int shop_home_bzj3_01 = 0x7f02053a;
		public static final int shop_home_bzj3_02 = 0x7f02053b;
		public static final int shop_homelocation = 0x7f02053c;
		public static final int shop_homephone = 0x7f02053d;
		public static final int shop_homewhe = 0x7f02053e;
		public static final int shop_homewhe1 = 0x7f02053f;
		public static final int shop_homewhe11 = 0x7f020540;
		public static final int shop_icon_good = 0x7f020541;
		public static final int shop_lbg = 0x7f020542;
		public static final int shop_own_bbg = 0x7f020543;
		public static final int shop_ownicon = 0x7f020544;
		public static final int shop_rbg = 0x7f020545;
		public static final int shop_recempty = 0x7f020546;
		public static final int shop_stafficon = 0x7f020547;
		public static final int shop_tbg = 0x7f020548;
		public static final int shopadd = 0x7f020549;
		public static final int shopempty = 0x7f02054a;
		public static final int shoplicon = 0x7f02054b;
		public static final int shoppicbg = 0x7f02054c;
		public static final int shopricon = 0x7f02054d;
		public static final int shopstar2_3 = 0x7f02054e;
		public static final int shopstar2_4 = 0x7f02054f;
		public static final int shopstar2_5 = 0x7f020550;
		public static final int smilenone = 0x7f020551;
		public static final int staff_from_icon_arrow = 0x7f020552;
		public static final int star_0 = 0x7f020553;
		public static final int star_1 = 0x7f020554;
		public static final int star_2 = 0x7f020555;
		public static final int star_3 = 0x7f020556;
		public static final int star_4 = 0x7f020557;
		public static final int star_5 = 0x7f020558;
		public static final int start_big_n = 0x7f020559;
		public static final int start_big_p = 0x7f02055a;
		public static final int sur_forum = 0x7f02055b;
		public static final int sur_fri = 0x7f02055c;
		public static final int sur_licon = 0x7f02055d;
		public static final int sur_liconbg = 0x7f02055e;
		public static final int sur_liconw = 0x7f02055f;
		public static final int sur_pri = 0x7f020560;
		public static final int sur_shop = 0x7f020561;
		public static final int sur_sys = 0x7f020562;
		public static final int switch_btn_bg_green = 0x7f020563;
		public static final int switch_btn_bg_white = 0x7f020564;
		public static final int switch_btn_normal = 0x7f020565;
		public static final int switch_btn_pressed = 0x7f020566;
		public static final int time_g = 0x7f020567;
		public static final int time_l = 0x7f020568;
		public static final int title_function_bg = 0x7f020569;
		public static final int top_icon_back = 0x7f02056a;
		public static final int top_icon_back_press = 0x7f02056b;
		public static final int top_icon_back_selector = 0x7f02056c;
		public static final int top_icon_search_press = 0x7f02056d;
		public static final int topicempty = 0x7f02056e;
		public static final int trans_bg = 0x7f02056f;
		public static final int umeng_socialize_action_back = 0x7f020570;
		public static final int umeng_socialize_action_back_normal = 0x7f020571;
		public static final int umeng_socialize_action_back_selected = 0x7f020572;
		public static final int umeng_socialize_at_button = 0x7f020573;
		public static final int umeng_socialize_at_normal = 0x7f020574;
		public static final int umeng_socialize_at_selected = 0x7f020575;
		public static final int umeng_socialize_bind_bg = 0x7f020576;
		public static final int umeng_socialize_button_blue = 0x7f020577;
		public static final int umeng_socialize_button_grey = 0x7f020578;
		public static final int umeng_socialize_button_grey_blue = 0x7f020579;
		public static final int umeng_socialize_button_login = 0x7f02057a;
		public static final int umeng_socialize_button_login_normal = 0x7f02057b;
		public static final int umeng_socialize_button_login_pressed = 0x7f02057c;
		public static final int umeng_socialize_button_red = 0x7f02057d;
		public static final int umeng_socialize_button_red_blue = 0x7f02057e;
		public static final int umeng_socialize_button_white = 0x7f02057f;
		public static final int umeng_socialize_button_white_blue = 0x7f020580;
		public static final int umeng_socialize_default_avatar = 0x7f020581;
		public static final int umeng_socialize_douban_off = 0x7f020582;
		public static final int umeng_socialize_douban_on = 0x7f020583;
		public static final int umeng_socialize_facebook = 0x7f020584;
		public static final int umeng_socialize_fetch_image = 0x7f020585;
		public static final int umeng_socialize_follow_check = 0x7f020586;
		public static final int umeng_socialize_follow_off = 0x7f020587;
		public static final int umeng_socialize_follow_on = 0x7f020588;
		public static final int umeng_socialize_gmail_off = 0x7f020589;
		public static final int umeng_socialize_gmail_on = 0x7f02058a;
		public static final int umeng_socialize_google = 0x7f02058b;
		public static final int umeng_socialize_laiwang = 0x7f02058c;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f02058d;
		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f02058e;
		public static final int umeng_socialize_laiwang_gray = 0x7f02058f;
		public static final int umeng_socialize_light_bar_bg = 0x7f020590;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f020591;
		public static final int umeng_socialize_location_ic = 0x7f020592;
		public static final int umeng_socialize_location_off = 0x7f020593;
		public static final int umeng_socialize_location_on = 0x7f020594;
		public static final int umeng_socialize_nav_bar_bg = 0x7f020595;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020596;
		public static final int umeng_socialize_oauth_check = 0x7f020597;
		public static final int umeng_socialize_oauth_check_off = 0x7f020598;
		public static final int umeng_socialize_oauth_check_on = 0x7f020599;
		public static final int umeng_socialize_qq_off = 0x7f02059a;
		public static final int umeng_socialize_qq_on = 0x7f02059b;
		public static final int umeng_socialize_qzone_off = 0x7f02059c;
		public static final int umeng_socialize_qzone_on = 0x7f02059d;
		public static final int umeng_socialize_refersh = 0x7f02059e;
		public static final int umeng_socialize_renren_off = 0x7f02059f;
		public static final int umeng_socialize_renren_on = 0x7f0205a0;
		public static final int umeng_socialize_search_icon = 0x7f0205a1;
		public static final int umeng_socialize_shape_solid_black = 0x7f0205a2;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0205a3;
		public static final int umeng_socialize_share_music = 0x7f0205a4;
		public static final int umeng_socialize_share_pic = 0x7f0205a5;
		public static final int umeng_socialize_share_to_button = 0x7f0205a6;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0205a7;
		public static final int umeng_socialize_share_video = 0x7f0205a8;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0205a9;
		public static final int umeng_socialize_sidebar_normal = 0x7f0205aa;
		public static final int umeng_socialize_sidebar_selected = 0x7f0205ab;
		public static final int umeng_socialize_sidebar_selector = 0x7f0205ac;
		public static final int umeng_socialize_sina_off = 0x7f0205ad;
		public static final int umeng_socialize_sina_on = 0x7f0205ae;
		public static final int umeng_socialize_title_back_bt = 0x7f0205af;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0205b0;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0205b1;
		public static final int umeng_socialize_title_right_bt = 0x7f0205b2;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0205b3;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0205b4;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0205b5;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0205b6;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0205b7;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0205b8;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0205b9;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0205ba;
		public static final int umeng_socialize_twitter = 0x7f0205bb;
		public static final int umeng_socialize_tx_off = 0x7f0205bc;
		public static final int umeng_socialize_tx_on = 0x7f0205bd;
		public static final int umeng_socialize_wechat = 0x7f0205be;
		public static final int umeng_socialize_wechat_gray = 0x7f0205bf;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0205c0;
		public static final int umeng_socialize_wxcircle = 0x7f0205c1;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0205c2;
		public static final int umeng_socialize_x_button = 0x7f0205c3;
		public static final int umeng_socialize_yixin = 0x7f0205c4;
		public static final int umeng_socialize_yixin_circle = 0x7f0205c5;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f0205c6;
		public static final int umeng_socialize_yixin_gray = 0x7f0205c7;
		public static final int user_beautymoney = 0x7f0205c8;
		public static final int user_beautyrecord = 0x7f0205c9;
		public static final int user_border = 0x7f0205ca;
		public static final int user_border_selector = 0x7f0205cb;
		public static final int user_c = 0x7f0205cc;
		public static final int user_home = 0x7f0205cd;
		public static final int user_own = 0x7f0205ce;
		public static final int user_shop = 0x7f0205cf;
		public static final int user_sys = 0x7f0205d0;
		public static final int user_wb = 0x7f0205d1;
		public static final int user_wx = 0x7f0205d2;
		public static final int usericoncamera = 0x7f0205d3;
		public static final int usr_bgimg = 0x7f0205d4;
		public static final int usr_reg1 = 0x7f0205d5;
		public static final int usr_reg2 = 0x7f0205d6;
		public static final int usr_share1 = 0x7f0205d7;
		public static final int usr_tagnews = 0x7f0205d8;
		public static final int usrluck = 0x7f0205d9;
		public static final int viewpager_title_textcolor = 0x7f0205da;
		public static final int vpi__tab_indicator = 0x7f0205db;
		public static final int vpi__tab_selected_focused_holo = 0x7f0205dc;
		public static final int vpi__tab_selected_holo = 0x7f0205dd;
		public static final int vpi__tab_selected_pressed_holo = 0x7f0205de;
		public static final int vpi__tab_unselected_focused_holo = 0x7f0205df;
		public static final int vpi__tab_unselected_holo = 0x7f0205e0;
		public static final int vpi__tab_unselected_pressed_holo = 0x7f0205e1;
		public static final int w01 = 0x7f0205e2;
		public static final int w02 = 0x7f0205e3;
		public static final int w03 = 0x7f0205e4;
		public static final int w04 = 0x7f0205e5;
		public static final int w05 = 0x7f0205e6;
		public static final int xlistview_arrow = 0x7f0205e7;
		public static final int yybg = 0x7f0205e8;
		public static final int yyicon = 0x7f0205e9;
	}
	public static final class dimen {
		public static final int activity_actionbar_back_margin_left = 0x7f070004;
		public static final int activity_actionbar_height = 0x7f070005;
		public static final int alphabet_size = 0x7f070006;
		public static final int connerb1_height = 0x7f070007;
		public static final int connerm_height = 0x7f070008;
		public static final int default_circle_indicator_radius = 0x7f070009;
		public static final int default_circle_indicator_stroke_width = 0x7f07000a;
		public static final int default_line_indicator_gap_width = 0x7f07000b;
		public static final int default_line_indicator_line_width = 0x7f07000c;
		public static final int default_line_indicator_stroke_width = 0x7f07000d;
		public static final int default_title_indicator_clip_padding = 0x7f07000e;
		public static final int default_title_indicator_footer_indicator_height = 0x7f07000f;
		public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070010;
		public static final int default_title_indicator_footer_line_height = 0x7f070011;
		public static final int default_title_indicator_footer_padding = 0x7f070012;
		public static final int default_title_indicator_text_size = 0x7f070013;
		public static final int default_title_indicator_title_padding = 0x7f070014;
		public static final int default_title_indicator_top_padding = 0x7f070015;
		public static final int margin_bottom = 0x7f070016;
		public static final int oblevio2Sm = 0x7f070017;
		public static final int oblevioBig = 0x7f070018;
		public static final int oblevioMid = 0x7f070019;
		public static final int oblevioSm = 0x7f07001a;
		public static final int roundb_height = 0x7f07001b;
		public static final int roundb_heightbig = 0x7f07001c;
		public static final int rounds_height = 0x7f07001d;
		public static final int rounds_height_outer = 0x7f07001e;
		public static final int tabheight = 0x7f07001f;
		public static final int ts2Big = 0x7f070000;
		public static final int tsBig = 0x7f070001;
		public static final int tsMid = 0x7f070002;
		public static final int tsSm = 0x7f070003;
		public static final int umeng_socialize_pad_window_height = 0x7f070020;
		public static final int umeng_socialize_pad_window_width = 0x7f070021;
	}
	public static final class color {
		public static final int EntryBorderColor = 0x7f0a0000;
		public static final int EntryBorderLineColor = 0x7f0a0001;
		public static final int Grey = 0x7f0a0002;
		public static final int LightGray = 0x7f0a0003;
		public static final int TextAppearanceEntrySecondaryTitle = 0x7f0a0004;
		public static final int TextAppearanceEntrySecondaryTitleHover = 0x7f0a0005;
		public static final int actionsheet_blue = 0x7f0a0006;
		public static final int actionsheet_gray = 0x7f0a0007;
		public static final int alertdialog_line = 0x7f0a0008;
		public static final int black = 0x7f0a0009;
		public static final int blue = 0x7f0a000a;
		public static final int cBg = 0x7f0a000b;
		public static final int color_gray_light = 0x7f0a000c;
		public static final int color_green_3 = 0x7f0a000d;
		public static final int color_white = 0x7f0a000e;
		public static final int common_blue_button_normal = 0x7f0a000f;
		public static final int default_circle_indicator_fill_color = 0x7f0a0010;
		public static final int default_circle_indicator_page_color = 0x7f0a0011;
		public static final int default_circle_indicator_stroke_color = 0x7f0a0012;
		public static final int default_line_indicator_selected_color = 0x7f0a0013;
		public static final int default_line_indicator_unselected_color = 0x7f0a0014;
		public static final int default_title_indicator_footer_color = 0x7f0a0015;
		public static final int default_title_indicator_selected_color = 0x7f0a0016;
		public static final int default_title_indicator_text_color = 0x7f0a0017;
		public static final int default_underline_indicator_selected_color = 0x7f0a0018;
		public static final int half_white = 0x7f0a0019;
		public static final int light_pink = 0x7f0a001a;
		public static final int linebg = 0x7f0a001b;
		public static final int record_blue = 0x7f0a001c;
		public static final int record_gren = 0x7f0a001d;
		public static final int record_red = 0x7f0a001e;
		public static final int red = 0x7f0a001f;
		public static final int tcl_click = 0x7f0a0020;
		public static final int tclrActionbar = 0x7f0a0021;
		public static final int tclrNormal = 0x7f0a0022;
		public static final int tclrSel = 0x7f0a0023;
		public static final int tclrTip1 = 0x7f0a0024;
		public static final int tclrTip2 = 0x7f0a0025;
		public static final int tclrTipBlue = 0x7f0a0026;
		public static final int tclrTipBlue1 = 0x7f0a0027;
		public static final int tclrTipBlue2 = 0x7f0a0028;
		public static final int tclrTipRed = 0x7f0a0029;
		public static final int tclrTipRed1 = 0x7f0a002a;
		public static final int tclrW = 0x7f0a002b;
		public static final int tclr_small = 0x7f0a002c;
		public static final int toppopclr = 0x7f0a002d;
		public static final int transparent = 0x7f0a002e;
		public static final int umeng_socialize_color_group = 0x7f0a002f;
		public static final int umeng_socialize_comments_bg = 0x7f0a0030;
		public static final int umeng_socialize_divider = 0x7f0a0031;
		public static final int umeng_socialize_edit_bg = 0x7f0a0032;
		public static final int umeng_socialize_grid_divider_line = 0x7f0a0033;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0a0034;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0a0035;
		public static final int umeng_socialize_text_friends_list = 0x7f0a0036;
		public static final int umeng_socialize_text_share_content = 0x7f0a0037;
		public static final int umeng_socialize_text_time = 0x7f0a0038;
		public static final int umeng_socialize_text_title = 0x7f0a0039;
		public static final int umeng_socialize_text_ucenter = 0x7f0a003a;
		public static final int umeng_socialize_ucenter_bg = 0x7f0a003b;
		public static final int vpi__background_holo_dark = 0x7f0a003c;
		public static final int vpi__background_holo_light = 0x7f0a003d;
		public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0a003e;
		public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0a003f;
		public static final int vpi__bright_foreground_holo_dark = 0x7f0a0040;
		public static final int vpi__bright_foreground_holo_light = 0x7f0a0041;
		public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0a0042;
		public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0a0043;
		public static final int vpi__dark_theme = 0x7f0a0045;
		public static final int vpi__light_theme = 0x7f0a0046;
		public static final int white = 0x7f0a0044;
	}
	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f090000;
		public static final int default_circle_indicator_snap = 0x7f090001;
		public static final int default_line_indicator_centered = 0x7f090002;
		public static final int default_title_indicator_selected_bold = 0x7f090003;
		public static final int default_underline_indicator_fades = 0x7f090004;
	}
	public static final class attr {
		public static final int activeColor = 0x7f010005;
		public static final int activeRadius = 0x7f01000d;
		public static final int activeType = 0x7f01000b;
		public static final int animationDuration = 0x7f010025;
		public static final int bmHeight = 0x7f010037;
		public static final int bmWidth = 0x7f010036;
		public static final int centered = 0x7f010000;
		public static final int circleSeparation = 0x7f01000c;
		public static final int clipPadding = 0x7f010038;
		public static final int closedHandle = 0x7f010029;
		public static final int column_count = 0x7f01002e;
		public static final int column_count_landscape = 0x7f010030;
		public static final int column_count_portrait = 0x7f01002f;
		public static final int conner_radius = 0x7f010015;
		public static final int emojiconSize = 0x7f010018;
		public static final int fadeDelay = 0x7f010044;
		public static final int fadeLength = 0x7f010045;
		public static final int fadeOut = 0x7f010009;
		public static final int fades = 0x7f010043;
		public static final int fillColor = 0x7f01000e;
		public static final int footerColor = 0x7f010039;
		public static final int footerIndicatorHeight = 0x7f01003c;
		public static final int footerIndicatorStyle = 0x7f01003b;
		public static final int footerIndicatorUnderlinePadding = 0x7f01003d;
		public static final int footerLineHeight = 0x7f01003a;
		public static final int footerPadding = 0x7f01003e;
		public static final int gapWidth = 0x7f01001a;
		public static final int grid_paddingBottom = 0x7f010035;
		public static final int grid_paddingLeft = 0x7f010032;
		public static final int grid_paddingRight = 0x7f010033;
		public static final int grid_paddingTop = 0x7f010034;
		public static final int img_type = 0x7f01004d;
		public static final int inactiveColor = 0x7f010006;
		public static final int inactiveType = 0x7f01000a;
		public static final int internalLayout = 0x7f010023;
		public static final int internalMaxHeight = 0x7f010020;
		public static final int internalMaxWidth = 0x7f010022;
		public static final int internalMinHeight = 0x7f01001f;
		public static final int internalMinWidth = 0x7f010021;
		public static final int item_margin = 0x7f010031;
		public static final int linePosition = 0x7f01003f;
		public static final int lineWidth = 0x7f010019;
		public static final int linearFlying = 0x7f010027;
		public static final int numberPickerStyle = 0x7f010001;
		public static final int openedHandle = 0x7f010028;
		public static final int pageColor = 0x7f01000f;
		public static final int position = 0x7f010026;
		public static final int radius = 0x7f010010;
		public static final int roundHeight = 0x7f010017;
		public static final int roundWidth = 0x7f010016;
		public static final int selectedBold = 0x7f010040;
		public static final int selectedColor = 0x7f010002;
		public static final int selectionDivider = 0x7f01001c;
		public static final int selectionDividerHeight = 0x7f01001d;
		public static final int selectionDividersDistance = 0x7f01001e;
		public static final int shape = 0x7f010013;
		public static final int sidebuffer = 0x7f010046;
		public static final int snap = 0x7f010011;
		public static final int solidColor = 0x7f01001b;
		public static final int strokeColor = 0x7f010012;
		public static final int strokeWidth = 0x7f010003;
		public static final int svg_raw_resource = 0x7f010014;
		public static final int titlePadding = 0x7f010041;
		public static final int topPadding = 0x7f010042;
		public static final int transitionDrawable = 0x7f01002a;
		public static final int transitionDrawableLength = 0x7f01002b;
		public static final int transitionTextColorDown = 0x7f01002d;
		public static final int transitionTextColorUp = 0x7f01002c;
		public static final int unselectedColor = 0x7f010004;
		public static final int vf_centered = 0x7f010008;
		public static final int vf_radius = 0x7f010007;
		public static final int virtualButtonPressedDrawable = 0x7f010024;
		public static final int vpiCirclePageIndicatorStyle = 0x7f010047;
		public static final int vpiIconPageIndicatorStyle = 0x7f010048;
		public static final int vpiLinePageIndicatorStyle = 0x7f010049;
		public static final int vpiTabPageIndicatorStyle = 0x7f01004b;
		public static final int vpiTitlePageIndicatorStyle = 0x7f01004a;
		public static final int vpiUnderlinePageIndicatorStyle = 0x7f01004c;
	}
	public static final class anim {
		public static final int accelerate_quint = 0x7f040000;
		public static final int account_manage_item_alpha_hide = 0x7f040001;
		public static final int account_manage_item_alpha_show = 0x7f040002;
		public static final int actionsheet_dialog_in = 0x7f040003;
		public static final int actionsheet_dialog_out = 0x7f040004;
		public static final int activity_2_back_out = 0x7f040005;
		public static final int activity_2_enter_in = 0x7f040006;
		public static final int activity_slide_in_from_bottom = 0x7f040007;
		public static final int activity_slide_in_from_top = 0x7f040008;
		public static final int activity_slide_out_to_bottom = 0x7f040009;
		public static final int base_slide_remain = 0x7f04000a;
		public static final int base_slide_right_in = 0x7f04000b;
		public static final int base_slide_right_out = 0x7f04000c;
		public static final int circle_ani = 0x7f04000d;
		public static final int decelerate_cubic = 0x7f04000e;
		public static final int fade_in = 0x7f04000f;
		public static final int fade_out = 0x7f040010;
		public static final int fragment_fade_in = 0x7f040011;
		public static final int fragment_fade_out = 0x7f040012;
		public static final int poput_enter = 0x7f040013;
		public static final int poput_exit = 0x7f040014;
		public static final int slide_in = 0x7f040015;
		public static final int slide_out = 0x7f040016;
		public static final int umeng_socialize_fade_in = 0x7f040017;
		public static final int umeng_socialize_fade_out = 0x7f040018;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040019;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04001a;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001b;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001c;
		public static final int qzone_slide_in_from_bottom = 0x7f04001d;
		public static final int qzone_slide_out_to_bottom = 0x7f04001e;
	}
}
