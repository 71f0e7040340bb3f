package com.zenvovel.asdk.adsdk.framework.nativead;

/**
 * A loaded native ad, handed to renderAdView.
 */
public class ANativeAd {
}
