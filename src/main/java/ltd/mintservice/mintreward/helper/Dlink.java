package ltd.mintservice.mintreward.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;


import app.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import ltd.mintservice.mintreward.Invite;
import ltd.mintservice.mintreward.Splash;

import r1.k.b.b.d.j.c;
import r1.k.b.b.d.o.f;
import r1.k.b.b.l.b0;
import r1.k.b.b.l.d;
import r1.k.b.b.l.d0;
import r1.k.b.b.l.g;
import r1.k.b.b.l.i;
import r1.k.b.b.l.v;
import r1.k.c.h.d.j;
import r1.k.c.h.d.l;

public class Dlink extends BaseActivity {

    public String linkParam = "iby";

    public interface LinkCallback {
    }

    public void createInviteLink(final Context context, final SharedPreferences prefs,
                                 final LinkCallback callback) {
        String ref = prefs.getString("cred", null);
        if (ref == null) {
            return;
        }

        String link = "https://rewards.example/?" + linkParam + "=" + prefs.getString("uid", "");
        r1.k.c.h.d.e dynamicLinks = (r1.k.c.h.d.e) r1.k.c.h.a.a();

        Bundle bundle = new Bundle();
        if (FirebaseApp.getInstance() != null) {
            FirebaseApp app = FirebaseApp.getInstance();
            app.a();
            bundle.putString("apiKey", app.c_3.a);
        }
        Bundle parameters = new Bundle();
        bundle.putBundle("parameters", parameters);
        parameters.putParcelable("link", Uri.parse(link));
        if ("https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            bundle.putString("domain", "https://invite.example".replace("https://", ""));
        }
        bundle.putString("domainUriPrefix", "https://invite.example");
        String packageName = context.getPackageName();
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", packageName);
        androidParameters.putInt("amv", 87);
        parameters.putAll(androidParameters);
        if (bundle.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        Uri dynamicLink = (Uri) bundle.getParcelable("dynamicLink");
        if (TextUtils.isEmpty(bundle.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        g shortLinkTask = dynamicLinks.a.b(new j(bundle));

        r1.k.b.b.l.e listener = new r1.k.b.b.l.e() {
            @Override
            public void onSuccess(Object shortDynamicLink) {
                Uri url = ((r1.k.c.h.c) shortDynamicLink).e();
                prefs.edit().putString("rwlink", url.toString()).apply();
                if (callback != null) {
                    ((Invite.InviteHandler) callback).setInviteLink(url.toString());
                }
            }
        };
        b0 link_task = (b0) shortLinkTask;
        link_task.d(i.a, listener);

        final d failureListener = new d() {
            @Override
            public void c(@NonNull Exception e) {
                if (callback != null) {
                    ((Invite.InviteHandler) callback).setInviteLink(e.getMessage());
                }
            }
        };
        link_task.c(i.a, failureListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r1.k.c.h.a dynamicLinks = r1.k.c.h.a.a();
        Intent intent = getIntent();
        r1.k.c.h.d.e dynamicLinksImpl = (r1.k.c.h.d.e) dynamicLinks;
        c<r1.k.b.b.d.j.a.d.c> api = dynamicLinksImpl.a;
        r1.k.c.e.a.a analytics = dynamicLinksImpl.b;
        String dataString = intent.getDataString();
        g resolveTask = api.b(new l(analytics, dataString));

        // Link data delivered with the intent is used directly instead of resolving it
        Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
        byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        SafeParcelable parcelable;
        if (linkBytes == null) {
            parcelable = null;
        } else {
            r1.e.a.e.h0.e.I0(creator);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(linkBytes, 0, linkBytes.length);
            parcel.setDataPosition(0);
            parcelable = creator.createFromParcel(parcel);
            parcel.recycle();
        }
        DynamicLinkData linkData = (DynamicLinkData) parcelable;
        r1.k.c.h.b pendingData;
        if (linkData != null) {
            pendingData = new r1.k.c.h.b(linkData);
        } else {
            pendingData = null;
        }
        g linkTask = pendingData != null ? f.q(pendingData) : resolveTask;

        r1.k.b.b.l.e successListener = new r1.k.b.b.l.e() {
            @Override
            public void onSuccess(Object result) {
                r1.k.c.h.b pendingDynamicLinkData = (r1.k.c.h.b) result;
                Uri url = null;
                if (pendingDynamicLinkData != null) {
                    DynamicLinkData data = pendingDynamicLinkData.a;
                    if (data != null) {
                        String s = data.b;
                        if (s != null) {
                            url = Uri.parse(s);
                        }
                    }
                }

                if (url != null && url.getBooleanQueryParameter(linkParam, false)) {
                    String ref = url.getQueryParameter(linkParam);
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit().putString("rfb", ref).apply();
                }
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        b0 task = (b0) linkTask;
        Executor executor = i.a;
        d0.a(executor);
        v listenerEntry = new v<>(executor, successListener);
        task.b.b(listenerEntry);

        // Tie the success listener to this activity so it is dropped when the activity stops
        r1.k.b.b.d.j.l.i fragment = LifecycleCallback.c(this);
        b0.a stopCallback = fragment.e("TaskOnStopCallback", b0.a.class);
        if (stopCallback == null) {
            stopCallback = new b0.a(fragment);
        }
        synchronized (stopCallback.b) {
            stopCallback.b.add(new WeakReference(listenerEntry));
        }
        task.o();

        d failureListener = new d() {
            @Override
            public void c(@NonNull Exception e) {
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        task.c(i.a, failureListener);
    }
}
