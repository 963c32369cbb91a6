/*
 * Holds account and profile details as 22 public String fields, each paired with a getter and
 * setter that read or write the same field. The class inherits from the LitePal library type
 * org.litepal.LitePal. Many names line up with keys in C.Constant, for example mid, authorization,
 * app_name, app_desc, wechat_no, wechat_name, service_qq and service_email. Nothing here
 * validates, trims or converts values, so numeric and time fields stay text for callers to
 * interpret.
 */
package com.zaldavan.mall.model.entity;

import org.litepal.LitePal;

/**
 * The superclass is org.litepal.LitePal; this class adds only plain fields and accessors.
 */
public class LoginBean extends LitePal {

    public String phone;
    public String pid;
    public String status;
    public String app_name;
    public String app_desc;
    public String username;
    public String password;
    public String nickname;
    public String mid;
    /**
     * Kept as text; any numeric use needs parsing by the caller.
     */
    public String money;
    public String head_img;
    /**
     * Matches the name behind C.Constant.SP_AUTHORIZATION; this class does not copy values between
     * them.
     */
    public String authorization;
    public String service_qq;
    public String service_email;
    public String wechat_no;
    public String wechat_name;
    public String wechat_union_id;
    /**
     * Stored as a String, so comparing counts numerically requires conversion first.
     */
    public String login_num;

    /**
     * The four timestamp fields hold whatever text was set; no date format is applied here.
     */
    public String login_at;
    public String login_ip;
    public String create_at;
    public String update_at;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_email() {
        return service_email;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public String getWechat_no() {
        return wechat_no;
    }

    public void setWechat_no(String wechat_no) {
        this.wechat_no = wechat_no;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public String getWechat_union_id() {
        return wechat_union_id;
    }

    public void setWechat_union_id(String wechat_union_id) {
        this.wechat_union_id = wechat_union_id;
    }

    public String getLogin_num() {
        return login_num;
    }

    public void setLogin_num(String login_num) {
        this.login_num = login_num;
    }

    public String getLogin_at() {
        return login_at;
    }

    public void setLogin_at(String login_at) {
        this.login_at = login_at;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    /**
     * Declared last, but returns the phone field declared first; accessor order carries no
     * meaning.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
