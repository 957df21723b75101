/*
 * Reads two version strings: the installed package's versionName and the resource version of the
 * cached ConfigInfo.
 */
package com.galtavia.card.assistant.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galtavia.card.assistant.bean.ConfigInfo;

public class AppInfoUtil {

    /**
     * 软件版本，即包的 versionName
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package name the package manager does not know gives an empty string rather than
            // an exception.
            return "";
        }
    }

    /**
     * 已保存配置的资源版本，没有保存过时为 "0"。
     * ConfigInfo 的字段初始化会调用这里，所以这里只读缓存里反序列化出的对象（反序列化不运行字段初始化），不新建 ConfigInfo。
     */
    public static String getResourceVersion(Context context) {
        // Reads by a literal key, so this only finds a ConfigInfo that was saved under exactly
        // that key.
        ConfigInfo configInfo = CacheUtil.get("CACHES_RESOURCE_VERSION_KEY");
        return configInfo != null ? configInfo.resourceVersion : "0";
    }
}
