// Stand-in for Play services' Task type (not available here): getResult gives the result or throws the failure.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract <X extends Throwable> T getResult(Class<X> type) throws X;
}
