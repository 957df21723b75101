package com.galtavia.card.assistant.bean;

/**
 * 服务器返回：code 为 0 时成功，data 是数据，否则 desc 是错误说明
 */
public class HttpResult {

    public int code;

    public String desc;

    public Object data;
}
