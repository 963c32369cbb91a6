/*
 * Holds two strings, total and today_total, as public fields with matching get/set pairs and no
 * conversion.
 */
package com.zaldavan.mall.model.entity;

public class ParterIncom {

    public String total;
    public String today_total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getToday_total() {
        return today_total;
    }

    public void setToday_total(String today_total) {
        this.today_total = today_total;
    }
}
