/*
 * Ad listener that calls the editing activity's proceedAfterAd once an ad is closed, so the
 * interrupted step resumes.
 */
package com.evtavia.photobackgrounderaser;

import com.google.android.gms.ads.AdListener;

class EraseAdListener extends AdListener
{
    final Erase_Photo_Activity activity;

    EraseAdListener(Erase_Photo_Activity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.proceedAfterAd();
    }
}
