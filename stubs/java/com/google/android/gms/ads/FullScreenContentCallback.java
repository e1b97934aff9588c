// Stand-in for the mobile ads service's full-screen content callback (not served):
// b dismissed, e shown, c or onAdFailedToShowFullScreenContent failed to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void b() {
    }

    public void c(b.h.b.b.a.a adError) {
    }

    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
