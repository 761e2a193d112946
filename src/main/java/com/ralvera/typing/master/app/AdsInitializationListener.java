/*
 * Receives the callback that MobileAds.initialize invokes when ad setup finishes and ignores the
 * status; onCreate passes the single shared INSTANCE.
 */
package com.ralvera.typing.master.app;

final class AdsInitializationListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
    }
}
