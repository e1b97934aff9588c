package app.ads2;

import android.app.ProgressDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

/**
 * The interstitial shown before the greeting card editor: when it closes or fails to show, the
 * wait dialog closes, the next interstitial loads and ThumbnailActivity2 opens.
 */
public class FullscreenAdDialogListener extends FullScreenContentCallback {
    public final ProgressDialog dialog;

    public FullscreenAdDialogListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdAdmob_ads.secondInterstitialAd = null;
        new AdLoadTask(new AdAdmob_ads(TemplateUtils.currentActivity)).run();
        TemplateUtils.openThumbnailActivity2(TemplateUtils.currentActivity, TemplateUtils.templateId);
        dialog.dismiss();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
