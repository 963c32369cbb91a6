/*
 * A plain holder for an id and two text fields, ystk and zcfw, each kept exactly as set, with
 * getters and setters.
 */
package com.zaldavan.mall.model.entity;

public class XieYiModel {

    public String id;
    public String ystk;
    public String zcfw;

    public String getId() {
        return id;
    }

    public String getYstk() {
        return ystk;
    }

    public String getZcfw() {
        return zcfw;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYstk(String ystk) {
        this.ystk = ystk;
    }

    public void setZcfw(String zcfw) {
        this.zcfw = zcfw;
    }
}
