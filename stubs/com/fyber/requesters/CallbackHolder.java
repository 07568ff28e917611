// Stand-in for the Fyber SDK's callback holder (not available here): reportError hands an error to
// the callback b.
package com.fyber.requesters;

public final class CallbackHolder {
    public final Class<?>[] acceptedTypes;
    public final Object b;

    public CallbackHolder(Class<?>[] acceptedTypes, Object callback) {
        this.acceptedTypes = acceptedTypes;
        this.b = callback;
    }

    public void reportError(RequestError error) {
        if (b instanceof RequestCallback) ((RequestCallback) b).onRequestError(error);
    }
}
