/*
 * Server connection settings kept in a raw map, which ResParams.toJSON merges into the top level
 * of the request JSON. The constructor defaults to cloud type 1 with VAD on.
 */
package com.quavador.param;

import java.util.HashMap;
import java.util.Map;

/**
 * 识别引擎连接服务器相关参数
 */
public final class ServerParams {

    private Map map;
    private int type;
    private boolean vadEnable;

    public ServerParams() {
        map = new HashMap();

        setType(1);
        setVadEnable(true);
    }

    /**
     * 设置识别服务地址
     *
     * @param server 服务地址
     */
    public final void setServer(String server) {
        map.put("server", server);
    }

    /**
     * 设置识别类型
     *
     * @param type 0-本地识别，1-云端识别
     */
    public final void setType(int type) {
        // Any value other than 0 is stored as 1; for example setType(5) yields type 1, so getType
        // only ever returns 0 or 1.
        if(type == 0){
            this.type = 0;
        }else{
            this.type = 1;
        }
        map.put("type", this.type);
    }

    /**
     * 配置是否启用VAD
     *
     * @param enable 是否启用VAD
     */
    public final void setVadEnable(boolean enable) {
        vadEnable = enable;
        // The map stores VAD as the number 1 or 0 rather than as a boolean.
        map.put("vadEnable", enable ? 1 : 0);
    }

    /**
     * 返回VAD功能是否启用
     *
     * @return 是否启用VAD功能
     */
    public final boolean isVadEnable() {
        return vadEnable;
    }

    /**
     * 返回识别类型
     *
     * @return 返回识别类型
     */
    public final int getType() {
        return type;
    }

    /**
     * 返回服务参数
     * @return 服务参数表
     */
    public final Map getMap(){
        return map;
    }

}
