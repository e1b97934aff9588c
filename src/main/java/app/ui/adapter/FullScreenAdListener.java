/*
 * Full-screen callback for a rewarded ad shown from TemplateAdapter2. Whether the ad appears, is
 * dismissed or fails to show, it hides the adapter's progress dialog. A failure to show also pops
 * an "Ad Not Loaded" notice.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdListener extends FullScreenContentCallback {
    public final TemplateAdapter2 owner;

    public FullScreenAdListener(TemplateAdapter2 owner) {

        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.dismissProgress();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.dismissProgress();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
     Toast.makeText(owner.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
     owner.dismissProgress();
    }
}
