package com.dorvaza.voicelock;

/**
 * Dimension IDs use the 0x7f09 prefix; they are indices 0 through 9, with no gaps.
 */
public final class R$dimen {
        public static final int LargeTextSize = 0x7f090000;
        public static final int BasicTextSize = 0x7f090001;
        public static final int TitleTextSize = 0x7f090002;
        public static final int SmallTextSize = 0x7f090003;

        public static final int SmallerTextSize = 0x7f090004;
         public static final int ChattingContentMinHeight  = 0x7f090005;

         public static final int btn_demo_margin_h = 0x7f090006;
    public static final int btn_demo_padding = 0x7f090007;
    
    public static final int common_view_margin = 0x7f090008;
    
    /**概述字体大小  */
    public static final int text_introduction_size = 0x7f090009;
}
