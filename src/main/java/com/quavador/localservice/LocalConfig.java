/*
 * Single contract that renders a local module's configuration as a JSON object.
 */
package com.quavador.localservice;

import org.json.JSONObject;

/**
 * 本地服务模块配置
 *
 */
public interface LocalConfig {
    public JSONObject toJSON();
}
