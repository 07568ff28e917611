package app.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResultActivityListener implements Response.ErrorListener {

    public final ProgressDialog progressDialog;
    public final Activity activity;
    public final Class targetClass;

    public ResultActivityListener(final ProgressDialog progressBar, final Activity activity, final Class targetClass) {
        this.progressDialog = progressBar;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void onErrorResponse(VolleyError response) {

        progressDialog.dismiss();

        boolean fallThrough = Flags.fallThrough;
        done: {
            if (response.networkResponse != null && response.networkResponse.data != null) {
                try {
                    String json = new String(response.networkResponse.data, strings[1]);
                    activity.startActivity(new Intent(activity, targetClass)
                            .putExtra(strings[6], strings[9])
                            .putExtra(strings[7], strings[4] + json));
                    break done;

                } catch (Exception e) {
                    activity.startActivity(new Intent(activity, targetClass)
                            .putExtra(strings[2], strings[0])
                            .putExtra(strings[3], strings[5]));

                    if (!fallThrough) {
                        break done;
                    }
                }
            }

            activity.startActivity(new Intent(activity, targetClass)
                    .putExtra(strings[2], strings[0])
                    .putExtra(strings[3], strings[8]));
        }

        activity.finish();
    }

    /**
     * Array with string values.
     */
    public static final String[] strings;

    static {
        String[] decoded = new String[10];
        String source = "";
        int sourceLength = 63;
        int position = -1;
        char chunkLength = '\u0005';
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
                            chars[offset] = (char) (ch ^ (keyIndex != 0
                                    ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 90 : 51 : 18 : 92 : 78 : 5 : 24));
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
                            sourceLength = 20;
                            nextPosition = -1;
                            chunkLength = '\u000e';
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
