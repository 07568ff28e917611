/*
 * Shows an interstitial for an activity. When none is ready, it sets up through IronSource and
 * waits for a listener callback to show it. showInterstitial shows a cancelable spinner and asks
 * the IronSourceObject about readiness. It then either shows the placement at once or registers
 * listeners and loads one. The static loadingDialog, rewardShown and interstitialPending are shared
 * with OfferwallCallback and RewardedVideoListener, so each call replaces the dialog those
 * callbacks dismiss.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.ironsource.eventsmodule.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import games.madshock.ms.R;

import app.feed.ApiClient;

import org.json.JSONObject;

public class InterstitialAds {

    public static ProgressDialog loadingDialog;
    /**
     * rewardShown starts true and is cleared by RewardedVideoListener after one show.
     * interstitialPending is set true before each setup and cleared once the anonymous listener's
     * onInterstitialAdReady shows the placement.
     */
    public static boolean rewardShown = true;
    public static boolean interstitialPending = true;

    public static void showInterstitial(Activity activity) {

        IronSource.setConsent(true);

        String userId = ApiClient.readStoredToken(activity);

        /* DOCUMENT: Reklam yukleme gostergesi olusturuluyor. */
        loadingDialog = new ProgressDialog(activity);
        // Passing true, true makes the spinner indeterminate and cancelable by the user, so it may
        // already be gone when a callback dismisses it.
        loadingDialog = ProgressDialog.show(activity, "", "Please wait...", true, true);
        loadingDialog.show();

        IronSourceObject singleton = IronSourceObject.getInstance();

        if (singleton == null) throw null;
        final IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.API;
        boolean isFullscreenReady = false;
        boolean isReady = false;
        // Readiness check of the interstitial, reported as an event and logged
        try {
            // With D set, readiness is not read: the message is logged, isFullscreenReady stays
            // false, and the setup path runs.
            if (singleton.isDemandOnlyInterstitial) {
                singleton.mLoggerManager.log(tag, "Interstitial was initialized in demand only mode. Use isISDemandOnlyInterstitialReady instead", 3);
            } else {
                // isProgrammaticInterstitial picks the programmatic or the plain manager to answer readiness; a null one counts as not
                // ready.
                if (singleton.isProgrammaticInterstitial) {
                    isReady = singleton.programmaticInterstitialManager != null && singleton.programmaticInterstitialManager.isInterstitialReady();
                } else {
                    isReady = singleton.mInterstitialManager != null && singleton.mInterstitialManager.isInterstitialReady();
                }
                final JSONObject eventProperties = IronSourceUtils.getMediationAdditionalData(false, singleton.isProgrammaticInterstitial, 1);
                // Event 2101 is recorded when ready, 2102 when not.
                final EventData isReadyEvent = new EventData(isReady ? 2101 : 2102, eventProperties);
                InterstitialEventsManager.getInstance().log(isReadyEvent);
                singleton.mLoggerManager.log(tag, "isInterstitialReady():" + isReady, 1);
                isFullscreenReady = isReady;
            }
        } catch (final Throwable t) {
            // Any throw leaves isFullscreenReady false, even if isReady was already true, so the
            // setup path runs instead.
            singleton.mLoggerManager.log(tag, "isInterstitialReady():" + isReady, 1);
            singleton.mLoggerManager.logException(tag, "isInterstitialReady()", t);
        }

        if (isFullscreenReady) {
            /* DOCUMENT: Yukleme goster dinamiginin kapatiyoruz. */
            loadingDialog.dismiss();
            IronSource.showInterstitial(activity.getString(R.string.IronSrc_Interstitial_PLACEMENT));
        } else {

            // Reset here so the listener below reacts to its first callback after this call.
            interstitialPending = true;

            // setUserId gets the stored token both before and after init receives the app key from
            // resources.
            IronSource.setUserId(userId);

            IronSource.init(activity, activity.getString(R.string.IronSrc_APP_KEY));

            IronSource.setUserId(userId);

            IronSource.setOfferwallListener(new OfferwallEmptyListener());

            // The listener captures this call's activity, so its toasts and its placement show use
            // the screen that asked.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdClicked() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    IronSource.loadInterstitial();
                    if (interstitialPending) {
                        loadingDialog.dismiss();
                        /* DOCUMENT: Hata bilgisi mesaj olarak gosteriliyor. */
                        Toast.makeText(activity, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                    if (interstitialPending) {
                        loadingDialog.dismiss();
                        /* DOCUMENT: Hata bilgisi mesaj olarak gosteriliyor. */
                        Toast.makeText(activity, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onInterstitialAdReady() {
                    // After the first ready clears interstitialPending, later ready, fail and open
                    // calls leave the dialog and toasts alone until the next showInterstitial.
                    if (interstitialPending) {
                        loadingDialog.dismiss();
                        IronSource.showInterstitial(activity.getString(R.string.IronSrc_Interstitial_PLACEMENT));
                        interstitialPending = false;
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                    if (interstitialPending) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }
            });

            /* DOCUMENT: Hazir haliyle gosterilemediginden talep etme dongusunu baslatiyoruz. */
            IronSource.loadInterstitial();
        }
    }

}
