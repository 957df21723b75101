/*
 * Serializable holder for app configuration: upgrade and resource-update flags, the resource
 * version, several URL strings, a web domain and a menu list. All fields are public and mutable,
 * and nothing here validates them.
 */
package com.galtavia.card.assistant.bean;

import com.galtavia.card.assistant.App;
import com.galtavia.card.assistant.util.AppInfoUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * upgradeLevel and resourceStatus start as "0". resourceVersion is computed at each construction
 * by passing App.instance to AppInfoUtil.
 */
public class ConfigInfo implements Serializable {

    /**
     * 升级服务
     */
    public String upgradeLevel = "0";

    /**
     * 资源更新状态
     */
    public String resourceStatus = "0";

    /**
     * 资源版本号
     */
    public String resourceVersion = AppInfoUtil.getResourceVersion(App.instance);

    /**
     * 是否原生界面
     */
    public String nativeStatus;

    /**
     * app下载地址
     */
    public String appDownUrl;

    /**
     * 用户协议地址
     */
    public String instructionsUrl;

    /**
     * 授权错误提示
     */
    public String authErrorUrl;

    /**
     * 软件版本更新说明
     */
    public String appVersionDesc;

    /**
     * 关于我们
     */
    public String aboutusUrl;

    /**
     * 网络域名
     */
    public String webDomain;

    /**
     * 菜单列表
     */
    public ArrayList<MenuInfo> menuList;
}
