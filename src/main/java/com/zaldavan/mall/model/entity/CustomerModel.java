/*
 * Plain holder read through getters; each field stays null until it is assigned.
 */
package com.zaldavan.mall.model.entity;

/**
 * Customer service contacts: WeChat id, telephone and QQ.
 */
public class CustomerModel {

    public String wx;
    public String tel;
    public String qq;

    public String getWx() {
        return wx;
    }

    public String getTel() {
        return tel;
    }

    public String getQq() {
        return qq;
    }
}
