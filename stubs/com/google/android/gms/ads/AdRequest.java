/*
 * Carries only network extras, unlike the real request, which also holds keywords and other
 * targeting.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ad request: carries network extras keyed by adapter class. */
public class AdRequest {
    private final Bundle extras;

    public AdRequest(Builder builder) {
        extras = builder.extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.getBundle(adapter.getName());
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            extras.putBundle(adapter.getName(), networkExtras);
            return this;
        }
    }
}
