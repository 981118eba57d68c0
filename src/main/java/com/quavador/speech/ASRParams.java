package com.quavador.speech;

/**
 * Parameters of a recognition request; FileParams adds the audio file to them.
 */
public class ASRParams extends SpeechParams {
}
