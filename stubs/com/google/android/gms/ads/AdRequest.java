// Stand-in for the ads SDK's AdRequest: carries the network extras bundles given to its builder.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
    }

    public static class Builder {
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
