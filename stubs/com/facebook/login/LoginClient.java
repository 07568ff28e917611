// Stand-in for Facebook's login client (not available here): its request code, its request and result kinds.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import r1.i.h0.d.b;
import r1.i.i0.n;

public final class LoginClient {
    public static int i() {
        return b.Login.d();
    }

    public static final class Request implements Parcelable {
        public final n.Behavior a_4;
        public final Set<String> b;
        public final n.Audience c;
        public final String d, applicationId, e;
        public boolean f;

        public Request(n.Behavior behavior, Set<String> permissions, n.Audience audience, String authType,
                       String applicationId, String authId) {
            this.a_4 = behavior;
            this.b = permissions;
            this.c = audience;
            this.d = authType;
            this.applicationId = applicationId;
            this.e = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(a_4.name());
            dest.writeStringList(new ArrayList<>(b));
            dest.writeString(c.name());
            dest.writeString(d);
            dest.writeString(applicationId);
            dest.writeString(e);
            dest.writeInt(f ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                n.Behavior behavior = n.Behavior.valueOf(in.readString());
                Set<String> permissions = new HashSet<>(in.createStringArrayList());
                Request request = new Request(behavior, permissions, n.Audience.valueOf(in.readString()),
                        in.readString(), in.readString(), in.readString());
                request.f = in.readInt() != 0;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static final class Result {
        public enum b { SUCCESS, CANCEL, ERROR }
    }
}
