// Stand-in for Google Mobile Ads' banner: loadAd shows a plain solid placeholder in place of an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Immediate here; the real loadAd fetches asynchronously.
        setBackgroundColor(Color.DKGRAY);
    }
}
