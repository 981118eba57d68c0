package com.dorvaza.voicelock;

/**
 * View IDs use the 0x7f0c prefix. Each one must be unique across every layout that findViewById
 * searches.
 */
public final class R$id {

	/**
	 * These app IDs are not declared in numeric order. For example, cancel_button is 0x03 while
	 * test_imgbtn is 0x00, so order in this file means nothing.
	 */
	public static final int cancel_button = 0x7f0c0003;
	public static final int test_imgbtn = 0x7f0c0000;
	
	public static final int contant_list = 0x7f0c0002;
    public static final int contact_info = 0x7f0c0001;
    public static final int contant_photo = 0x7f0c0005;
    public static final int edittext_container = 0x7f0c000b;
    public static final int contact_name = 0x7f0c0006;
    public static final int contact_phone_number = 0x7f0c0007;
    public static final int call_icon_img = 0x7f0c0008;
    public static final int progressBar1 = 0x7f0c0009;
    
	public static final int viewPager = 0x7f0c0004;
	
	

    /**
     * The umeng_common_ IDs take 0x0f through 0x18, right after button2 at 0x0e further down.
     */
    public static final int umeng_common_app = 0x7f0c000f;
    public static final int umeng_common_appIcon = 0x7f0c0010;
public static final int umeng_common_progress_text = 0x7f0c0011;
public static final int umeng_common_notification_controller = 0x7f0c0012;
public static final int umeng_common_rich_notification_continue = 0x7f0c0013;
public static final int umeng_common_rich_notification_cancel = 0x7f0c0014;
public static final int umeng_common_notification = 0x7f0c0015;
public static final int umeng_common_title = 0x7f0c0016;
public static final int umeng_common_description = 0x7f0c0017;
public static final int umeng_common_progress_bar = 0x7f0c0018;


    public static final int umeng_fb_atomLinearLayout =     0x7f0c0019;
    public static final int umeng_fb_atom_left_margin =  0x7f0c001a;
    public static final int umeng_fb_bubble = 0x7f0c001b;
    public static final int umeng_fb_atomtxt = 0x7f0c001c;
    /**
     * Right margin is 0x1e and stateOrTime is 0x1d; the two values are swapped compared with the
     * order they are declared in.
     */
    public static final int umeng_fb_atom_right_margin =   0x7f0c001e;
    public static final int umeng_fb_stateOrTime = 0x7f0c001d;

    public static final int umeng_fb_conversation_title =   0x7f0c001f;
    public static final int umeng_fb_bottom_sub = 0x7f0c0020;
    public static final int umeng_fb_editTxtFb = 0x7f0c0021;
    public static final int umeng_fb_btnSendFb = 0x7f0c0022;
    public static final int umeng_fb_imgBtn_submitFb = 0x7f0c0023;
    public static final int umeng_fb_new_reply_notifier = 0x7f0c0024;
    public static final int umeng_fb_feedbackpreview = 0x7f0c0025;
    public static final int umeng_fb_dev_reply = 0x7f0c0026;
    public static final int umeng_fb_state_or_date = 0x7f0c0027;
    public static final int umeng_fb_new_reply_alert_title = 0x7f0c0028;
    public static final int umeng_fb_new_dev_reply_box = 0x7f0c0029;
    public static final int umeng_fb_exitBtn = 0x7f0c002a;
    public static final int umeng_fb_see_detail_btn = 0x7f0c002b;
    public static final int umeng_fb_rootId = 0x7f0c002c;
    public static final int umeng_fb_goback_btn = 0x7f0c002d;
    public static final int umeng_fb_see_list_btn = 0x7f0c002e;
    public static final int umeng_fb_content = 0x7f0c002f;
    public static final int umeng_fb_age_spinner = 0x7f0c0030;
    public static final int umeng_fb_gender_spinner = 0x7f0c0031;
    public static final int umeng_fb_submit = 0x7f0c0032;

	/**
	 * These IDs fill 0x0a through 0x0e, the gap left between the app's view IDs and the umeng
	 * block.
	 */
	public static final int version_new = 0x7f0c000c;
	public static final int button1 = 0x7f0c000d;
	public static final int button2 = 0x7f0c000e;
	
		public static final int content = 0x7f0c000a;
}
