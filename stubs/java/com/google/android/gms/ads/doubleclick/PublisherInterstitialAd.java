/*
 * Stand-in for Google Mobile Ads, which is not served here: the app only declares a field of this
 * type.
 */
package com.google.android.gms.ads.doubleclick;

/**
 * Empty here, unlike the library class, which loads and shows ads.
 */
public class PublisherInterstitialAd {
}
