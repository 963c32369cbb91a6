package com.zaldavan.mall.model.entity;

/**
 * Update information for MainView.showUpgrade. No endpoint returns it and no caller reads it.
 */
public class UpgradeEntity {
}
