// Stand-in for Play services' task OnSuccessListener (not available here).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
