package com.dorvaza.voicelock;

/**
 * XML resources use the 0x7f05 prefix. These two preference definitions are indices 0 and 1.
 */
public final class R$xml {
	  public static final int settings_common = 0x7f050000;

	 public static final int settings_defaulthome = 0x7f050001;
}
