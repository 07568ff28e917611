// Stand-in for the Fyber SDK's request (not available here): callbackHolder holds the callback and accepted types.
package com.fyber.requesters;

public abstract class Requester {
    public final CallbackHolder callbackHolder;

    protected Requester(Object callback, Class<?>... acceptedTypes) {
        this.callbackHolder = new CallbackHolder(acceptedTypes, callback);
    }
}
