/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only the members
 * this project calls. Loads answer on the main looper (see AdRequest).
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
