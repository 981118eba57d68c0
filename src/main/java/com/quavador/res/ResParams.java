package com.quavador.res;

import com.quavador.AIEngineConfig;
import com.quavador.common.JSONUtil;
import com.quavador.common.Util;
import com.quavador.param.AppParams;
import com.quavador.param.BaseParams;
import com.quavador.param.ServerParams;

import org.json.JSONObject;

/**
 * AIEngine引擎资源参数配置类，用于在启动AIEngine时设置所需的参数
 *
 */
public class ResParams extends BaseParams{

    /**
     * {type} 0 本地计算
     */
    public static final int TYPE_LOCAL = 0;
    /**
     * {type} 1 云服务(默认)
     */
    public static final int TYPE_CLOUD = 1;

    private ServerParams serverParams;
    private AppParams appParams;

    /**
     * The user id falls back to "unknown_user_id" without a context; ResEngine.start replaces that
     * placeholder before sending the request.
     */
    public ResParams() {
        super();
        serverParams = new ServerParams();
        appParams = new AppParams();
        if (AIEngineConfig.getContext() != null){
            setUserId(Util.getUserId(AIEngineConfig.getContext()));
        }else{
            setUserId("unknown_user_id");
        }

    }

    /**
     * 获取云服务识别通道号
     *
     * @return 通道号
     */
    public String getAppKey() {
        return appParams.getAppKey();
    }

    /**
     * 返回App相关配置信息
     *
     * @return App相关配置信息
     */
    public AppParams getAppParams() {
        return appParams;
    }

    /**
     * 返回服务相关配置信息
     *
     * @return 服务相关配置信息
     */
    public ServerParams getServerParams() {
        return serverParams;
    }

    /**
     * 获取识别类型
     *
     * @return 0 本地,1 在线
     */
    public int getType() {
        return serverParams.getType();
    }

    /**
     * 获取用户ID号
     *
     * @return 当前的用户ID号
     */
    public String getUserId() {
        return appParams.getUserId();
    }

    /**
     * 设置云服务分配的通道号
     *
     * @param key 通道号
     */
    public void setAppKey(String key) {
        appParams.setAppKey(key);
    }

    /**
     * 设置云服务分配的密钥
     *
     * @param key 密钥
     */
    public void setSecretKey(String key) {
        appParams.setSecretKey(key);
    }

    /**
     * 设置识别服务地址
     *
     * @param server 服务地址
     */
    public void setServer(String server) {
        serverParams.setServer(server);
    }

    /**
     * 设置识别类型<br>
     * {@link ResParams#TYPE_LOCAL}<br>
     * 本地识别<br>
     * {@link ResParams#TYPE_CLOUD}<br>
     * 在线识别
     * {@link ResParams} <pre class="prettyprint">
     * param.setType(ResParams.TYPE_CLOUD);
     * param.setType(ResParams.TYPE_LOCAL);<br>
     * </pre>
     *
     * @param type 识别类型
     */
    public void setType(int type) {
        serverParams.setType(type);
    }

    /**
     * 设置用户ID
     *
     * @param id 用户ID
     */
    public void setUserId(String id) {
        appParams.setUserId(id);
    }

    /**
     * 输出通道配置参数的JSON表示
     *
     * @return 字典结构中保存了通道各项参数
     */
    @Override
    public JSONObject toJSON() {
        // Layout: the server map entries at the top level, app values under "app", and this
        // object's request values under "request".
        JSONObject jo = new JSONObject();
        // Rebuilt on every call, so later changes to the parameters are always reflected in the
        // output.
        JSONUtil.putQuietly(jo, serverParams.getMap());
        JSONUtil.putQuietly(jo, "app", appParams.toJSON());
        JSONUtil.putQuietly(jo, "request", json);
        return jo;
    }

    /**
     * 输出通道配置参数信息{@link #toJSON()}
     *
     * @return 表示通道配置参数的字符串
     */
    @Override
    public String toString() {
        return toJSON().toString();
    }

}
