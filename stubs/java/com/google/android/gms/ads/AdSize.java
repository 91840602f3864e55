/*
 * Stand-in for Google Mobile Ads, which is not served here: only the banner size the app asks for.
 */
package com.google.android.gms.ads;

public class AdSize {
    /** Full width, 50dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
