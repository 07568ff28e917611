// Stand-in for Facebook's FacebookCallback (not available here); onCancel hears a cancelled login.
package com.facebook;

public interface FacebookCallback<T> {
    default void onCancel() {
    }
}
