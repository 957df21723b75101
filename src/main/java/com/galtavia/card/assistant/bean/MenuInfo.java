/*
 * Holds one bottom-menu entry as four public strings: name, link, normal image and selected image.
 */
package com.galtavia.card.assistant.bean;

import java.io.Serializable;

/**
 * 底部菜单，随 ConfigInfo 一起序列化保存
 */
public class MenuInfo implements Serializable {

    public String menuName;

    public String menuUrl;

    public String menuImage;

    public String menuSelectImage;
}
