/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only the members
 * this project calls. Loads answer on the main looper (see AdRequest).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class AdRequest {

    private static final Pattern UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Stand-in only: answers a load of this request on the main looper. A unit id not shaped
     * ca-app-pub-<digits>/<digits> fails with a LoadAdError, any other loads.
     */
    public void answer(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && UNIT_ID.matcher(adUnitId).matches()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError("Invalid ad unit id: " + adUnitId));
            }
        });
    }
}
