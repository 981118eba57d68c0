package com.dorvaza.voicelock;

/**
 * String IDs use the 0x7f0a prefix. Several are declared out of numeric order; for example,
 * app_version is 0x1f, placed among much lower values.
 */
public final class R$string {

	public static final int app_name = 0x7f0a0000;
        public static final int hello_world = 0x7f0a0001;
        public static final int menu_settings = 0x7f0a0002;
        public static final int pre_startlock = 0x7f0a0003;

     public static final int app_version = 0x7f0a001f;

		public static final int pre_autorec = 0x7f0a0004;

		public static final int pre_lockicon = 0x7f0a0005;

		public static final int pre_lockbg = 0x7f0a0006;

		public static final int pre_locksound = 0x7f0a0007;

		public static final int pre_vibrite = 0x7f0a0008;

		public static final int pre_auto_call = 0x7f0a0009;

		public static final int pre_lockHome_Button = 0x7f0a000a;

		public static final int pre_lockHome_Button_summy = 0x7f0a000b;

		public static final int pre_help = 0x7f0a000d;

		public static final int pre_autorec_summ = 0x7f0a000c;
		public static final int pre_feedback = 0x7f0a000e;
		public static final int pre_upgrade = 0x7f0a000f;
		public static final int pre_about = 0x7f0a0010;
		public static final int pre_about_summ = 0x7f0a0011;
		public static final int pre_contact = 0x7f0a0012;
		public static final int pre_contact_summ = 0x7f0a0013;
		public static final int pre_lockicon_dialog_title = 0x7f0a0014;
		/**
		 * This ID is 0x19, although the title next to it is 0x1a and the lockhome strings that
		 * follow take 0x15 through 0x18.
		 */
		public static final int pre_lockbg_dialog_title = 0x7f0a0019;

		public static final int pre_locksound_dialog_title = 0x7f0a001a;
		public static final int pre_lockhome_clear = 0x7f0a0015;
		public static final int pre_lockhome_set = 0x7f0a0016;
		public static final int  pre_lockhome_set_summy= 0x7f0a0017;
		public static final int  pre_lockhome_then_select= 0x7f0a0018;
		public static final int pre_show_syslock= 0x7f0a001b;
		public static final int pre_show_syslock_summ= 0x7f0a001c;
		

		public static final int pre_easy_call= 0x7f0a001d;
		public static final int pre_easy_call_summ = 0x7f0a001e;
		

	/**
	 * The umeng_common strings take 0x20 through 0x27. Here download_failed is 0x27 and
	 * network_break_alert is 0x26.
	 */
	public static final int umeng_common_action_info_exist = 0x7f0a0020;
	public static final int umeng_common_info_interrupt = 0x7f0a0021;
	public static final int umeng_common_action_pause = 0x7f0a0022;
	public static final int umeng_common_action_continue = 0x7f0a0023;
	public static final int umeng_common_action_cancel = 0x7f0a0024;
	public static final int umeng_common_download_notification_prefix = 0x7f0a0025;
	public static final int umeng_common_download_failed = 0x7f0a0027;
	public static final int umeng_common_network_break_alert = 0x7f0a0026;

	/**
	 * The UMFb strings run from 0x28 to 0x4e and are not declared in order, so the next free index
	 * has to come from the highest value, not from the last line.
	 */
	public static final int UMFbList_ListItem_State_Sending = 0x7f0a002b;
	public static final int UMFbList_ListItem_State_Resending = 0x7f0a002c;
	public static final int UMFbList_ListItem_State_Fail = 0x7f0a002d;
	public static final int UMFb_Atom_State_Sending = 0x7f0a002f;
	public static final int UMFb_Atom_State_Resending = 0x7f0a0030;
	public static final int UMFb_Atom_State_Fail = 0x7f0a002e;
	

	public static final int UMFeedbackUmengTitle = 0x7f0a0031;
	public static final int UMFeedbackListTitle = 0x7f0a0032;
	
	public static final int UMFeedbackTitle = 0x7f0a0034;
	public static final int UMFeedbackContent = 0x7f0a0035;
	public static final int UMFeedbackGoBack = 0x7f0a0037;
	public static final int UMFeedbackGotIt = 0x7f0a0038;
	public static final int UMFeedbackSeeDetail = 0x7f0a0039;
	

  public static final int UMNewReplyAlertTitle =   0x7f0a003b;
  public static final int UMDeleteThread = 0x7f0a003c;
  public static final int UMFeedbackConversationTitle = 0x7f0a0033;
  public static final int UMContentTooLong = 0x7f0a0029;
  public static final int UMDeleteMsg =       0x7f0a0040;
  public static final int UMResendFeedback =       0x7f0a003f;
  public static final int UMBreak_Network =       0x7f0a0044;
  public static final int UMViewThread = 0x7f0a003a;


  public static final int UMDialog_InstallAPK =       0x7f0a004e;
  public static final int UMUpdateNow =       0x7f0a004a;
  public static final int UMEmptyFbNotAllowed = 0x7f0a0028;
  public static final int UMViewFeedback = 0x7f0a003d;
  public static final int UMNewReplyFlick = 0x7f0a0041;
  public static final int UMGprsCondition =       0x7f0a0049;
  public static final int UMNewReplyHint = 0x7f0a0043;
  public static final int UMNotNow =       0x7f0a004c;
  public static final int UMNewReplyTitle = 0x7f0a0042;
 
  public static final int UMNewVersion =       0x7f0a0046;
  public static final int UMTargetSize =       0x7f0a0048;
  
  public static final int UMUpdateSize =       0x7f0a0047;
  public static final int UMAppUpdate =       0x7f0a004b;
  public static final int UMDeleteFeedback =       0x7f0a003e;
  public static final int UMFeedbackSummit = 0x7f0a0036;
  public static final int UMUpdateTitle = 0x7f0a0045;
  public static final int UMToast_IsUpdating = 0x7f0a004d;
  
  /**
   * ReSend is 0x2a even though it is declared last; it sits just below the other list item state
   * strings.
   */
  public static final int UMFbList_ListItem_State_ReSend = 0x7f0a002a;
}
