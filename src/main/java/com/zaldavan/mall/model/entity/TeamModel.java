/*
 * A plain holder for one team member: id, name, phone, head, levels, counts and a creation time,
 * all kept as Strings with matching getters and setters.
 */
package com.zaldavan.mall.model.entity;

public class TeamModel {

    /**
     * The creation time is text, so ordering members by it works only if every value uses the same
     * fixed-width format.
     */
    public String create_time;
    public String grow_level;
    public String head;
    /**
     * The id is text, so compare ids with equals, not ==.
     */
    public String id;
    /**
     * Counts are Strings, so sorting them as text ranks "10" before "9"; parse them first to get
     * numeric order.
     */
    public String invite_count;
    public String name;
    public String order_count;
    public String partner_level;
    public String phone;

    public String getCreate_time() {
        return create_time;
    }

    public String getGrow_level() {
        return grow_level;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public String getName() {
        return name;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getPartner_level() {
        return partner_level;
    }

    public String getPhone() {
        return phone;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGrow_level(String grow_level) {
        this.grow_level = grow_level;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setPartner_level(String partner_level) {
        this.partner_level = partner_level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
