/*
 * A paged list of Money rows: count, page and page_count describe the paging, and list holds the
 * rows of the current page. Each Money keeps a head image, mid, money, nickname, user_star and
 * user_txt as Strings.
 */
package com.zaldavan.mall.model.entity;

import java.util.List;

public class TgMoneyEntity {

    /**
     * Paging values are ints and read 0 when unset.
     */
    public int count;
    public int page;
    public int page_count;
    /**
     * Stays null until set, so callers must check it before iterating; an empty list is not the
     * same as null.
     */
    public List<Money> list;

    public int getCount() {
        return count;
    }

    public List<Money> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<Money> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    /**
     * Money is a non-static inner class, so Java code needs an enclosing TgMoneyEntity to create
     * one, as outer.new Money().
     */
    public class Money {

        public String head_img;
        public String mid;
        /**
         * The amount is text and must be parsed before any arithmetic.
         */
        public String money;
        public String nickname;
        public String user_star;
        public String user_txt;

        public String getHead_img() {
            return head_img;
        }

        public String getMid() {
            return mid;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_star() {
            return user_star;
        }

        public String getUser_txt() {
            return user_txt;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_star(String user_star) {
            this.user_star = user_star;
        }

        public void setUser_txt(String user_txt) {
            this.user_txt = user_txt;
        }
    }
}
