/*
 * Main-thread step posted by TemplateLoadTaskThree. When the current activity is neither finishing
 * nor destroyed, it closes the download dialog, opens the thumbnail screen for templateId and
 * dismisses the given dialog.
 */
package app.ads2;

import android.app.ProgressDialog;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class DismissDialogTask implements Runnable {
    public final ProgressDialog dialog;

    public DismissDialogTask(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!TemplateUtils.currentActivity.isFinishing() && !TemplateUtils.currentActivity.isDestroyed()) {
            TemplateUtils.dismissDownloadDialog();
            TemplateUtils.openThumbnailActivity(TemplateUtils.currentActivity, TemplateUtils.templateId);
            dialog.dismiss();
        }
    }
}
