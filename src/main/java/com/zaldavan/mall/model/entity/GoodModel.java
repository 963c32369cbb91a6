/*
 * Page payload holding the goods list. Each Good is a flat holder, and its id is what detail
 * screens are opened with.
 */
package com.zaldavan.mall.model.entity;

import java.util.List;

/**
 * One page of goods from api/goods/lists.
 */
public class GoodModel {

    public List<Good> goods;

    public List<Good> getGoods() {
        return goods;
    }

    /**
     * HomeModel.Good extends this class, so a field added here also appears on home goods.
     */
    public static class Good {
        public String id;
        public String img;
        public String name;
        public String price;
        public String sale;
        public String storage;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSale() {
            return sale;
        }

        public String getStorage() {
            return storage;
        }
    }
}
