/*
 * User profile record made of string fields; it implements Serializable so CacheUtil.put can store
 * it through Java object serialization.
 */
package com.galtavia.card.assistant.bussessine.dao;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String id;

    public String headImgurl;

    public String nickName;

    public String name;

    public String phone;

    public String wxOpenId;

    public String sex;

    public String coin;

    public String openId;

    public String todayCoin;

}
