// Stand-in for the Fyber SDK's callback holder (not available here): reportError hands an error to
// the callback.
package com.fyber.requesters;

public final class CallbackHolder {
    public final Class<?>[] acceptedTypes;
    public final Object callback;

    public CallbackHolder(Class<?>[] acceptedTypes, Object callback) {
        this.acceptedTypes = acceptedTypes;
        this.callback = callback;
    }

    public void reportError(RequestError error) {
        if (callback instanceof RequestCallback) ((RequestCallback) callback).onRequestError(error);
    }
}
