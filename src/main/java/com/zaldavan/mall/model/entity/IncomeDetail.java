/*
 * Holds aggregate income totals plus a list of per-record Income entries. Income can travel
 * through an Android Parcel; IncomeDetail itself does not implement Parcelable. The totals and
 * each Income field are Strings with plain get/set pairs. Nothing links the totals to the list,
 * and no sum is computed from it.
 */
package com.zaldavan.mall.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IncomeDetail {

    /**
     * Same total names as in GrowIncom, each stored independently.
     */
    public String direct_total;
    public String gain_total;
    public String undirect_total;
    public String queen_total;
    /**
     * Null until set. Callers must check it before iterating.
     */
    public List<Income> lists;

    public String getDirect_total() {
        return direct_total;
    }

    public void setDirect_total(String direct_total) {
        this.direct_total = direct_total;
    }

    public String getGain_total() {
        return gain_total;
    }

    public void setGain_total(String gain_total) {
        this.gain_total = gain_total;
    }

    public String getUndirect_total() {
        return undirect_total;
    }

    public void setUndirect_total(String undirect_total) {
        this.undirect_total = undirect_total;
    }

    public String getQueen_total() {
        return queen_total;
    }

    public void setQueen_total(String queen_total) {
        this.queen_total = queen_total;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object's
     * list.
     */
    public List<Income> getLists() {
        return lists;
    }

    /**
     * Stores the caller's reference without copying, so later changes to the caller's list show
     * here.
     */
    public void setLists(List<Income> lists) {
        this.lists = lists;
    }

    /**
     * Parcelable record of one income entry. Its twelve String fields are written and read in the
     * same fixed order.
     */
    public static class Income implements Parcelable {
        public String id;
        public String type;
        public String order_id;
        public String base_commission;
        public String discount_gain;
        public String level_diff;
        public String leapfrog;
        public String create_time;
        public String out_trade_no;
        public String order_total;
        public String total;
        public String code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getBase_commission() {
            return base_commission;
        }

        public void setBase_commission(String base_commission) {
            this.base_commission = base_commission;
        }

        public String getDiscount_gain() {
            return discount_gain;
        }

        public void setDiscount_gain(String discount_gain) {
            this.discount_gain = discount_gain;
        }

        public String getLevel_diff() {
            return level_diff;
        }

        public void setLevel_diff(String level_diff) {
            this.level_diff = level_diff;
        }

        public String getLeapfrog() {
            return leapfrog;
        }

        public void setLeapfrog(String leapfrog) {
            this.leapfrog = leapfrog;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getOrder_total() {
            return order_total;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.order_id);
            dest.writeString(this.base_commission);
            dest.writeString(this.discount_gain);
            dest.writeString(this.level_diff);
            dest.writeString(this.leapfrog);
            dest.writeString(this.create_time);
            dest.writeString(this.out_trade_no);
            dest.writeString(this.order_total);
            dest.writeString(this.total);
            dest.writeString(this.code);
        }

        /**
         * Kept because declaring Income(Parcel) removes the implicit default constructor.
         */
        public Income() {

        }

        /**
         * Reads in exactly the write order above; a Parcel has no field names to realign by.
         */
        public Income(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.order_id = in.readString();
            this.base_commission = in.readString();
            this.discount_gain = in.readString();
            this.level_diff = in.readString();
            this.leapfrog = in.readString();
            this.create_time = in.readString();
            this.out_trade_no = in.readString();
            this.order_total = in.readString();
            this.total = in.readString();
            this.code = in.readString();
        }

        /**
         * Android locates this through the public static CREATOR field when rebuilding Income from
         * a Parcel, so its name and modifiers must stay as they are.
         */
        public static final Creator<Income> CREATOR = new Creator<Income>() {
            @Override
            public Income createFromParcel(Parcel source) {
                return new Income(source);
            }

            @Override
            public Income[] newArray(int size) {
                // Allocates an empty array of the requested size for the framework to fill.
                return new Income[size];
            }
        };
    }
}
