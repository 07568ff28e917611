// Stand-in for Firebase's AnalyticsConnector (not available here).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
