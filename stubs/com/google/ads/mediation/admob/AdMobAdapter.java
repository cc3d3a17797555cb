// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (play-services-ads, not served): the key
// under which AdMob network extras (such as "npa") are passed in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
