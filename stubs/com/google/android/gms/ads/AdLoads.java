// Part of the Google Mobile Ads SDK stand-in (the SDK is not served here): every load answers
// later on the main looper; an empty ad unit id fails, any other id loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoads {
    private AdLoads() {
    }

    public interface Answer {
        void loaded();

        void failed(LoadAdError error);
    }

    public static void answer(String adUnitId, Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                answer.failed(new LoadAdError("No ad unit id: the ad request was not sent"));
            } else {
                answer.loaded();
            }
        });
    }

    /**
     * A shown full-screen ad reports shown, then dismissed, to the callback set on it by then; an ad
     * shows once, and showing it again reports a failure to show.
     */
    public static void show(java.util.function.Supplier<FullScreenContentCallback> callback, boolean shownBefore) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback.get() == null) {
                return;
            }
            if (shownBefore) {
                callback.get().onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
                return;
            }
            // No screen opens: shown and dismissed follow in two posts with no user action, while
            // the SDK's ad stays up until the user closes it.
            callback.get().onAdShowedFullScreenContent();
            handler.post(() -> callback.get().onAdDismissedFullScreenContent());
        });
    }
}
