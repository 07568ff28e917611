package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.net.NetworkHelper;

/**
 * A helper class used to send all the requests.
 */
public class RequestHelper {

    public static int requestCount = 0;

    public static void fetchInfo(String base, final Context context, final TextView title, final ProgressBar progressBar, final TextView content, final ProgressBar circularProgressBar,
                  final Class targetClass, String accessToken, String address) {

        if (accessToken == null) {
            return;
        }

        if (title != null) {
            title.setText(strings[7]);
        }

        if (content != null){
            content.setText(strings[25]);
        }

        final String requestURL = base + strings[6];

        InfoRequest request = new InfoRequest(requestURL,
                new InfoResponseListener(title, progressBar, content, address, circularProgressBar, context, targetClass),
                new InfoErrorListener(context, targetClass),
                accessToken);

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    /**
     * Prepares the spin fragment.
     */
    public static void prepareSpin(final String base, final Context context, final ImageView header, TextView prize,
                  final TextView jackpot,
                  final ProgressBar circularProgressBar,
                  final TextView playerCount,
                  final ProgressBar progressBar,
                  final Class targetClass,
                  final String accessToken,
                  final String refreshToken,
                  final StateCallback callback) {

        if (accessToken == null) {
            return;
        }
        playerCount.setText(strings[25]);

        final String requestURL = base + strings[32];

        SpinRequest request = new SpinRequest(requestURL,
                new SpinResponseListener(context,
                        requestURL,
                        playerCount,
                        jackpot,
                        refreshToken,
                        progressBar,
                        circularProgressBar,
                        prize,
                        header,
                        callback,
                        targetClass),
                new SpinErrorListener(context, targetClass), accessToken);

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public static void loadImage(final Context context, String base, final String url, final ImageView image, final Drawable placeholder, final Drawable failer, final Intent intent){
        if (url == null) {
            return;
        }

        final String requestURL = base + strings[24];

        ImageLoadRequest request = new ImageLoadRequest(requestURL,
                new ImageResponseListener(image, failer, context, intent, placeholder),
                null, url);

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);

    }

    public static void fetchState (final Context context, final String base, final String accessToken, final StateCallback callback){
        if (accessToken == null){
            return;
        }

        final String requestURL = base + strings[10] + System.currentTimeMillis();

        StateRequest request = new StateRequest(requestURL, new StateResponseListener(context, base, callback), new StateErrorListener(context), accessToken);

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public static void requestSession(final Activity activity,
                  final String base,
                  final SharedPreferences preferences,
                  final Class accountClass, final Class targetClass) {

        final String accessTokenOption = strings[43];
        String requestURL = base + accessTokenOption;

        StringRequest request = new StringRequest(Request.Method.POST, requestURL,
                new SessionResponseListener(activity, targetClass, accountClass, preferences),
                null) ;

        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    public static void fetchList(final Activity activity,
                  final String base,
                  final ProgressBar progressBar,
                  final ListView list,
                  final int index,
                  final int count,
                  final int page,
                  final int pages,
                  final String target,
                  final Class clss){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String accessToken = preferences.getString(strings[30], "");

        final String requestURL = base + strings[16];

        ListRequest request = new ListRequest(Request.Method.GET, requestURL,
                new ListResponseListener(progressBar, target, count, page, pages, activity, index, list),
                new ListErrorListener(progressBar, activity, clss), accessToken);

        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);

    }

    public static void fetchCachedList (Context context, final String base, final int index, final int type, final int count, final ListView list, final ProgressBar progressBar, Class targetClass){
        final String requestURL = base + strings[23];

        RequestQueue queue = NetworkHelper.getRequestQueue(context.getApplicationContext());
        // The request gets the queue; it is not added here.
        new CachedRequest(
                queue, 0, requestURL, 1440L,
                false,
                new CachedListResponseListener(context, base, progressBar, index, type, count, list),
                new CachedListErrorListener(progressBar, context, targetClass));
    }

    public static void fetchPaged (final Activity activity,
                   final String base,
                   final String target,
                   final ProgressBar progressBar,
                   final ListView list,
                   final int index,
                   final int type,
                   final int page,
                   final int ppl,
                   final int pages,
                   final TextView pageBottom,
                   final Drawable checked,
                   final Drawable unchecked,
                   final Class next,
                   final Class previous){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String accessToken = preferences.getString(strings[30], "");

        final String requestURL = base + strings[29] + target;

        PagedRequest request = new PagedRequest(Request.Method.GET, requestURL,
                new PagedResponseListener(progressBar, activity, base, pageBottom, index, page, ppl, pages, type, checked, unchecked, list, next),
                new PagedErrorListener(progressBar, activity, previous), accessToken);

        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    public static void fetchDetail(final String base,
                  final Activity activity,
                  String privateKey, final ProgressDialog progressDialog, final Class nextActivity,
                  final Class accountClass,
                  int index){

        String requestURL = base + strings[13] + privateKey + strings[12] + index;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String accessToken = preferences.getString(strings[30], "");

        if (accessToken.isEmpty()) {
            return;
        }

        DetailRequest request = new DetailRequest(requestURL, new DetailResponseListener(activity, base, progressDialog, accountClass, preferences),
                new ResultActivityListener(progressDialog, activity, nextActivity), accessToken);

        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    public static void login(final Activity activity,
                         final String base,
                         final String username,
                         final String phone,
                         final String banner,
                         final ProgressDialog progressBar,
                         final Class targetClass,
                         final Class failLogin) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String accessToken = preferences.getString(strings[30], "");
        final String requestURL = base + strings[45];
        boolean fallThrough = Flags.fallThrough;

        HashMap<String, String> request = new HashMap();
        request.put(strings[37], banner);

        if (username != null) {
            request.put(strings[9], username);
            if (fallThrough){
                request.put(strings[17], phone);
            }

        } else {
            request.put(strings[17], phone);
        }

        AuthorizedJsonRequest requester = new AuthorizedJsonRequest(Request.Method.POST, requestURL,
                new JSONObject(request),
                new LoginResponseListener(progressBar, activity, targetClass),
                new ResultActivityListener(progressBar, activity, failLogin), accessToken);

        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(requester);
    }


    public static void fetchById(final Context context, String base, final String accessToken, final int id, final LookupCallback result){
        final String option = strings[14];
        final String requestURL = base + option + id;

        LookupRequest request = new LookupRequest(requestURL,
                new LookupResponseListener(result),
                new NoopResponseListener(), accessToken);

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public static void checkPackage (Context context, String base, String packageName, SharedPreferences preferences, Class targetClass) {
        StringRequest request = new StringRequest(Request.Method.GET,
                base,
                new CheckResponseListener(packageName, preferences, context, targetClass),
                new CheckErrorListener(context, targetClass));
        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public static void postPage(Context context, String base, int page, ListView list, int index, int offset, int limit, int total, Class targetClass) {
        String requestURL = base + strings[8] + page;
        StringRequest request = new StringRequest(Request.Method.POST, requestURL,
                new PageResponseListener(total, offset, limit, context, index, list, targetClass),
                null);
        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public static void fetchText(Activity activity, String base, ProgressBar progressBar, TextView text, String fallback) {
        String requestURL = base + strings[1];
        StringRequest request = new StringRequest(Request.Method.GET, requestURL,
                new TextResponseListener(text, progressBar),
                new TextErrorListener(progressBar, text, fallback));
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Reads a country code from a JSON service's key field into "cc"; a failure opens the Locked
     * screen with reason "con".
     */
    public static void fetchText(Context context, String url, final String key, final SharedPreferences prefs, Class lockedClass) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                prefs.edit().putString("cc", response.optString(key).toLowerCase()).apply();
            }
        }, new LockedRedirect(context, lockedClass));
        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    /**
     * Loads one history category (menu 1 to 4) of the signed-in user into the loader.
     */
    public static void fetchCode(Activity activity, String base, String credential, int menu, LookupCallback loader) {
        LookupResponseListener listener = new LookupResponseListener(loader);
        LookupRequest request = new LookupRequest(base + "/api/history?type=" + menu, listener, listener, credential);
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Lists the count users with the most points: place ("1st"), name and amount.
     */
    public static void loadHistory(Activity activity, String base, int count, ListView list, int rowLayout, int placeId, int nameId, int amountId, Class popupClass) {
        RowsListener listener = new RowsListener(activity, null, list, rowLayout, new String[] {"place", "name", "amount"},
                new int[] {placeId, nameId, amountId}, popupClass, popupClass) {
            @Override
            public HashMap<String, Object> row(int position, JSONObject row) {
                HashMap<String, Object> map = super.row(position, row);
                map.put("place", ordinal(position + 1));
                return map;
            }
        };
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, base + "/api/leaderboard?limit=" + count, (JSONObject) null, listener, listener);
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Withdraws a reward: token is the item id followed by "&acc=" and the account. The answer or
     * refusal is shown in the Popup; a failed request opens the Locked screen.
     */
    public static void submitScore(String base, Activity activity, String token, ProgressDialog progressDialog, Class lockedClass, Class popupClass, int type) {
        String[] parts = token.split("&acc=", 2);
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", parts[0]);
        body.put("acc", parts.length > 1 ? parts[1] : "");
        body.put("type", type);
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.POST, base + "/api/withdraw", new JSONObject(body),
                new PopupResponseListener(progressDialog, activity, popupClass),
                new ResultActivityListener(progressDialog, activity, lockedClass), ApiClient.readStoredToken(activity));
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Lists the questions and answers of the FAQ.
     */
    public static void scheduleRefresh(Activity activity, String base, int rowLayout, int questionId, int answerId, ListView list, ProgressBar progressBar, Class lockedClass) {
        RowsListener listener = new RowsListener(activity, progressBar, list, rowLayout, new String[] {"q", "a"},
                new int[] {questionId, answerId}, lockedClass, lockedClass);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, base + "/api/faq", (JSONObject) null, listener, listener);
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Lists the user's support tickets: title, the staff text when staff wrote last, and date; each
     * row map carries the ticket id under "".
     */
    public static void loadList(Activity activity, String base, ProgressBar progressBar, ListView list, int rowLayout, int titleId, int staffId, int dateId,
                                final String staffRepliedText, Class lockedClass) {
        RowsListener listener = new RowsListener(activity, progressBar, list, rowLayout, new String[] {"title", "staff", "date"},
                new int[] {titleId, staffId, dateId}, lockedClass, lockedClass) {
            @Override
            public HashMap<String, Object> row(int position, JSONObject row) {
                HashMap<String, Object> map = super.row(position, row);
                map.put("", row.optString("id"));
                map.put("staff", row.optBoolean("staff") ? staffRepliedText : "");
                return map;
            }
        };
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.GET, base + "/api/tickets", null, listener, listener,
                ApiClient.readStoredToken(activity));
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Shows a ticket's title and messages: the user's own on the user background with the user
     * view shown, the staff's on the admin background.
     */
    public static void loadPlayer(Activity activity, String base, String ticketId, ProgressBar progressBar, ListView list, int rowLayout,
                                  final int holderId, int messageId, int dateId, final int userId, final TextView title,
                                  final Drawable adminBg, final Drawable userBg, Class popupClass, Class lockedClass) {
        RowsListener listener = new RowsListener(activity, progressBar, list, rowLayout, new String[] {"user", "message", "date", "user"},
                new int[] {holderId, messageId, dateId, userId}, popupClass, lockedClass) {
            @Override
            public void loaded(JSONObject response) {
                title.setText(response.optString("title"));
            }

            @Override
            public boolean setViewValue(View view, Object data, String text) {
                boolean mine = "true".equals(data);
                if (view.getId() == holderId) {
                    view.setBackground(mine ? userBg : adminBg);
                } else if (view.getId() == userId) {
                    view.setVisibility(mine ? View.VISIBLE : View.GONE);
                } else {
                    return false;
                }
                return true;
            }
        };
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.GET, base + "/api/ticket?id=" + Uri.encode(ticketId), null,
                listener, listener, ApiClient.readStoredToken(activity));
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Sends a message: a new ticket with its title when ticketId is null, else a reply to that
     * ticket. The answer is shown in the Popup.
     */
    public static void postUserData(Activity activity, String base, String ticketId, String title, String message,
                                    ProgressDialog progressDialog, Class popupClass, Class lockedClass) {
        HashMap<String, String> body = new HashMap<>();
        if (ticketId != null) body.put("id", ticketId);
        if (title != null) body.put("title", title);
        body.put("message", message);
        AuthorizedJsonRequest request = new AuthorizedJsonRequest(Request.Method.POST, base + "/api/ticket", new JSONObject(body),
                new PopupResponseListener(progressDialog, activity, popupClass),
                new ResultActivityListener(progressDialog, activity, lockedClass), ApiClient.readStoredToken(activity));
        NetworkHelper.getRequestQueue(activity.getApplicationContext()).add(request);
    }

    /**
     * Reports this install (the package and the site's host) to the licence service.
     */
    public void reportInstall(Context context, String base) {
        verifyPackage(context, base);
    }

    /**
     * Posts the package name and the host of the given URL, unless the stored time is still within range.
     * Opens the store when the request fails.
     */
    public void verifyPackage(final Context context, final String api_url) {

        final SharedPreferences pref = context.getApplicationContext()
                .getSharedPreferences(context.getPackageName() + strings[31], Context.MODE_PRIVATE);
        long expires = pref.getLong(strings[31], -1) - System.currentTimeMillis();

        final String token = strings[34];

        if (expires <= Integer.parseInt(strings[33])
                && expires >= -Integer.parseInt(strings[20])) {
            /*
             * The stored time is still within range.
             */
            return;
        }

        String firstName = "";

        try {
            URI uri = new URI(api_url);

            firstName = uri.getHost();
        } catch (Exception e) {

        }

        final String domain = firstName;

        Map<String, String> rateParams = new HashMap<>();

        try {
            rateParams.put(strings[18], context.getPackageName());
            rateParams.put(strings[28], domain);

            if (!strings[15].equals(ApiClient.strings[9])){
                openStore(context);
            }

        } catch (Exception e){
            throw e;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                strings[15], new JSONObject(rateParams),
                new RateResponseListener(this, context, pref),
                new RateAppErrorListener(this, context));

        NetworkHelper.getRequestQueue(context.getApplicationContext()).add(request);
    }

    public final void openStore(final Context context) {

        final String domain = strings[40];

        Intent rateIntent = new Intent(domain, Uri.parse(strings[41]));

        ResolveInfo resolveInfo =
                context.getPackageManager()
                        .resolveActivity(
                                rateIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                        );

        String packageName = resolveInfo.activityInfo.packageName;

        Intent intent = new Intent(strings[39]);

        if (packageName.equals(strings[26])) {
            intent.setData(Uri.parse(strings[22]));

        } else {
            intent.setPackage(packageName);
            intent.setData(Uri.parse(strings[22]));
        }


        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Returns the number followed by the suffix chosen from its last digits.
     */
    public static String ordinal(int appInstance) {

        String[] suffixes = new String[] {strings[42], strings[27], strings[44], strings[0], strings[38], strings[38], strings[38], strings[38], strings[38], strings[38]};

        StringBuilder value = new StringBuilder();

        switch(appInstance % 100) {
            case 11: case 12: case 13:
            value.append(appInstance).append(strings[38]);
            break;
            default:
                value.append(appInstance).append(suffixes[appInstance % 10]);
        }

        return value.toString();
    }

    /**
     * Array with string values.
     */
    public static final String[] strings;

    static {
        String[] decoded = new String[46];
        String source = "";
        int sourceLength = 553;
        int position = -1;
        char chunkLength = '\u0002';
        int index = 0;
        outer: while (true) {
            int start = position + 1;
            String chunk = source.substring(start, start + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int offset = 0;
                int pending;
                if (length <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int cursor = offset;
                        while (true) {
                            char ch = chars[offset];
                            int keyIndex = cursor % 7;
                            chars[offset] = (char) ((keyIndex != 0
                                    ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 44 : 75 : 15 : 19 : 41 : 50 : 52)
                                    ^ ch);
                            cursor++;
                            if (length != 0) {
                                break;
                            }
                            offset = length;
                        }
                        offset = cursor;
                        pending = 0;
                        continue;
                    }
                    if (length <= offset) {
                        String value = new String(chars);
                        int nextIndex;
                        int nextPosition;
                        if (stage != 0) {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            position = start + chunkLength;
                            if (position < sourceLength) {
                                chunkLength = source.charAt(position);
                                index = nextIndex;
                                continue outer;
                            }
                            source = "";
                            sourceLength = 29;
                            nextPosition = -1;
                            chunkLength = '\u0002';
                        } else {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            nextPosition = start + chunkLength;
                            if (nextPosition >= sourceLength) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = source.charAt(nextPosition);
                        }
                        index = nextIndex;
                        start = nextPosition + 1;
                        chunk = source.substring(start, start + chunkLength);
                        stage = 0;
                        break;
                    }
                    pending = 1;
                }
            }
        }
    }
}
