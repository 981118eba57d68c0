package com.dorvaza.voicelock;

/**
 * Color IDs share the 0x7f08 prefix, and within that type each low index must be unique.
 */
public final class R$color {
    public static final int white = 0x7f080000;
    public static final int black = 0x7f080001;
    /**
     * The numbering is not in declaration order: these two take indices 0x0a and 0x0b, which is
     * why the next index used below is 0x0c.
     */
    public static final int ChattingSenderTextColor = 0x7f08000a;
    /**  语音聊天气泡文字颜色  */
    public static final int ConversationVoiceTextColor = 0x7f08000b;
    public static final int blue = 0x7f080002;
    public static final int blue_half = 0x7f080003;
    public static final int grey = 0x7f080004;
 	public static final int toasterro = 0x7f080005;
    public static final int lightgrey = 0x7f080006;
    public static final int semitransparent = 0x7f080007;
    public static final int lightransparent = 0x7f080008;
    public static final int transparent = 0x7f080009;
    public static final int selector_bg = 0x7f08000c;

    public static final int mm_pref_title = 0x7f08000d;
    public static final int mm_pref_summary = 0x7f08000e;
    public static final int mm_choice_text_color = 0x7f08000f;
}
