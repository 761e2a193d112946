// Stand-in for Google Play Services Ads (MobileAds), which lets the app run without the real library.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Initializes nothing and calls the listener back at once, if one is given. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Unlike the real SDK, this calls back synchronously, before initialize returns.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
