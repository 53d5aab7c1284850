// Stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served here), with its message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    public String getMessage() {
        return message;
    }
}
