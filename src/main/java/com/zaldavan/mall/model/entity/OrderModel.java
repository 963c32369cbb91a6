/*
 * Cashier summary: amounts and discounts as strings, plus the default address. Default is
 * Parcelable so an address can travel between screens in an Intent or Bundle. Its reading
 * constructor and writeToParcel must list the fields in the same order, because a Parcel is read
 * back strictly by position.
 */
package com.zaldavan.mall.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cashier's order summary from api/order/confirm, with the default address in defaults (an
 * empty id means the user has none).
 */
public class OrderModel {

    public String img;
    public String name;
    public String price;
    public String partner_level;
    public String discount;
    public String base_commission;
    public String partner_discount;
    public String total;
    /**
     * Null until assigned; check it before reading its id.
     */
    public Default defaults;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPartner_level() {
        return partner_level;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBase_commission() {
        return base_commission;
    }

    public String getPartner_discount() {
        return partner_discount;
    }

    public String getTotal() {
        return total;
    }

    public Default getDefaults() {
        return defaults;
    }

    /**
     * A delivery address. province, city and country are region ids; the *_name fields are their
     * names. is_default is "1" or "0".
     */
    public static class Default implements Parcelable {
        public String id;
        public String contact;
        public String phone;
        public String province;
        public String city;
        public String country;
        public String province_name;
        public String city_name;
        public String country_name;
        public String address;
        /**
         * Compare it with "1".equals rather than parsing it.
         */
        public String is_default;

        /**
         * No-argument constructor for building an address in code; every field starts null.
         */
        public Default() {
        }

        public Default(Parcel in) {
            // Adding or moving a field means changing both this constructor and writeToParcel, or
            // every later field shifts into the wrong slot.
            this.id = in.readString();
            this.contact = in.readString();
            this.phone = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.country = in.readString();
            this.province_name = in.readString();
            this.city_name = in.readString();
            this.country_name = in.readString();
            this.address = in.readString();
            this.is_default = in.readString();
        }

        /**
         * Same field order as Default(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString carry null as well, so missing fields survive the round
            // trip.
            dest.writeString(this.id);
            dest.writeString(this.contact);
            dest.writeString(this.phone);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.country);
            dest.writeString(this.province_name);
            dest.writeString(this.city_name);
            dest.writeString(this.country_name);
            dest.writeString(this.address);
            dest.writeString(this.is_default);
        }

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        /**
         * Android finds this by its exact name CREATOR when unparceling, so it must stay public
         * static final and keep this name.
         */
        public static final Creator<Default> CREATOR = new Creator<Default>() {
            @Override
            public Default createFromParcel(Parcel source) {
                return new Default(source);
            }

            @Override
            public Default[] newArray(int size) {
                // Lets Parcel build typed arrays; the entries start null and the caller fills
                // them.
                return new Default[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
