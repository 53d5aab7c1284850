// Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here); p() is the
// loaded call, the other letters are events this stand-in never raises.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void F() {
    }

    public void m() {
    }

    public void o() {
    }

    public void p() {
    }

    public void t() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
