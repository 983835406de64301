package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter: a key for network extras. */
public class AdMobAdapter {
}
