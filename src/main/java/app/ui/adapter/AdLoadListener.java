package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome dismisses the shared progress dialog. Only a failure to show also shows
 * a toast.
 */
class AdLoadListener extends FullScreenContentCallback {
    private final TemplateAdapter adapter;

    AdLoadListener(TemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.dismissProgress();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError errorCode) {
        Toast.makeText(adapter.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        adapter.dismissProgress();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adapter.dismissProgress();
    }
}
