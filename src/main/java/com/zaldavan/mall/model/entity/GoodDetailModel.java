/*
 * Holds one product's detail as received. Every number, such as price, sale and storage, is kept
 * as a string, so arithmetic goes through parsing, for example in DecimalUtils.
 */
package com.zaldavan.mall.model.entity;

import java.util.List;

/**
 * Product detail from api/goods/show. img holds the banner image URLs; p0..p6 and m1 fill the
 * discount table; content is HTML.
 */
public class GoodDetailModel {

    /**
     * Null until assigned, so check it before building a banner from it, for example with
     * Checks.isEmpty, which treats null as empty.
     */
    public List<String> img;
    /**
     * Strings such as "12.50" can go straight into DecimalUtils.subtract2 or multiply2.
     */
    public String price;
    public String name;
    public String code;
    public String intro;
    public String sale;
    public String storage;
    public String base_commission;
    public String leapfrog;
    /**
     * HTML markup, not plain text; render it with an HTML-aware view or Html.fromHtml.
     */
    public String content;
    public String p0;
    public String p1;
    public String p2;
    public String p3;
    public String p4;
    public String p5;
    public String p6;
    public String m1;

    public List<String> getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIntro() {
        return intro;
    }

    public String getSale() {
        return sale;
    }

    public String getStorage() {
        return storage;
    }

    public String getBase_commission() {
        return base_commission;
    }

    public String getLeapfrog() {
        return leapfrog;
    }

    public String getContent() {
        return content;
    }

    public String getP0() {
        return p0;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public String getP4() {
        return p4;
    }

    public String getP5() {
        return p5;
    }

    public String getP6() {
        return p6;
    }

    public String getM1() {
        return m1;
    }
}
