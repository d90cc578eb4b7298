// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/** Signs in the user of its phone number. */
public class PhoneAuthCredential extends AuthCredential implements Parcelable {
    private final String smsCode;

    PhoneAuthCredential(String phoneNumber, String smsCode) {
        super("phone", phoneNumber);
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(smsCode);
    }

    public static final Creator<PhoneAuthCredential> CREATOR = new Creator<PhoneAuthCredential>() {
        @Override
        public PhoneAuthCredential createFromParcel(Parcel source) {
            return new PhoneAuthCredential(source.readString(), source.readString());
        }

        @Override
        public PhoneAuthCredential[] newArray(int size) {
            return new PhoneAuthCredential[size];
        }
    };

    @Override
    public String toString() {
        return "PhoneAuthCredential{" + token + "}";
    }
}
