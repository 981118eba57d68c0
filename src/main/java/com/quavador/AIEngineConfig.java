package com.quavador;

import android.content.Context;

import com.quavador.localservice.LocalConfig;

/**
 * Configuration an AIEngine is built from. The context given last is kept for the whole SDK.
 */
public class AIEngineConfig {

    /**
     * Static, so every new config replaces it for the whole process.
     */
    private static Context context;

    private boolean logEnable;
    /**
     * True until setVadEnable changes it.
     */
    private boolean vadEnable = true;
    private LocalConfig localConfig;

    /**
     * @param logEnable whether record logs are sent after each session
     */
    public AIEngineConfig(Context context, boolean logEnable) {
        // The application context, so this field keeps no activity alive.
        AIEngineConfig.context = context.getApplicationContext();
        this.logEnable = logEnable;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * @return seconds to wait for the server's connection
     */
    public int getHttpConnectTimeout() {
        // Both timeouts are fixed values, not settings of this config.
        return 5;
    }

    /**
     * @return seconds to wait for the server's answer once connected
     */
    public int getHttpTransferTimeout() {
        return 10;
    }

    public LocalConfig getLocalConfig() {
        return localConfig;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setLocalConfig(LocalConfig localConfig) {
        this.localConfig = localConfig;
    }

    public void setVadEnable(boolean vadEnable) {
        this.vadEnable = vadEnable;
    }
}
