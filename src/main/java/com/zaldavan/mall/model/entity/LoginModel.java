/*
 * Holds a user's session and profile values as 22 public String fields with matching get/set
 * pairs. Many names align with keys in C.Constant: token, name, lave, ad_num, ad_date, top_id,
 * partner_level, pid, head, invite_code and the grow_, schedule_ and income_ fields. Several also
 * match fields in GrowIncom and ScheduleModel. Values are neither validated nor converted, and the
 * class keeps no link between related fields such as grow_level and grow_schedule.
 */
package com.zaldavan.mall.model.entity;

public class LoginModel {

    public String id;
    /**
     * A separate field from LoginBean.authorization; nothing here relates them.
     */
    public String token;
    public String name;
    public String phone;
    public String parent_phone;
    /**
     * ad_num and ad_date are separate strings; no check ties one to the other.
     */
    public String ad_num;
    public String ad_date;
    /**
     * Same name as the instance field remain in C.Constant.
     */
    public String remain;
    public String top_id;
    /**
     * Matches C.Constant.SP_PARTNER_LEVE, whose name is spelled differently from this field.
     */
    public String partner_level;
    public String head;
    public String grow_schedule;
    public String grow_des;
    public String grow_level;
    public String parent_name;
    public String pid;
    public String czjb;
    /**
     * Matches C.Constant.SP_LAVE. Like the others, it stays text.
     */
    public String lave;
    public String schedule_des;  //成长页面距离预计到达内容
    public String income_des;  //成长页面我的收益内容
    public String status;
    /**
     * Matches C.Constant.SP_USER_INVITE_CODE.
     */
    public String invite_code;

    public String getGrow_des() {
        return grow_des;
    }

    public void setGrow_des(String grow_des) {
        this.grow_des = grow_des;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLave() {
        return lave;
    }

    public void setLave(String lave) {
        this.lave = lave;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getParent_phone() {
        return parent_phone;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }

    public String getAd_num() {
        return ad_num;
    }

    public void setAd_num(String ad_num) {
        this.ad_num = ad_num;
    }

    public String getAd_date() {
        return ad_date;
    }

    public void setAd_date(String ad_date) {
        this.ad_date = ad_date;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getPartner_level() {
        return partner_level;
    }

    public void setPartner_level(String partner_level) {
        this.partner_level = partner_level;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getGrow_schedule() {
        return grow_schedule;
    }

    public void setGrow_schedule(String grow_schedule) {
        this.grow_schedule = grow_schedule;
    }

    public String getGrow_level() {
        return grow_level;
    }

    public void setGrow_level(String grow_level) {
        this.grow_level = grow_level;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCzjb() {
        return czjb;
    }

    public void setCzjb(String czjb) {
        this.czjb = czjb;
    }

    public String getSchedule_des() {
        return schedule_des;
    }

    public void setSchedule_des(String schedule_des) {
        this.schedule_des = schedule_des;
    }

    public String getIncome_des() {
        return income_des;
    }

    public void setIncome_des(String income_des) {
        this.income_des = income_des;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
