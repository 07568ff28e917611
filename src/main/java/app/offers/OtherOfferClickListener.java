/*
 * Routes a tap on a provider tile to that provider's offerwall. The tap's grid position is turned
 * into the tile's id through the owner's offerItems, and every tile needs a logged-in user id.
 * Each case reads the owner fragment's activity and userId. Some providers first check that their
 * key resource is not a placeholder and otherwise show the owner's account-required popup. Setups
 * that take time show a ProgressDialog, which is handed to a callback or kept in a shared field.
 */
package app.offers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.Fyber;
import com.fyber.requesters.CallbackHolder;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RequestTask;
import com.fyber.requesters.Requester;
import com.fyber.utils.DeviceCheck;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.OfferwallManager;
import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.model.enums.MonetizationToolEnum;
import com.offertoro.sdk.sdk.OffersInit;
import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

import games.madshock.ms.R;

import app.ads.InterstitialAds;
import app.ads.InterstitialLoggingListener;
import app.ads.OfferwallCallback;
import app.ads.OfferwallLauncher;
import app.ads.PopupCallback;
import app.feed.ApiClient;

import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.offers.WebOffers;


public class OtherOfferClickListener implements AdapterView.OnItemClickListener {
    public final OtherOffersFragment owner;

    public OtherOfferClickListener(OtherOffersFragment owner) {
        this.owner = owner;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The id, not the position, picks the case. For example, with tile 1 hidden, position 1
        // holds id 2.
        int option = (Integer) this.owner.offerItems.get(position).get("id");
        boolean ready = false;
        // A null or "guest" id stops here with a short toast before any provider code runs.
        if (this.owner.userId == null || this.owner.userId.equals("guest")) {
            Toast.makeText(this.owner.getActivity().getApplicationContext(), "Please Login first", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (option) {
            case 0:
                Activity activity = this.owner.activity;
                // Id 0 passes the activity and the Tapjoy_PLACEMENT_OFFERWALL string straight to
                // openTapjoyPlacement.
                OfferwallLauncher.openTapjoyPlacement(activity, activity.getString(R.string.Tapjoy_PLACEMENT_OFFERWALL));
                return;
            case 1:
                OtherOffersFragment otherOffersFragment = this.owner;
                // Id 1 shows a cancelable dialog and calls AyetSdk.init with the user id.
                // OfferBalanceCallback later opens the wall and closes this dialog.
                ProgressDialog pd = ProgressDialog.show(otherOffersFragment.activity, "", "Please wait...", true, true);
                AyetSdk.init(otherOffersFragment.activity.getApplication(), this.owner.userId, new OfferBalanceCallback(otherOffersFragment, pd));
                return;
            case 2:
                // The placeholder app key means no account is set up, so only the popup is shown.
                if (this.owner.activity.getString(R.string.IronSrc_APP_KEY).equals("YOUR_IRONSOURCE_APP_KEY")) {
                    this.owner.showAccountRequiredPopup();
                    return;
                }
                Activity hostActivity = this.owner.activity;
                IronSource.setConsent(true);
                String uid = ApiClient.readStoredToken(hostActivity);
                InterstitialAds.loadingDialog = new ProgressDialog(hostActivity);
                // Replaces the dialog from the constructor and calls show on it again; the static
                // field keeps it reachable outside this method.
                InterstitialAds.loadingDialog = ProgressDialog.show(hostActivity, "", "Please wait...", true, true);
                InterstitialAds.loadingDialog.show();
                IronSourceObject sdkManager = IronSourceObject.getInstance();
                if (sdkManager == null) {
                    throw null;
                }
                // Reads whether the offerwall is already available.
                try {
                    // Read under the manager's lock; any exception, or a null manager or flag, leaves
                    // ready false, so the setup path runs.
                    if (sdkManager.mOfferwallManager != null) {
                        OfferwallManager manager = sdkManager.mOfferwallManager;
                        synchronized (manager) {
                            ready = manager.mIsOfferwallAvailable != null ? manager.mIsOfferwallAvailable.get() : false;
                        }
                    }
                } catch (Exception e) {
                }
                // When the offerwall is ready, the dialog is closed and the
                // IronSrc_Offerwall_PLACEMENT string is passed on.
                if (ready) {
                    InterstitialAds.loadingDialog.dismiss();
                    IronSource.showOfferwall(hostActivity.getString(R.string.IronSrc_Offerwall_PLACEMENT));
                    return;
                }
                // Not ready: uid is set around the init call with the app key, OfferwallCallback
                // and InterstitialLoggingListener are attached, and an interstitial load comes last.
                IronSource.setUserId(uid);
                IronSource.init(hostActivity, hostActivity.getString(R.string.IronSrc_APP_KEY));
                IronSource.setUserId(uid);
                IronSource.setOfferwallListener(new OfferwallCallback(hostActivity));
                IronSource.setInterstitialListener(new InterstitialLoggingListener());
                IronSource.loadInterstitial();
                return;
            case 3:
                // Ids 3 and 6 open WebOffers, passing a platform name and the user id as extras.
                this.owner.activity.startActivity(new Intent(this.owner.activity, WebOffers.class).putExtra("platform", "adgem").putExtra("userId", this.owner.userId));
                return;
            case 4:
                // Same placeholder check as for id 2, this time on Fyber_App_Id.
                if (this.owner.activity.getString(R.string.Fyber_App_Id).equals("YOUR FYBER APP ID")) {
                    this.owner.showAccountRequiredPopup();
                    return;
                }
                Activity fyberActivity = this.owner.activity;
                String fyberUserId = this.owner.userId;
                // This indeterminate dialog goes to PopupCallback together with the activity.
                ProgressDialog dialog = new ProgressDialog(fyberActivity);
                dialog.setIndeterminate(true);
                dialog.setMessage(fyberActivity.getString(R.string.wait));
                dialog.show();
                Fyber fyber = Fyber.with(fyberActivity.getString(R.string.Fyber_App_Id), fyberActivity);
                fyber.withSecurityToken(fyberActivity.getString(R.string.Fyber_Security_Token));
                fyber.withUserId(fyberUserId);
                fyber.start();
                PopupCallback callback = new PopupCallback(fyberActivity, dialog);
                Requester request = new OfferWallRequester(callback);
                // Three checks run in order: device support, SDK started, then callback type. The
                // first one that fails reports its error value through request.callbackHolder.
                // ready is reused here and becomes true only when all three pass.
                if (!DeviceCheck.isDeviceSupported()) {
                    request.callbackHolder.reportError(RequestError.DEVICE_NOT_SUPPORTED);
                } else if (!Fyber.getConfigs().isStarted()) {
                    request.callbackHolder.reportError(RequestError.SDK_NOT_STARTED);
                } else {
                    CallbackHolder callbackInfo = request.callbackHolder;
                    // The callback must match one of the accepted callback types.
                    boolean matches = false;
                    if (callbackInfo.callback != null) {
                        // The callback matches when any type in acceptedTypes is its class or a
                        // supertype; a null callback never matches.
                        for (Class<?> callbackType : callbackInfo.acceptedTypes) {
                            if (callbackType.isAssignableFrom(callbackInfo.callback.getClass())) {
                                matches = true;
                                break;
                            }
                        }
                    }
                    if (!matches) {
                        request.callbackHolder.reportError(RequestError.MISMATCH_CALLBACK_TYPE);
                    } else {
                        ready = true;
                    }
                }
                if (ready) {
                    RequestTask task = new RequestTask(request, fyberActivity);
                    // The request task is built with the activity and run on the executor only after
                    // every check has passed.
                    Fyber.getConfigs().executor.execute(task);
                }
                return;
            case 5:
                Activity activity3 = this.owner.activity;
                OffersInit wallState = OffersInit.getInstance();
                // A null wallState throws before the activity is checked; a null activity then
                // returns quietly.
                if (wallState == null) {
                    throw null;
                }
                MonetizationToolEnum wallType = MonetizationToolEnum.SDK_WALL;
                if (activity3 == null) {
                    return;
                }
                OTOfferWallSettings config = OTOfferWallSettings.getInstance();
                // The wall opens only when the app id, secret key and user id are all set, and
                // otherwise the tap does nothing. A tool state other than NONE still opens the wall,
                // but with an error message.
                if (config.appId != null && config.secretKey != null && config.userId != null) {
                    wallState.monetizationTool = wallType;
                    if (wallState.toolState == OffersInit.ToolState.NONE) {
                        OfferToroWallActivity.start(activity3, wallType, null);
                        return;
                    }
                    OfferToroWallActivity.start(activity3, wallType, "Incorrect Monetization Tool Error! Please send us a message with Error code 111. ");
                }
                return;
            case 6:
                this.owner.activity.startActivity(new Intent(this.owner.activity, WebOffers.class).putExtra("platform", "offertoro").putExtra("userId", this.owner.userId));
                return;
            case 7:
            case 8:
            case 9:
                // Ids 7-9 are the blank tiles and all show the same contact popup.
                this.owner.activity.startActivity(new Intent(this.owner.activity, Popup.class).putExtra("title", "Contact us").putExtra("info", "Contact us to add more offerwalls. We can add any network based on your choice."));
                return;
            // The grid holds only ids 0-9, so this is not reached from a tap.
            default:
                return;
        }
    }
}
