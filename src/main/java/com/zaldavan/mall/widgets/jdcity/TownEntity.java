/*
 * Exposes code, name and status through getters; unlike ProvinceEntity it has no setter, only the
 * public fields.
 */
package com.zaldavan.mall.widgets.jdcity;

/**
 * A town row for Town1Adapter.
 */
public class TownEntity {

    public String code;
    public String name;
    public boolean status;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }
}
