/*
 * Event that carries the UserInfo for a login result.
 */
package com.galtavia.card.assistant.bussessine.event;

import com.galtavia.card.assistant.bussessine.dao.UserInfo;

public class LoginResultEvent {

    public UserInfo userInfo;
}
