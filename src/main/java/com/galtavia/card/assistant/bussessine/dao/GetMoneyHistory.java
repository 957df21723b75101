/*
 * Paged result: page number, page size and count kept as strings, plus a list of coin entries with
 * two timestamps each.
 */
package com.galtavia.card.assistant.bussessine.dao;

import java.util.List;

public class GetMoneyHistory {
    public String pageNo;

    public String pageSize;

    public String count;

    public List<Item> list;

    public static class Item{
        public String coin;
        public String createTime;
        public String payTime;
    }
}
