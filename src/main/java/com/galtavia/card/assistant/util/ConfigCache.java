/*
 * Keeps the ConfigInfo stored under CACHES_RESOURCE_VERSION_KEY through CacheUtil and supplies
 * menus when an incoming configuration lacks them. ensureDefaults seeds a built-in configuration
 * with three menu entries when nothing readable is stored. save keeps an incoming configuration's
 * menus unless they are null or resourceStatus is "0"; in those cases it reuses the cached menus
 * or, with no cache, the built-in ones that defaultMenuList parses again. The two JSON literals
 * are identical, so changing the defaults means editing both.
 */
package com.galtavia.card.assistant.util;

import android.text.TextUtils;

import com.galtavia.card.assistant.bean.ConfigInfo;
import com.galtavia.card.assistant.bean.MenuInfo;

import java.util.ArrayList;

public class ConfigCache {

    /**
     * Writes only when get returns null, so an existing readable configuration is never replaced;
     * a stored value that fails to deserialize also counts as null and gets overwritten.
     */
    public static void ensureDefaults() {
        if (CacheUtil.get("CACHES_RESOURCE_VERSION_KEY") == null) {
            // The parsed ConfigInfo is stored serialized rather than as JSON text, so readers must
            // go through CacheUtil.get.
            CacheUtil.put("CACHES_RESOURCE_VERSION_KEY", JsonUtil.fromJson("{\n" +
                    "    \"appDownUrl\":\"\",\n" +
                    "    \"appVersion\":\"10005\",\n" +
                    "    \"appVersionDesc\":\"\",\n" +
                    "    \"menuList\":[\n" +
                    "        {\n" +
                    "            \"menuId\":\"1\",\n" +
                    "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect0.png\",\n" +
                    "            \"menuName\":\"资讯\",\n" +
                    "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default0.png\",\n" +
                    "            \"menuUrl\":\"http://web.portal.example/m\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"menuId\":\"2\",\n" +
                    "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect1.png\",\n" +
                    "            \"menuName\":\"直播\",\n" +
                    "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default1.png\",\n" +
                    "            \"menuUrl\":\"http://suo.im/4Zn1SB\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"menuId\":\"3\",\n" +
                    "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect2.png\",\n" +
                    "            \"menuName\":\"游戏\",\n" +
                    "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default2.png\",\n" +
                    "            \"menuUrl\":\"http://suo.im/4onWCs\"\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"resourceStatus\":\"1\",\n" +
                    "    \"resourceVersion\":\"1005\",\n" +
                    "    \"upgradeLevel\":\"0\",\n" +
                    "    \"webDomain\":\"\"\n" +
                    "}", ConfigInfo.class));
        }
    }

    public static void save(ConfigInfo configInfo) {
        // Either condition triggers the fallback: e.g. status "0" with a full menuList still has
        // its menus replaced by the cached ones, while status "1" with null menus takes the cached
        // or built-in list.
        if (configInfo.menuList == null || TextUtils.equals(configInfo.resourceStatus, "0")) {
            // Reads the previous configuration before it is overwritten, so its menus carry over
            // into the new save.
            ConfigInfo cache = CacheUtil.get("CACHES_RESOURCE_VERSION_KEY");
            // With nothing stored the three built-in menus are used; a stored configuration whose
            // menuList is null passes that null through.
            configInfo.menuList = cache != null ? cache.menuList : defaultMenuList();
        }
        // Stores the whole incoming object, replacing every other field of the previous
        // configuration.
        CacheUtil.put("CACHES_RESOURCE_VERSION_KEY", configInfo);
    }

    /**
     * Parses the same built-in JSON as ensureDefaults and keeps only its menus, building a new
     * list on each call.
     */
    private static ArrayList<MenuInfo> defaultMenuList() {
        ConfigInfo defaultInfo = JsonUtil.fromJson("{\n" +
                "    \"appDownUrl\":\"\",\n" +
                "    \"appVersion\":\"10005\",\n" +
                "    \"appVersionDesc\":\"\",\n" +
                "    \"menuList\":[\n" +
                "        {\n" +
                "            \"menuId\":\"1\",\n" +
                "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect0.png\",\n" +
                "            \"menuName\":\"资讯\",\n" +
                "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default0.png\",\n" +
                "            \"menuUrl\":\"http://web.portal.example/m\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"menuId\":\"2\",\n" +
                "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect1.png\",\n" +
                "            \"menuName\":\"直播\",\n" +
                "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default1.png\",\n" +
                "            \"menuUrl\":\"http://suo.im/4Zn1SB\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"menuId\":\"3\",\n" +
                "            \"menuImage\":\"http://static.portal.example/appicon/ic_bottom_default_unselect2.png\",\n" +
                "            \"menuName\":\"游戏\",\n" +
                "            \"menuSelectImage\":\"http://static.portal.example/appicon/ic_bottom_default2.png\",\n" +
                "            \"menuUrl\":\"http://suo.im/4onWCs\"\n" +
                "        }\n" +
                "    ],\n" +
                "    \"resourceStatus\":\"1\",\n" +
                "    \"resourceVersion\":\"1005\",\n" +
                "    \"upgradeLevel\":\"0\",\n" +
                "    \"webDomain\":\"\"\n" +
                "}", ConfigInfo.class);
        // If parsing fails, fromJson returns null and this line throws NullPointerException.
        return defaultInfo.menuList;
    }
}
