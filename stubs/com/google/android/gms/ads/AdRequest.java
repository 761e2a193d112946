// Stand-in for Google Play Services Ads (AdRequest), which lets the app run without the real library.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builder takes no request options here, unlike the library's.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
