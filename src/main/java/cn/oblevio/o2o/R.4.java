package cn.oblevio.o2o;

/**
 * The generated table of resource identifiers, here holding drawable
 * resource constants.
 */
public final class R {

	public static final class drawable {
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
	}

}
