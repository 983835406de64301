package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for the SDK's request configuration (child/under-age tags, rating, test devices). */
public class RequestConfiguration {
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDeviceIds, String privacyState) {
    }
}
