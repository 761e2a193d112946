// Stand-in for Google Play Services Ads (OnInitializationCompleteListener), which lets the app run without the real library.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
