/*
 * Holds one notice. id has no getter and is read as the public field; create_time is kept as the
 * string received.
 */
package com.zaldavan.mall.model.entity;

/**
 * One notice or help entry. intro is HTML.
 */
public class MessageModel {

    public String id;
    public String title;
    public String create_time;
    public String intro;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIntro() {
        return intro;
    }
}
