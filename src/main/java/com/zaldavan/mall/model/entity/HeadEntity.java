/*
 * Holds two strings, head and head_relatively, as public fields with matching get/set pairs and no
 * conversion.
 */
package com.zaldavan.mall.model.entity;

public class HeadEntity {

    public String head;
    public String head_relatively;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHead_relatively() {
        return head_relatively;
    }

    public void setHead_relatively(String head_relatively) {
        this.head_relatively = head_relatively;
    }
}
