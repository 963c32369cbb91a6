package com.zaldavan.mall.widgets.jdcity;

/**
 * Only named by AddressPickerDialog's unused city list.
 */
public class CityEntity {
}
