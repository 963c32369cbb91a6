/*
 * Carries register and phone strings across an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.zaldavan.mall.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeModel implements Parcelable {

    public String register;
    public String phone;

    /**
     * Needed because declaring CodeModel(Parcel) removes the implicit default constructor.
     */
    public CodeModel() {

    }

    public String getPhone() {
        return phone;
    }

    public String getRegister() {
        return register;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegister(String register) {
        this.register = register;
    }


    public static final Creator<CodeModel> CREATOR = new Creator<CodeModel>() {
        @Override
        public CodeModel createFromParcel(Parcel in) {
            return new CodeModel(in);
        }

        @Override
        public CodeModel[] newArray(int size) {
            return new CodeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes (register, then phone) must match the reads in CodeModel(Parcel); reversing
        // one side would swap the two values.
        dest.writeString(this.register);
        dest.writeString(this.phone);
    }

    public CodeModel(Parcel in) {
        this.register = in.readString();
        this.phone = in.readString();
    }
}
