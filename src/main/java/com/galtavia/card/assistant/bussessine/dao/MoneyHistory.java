/*
 * Single history entry holding a coin amount and a time, both as strings.
 */
package com.galtavia.card.assistant.bussessine.dao;

public class MoneyHistory {

    public String coin;

    public String time;

}
