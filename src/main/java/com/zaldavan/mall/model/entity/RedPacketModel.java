/*
 * Wraps the amount won as a string in money.
 */
package com.zaldavan.mall.model.entity;

/**
 * The amount won from api/gain/get_redpacket.
 */
public class RedPacketModel {

    public String money;

    public String getMoney() {
        return money;
    }
}
