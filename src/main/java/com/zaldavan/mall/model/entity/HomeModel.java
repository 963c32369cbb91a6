/*
 * Home payload: a banner list and a goods list. Either may be null, so readers such as
 * HomeFragment.showHome check for null before copying.
 */
package com.zaldavan.mall.model.entity;

import java.util.List;

/**
 * The mall home from api: banner images and a goods list.
 */
public class HomeModel {

    public List<Banner> banner;
    public List<Good> goods;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public static class Banner {
        public String img;

        /**
         * Explicit no-argument constructor plus a setter, so a Banner can also be built by hand.
         */
        public Banner() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Same fields as a goods-list entry.
     */
    public static class Good extends GoodModel.Good {
    }
}
