/*
 * Generic response envelope: a code string, a message and a typed data payload.
 */
package com.galtavia.card.assistant.bussessine.net;

public class NetResponse<T> {
    public T data;
    public String code;
    public String msg;
}
