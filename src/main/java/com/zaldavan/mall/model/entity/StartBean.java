/*
 * A data holder for a title, an image, a link type and value, and an int named second, with plain
 * getters and setters. Extending LitePalSupport lets LitePal save, update, delete and query
 * instances, with the public fields mapped to table columns.
 */
package com.zaldavan.mall.model.entity;

import org.litepal.crud.LitePalSupport;

public class StartBean extends LitePalSupport {

    public String title;
    public String image;
    public int link_type;
    public String link_value;
    /**
     * Kept as a plain int, so an unset value reads 0.
     */
    public int second;

    public String getImage() {
        return image;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public int getSecond() {
        return second;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
