package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callback for the favourites list. Only a failure to show reacts, with a short
 * toast. The other callbacks do nothing.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {
    public final FavouriteAdapter fragment;

    public InterstitialAdCallback(FavouriteAdapter favouriteAdapter) {
        this.fragment = favouriteAdapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Toast.makeText(this.fragment.activity, "Ad Not Loaded", 0).show();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
