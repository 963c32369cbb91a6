/*
 * One order row, all as strings. setStatus is the only setter, so a list can change a row's status
 * in place without reloading it.
 */
package com.zaldavan.mall.model.entity;

/**
 * One order row. create_time is in seconds; status "4" means received.
 */
public class OrderListModel {

    public String id;
    public String goods_id;
    public String goods_img;
    public String goods_name;
    public String total;
    /**
     * Seconds, not milliseconds: multiply by 1000 before handing it to Date or SimpleDateFormat,
     * so "60" becomes 60000 ms.
     */
    public String create_time;
    public String logistics_no;
    public String logistics_co;
    public String status;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getTotal() {
        return total;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLogistics_no() {
        return logistics_no;
    }

    public String getLogistics_co() {
        return logistics_co;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
