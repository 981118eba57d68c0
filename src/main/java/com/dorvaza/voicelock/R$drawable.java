package com.dorvaza.voicelock;

/**
 * Drawable IDs use the 0x7f02 prefix and run in one unbroken sequence from 0x00 to 0x4d. Adding a
 * value in the middle would give one index to two names.
 */
public final class R$drawable {
	public static final int call_icon = 0x7f020000;
	public static final int call_icon_prcess = 0x7f020001;
	public static final int calling_2 = 0x7f020002;
	public static final int check_off = 0x7f020003;
	public static final int check_open = 0x7f020004;
	public static final int checkstyle = 0x7f020005;
	public static final int contact_default_face = 0x7f020006;

	public static final int contact_face_bg = 0x7f020007;
	public static final int custom_process = 0x7f020008;

	public static final int dialog_cancel = 0x7f020009;
	public static final int dialog_cancel_normal = 0x7f02000a;
	public static final int dialog_cancel_press = 0x7f02000b;
	public static final int float_set_background = 0x7f02000c;
	public static final int hiapk = 0x7f02000d;

	public static final int ic_launcher = 0x7f02000e;

	public static final int ic_preference = 0x7f02000f;

	public static final int ic_preference_first_normal = 0x7f020010;
	public static final int ic_preference_first_pressed = 0x7f020011;
	public static final int ic_preference_last_normal = 0x7f020012;
	public static final int ic_preference_last_pressed = 0x7f020013;
	public static final int ic_preference_normal = 0x7f020014;
	public static final int ic_preference_one = 0x7f020015;
	public static final int ic_preference_one_normal = 0x7f020016;
	public static final int ic_preference_one_pressed = 0x7f020017;
	public static final int ic_preference_pressed = 0x7f020018;
	public static final int ic_preference_single = 0x7f020019;
	public static final int ic_preference_single_normal = 0x7f02001a;

	public static final int ic_preference_single_pressed = 0x7f02001b;
	public static final int ic_preference_top_normal = 0x7f02001c;
	public static final int ic_preference_top_pressed = 0x7f02001d;
	public static final int icon_03 = 0x7f02001e;

	public static final int list_normal = 0x7f02001f;
	public static final int list_pressed = 0x7f020020;
	public static final int list_title = 0x7f020021;
	public static final int list_top = 0x7f020022;
	public static final int mm_edit_left_focused = 0x7f020023;
	public static final int mm_edit_left_normal = 0x7f020024;
	public static final int mm_edit_right_focused = 0x7f020025;
	public static final int mm_edit_right_normal = 0x7f020026;
	public static final int mm_submenu = 0x7f020027;
	public static final int mm_submenu_normal = 0x7f020028;
	public static final int mm_submenu_pressed = 0x7f020029;
	public static final int mm_trans = 0x7f02002a;
	public static final int preference_item = 0x7f02002b;
	public static final int preference_item_bottom = 0x7f02002c;
	public static final int preference_item_one = 0x7f02002d;
	public static final int preference_item_top = 0x7f02002e;

	public static final int try_normal = 0x7f02002f;
	public static final int try_pressed = 0x7f020030;

	public static final int tryit = 0x7f020031;
	/**
	 * The umeng_ drawables are used by the feedback and download screens. Their indices follow
	 * straight on from the app's own drawables.
	 */
	public static final int umeng_common_gradient_green = 0x7f020032;
	public static final int umeng_common_gradient_orange = 0x7f020033;
	public static final int umeng_common_gradient_red = 0x7f020034;
	public static final int umeng_fb_bar_bg = 0x7f020035;
	public static final int umeng_fb_blank_selector = 0x7f020036;
	public static final int umeng_fb_bottom_banner = 0x7f020037;
	public static final int umeng_fb_dev_bubble = 0x7f020038;
	public static final int umeng_fb_gradient_green = 0x7f020039;
	public static final int umeng_fb_gradient_orange = 0x7f02003a;
	public static final int umeng_fb_gray_frame = 0x7f02003b;
	public static final int umeng_fb_list_item = 0x7f02003c;
	public static final int umeng_fb_list_item_pressed = 0x7f02003d;
	public static final int umeng_fb_list_item_selector = 0x7f02003e;
	public static final int umeng_fb_point_new = 0x7f02003f;
	public static final int umeng_fb_point_normal = 0x7f020040;
	public static final int umeng_fb_see_list_normal = 0x7f020041;
	public static final int umeng_fb_see_list_pressed = 0x7f020042;
	public static final int umeng_fb_see_list_selector = 0x7f020043;
	public static final int umeng_fb_statusbar_icon = 0x7f020044;
	public static final int umeng_fb_submit_selector = 0x7f020045;
	public static final int umeng_fb_top_banner = 0x7f020046;
	public static final int umeng_fb_user_bubble = 0x7f020047;
	public static final int umeng_fb_write_normal = 0x7f020048;
	public static final int umeng_fb_write_pressed = 0x7f020049;
	public static final int umeng_fb_write_selector = 0x7f02004a;
	public static final int update_version_new_icon = 0x7f02004b;
	public static final int welcomebg = 0x7f02004c;
	public static final int widget_all_text_input_bg = 0x7f02004d;
}
