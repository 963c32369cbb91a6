/*
 * LitePal maps this class to a table and value to a column; saving and querying come from
 * LitePalSupport.
 */
package com.zaldavan.mall.model.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One stored search term (column value).
 */
public class SearchHistoryModel extends LitePalSupport {

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
