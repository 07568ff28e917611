/*
 * Handles invite links in both directions: createInviteLink asks the dynamic links service for a
 * short link carrying the player's uid, and onCreate reads an incoming link, saves its referral
 * value and moves on to Splash. Both talk to the Firebase dynamic links implementation directly,
 * building the request bundle and attaching task listeners by hand. linkParam is the query key
 * written into outgoing links and read back from incoming ones, which keeps the two sides matched.
 * Results land in the default shared preferences under "rwlink" and "rfb".
 */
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

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskListenerEntry;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.CreateShortDynamicLinkImpl;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.GetDynamicLinkImpl;


import app.ui.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import ltd.mintservice.mintreward.Invite;
import ltd.mintservice.mintreward.Splash;

public class Dlink extends BaseActivity {

    /**
     * Changing this key breaks the match between links already shared and the reader in onCreate.
     */
    public String linkParam = "iby";

    /**
     * Callers must pass an Invite.InviteHandler, since both listeners below cast the callback to
     * that type.
     */
    public interface LinkCallback {
    }

    public void createInviteLink(final Context context, final SharedPreferences prefs,
                                 final LinkCallback callback) {
        // Without a stored "cred" value nothing is requested and the callback is never called.
        String ref = prefs.getString("cred", null);
        if (ref == null) {
            return;
        }

        // With uid "42" the long link ends in "?iby=42"; a missing uid leaves the value empty.
        String link = "https://rewards.example/?" + linkParam + "=" + prefs.getString("uid", "");
        FirebaseDynamicLinksImpl dynamicLinks = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();

        Bundle bundle = new Bundle();
        // The API key is copied from the default FirebaseApp after confirming it has not been
        // deleted; without it the check further down throws.
        if (FirebaseApp.getInstance() != null) {
            FirebaseApp app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            bundle.putString("apiKey", app.options.apiKey);
        }
        // The long link and the Android options are gathered in a nested bundle stored under
        // "parameters".
        Bundle parameters = new Bundle();
        bundle.putBundle("parameters", parameters);
        parameters.putParcelable("link", Uri.parse(link));
        // The "domain" key is filled only for hosts matching the goo.gl or page.link patterns; the
        // configured prefix matches neither, so only domainUriPrefix is sent.
        if ("https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || "https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            bundle.putString("domain", "https://invite.example".replace("https://", ""));
        }
        bundle.putString("domainUriPrefix", "https://invite.example");
        String packageName = context.getPackageName();
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", packageName);
        androidParameters.putInt("amv", 87);
        // apn and amv are merged straight into parameters, next to the long link.
        parameters.putAll(androidParameters);
        // Fails with IllegalArgumentException before any request is queued when no API key was
        // found.
        if (bundle.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        Uri dynamicLink = bundle.getParcelable("dynamicLink");
        // Throws only when both the domain prefix and a prebuilt dynamicLink are absent.
        if (TextUtils.isEmpty(bundle.getString("domainUriPrefix")) && dynamicLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
        // doWrite queues the shortening call and returns a Task that completes with either the
        // short link or an exception.
        Task shortLinkTask = dynamicLinks.googleApi.doWrite(new CreateShortDynamicLinkImpl(bundle));

        // The short link is saved under "rwlink" before notifying, so it is kept even when no
        // callback is given.
        OnSuccessListener listener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object shortDynamicLink) {
                Uri url = ((ShortDynamicLink) shortDynamicLink).getShortLink();
                prefs.edit().putString("rwlink", url.toString()).apply();
                if (callback != null) {
                    ((Invite.InviteHandler) callback).setInviteLink(url.toString());
                }
            }
        };
        TaskImpl link_task = (TaskImpl) shortLinkTask;
        link_task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);

        // On failure the same setter receives the exception message in place of a link.
        final OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (callback != null) {
                    ((Invite.InviteHandler) callback).setInviteLink(e.getMessage());
                }
            }
        };
        link_task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An incoming link is read in one of two ways, and either way the app goes on to Splash.
        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
        Intent intent = getIntent();
        FirebaseDynamicLinksImpl dynamicLinksImpl = (FirebaseDynamicLinksImpl) dynamicLinks;
        GoogleApi<Api.ApiOptions.NoOptions> api = dynamicLinksImpl.googleApi;
        AnalyticsConnector analytics = dynamicLinksImpl.analytics;
        String dataString = intent.getDataString();
        // The lookup from the intent's data URI is started up front; its task is used only when no
        // link data came with the intent.
        Task resolveTask = api.doWrite(new GetDynamicLinkImpl(analytics, dataString));

        // Link data delivered with the intent is used directly instead of resolving it
        Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
        byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        SafeParcelable parcelable;
        if (linkBytes == null) {
            parcelable = null;
        } else {
            Preconditions.checkNotNull(creator);
            Parcel parcel = Parcel.obtain();
            // unmarshall leaves the read position at the end, so it is reset to 0 before the
            // creator reads; recycle then returns the parcel to the pool.
            parcel.unmarshall(linkBytes, 0, linkBytes.length);
            parcel.setDataPosition(0);
            parcelable = creator.createFromParcel(parcel);
            parcel.recycle();
        }
        DynamicLinkData linkData = (DynamicLinkData) parcelable;
        PendingDynamicLinkData pendingData;
        if (linkData != null) {
            pendingData = new PendingDynamicLinkData(linkData);
        } else {
            pendingData = null;
        }
        // Bundled data yields an already completed task, so the success listener fires as soon as
        // the task is flushed below.
        Task linkTask = pendingData != null ? Tasks.forResult(pendingData) : resolveTask;

        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                // Each level is null checked, so a result with no link data or no deep link still
                // reaches Splash without saving a referral.
                PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
                Uri url = null;
                if (pendingDynamicLinkData != null) {
                    DynamicLinkData data = pendingDynamicLinkData.dynamicLinkData;
                    if (data != null) {
                        String s = data.deepLink;
                        if (s != null) {
                            url = Uri.parse(s);
                        }
                    }
                }

                // getBooleanQueryParameter is false when the key is absent or its value is "false"
                // or "0", so a referral value of "0" is not saved.
                if (url != null && url.getBooleanQueryParameter(linkParam, false)) {
                    String ref = url.getQueryParameter(linkParam);
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .edit().putString("rfb", ref).apply();
                }
                // Splash also starts from the failure listener, so a link that cannot be read
                // still leads into the app.
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        TaskImpl task = (TaskImpl) linkTask;
        Executor executor = TaskExecutors.MAIN_THREAD;
        Preconditions.checkNotNull(executor, "Executor must not be null");
        TaskListenerEntry listenerEntry = new TaskListenerEntry<>(executor, successListener);
        // The listener is placed on the task's queue directly; the same entry is then tracked by
        // the stop callback.
        task.listenerQueue.add(listenerEntry);

        // Tie the success listener to this activity so it is dropped when the activity stops
        LifecycleFragment fragment = LifecycleCallback.getFragment(this);
        // An existing stop callback for this activity is reused when found, otherwise a new one is
        // created for it.
        TaskImpl.TaskOnStopCallback stopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.TaskOnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskImpl.TaskOnStopCallback(fragment);
        }
        // Only a weak reference to the entry is kept, added while holding the list's lock.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference(listenerEntry));
        }
        // If the task has already finished, as in the bundled-data case, the queued listener fires
        // now rather than waiting for a completion that has already passed.
        task.flushIfComplete();

        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                startActivity(new Intent(Dlink.this, Splash.class));
            }
        };
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
