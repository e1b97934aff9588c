// Stand-in for the mobile ads service's full-screen content callback (not served).
package app.mobile.ads;

public abstract class AdDisplayCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShown() {
    }
}
