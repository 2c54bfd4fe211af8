/*
 * Stand-in for the AdMob interstitial of Google Play services, which no package registry serves
 * here. AndroidLauncher only declares fields of this type, so it is empty.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
}
