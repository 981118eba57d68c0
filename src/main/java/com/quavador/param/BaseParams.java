/*
 * Base for request parameter objects. Each setter stores the value in its field and under the same
 * key in the protected json, and subclasses also write their own keys into it. The constructor
 * sets attachUrl to 0, so that key is present in the JSON even if it is never set.
 */
package com.quavador.param;

import com.quavador.common.JSONUtil;

import org.json.JSONObject;

public class BaseParams {

    protected JSONObject json;

    private int attachUrl;
    private String coreType;
    private String res;

    public BaseParams() {
        json = new JSONObject();
        setAttachUrl(0);
    }

    /**
     *
     * @return the attachUrl
     */
    public int getAttachUrl() {
        return attachUrl;
    }

    /**
     * 返回当前核心模块
     *
     * @return 核心模块名称
     */
    public String getCoreType() {
        return coreType;
    }

    public String getRes() {
        return res;
    }

    /**
     * 配置attachUrl参数
     *
     * @param attachUrl attachUrl的值(默认为0)
     */
    public void setAttachUrl(int attachUrl) {
        this.attachUrl = attachUrl;
        JSONUtil.putQuietly(json, "attachUrl", attachUrl);
    }

    /**
     * 配置核心模块类型
     *
     * @param coreType 核心模块名称
     */
    public void setCoreType(String coreType) {
        this.coreType = coreType;
        JSONUtil.putQuietly(json, "coreType", coreType);
    }

    public void setRes(String res) {
        this.res = res;
        JSONUtil.putQuietly(json, "res", res);
    }

    public JSONObject toJSON() {
        return json;
    }

    /**
     * This calls toJSON() rather than reading json directly, so a subclass override decides the
     * string form. ResParams, for example, nests this json under request.
     */
    public String toString() {
        return toJSON().toString();
    }
}
