/*
 * Shared click handler for a close control: it closes the download dialog through TemplateUtils
 * and cancels the PRDownloader task whose id is held in downloadTaskId.
 */
package app.ads2;

import android.view.View;

import com.downloader.PRDownloader;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener instance = new CloseClickListener();

    @Override
    public final void onClick(View view) {
        // The dialog closes before downloadTaskId is handed to PRDownloader.cancel.
        TemplateUtils.dismissDownloadDialog();
        PRDownloader.cancel(TemplateUtils.downloadTaskId);
    }
}
