// Stand-in for ironSource's placement info (not available here).
package com.ironsource.mediationsdk.model;

public final class Placement {
}
