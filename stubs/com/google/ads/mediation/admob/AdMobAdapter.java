// Stand-in for the AdMob mediation adapter (com.google.ads.mediation.admob) of the Google Mobile Ads SDK:
// not served by any registry the build can use. Only its class is named, as the key of an extras bundle.
package com.google.ads.mediation.admob;

/**
 * The AdMob network adapter. Requests use its class as the key of AdMob-specific extras (such as
 * the collapsible banner position); the stand-in has no network to adapt to.
 */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
