/*
 * Data holder pairing an image URL with a jump URL.
 */
package com.galtavia.card.assistant.bussessine.dao;

public class Banner {
    public String imgUrl;
    public String jumpUrl;

}
