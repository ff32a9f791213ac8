/*
 * Holds the push connection's address, fixed at construction, and the registration values set
 * afterwards. PushInit copies them into preferences, and getRegisterInfo turns the three
 * registration values into the JSON sent after connecting.
 */
package com.lanrelor.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送长连接的配置：服务器地址（url 仅用于提示）、主机、端口，以及注册用的前缀、id 和设备 id
 */
public class PushConfig {

    private final String url;
    private final String host;
    private final int port;
    private String pre;
    private String id;
    private String driverId;

    public PushConfig(String url, String host, int port) {
        this.url = url;
        this.host = host;
        this.port = port;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPre() {
        return pre;
    }

    public String getId() {
        return id;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getUrl() {
        return url;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * 连接后发送的注册信息 {"pre":..,"id":..,"push_driver_id":..}（未配置的项不发送）
     */
    public String getRegisterInfo() {
        // org.json's put with a null value removes the key, so a value never set leaves its key
        // out. With these fixed names and string values the catch is not reached.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pre", pre);
            jsonObject.put("id", id);
            jsonObject.put("push_driver_id", driverId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
