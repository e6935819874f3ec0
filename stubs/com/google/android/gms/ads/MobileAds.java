// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it only logs the call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialized " + applicationCode);
    }
}
