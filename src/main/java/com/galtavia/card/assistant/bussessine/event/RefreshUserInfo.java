package com.galtavia.card.assistant.bussessine.event;

/**
 * 刷新用户信息
 */
public class RefreshUserInfo {
}
