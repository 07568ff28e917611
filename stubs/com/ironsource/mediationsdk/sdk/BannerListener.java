// Stand-in for ironSource's banner listener type (not available here).
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {
}
