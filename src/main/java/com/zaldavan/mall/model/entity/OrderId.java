/*
 * Wraps the new order's id string, returned as the order_id field.
 */
package com.zaldavan.mall.model.entity;

/**
 * The order created by api/order/create_order.
 */
public class OrderId {

    public String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
