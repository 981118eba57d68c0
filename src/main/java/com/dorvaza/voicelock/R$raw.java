package com.dorvaza.voicelock;

/**
 * Raw sounds use the 0x7f06 prefix. The value for error, 0x00, is lower than nlock's even though
 * error is declared after it.
 */
public final class R$raw {
    public static final int nlock = 0x7f060001;
    public static final int error = 0x7f060000;
    public static final int start = 0x7f060002;
    public static final int stop = 0x7f060003;

}
