/*
 * Plain data holder with two text fields and a selection flag.
 */
package com.galtavia.card.assistant.bussessine.dao;

public class MoneyRule {

    public String rmbTitle;
    public String coinValue;
    public boolean isSelect;
}
