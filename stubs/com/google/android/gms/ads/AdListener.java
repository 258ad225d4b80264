// Stand-in for the Google Mobile Ads SDK's AdListener (no ad SDK is served): the callback that
// AdView runs once its banner has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
