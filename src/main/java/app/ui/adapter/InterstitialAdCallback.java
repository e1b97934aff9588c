package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback for the favourites list. Only a failure to show reacts, with a short
 * toast. The other callbacks do nothing.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {
    public final FavouriteAdapter adapter;

    public InterstitialAdCallback(FavouriteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Toast.makeText(this.adapter.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
