/*
 * Holds an id and three progress strings as public fields with get/set pairs. grow_level,
 * grow_schedule and queen_schedule reuse names found in GrowIncom and LoginModel.
 */
package com.zaldavan.mall.model.entity;

public class ScheduleModel {

    public String id;
    public String grow_level;
    public String grow_schedule;
    /**
     * Set independently of grow_schedule; nothing here links the two.
     */
    public String queen_schedule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrow_level() {
        return grow_level;
    }

    public void setGrow_level(String grow_level) {
        this.grow_level = grow_level;
    }

    public String getGrow_schedule() {
        return grow_schedule;
    }

    public void setGrow_schedule(String grow_schedule) {
        this.grow_schedule = grow_schedule;
    }

    public String getQueen_schedule() {
        return queen_schedule;
    }

    public void setQueen_schedule(String queen_schedule) {
        this.queen_schedule = queen_schedule;
    }
}
