package com.zaldavan.mall.widgets.jdcity;

/**
 * Only named by AddressPickerDialog's unused area list.
 */
public class AreaEntity {
}
