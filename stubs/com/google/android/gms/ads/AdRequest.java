// Stand-in for the ads SDK's AdRequest: carries the network extras bundle given to its builder (the
// app gives only AdMobAdapter's).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    final Bundle networkExtras;

    AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
    }

    public static class Builder {
        Bundle networkExtras;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
