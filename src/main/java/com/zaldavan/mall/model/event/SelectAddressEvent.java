/*
 * Carries one OrderModel.Default address to receivers; the constructor and setAddress both store
 * it as given, null included.
 */
package com.zaldavan.mall.model.event;

import com.zaldavan.mall.model.entity.OrderModel;

public class SelectAddressEvent {
    public OrderModel.Default address;

    public SelectAddressEvent(OrderModel.Default address) {
        this.address = address;
    }

    public OrderModel.Default getAddress() {
        return address;
    }

    public void setAddress(OrderModel.Default address) {
        this.address = address;
    }
}
