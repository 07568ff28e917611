// Stand-in for the Fyber SDK's request (not available here): a holds the callback and accepted types.
package com.fyber.requesters;

public abstract class Requester {
    public final CallbackHolder a;

    protected Requester(Object callback, Class<?>... acceptedTypes) {
        this.a = new CallbackHolder(acceptedTypes, callback);
    }
}
