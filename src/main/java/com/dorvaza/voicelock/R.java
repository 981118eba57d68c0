package com.dorvaza.voicelock;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
}
