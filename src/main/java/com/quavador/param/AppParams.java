package com.quavador.param;

import com.quavador.common.JSONUtil;

import org.json.JSONObject;

/**
 * App相关参数 包含App Key/UserID信息
 */
public final class AppParams {

    /**
     * Every setter writes both the field and the JSON, so toJSON reflects all values set so far.
     */
    private String appKey;
    private String userId;
    private JSONObject json;

    public AppParams() {
        json = new JSONObject();
    }

    /**
     * 返回App Key
     */
    public final String getAppKey() {
        return appKey;
    }

    /**
     * 配置App Key
     *
     * @param key App Key
     */
    public final void setAppKey(String key) {
        appKey = key;
        JSONUtil.putQuietly(json, "appKey", key);
    }

    /**
     * 返回用户ID
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * 配置Secret Key
     *
     * @param key Secret Key
     */
    public final void setSecretKey(String key) {
        // The secret key is kept only in the JSON; there is no field or getter for it.
        JSONUtil.putQuietly(json, "secretKey", key);
    }

    /**
     * 输出App相关参数的JSON表示
     *
     * @return App相关参数的JSON格式返回值
     */
    public final JSONObject toJSON() {
        // Returns the live object, not a copy, so changes made by the caller alter what this
        // instance serializes.
        return json;
    }

    /**
     * 配置用户ID
     *
     * @param id 用户ID
     */
    public final void setUserId(String id) {
        userId = id;
        JSONUtil.putQuietly(json, "userId", userId);
    }

    /**
     * 输出App相关参数字符串
     *
     * @return App相关参数字符串
     */
    public final String toString() {
        return json.toString();
    }

}
