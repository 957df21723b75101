/*
 * Event holding the authorization code string from a WeChat login.
 */
package com.galtavia.card.assistant.bussessine.event;

public class WXLoginEvent {
    public String authCode; //微信授权登录返回的code
}
