// Stand-in for Google Play Services Ads (InitializationStatus), which lets the app run without the real library.
package com.google.android.gms.ads.initialization;

/** Carries no status; the app ignores what it receives. */
public class InitializationStatus {
}
