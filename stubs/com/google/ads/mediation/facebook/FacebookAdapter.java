package com.google.ads.mediation.facebook;

/** Stand-in for the Facebook mediation adapter: a key for network extras. */
public class FacebookAdapter {
}
