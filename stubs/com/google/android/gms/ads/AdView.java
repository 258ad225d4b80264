// Stand-in for the Google Mobile Ads SDK's banner view (no ad SDK is served, and the ad service is
// not rebuilt): loadAd shows a plain solid banner and, as the real view does, tells the listener
// on the main thread after the call has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and never fails, unlike the real view.
     */
    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.DKGRAY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
