// Stand-in for Facebook's LoginClient (not available here): its request code, its request and result kinds.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.facebook.internal.CallbackManagerImpl;

public final class LoginClient {
    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    public static final class Request implements Parcelable {
        public final LoginManager.Behavior loginBehavior;
        public final Set<String> permissions;
        public final LoginManager.Audience defaultAudience;
        public final String authType, applicationId, authId;
        public boolean isRerequest;

        public Request(LoginManager.Behavior behavior, Set<String> permissions, LoginManager.Audience audience, String authType,
                       String applicationId, String authId) {
            this.loginBehavior = behavior;
            // Stored as given, unlike the Facebook SDK, which replaces a null set with an empty
            // one; here a null set makes writeToParcel throw.
            this.permissions = permissions;
            this.defaultAudience = audience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                // valueOf throws here on a null name, where the Facebook SDK reads a null name
                // back as null.
                LoginManager.Behavior behavior = LoginManager.Behavior.valueOf(in.readString());
                Set<String> permissions = new HashSet<>(in.createStringArrayList());
                Request request = new Request(behavior, permissions, LoginManager.Audience.valueOf(in.readString()),
                        in.readString(), in.readString(), in.readString());
                request.isRerequest = in.readInt() != 0;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static final class Result {
        public enum Code { SUCCESS, CANCEL, ERROR }
    }
}
