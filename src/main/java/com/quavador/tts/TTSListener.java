package com.quavador.tts;

import com.quavador.res.ResListener;

/**
 * Listener of a TTSEngine; its results carry the synthesised audio as bytes.
 */
public interface TTSListener extends ResListener {
}
