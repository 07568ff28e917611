/*
 * Builds a page of extra offerwall tiles plus a start button for a rewarded video. The grid shows
 * up to ten provider tiles, minus any ids listed in the stored "dsd" preference. Taps on tiles go
 * to OtherOfferClickListener, which reads this fragment's activity, userId and offerItems, so
 * those fields are set only after onCreateView has run with a host activity. The start button
 * shows a shared loading dialog and asks IronSourceObject whether a rewarded video is ready. If
 * it is, the button passes the rewarded placement string on; if not, it runs the setup calls with
 * the user token and listeners.
 */
package app.offers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.ironsource.eventsmodule.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.RVListenerWrapper;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import games.madshock.ms.R;

import app.ads.InterstitialAds;
import app.ads.InterstitialDismissListener;
import app.ads.OfferwallEmptyListener;
import app.ads.RewardedVideoListener;
import app.feed.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ltd.mintservice.mintreward.helper.Popup;
import ltd.mintservice.mintreward.helper.cGridView;

import org.json.JSONObject;

public class OtherOffersFragment extends Fragment {
    public Activity activity;
    /**
     * Holds one map per visible tile: "id" is the provider index 0-9 and "img" its drawable.
     * Because hidden tiles shift positions, the click listener maps a grid position back to an id
     * through this list.
     */
    public ArrayList<Map<String, Object>> offerItems;
    public ProgressBar pb;
    public ImageView startTask;
    /**
     * Holds the token from ApiClient.readStoredToken; the click listener treats null or "guest" as
     * not logged in.
     */
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.offers_other, container, false);
        Activity hostActivity = getActivity();
        this.activity = hostActivity;
        // Without a host activity nothing is wired up, and activity, userId and offerItems stay
        // null.
        if (hostActivity != null) {
            this.userId = ApiClient.readStoredToken(hostActivity);
            this.startTask = (ImageView) V.findViewById(R.id.offers_video_start);
            this.pb = (ProgressBar) V.findViewById(R.id.offers_video_progressbar);
            this.startTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProgressBar bar = OtherOffersFragment.this.pb;
                    boolean available = false;
                    // Swaps the start icon for the spinner (0 is VISIBLE, 8 is GONE) while
                    // readiness is checked.
                    bar.setVisibility(View.VISIBLE);
                    OtherOffersFragment.this.startTask.setVisibility(View.GONE);
                    Activity activity = OtherOffersFragment.this.getActivity();
                    IronSourceLogger.IronSourceTag tag = IronSourceLogger.IronSourceTag.API;
                    IronSource.setConsent(true);
                    String uid = ApiClient.readStoredToken(activity);
                    // The dialog built here is replaced straight away by the one that
                    // ProgressDialog.show returns. It is kept in the static InterstitialAds field
                    // so it can be dismissed outside this listener.
                    InterstitialAds.loadingDialog = new ProgressDialog(activity);
                    (InterstitialAds.loadingDialog = ProgressDialog.show(activity, "", "Please wait...", true, true)).show();
                    IronSourceObject sdk = IronSourceObject.getInstance();
                    // If there is no SDK instance, the click ends with a NullPointerException.
                    if (sdk == null) {
                        throw null;
                    }
                    boolean ready = false;
                    // Asks the SDK whether a rewarded video is ready and reports the result.
                    check: {
                        Throwable error;
                        // In demand-only mode, the block logs a warning and leaves available
                        // false, so the setup branch below runs. A throw in the readiness read or
                        // in the event reporting drops to the error logging at the end of the
                        // check block. Otherwise available takes the value of ready.
                        failed: {
                            try {
                                if (sdk.isDemandOnlyRewardedVideo) {
                                    sdk.mLoggerManager.log(tag,
                                            "Rewarded Video was initialized in demand only mode. Use isISDemandOnlyRewardedVideoAvailable instead",
                                            3);
                                    break check;
                                }
                                // isProgrammaticRewardedVideo picks which readiness source is read; when
                                // set, a null programmatic manager counts as not ready.
                                if (sdk.isProgrammaticRewardedVideo) {
                                    ready = sdk.programmaticRewardedVideoManager != null && sdk.programmaticRewardedVideoManager.isRewardedVideoAvailable();
                                } else {
                                    ready = sdk.mRewardedVideoManager.isRewardedVideoAvailable();
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            try {
                                JSONObject data = IronSourceUtils.getMediationAdditionalData(false);
                                if (sdk.isProgrammaticRewardedVideo) {
                                    sdk.addToDictionary(data, new Object[][]{{"programmatic", sdk.rvProgrammaticEventValue}});
                                }
                                // Readiness is reported as one of two event codes, carrying the
                                // data built above.
                                EventData event = new EventData(ready ? 1101 : 1102, data);
                                RewardedVideoEventsManager.getInstance().log(event);
                                sdk.mLoggerManager.log(tag, "isRewardedVideoAvailable():" + ready, 1);
                                available = ready;
                                break check;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Reached only when a step above threw; ready keeps whatever was read
                        // before the throw, and the throwable is logged too.
                        sdk.mLoggerManager.log(tag, "isRewardedVideoAvailable():" + ready, 1);
                        sdk.mLoggerManager.logException(tag, "isRewardedVideoAvailable()", error);
                    }
                    if (available) {
                        InterstitialAds.loadingDialog.dismiss();
                        IronSource.showRewardedVideo(activity.getString(R.string.IronSrc_Rewarded_PLACEMENT));
                    } else {
                        InterstitialAds.rewardShown = true;
                        IronSource.setUserId(uid);
                        IronSource.init(activity, activity.getString(R.string.IronSrc_APP_KEY));
                        IronSource.setUserId(uid);
                        RewardedVideoListener listener = new RewardedVideoListener(activity);
                        IronSourceObject listenerSdk = IronSourceObject.getInstance();
                        listenerSdk.mLoggerManager.log(tag, "setRewardedVideoListener(RVListener)", 1);
                        listenerSdk.mListenersWrapper.mRewardedVideoListener = listener;
                        RVListenerWrapper dispatcher = RVListenerWrapper.getInstance();
                        synchronized (dispatcher) {
                            dispatcher.mListener = listener;
                        }
                        IronSource.setOfferwallListener(new OfferwallEmptyListener());
                        IronSource.setInterstitialListener(new InterstitialDismissListener());
                        IronSource.loadInterstitial();
                    }
                }
            });
            // Holds tile drawables indexed by provider id. The array must have ten entries,
            // because the loop reads images[i] for i up to 9. Ids 7-9 share a blank image and open
            // a contact popup when tapped.
            final int[] images = {R.drawable.tapjoy, R.drawable.ayet, R.drawable.ironsrc, R.drawable.adgem, R.drawable.fyber, R.drawable.offertoro_black, R.drawable.offertoro_1, R.drawable.offers_other_blank, R.drawable.offers_other_blank, R.drawable.offers_other_blank};
            GridView otherGridView = (cGridView) V.findViewById(R.id.offers_other_gridView);
            this.offerItems = new ArrayList<>();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
            String dsd = prefs.getString("dsd", null);
            // dsd is a comma list of ids to hide. Wrapping it in commas makes ",i," match whole
            // ids only: dsd "1,4" becomes ",1,4,", which hides tiles 1 and 4. With no dsd, the
            // string "-" matches nothing and all ten tiles show.
            String exclude = dsd != null ? "," + dsd + "," : "-";
            for (int i = 0; i < 10; i++) {
                if (!exclude.contains("," + i + ",")) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("id", Integer.valueOf(i));
                    item.put("img", Integer.valueOf(images[i]));
                    this.offerItems.add(item);
                }
            }
            // Only "img" reaches a view, because the to array has a single id.
            otherGridView.setAdapter(new SimpleAdapter(this.activity, this.offerItems, R.layout.item_offer_other_icon, new String[]{"img", "text"}, new int[]{R.id.offerwall_other_icon}));
            otherGridView.setOnItemClickListener(new OtherOfferClickListener(this));
        }
        return V;
    }

    /**
     * The click listener calls this when a provider's key resource still holds its placeholder
     * value.
     */
    public final void showAccountRequiredPopup() {
        this.activity.startActivity(new Intent(this.activity, Popup.class).putExtra("title", "Account required:").putExtra("info", "Change app settings file with your own account to display offerwall"));
    }
}
