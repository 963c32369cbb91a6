/*
 * Carries no data; its type alone is the signal to receivers.
 */
package com.zaldavan.mall.model.event;

public class RefreshAddressEvent {
    public RefreshAddressEvent() {
    }
}
