/*
 * Plain holder: id and name are public fields read through getters, and status is the only field
 * that also has a setter.
 */
package com.zaldavan.mall.widgets.jdcity;

/**
 * A province, city or district row of the picker. status is local only: true while the row is
 * the picked one.
 */
public class ProvinceEntity {

    public String id;
    public String name;
    public boolean status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
