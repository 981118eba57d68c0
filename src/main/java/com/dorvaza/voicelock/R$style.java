package com.dorvaza.voicelock;

/**
 * Style IDs use the 0x7f0b prefix and run from 0x00 to 0x23.
 */
public final class R$style {
        
    public static final int AppBaseTheme = 0x7f0b0000;

        public static final int AppTheme = 0x7f0b0001;
        public static final int NavPage = 0x7f0b0002;
        
        public static final int Theme_CustomDialog = 0x7f0b0003;
        public static final int ChoicePreferenceButton = 0x7f0b0004;

    
        /**
         * The dialog style is 0x1b, placed among the lower MM styles in the file.
         */
        public static final int dialog = 0x7f0b001b;
        public static final int MMFontPreferenceProfile = 0x7f0b0005;
        public static final int MMFontPreferenceLarge = 0x7f0b0006;
        public static final int MMFontPreferenceSmall = 0x7f0b0007;
        public static final int MMFontPreferenceSummary = 0x7f0b0008;
        public static final int MMPreferenceTextLarge = 0x7f0b0009;
        public static final int MMPreferenceTextSmall = 0x7f0b000a;
        public static final int  MMPreference= 0x7f0b000b;
         public static final int  MMPreferenceScreen= 0x7f0b000c;
        public static final int MMPreference_Child= 0x7f0b000d;
         
        public static final int MMPreference_Information= 0x7f0b000e;
        public static final int MMPreference_Catagory = 0x7f0b000f;
        public static final int MMPreference_CheckBoxPreference = 0x7f0b0010;
        
        public static final int MMPreference_RingtonePreference= 0x7f0b0011;
        /**
         * The EditText dialog style is 0x14. Its YesNo and base dialog neighbours are 0x12 and
         * 0x13, which are declared after it.
         */
        public static final int MMPreference_DialogPreference_EditTextPreference= 0x7f0b0014;
        public static final int MMPreference_DialogPreference_YesNoPreference= 0x7f0b0012;
        public static final int MMPreference_DialogPreference= 0x7f0b0013;
        public static final int MMListView = 0x7f0b0015;
        public static final int MMTheme_Basic = 0x7f0b0016;
        public static final int MMTheme_Preference = 0x7f0b0017;
        public static final int MMTheme_Search = 0x7f0b0018;
        public static final int MMTheme_Launcher = 0x7f0b0019;
        public static final int AnimationActivity = 0x7f0b001a;
        
    public static final int Theme_BackGroudNoDimDialog  = 0x7f0b001c;
    public static final int Theme_BackGroudDimDialog  = 0x7f0b001d;
    public static final int Theme_UpdateDialog = 0x7f0b001e;
    public static final int my_edittext_style = 0x7f0b001f;
    public static final int PopupAnimation = 0x7f0b0020;
    public static final int CustomCheckboxTheme = 0x7f0b0021;
    public static final int ThemeActivity = 0x7f0b0022;
    public static final int MyTheme_NoTitleBar_CustomBackground = 0x7f0b0023;
}
