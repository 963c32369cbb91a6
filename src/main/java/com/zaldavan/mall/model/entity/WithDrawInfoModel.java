/*
 * Carries five Strings (partner, grow, their totals and a rate) and implements Parcelable, so an
 * instance can travel inside an Intent or Bundle. writeToParcel and the Parcel constructor must
 * agree on field order.
 */
package com.zaldavan.mall.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WithDrawInfoModel implements Parcelable {

    public String partner;
    public String grow;
    public String partner_total;
    public String grow_total;
    public String rate;

    public String getGrow() {
        return grow;
    }

    public String getGrow_total() {
        return grow_total;
    }

    public String getPartner() {
        return partner;
    }

    public String getPartner_total() {
        return partner_total;
    }

    public String getRate() {
        return rate;
    }

    public void setGrow(String grow) {
        this.grow = grow;
    }

    public void setGrow_total(String grow_total) {
        this.grow_total = grow_total;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPartner_total(String partner_total) {
        this.partner_total = partner_total;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is partner, grow, partner_total, grow_total, rate. The Parcel constructor
        // reads in this same order, so reordering either side swaps values between fields.
        dest.writeString(this.partner);
        dest.writeString(this.grow);
        dest.writeString(this.partner_total);
        dest.writeString(this.grow_total);
        dest.writeString(this.rate);
    }

    /**
     * An empty constructor for building an instance field by field.
     */
    public WithDrawInfoModel() {
    }

    public WithDrawInfoModel(Parcel in) {
        this.partner = in.readString();
        this.grow = in.readString();
        this.partner_total = in.readString();
        this.grow_total = in.readString();
        this.rate = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray supports
     * reading arrays of them.
     */
    public static final Creator<WithDrawInfoModel> CREATOR = new Creator<WithDrawInfoModel>() {
        @Override
        public WithDrawInfoModel createFromParcel(Parcel source) {
            return new WithDrawInfoModel(source);
        }

        @Override
        public WithDrawInfoModel[] newArray(int size) {
            return new WithDrawInfoModel[size];
        }
    };
}
