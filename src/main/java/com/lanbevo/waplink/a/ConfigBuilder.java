/*
 * Holds the settings of the WapLink web module as plain fields with getters. Only homeUrl and
 * headerBackgroundRes have setters that return this for chaining. accountName, enabled and
 * needReload have plain setters because they change while the app runs, not only when the
 * configuration is built.
 */
package com.lanbevo.waplink.a;

import android.view.View;

import com.lanbevo.waplink.widget.InterHosHeader;

/**
 * 互联网医院(WapLink)的配置项，由 {@link AppWapLinkConfig} 持有。
 * <p>
 * 未设置的项取默认值：标题栏为 NORMAL 样式，背景资源为 0（即沿用布局中的背景），各开关均为关闭，
 * 没有自定义的 JS 对话框和右侧按钮监听。
 */
public class ConfigBuilder {

    /** 服务地址（版本检查的接口地址），同时用作信鸽推送注册的账号 */
    private String baseUrl;
    /** 首页Activity的完整类名，登录失效时回到该页面 */
    private String homeUrl;
    /** 当前登录的账号（手机号），由网页的 IM 登录插件写入 */
    private String accountName;

    private int buttonBackgroundRes;
    /** 标题栏背景；不为 0 时才检查新版本（UpdataManager） */
    private int headerBackgroundRes;
    /**
     * This is the only field with an initializer, and nothing in this class sets it, so
     * getHeaderStyle never returns null.
     */
    private InterHosHeader.HeaderStyle headerStyle = InterHosHeader.HeaderStyle.NORMAL;

    private WebJSUIListener jsUiListener;
    private View.OnClickListener leftClickListener;

    private boolean backEnabled;
    private boolean closeEnabled;
    private boolean navigationEnabled;
    private boolean progressEnabled;
    private boolean titleVisible;
    private boolean homeUrlExactMatch;

    /** 互联网医院入口是否可用（首页服务页在打开时关闭，返回后再打开，防止重复进入） */
    private boolean enabled;
    /** 离开互联网医院后首页是否需要刷新 */
    private boolean needReload;

    public ConfigBuilder() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * Returns this so calls can be chained, as in new
     * ConfigBuilder().setHomeUrl(url).setHeaderBackgroundRes(res).
     */
    public ConfigBuilder setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
        return this;
    }

    public ConfigBuilder setHeaderBackgroundRes(int headerBackgroundRes) {
        this.headerBackgroundRes = headerBackgroundRes;
        return this;
    }

    /**
     * Unlike the configuration setters, this returns nothing and cannot be chained.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getButtonBackgroundRes() {
        return buttonBackgroundRes;
    }

    public int getHeaderBackgroundRes() {
        return headerBackgroundRes;
    }

    public InterHosHeader.HeaderStyle getHeaderStyle() {
        return headerStyle;
    }

    public WebJSUIListener getJsUiListener() {
        return jsUiListener;
    }

    public View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    public boolean isCloseEnabled() {
        return closeEnabled;
    }

    public boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    public boolean isProgressEnabled() {
        return progressEnabled;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    /**
     * true: 只有地址与首页地址完全相同时才算首页；false: 地址包含首页地址即算首页
     */
    public boolean isHomeUrlExactMatch() {
        return homeUrlExactMatch;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Flipped at runtime around opening and leaving the module, so it returns nothing instead of
     * the builder.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    /**
     * Set at runtime like enabled, and read through isNeedReload.
     */
    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }
}
