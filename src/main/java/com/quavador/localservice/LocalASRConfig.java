/*
 * Base local configuration fixed to module type 0, with no extra keys.
 */
package com.quavador.localservice;

public class LocalASRConfig extends BaseLocalConfig {

    public LocalASRConfig() {
        super(0);
    }

}
