// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves
// here and which needs an ad server. A request carries nothing; no ad ever loads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
