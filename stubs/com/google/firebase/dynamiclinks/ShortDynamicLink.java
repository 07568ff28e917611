// Stand-in for Firebase's ShortDynamicLink (not available here); getShortLink() is the short link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
