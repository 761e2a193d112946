package com.ralvera.typing.master.app;

/**
 * Stateless single instance; its callback does nothing with the status.
 */
final class AdsInitializationListener implements com.google.android.gms.ads.z.c_2 {
    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public final void a(com.google.android.gms.ads.z.b_2 initializationStatus) {
    }
}
