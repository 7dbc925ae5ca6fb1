/*
 * Stand-in for Facebook Account Kit's login result (the service's servers are gone; see AccountKit):
 * the result the stand-in login screen hands back.
 */
package com.facebook.accountkit.internal;

import android.os.Parcel;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

/**
 * A login result that carries an authorization code, an error or the cancellation.
 */
public final class AccountKitLoginResultImpl implements AccountKitLoginResult {

    private final AccountKitError error;
    private final boolean wasCancelled;
    private final String authorizationCode;

    public AccountKitLoginResultImpl(AccountKitError error, boolean wasCancelled, String authorizationCode) {
        this.error = error;
        this.wasCancelled = wasCancelled;
        this.authorizationCode = authorizationCode;
    }

    @Override
    public AccessToken getAccessToken() {
        // Always null here, even for a TOKEN response; the real Account Kit result carries an
        // access token when the login was configured for the TOKEN response type.
        return null;
    }

    @Override
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    @Override
    public AccountKitError getError() {
        return error;
    }

    @Override
    public boolean wasCancelled() {
        return wasCancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(error, flags);
        dest.writeInt(wasCancelled ? 1 : 0);
        dest.writeString(authorizationCode);
    }

    public static final Creator<AccountKitLoginResultImpl> CREATOR = new Creator<AccountKitLoginResultImpl>() {
        @Override
        public AccountKitLoginResultImpl createFromParcel(Parcel in) {
            AccountKitError error = in.readParcelable(AccountKitError.class.getClassLoader());
            return new AccountKitLoginResultImpl(error, in.readInt() != 0, in.readString());
        }

        @Override
        public AccountKitLoginResultImpl[] newArray(int size) {
            return new AccountKitLoginResultImpl[size];
        }
    };
}
