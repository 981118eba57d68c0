package com.quavador.speech;

/**
 * Parameters of a recognition on the device, against the local config's grammar.
 */
public class LocalViteParams extends ASRParams {

	public LocalViteParams(){
		super();
		// Set here, so every instance starts typed local without the caller setting it.
		setType(TYPE_LOCAL);
	}
}
