/*
 * Main-thread step posted by TemplateLoadTask after the template files are read. If the current
 * activity is alive, it closes the download dialog. It then shows the second interstitial with
 * FullscreenAdDialogCallback attached, or, with no ad loaded, opens openThumbnailActivity for
 * templateId and dismisses the wait dialog.
 */
package app.ads2;

import android.app.ProgressDialog;

import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class AdShowTaskTwo implements Runnable {
    public final ProgressDialog dialog;

    public AdShowTaskTwo(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Nothing runs for an activity that is finishing or destroyed.
        if (!TemplateUtils.currentActivity.isFinishing() && !TemplateUtils.currentActivity.isDestroyed()) {
            TemplateUtils.dismissDownloadDialog();
            if (AdAdmob_ads.secondInterstitialAd != null) {
                AdAdmob_ads.secondInterstitialAd.show(TemplateUtils.currentActivity);
                AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new FullscreenAdDialogCallback(dialog));
                return;
            }
            TemplateUtils.openThumbnailActivity(TemplateUtils.currentActivity, TemplateUtils.templateId);
            dialog.dismiss();
        }
    }
}
