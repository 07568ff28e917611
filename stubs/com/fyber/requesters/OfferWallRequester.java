// Stand-in for the Fyber SDK's offerwall request (not available here).
package com.fyber.requesters;

public final class OfferWallRequester extends Requester {
    public OfferWallRequester(RequestCallback callback) {
        super(callback, RequestCallback.class);
    }
}
