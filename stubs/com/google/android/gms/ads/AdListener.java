// Stand-in for the Google Mobile Ads SDK's ad callback. With no ad server no ad is shown, so
// nothing calls it; the app's own "no ad loaded" branches carry every flow.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
