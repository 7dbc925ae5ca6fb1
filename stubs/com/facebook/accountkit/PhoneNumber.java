/*
 * Stand-in for Facebook Account Kit's PhoneNumber (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone number: its country calling code, the national number and the country's ISO code.
 */
public final class PhoneNumber implements Parcelable {

    private final String countryCode;
    /**
     * No getter reads this field or countryCodeIso; only toString and the parcel use them, unlike
     * the real class, which has getPhoneNumber.
     */
    private final String phoneNumber;
    private final String countryCodeIso;

    public PhoneNumber(String countryCode, String phoneNumber, String countryCodeIso) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.countryCodeIso = countryCodeIso;
    }

    /** The country calling code, e.g. "880". */
    public String getCountryCode() {
        return countryCode;
    }

    /** The whole number: "+", the calling code and the national number. */
    @Override
    public String toString() {
        return "+" + countryCode + phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(phoneNumber);
        dest.writeString(countryCodeIso);
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
