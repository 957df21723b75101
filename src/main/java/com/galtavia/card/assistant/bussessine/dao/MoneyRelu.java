package com.galtavia.card.assistant.bussessine.dao;

public class MoneyRelu {

    public String rmbTitle;
    public String coinValue;
    public boolean isSelect;
}
