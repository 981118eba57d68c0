package com.dorvaza.voicelock;

/**
 * The class is empty, so this package defines no custom attributes.
 */
public final class R$attr {
}
