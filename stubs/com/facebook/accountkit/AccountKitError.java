/*
 * Stand-in for Facebook Account Kit's AccountKitError (the service's servers are gone; see AccountKit).
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An Account Kit failure: its type and a message the user can read.
 */
public final class AccountKitError implements Parcelable {

    /** Kinds of failure, each with its own message. */
    public enum Type {
        /**
         * Only two kinds exist here; the real SDK's Type also has others, such as
         * NETWORK_CONNECTION_ERROR and INTERNAL_ERROR.
         */
        SERVER_ERROR("Server generated an error"),
        LOGIN_INVALIDATED("The login has been invalidated");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;
    private final String userFacingMessage;

    public AccountKitError(Type errorType, String userFacingMessage) {
        this.errorType = errorType;
        this.userFacingMessage = userFacingMessage;
    }

    public Type getErrorType() {
        return errorType;
    }

    public String getUserFacingMessage() {
        return userFacingMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorType.name());
        dest.writeString(userFacingMessage);
    }

    public static final Creator<AccountKitError> CREATOR = new Creator<AccountKitError>() {
        @Override
        public AccountKitError createFromParcel(Parcel in) {
            return new AccountKitError(Type.valueOf(in.readString()), in.readString());
        }

        @Override
        public AccountKitError[] newArray(int size) {
            return new AccountKitError[size];
        }
    };
}
