// Stand-in for ironSource's interstitial event manager (not available here): events are only logged.
package com.ironsource.mediationsdk.events;

import android.util.Log;

import com.ironsource.eventsmodule.EventData;

public class InterstitialEventsManager {
    private static final InterstitialEventsManager instance = new InterstitialEventsManager();

    public static InterstitialEventsManager getInstance() {
        return instance;
    }

    public void log(EventData event) {
        Log.d("ironSource events", event.eventId + " " + event.additionalData);
    }
}
