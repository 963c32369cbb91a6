/*
 * Holds income and progress figures as 18 public String fields, each with a get/set pair that
 * reads or writes the same field. No arithmetic or parsing happens here. Amounts, counts and flags
 * all stay text, so callers convert them before comparing or summing. Several names match keys in
 * C.Constant and fields in LoginModel and ScheduleModel, such as grow_schedule and grow_level.
 */
package com.zaldavan.mall.model.entity;

public class GrowIncom  {

    /**
     * gain_total, direct_total and undirect_total are separate strings; nothing here keeps
     * gain_total equal to the other two combined.
     */
    public String gain_total;
    public String today_gain_total;
    public String direct_total;
    public String undirect_total;
    /**
     * These today_ fields mirror the totals above and are set independently of them.
     */
    public String today_direct_total;
    public String today_undirect_total;
    /**
     * Same names as in ScheduleModel and LoginModel, and as C.Constant.SP_GROW_SCHEDULE and
     * SP_GROW_LEVEL.
     */
    public String grow_schedule;
    public String grow_level;
    public String lave_num;
    /**
     * The queen_ fields form their own group, with today_ and yesterday counterparts below.
     */
    public String queen_schedule;
    public String queen_total;
    public String queen_num;
    /**
     * Held as a String rather than a boolean, so any test must compare text.
     */
    public String is_queen;
    public String today_queen_total;
    public String yesterday_queen;
    public String today_num;
    public String jdgx;
    public String sysm;

    /**
     * Accessors and public fields reach the same storage, so a direct field write is visible
     * through the getter at once.
     */
    public String getGain_total() {
        return gain_total;
    }

    public void setGain_total(String gain_total) {
        this.gain_total = gain_total;
    }

    public String getToday_gain_total() {
        return today_gain_total;
    }

    public void setToday_gain_total(String today_gain_total) {
        this.today_gain_total = today_gain_total;
    }

    public String getDirect_total() {
        return direct_total;
    }

    public void setDirect_total(String direct_total) {
        this.direct_total = direct_total;
    }

    public String getUndirect_total() {
        return undirect_total;
    }

    public void setUndirect_total(String undirect_total) {
        this.undirect_total = undirect_total;
    }

    public String getToday_direct_total() {
        return today_direct_total;
    }

    public void setToday_direct_total(String today_direct_total) {
        this.today_direct_total = today_direct_total;
    }

    public String getToday_undirect_total() {
        return today_undirect_total;
    }

    public void setToday_undirect_total(String today_undirect_total) {
        this.today_undirect_total = today_undirect_total;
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

    public String getLave_num() {
        return lave_num;
    }

    public void setLave_num(String lave_num) {
        this.lave_num = lave_num;
    }

    public String getQueen_schedule() {
        return queen_schedule;
    }

    public void setQueen_schedule(String queen_schedule) {
        this.queen_schedule = queen_schedule;
    }

    public String getQueen_total() {
        return queen_total;
    }

    public void setQueen_total(String queen_total) {
        this.queen_total = queen_total;
    }

    public String getQueen_num() {
        return queen_num;
    }

    public void setQueen_num(String queen_num) {
        this.queen_num = queen_num;
    }

    public String getIs_queen() {
        return is_queen;
    }

    public void setIs_queen(String is_queen) {
        this.is_queen = is_queen;
    }

    public String getToday_queen_total() {
        return today_queen_total;
    }

    public void setToday_queen_total(String today_queen_total) {
        this.today_queen_total = today_queen_total;
    }

    public String getYesterday_queen() {
        return yesterday_queen;
    }

    public void setYesterday_queen(String yesterday_queen) {
        this.yesterday_queen = yesterday_queen;
    }

    public String getToday_num() {
        return today_num;
    }

    public void setToday_num(String today_num) {
        this.today_num = today_num;
    }

    public String getJdgx() {
        return jdgx;
    }

    public void setJdgx(String jdgx) {
        this.jdgx = jdgx;
    }

    public String getSysm() {
        return sysm;
    }

    public void setSysm(String sysm) {
        this.sysm = sysm;
    }
}
