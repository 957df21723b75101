/*
 * Holds a description, a jump URL and an int leftImg value.
 */
package com.galtavia.card.assistant.bussessine.dao;

public class UserProtocol {

    public String desc;
    public String jumpUrl;
    public int leftImg;

}
