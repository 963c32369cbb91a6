/*
 * A plain data holder for money totals, team counts, share texts, a share URL and a nested
 * Strategy of title and image. All scalar values are Strings, so the text is kept exactly as
 * supplied and nothing is parsed or validated here.
 */
package com.zaldavan.mall.model.entity;

public class TGuangEntity {

    /**
     * Money amounts are text, so callers must parse them before adding or comparing; as strings,
     * "10.00" sorts before "9.00".
     */
    public String one_star_money;
    /**
     * Null until set, so readers of getShare_strategy must check it before reading its title or
     * image.
     */
    public Strategy share_strategy;
    public String share_txt_1;
    public String share_txt_2;
    /**
     * Stored as given, with no URL syntax check here.
     */
    public String share_url;
    public String three_star_money;
    public String total_money;
    public String two_star_money;
    public String user_money;
    /**
     * Team figures are Strings too, so a count like "12" must be parsed before any arithmetic.
     */
    public String user_team;
    public String user_team_today;

    public String getOne_star_money() {
        return one_star_money;
    }

    public Strategy getShare_strategy() {
        return share_strategy;
    }

    public String getShare_txt_1() {
        return share_txt_1;
    }

    public String getShare_txt_2() {
        return share_txt_2;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getThree_star_money() {
        return three_star_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getTwo_star_money() {
        return two_star_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUser_team() {
        return user_team;
    }

    public String getUser_team_today() {
        return user_team_today;
    }

    public void setOne_star_money(String one_star_money) {
        this.one_star_money = one_star_money;
    }

    public void setShare_strategy(Strategy share_strategy) {
        this.share_strategy = share_strategy;
    }

    public void setShare_txt_1(String share_txt_1) {
        this.share_txt_1 = share_txt_1;
    }

    public void setShare_txt_2(String share_txt_2) {
        this.share_txt_2 = share_txt_2;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setThree_star_money(String three_star_money) {
        this.three_star_money = three_star_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTwo_star_money(String two_star_money) {
        this.two_star_money = two_star_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setUser_team(String user_team) {
        this.user_team = user_team;
    }

    public void setUser_team_today(String user_team_today) {
        this.user_team_today = user_team_today;
    }

    /**
     * Strategy is a non-static inner class, so Java code can create one only through an enclosing
     * instance, as outer.new Strategy().
     */
    public class Strategy {

        public String title;
        public String image;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
