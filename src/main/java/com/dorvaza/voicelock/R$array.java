package com.dorvaza.voicelock;

/**
 * Each ID names a whole string array, and the selection arrays sit next to one another in pairs.
 */
public final class R$array {
    public static final int icon_select = 0x7f070000;
    public static final int iconvalue_select = 0x7f070001;
    public static final int bg_select = 0x7f070002;
    public static final int bgvalue_select = 0x7f070003;
    public static final int unlockvoice_select = 0x7f070004;
    public static final int unlockvoicevalue_select = 0x7f070005;
    /**
     * These two arrays feed the feedback screen's age and gender spinners.
     */
    public static final int UMageList = 0x7f070006;
    public static final int UMgenderList = 0x7f070007;

}
