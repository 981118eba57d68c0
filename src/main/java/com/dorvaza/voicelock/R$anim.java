package com.dorvaza.voicelock;

/**
 * Every constant here is an animation resource ID; the 0x7f04 prefix marks the anim type, and an
 * ID that changes type or value no longer matches the packaged resources.
 */
public final class R$anim {
	public static final int pull_out = 0x7f040000;
    public static final int push_left_in = 0x7f040001;
    public static final int push_left_out = 0x7f040002;
    public static final int sc_popup_enter = 0x7f040003;
    public static final int sc_popup_exit = 0x7f040004;

        public static final int scale_in = 0x7f040005;
        public static final int scale_out = 0x7f040006;
}
