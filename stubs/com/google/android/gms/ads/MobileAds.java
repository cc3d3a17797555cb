// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not served): no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
