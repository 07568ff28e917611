/*
 * Inflates the offers grid and links it to a Flags object that holds all list state: adapter,
 * storage, preferences, progress bar and the decrypted stored values. Settings come from
 * OfferTabs' static prefs and reload flag, and names come from Flags.keys by index. The fragment
 * then either sends a JsonRequest whose success and error listeners share the same Flags, or calls
 * flags.loadOffers directly. Ad-link banners are added to the grid last.
 */
package app.offers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import games.madshock.ms.R;

import app.ui.AppConfig;
import app.feed.ApiClient;
import app.feed.CryptoUtil;
import app.feed.Flags;
import app.feed.ItemAdapter;
import app.feed.JsonRequest;
import app.feed.LinkBanners;
import app.feed.OfferErrorListener;
import app.feed.OfferSuccessListener;
import app.feed.RequestHelper;
import app.net.NetworkHelper;

import ltd.mintservice.mintreward.helper.Locked;
import ltd.mintservice.mintreward.offers.OfferTabs;

public class OfferListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V = inflater.inflate(R.layout.offers_grid, container, false);
        if (getActivity() != null) {
            GridView OGV = (GridView) V.findViewById(R.id.offers_gridView);
            ProgressBar progressBar = (ProgressBar) V.findViewById(R.id.offers_progress);
            progressBar.setIndeterminate(true);
            // These view ids are passed to ItemAdapter in this order: title, image, description,
            // points.
            int[] itemViewIds = {R.id.offer_item_title, R.id.offer_item_img, R.id.offer_item_desc, R.id.offer_item_pts};
            Flags flags = new Flags();
            String siteUrl = AppConfig.siteUrl;
            Context context = getActivity();
            SharedPreferences tabPrefs = OfferTabs.prefs;
            boolean reloadEnabled = OfferTabs.reloadOffers;
            // The adapter is built on flags.offerList, so clearing and later loading work on this
            // same list.
            OGV.setAdapter(flags.adapter = new ItemAdapter(context, flags.offerList, R.layout.item_offer, itemViewIds[0], itemViewIds[1], itemViewIds[2], itemViewIds[3]));
            Context applicationContext = context.getApplicationContext();
            String[] keys = Flags.keys;
            // Opens the private preferences file named by keys[19]. Entries in Flags.keys
            // are used by position, so their order must not change.
            flags.storage = applicationContext.getSharedPreferences(keys[19], Context.MODE_PRIVATE);
            flags.storedKey = tabPrefs.getString(keys[23], "");
            flags.prefs = tabPrefs;
            flags.targetClass = Locked.class;
            flags.context = context;
            flags.progressBar = progressBar;
            // Fixed settings: batches of 30, and mode "p". With mode "p", the branch below depends
            // only on storedKey.
            flags.batchSize = 30;
            flags.mode = "p";
            flags.reloadEnabled = reloadEnabled;
            new RequestHelper().reportInstall(context, AppConfig.siteUrl);
            flags.userId = ApiClient.readStoredToken(context);
            // Stored values are kept encrypted; an unreadable entry resets them.
            try {
                // The storage keys are themselves encrypted with cipherKey, and the values stored
                // under them are then decrypted. Any exception resets both values to empty and the
                // count to 0; this covers a bad cipher text and a count that is not a number.
                String firstKey = CryptoUtil.encrypt(flags.cipherKey = flags.prefs.getString(keys[12], null), keys[31], true);
                String secondKey = CryptoUtil.encrypt(flags.cipherKey, keys[16], true);
                String countKey = CryptoUtil.encrypt(flags.cipherKey, keys[22], true);
                flags.primaryValue = CryptoUtil.decrypt(flags.cipherKey, flags.storage.getString(firstKey, ""), true);
                flags.secondaryValue = CryptoUtil.decrypt(flags.cipherKey, flags.storage.getString(secondKey, ""), true);
                // A missing count entry falls back to keys[39], which is then decrypted and parsed
                // like a stored count.
                flags.storedCount = Integer.parseInt(CryptoUtil.decrypt(flags.cipherKey, flags.storage.getString(countKey, keys[39]), true));
            } catch (Exception e) {
                flags.primaryValue = "";
                flags.secondaryValue = "";
                flags.storedCount = 0;
            }
            // Empties the adapter's list before either load path fills it.
            flags.offerList.clear();
            flags.queue = NetworkHelper.getRequestQueue(context.getApplicationContext());
            // With an empty storedKey, offers load through flags.loadOffers instead of the JSON
            // request.
            if (!flags.storedKey.isEmpty() && flags.mode.contains("p")) {
                String requestUrl = AppConfig.siteUrl + Flags.keys[35];
                // Uses method 1 with the batch size and reload flag; both listeners share flags
                // with this fragment.
                new JsonRequest(flags, flags.queue, 1, requestUrl, flags.batchSize, flags.reloadEnabled, new OfferSuccessListener(flags), new OfferErrorListener(flags));
            } else {
                flags.loadOffers();
            }
            FragmentActivity activity = getActivity();
            String bannerSiteUrl = AppConfig.siteUrl;
            // Adds ad-link banners to OGV, using the linkchooser string and Locked as the target
            // class.
            LinkBanners.adsLinksBanner(activity, OGV, AppConfig.siteUrl, getString(R.string.linkchooser), Locked.class);
        }
        return V;
    }
}
