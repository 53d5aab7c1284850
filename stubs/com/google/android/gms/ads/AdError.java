// Stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served here).
package com.google.android.gms.ads;

public class AdError {
    /**
     * Keeps only a message; the SDK's AdError also has a code and a domain, with getters.
     */
    final String message;

    public AdError(String message) {
        this.message = message;
    }
}
