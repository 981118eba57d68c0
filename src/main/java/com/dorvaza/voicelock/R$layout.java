package com.dorvaza.voicelock;

/**
 * Layout IDs use the 0x7f03 prefix. Here test_rec takes 0x1a, between set_homebutton at 0x19 and
 * the umeng layouts, which start at 0x1b.
 */
public final class R$layout {

         public static final int about = 0x7f030000;
    public static final int activity_main = 0x7f030001;
    public static final int test_rec = 0x7f03001a;
         public static final int common_settings = 0x7f030002;

	public static final int contact_iconselect = 0x7f030003;
	public static final int contant_dialog = 0x7f030004;

	public static final int introduce = 0x7f030005;

    public static final int list_divider = 0x7f030006;
    public static final int list_item = 0x7f030007;

	public static final int mm_pref = 0x7f030008;
	public static final int mm_preference = 0x7f030009;
    public static final int mm_preference_bottom = 0x7f03000a;
    public static final int mm_preference_catalog = 0x7f03000b;
    public static final int mm_preference_category = 0x7f03000c;
    public static final int mm_preference_checkbox = 0x7f03000d;
	public static final int mm_preference_child = 0x7f03000e;
	public static final int mm_preference_dialog_edittext = 0x7f03000f;
    public static final int mm_preference_one = 0x7f030010;
    public static final int mm_preference_screen = 0x7f030011;
	public static final int mm_preference_top = 0x7f030012;

	public static final int mm_preference_vertical = 0x7f030013;
	public static final int mm_preference_vertical_bottom = 0x7f030014;
	public static final int mm_preference_vertical_one = 0x7f030015;
	public static final int mm_preference_vertical_top = 0x7f030016;
	public static final int mm_preference_vertical_update_version = 0x7f030017;
	public static final int mm_preference_virtic_horise = 0x7f030018;
	public static final int set_homebutton = 0x7f030019;
	
	
	
	 /**
	  * The umeng layouts take indices 0x1b through 0x23 and are inflated by the feedback and
	  * download code.
	  */
	 public static final int umeng_common_download_notification = 0x7f03001b;
	public static final int umeng_fb_atom = 0x7f03001c;
public static final int umeng_fb_conversation = 0x7f03001d;
public static final int umeng_fb_conversation_item = 0x7f03001e;
public static final int umeng_fb_conversations = 0x7f03001f;
public static final int umeng_fb_conversations_item = 0x7f030020;
public static final int umeng_fb_list_item = 0x7f030021;
public static final int umeng_fb_new_reply_alert_dialog = 0x7f030022;
public static final int umeng_fb_send_feedback = 0x7f030023;

}
