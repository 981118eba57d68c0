/*
 * Empty class with no fields, methods or constructor of its own.
 */
package com.dorvaza.voicelock.util;

public final class Placeholder{
}
